/*
 * Pairs one interface row with its parameter row in a single response. Either part may be null,
 * and nothing here checks that params belongs to info.
 */
package cn.zalrator.easyapi.interview.vo;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;

/**
 * 接口及其参数
 */
public class InterfaceInfoVo {

    @ApidocComment(value = "接口")
    private DBModuleInterfaceEntity info;
    @ApidocComment(value = "接口参数")
    private DBInterfaceParamEntity params;

    public DBModuleInterfaceEntity getInfo() {
        return info;
    }

    public void setInfo(DBModuleInterfaceEntity info) {
        this.info = info;
    }

    public DBInterfaceParamEntity getParams() {
        return params;
    }

    public void setParams(DBInterfaceParamEntity params) {
        this.params = params;
    }
}

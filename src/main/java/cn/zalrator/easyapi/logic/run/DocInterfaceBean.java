/*
 * Pairs one interface record with its request-parameter record in a mutable holder; both fields
 * start null until set, and DocClassBean collects these in its interfaces list.
 */
package cn.zalrator.easyapi.logic.run;

import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;

public class DocInterfaceBean {

    private DBModuleInterfaceEntity interfaceBean;

    private DBInterfaceParamEntity requestParam;

    public DBModuleInterfaceEntity getInterfaceBean() {
        return interfaceBean;
    }

    public void setInterfaceBean(DBModuleInterfaceEntity interfaceBean) {
        this.interfaceBean = interfaceBean;
    }

    public DBInterfaceParamEntity getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(DBInterfaceParamEntity requestParam) {
        this.requestParam = requestParam;
    }
}

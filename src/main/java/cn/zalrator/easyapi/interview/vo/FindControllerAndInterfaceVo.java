/*
 * View of one controller row with its interfaces attached as children. It reuses every controller
 * entity field through inheritance, and children stays null until set.
 */
package cn.zalrator.easyapi.interview.vo;

import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;

import java.util.List;

/**
 * 控制器及其下的接口
 */
public class FindControllerAndInterfaceVo extends DBModuleControllerEntity {

    /**
     * 控制器下的接口
     */
    private List<DBModuleInterfaceEntity> children;

    public List<DBModuleInterfaceEntity> getChildren() {
        return children;
    }

    public void setChildren(List<DBModuleInterfaceEntity> children) {
        this.children = children;
    }
}

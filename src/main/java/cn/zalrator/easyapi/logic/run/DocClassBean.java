/*
 * Holds one controller record together with the interface entries under it, as a plain mutable
 * container with getters and setters.
 */
package cn.zalrator.easyapi.logic.run;

import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;

import java.util.ArrayList;
import java.util.List;

public class DocClassBean {
    /**
     * Shared instance with no controller and an empty interface list; every reference to EMPTY
     * sees the same object.
     */
    public static final DocClassBean EMPTY = new DocClassBean();

    private DBModuleControllerEntity controller;

    private List<DocInterfaceBean> interfaces = new ArrayList<>();

    public DBModuleControllerEntity getController() {
        return controller;
    }

    public void setController(DBModuleControllerEntity controller) {
        this.controller = controller;
    }

    public List<DocInterfaceBean> getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(List<DocInterfaceBean> interfaces) {
        this.interfaces = interfaces;
    }
}

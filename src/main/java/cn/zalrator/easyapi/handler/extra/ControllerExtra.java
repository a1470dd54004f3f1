/*
 * Carries the context for one controller class while handlers run: the class, its parsed class
 * comment and its database entity, plus the BaseExtra it belongs to. Only baseExtra is set at
 * construction; the rest stay null until their setters are called. InterfaceExtra holds a
 * ControllerExtra, so per-method context can reach controller and base data through these getters.
 */
package cn.zalrator.easyapi.handler.extra;

import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;
import cn.zalrator.easyapi.javadoc.reader.ClassComment;

/**
 * Controller对应的Extra
 */
public class ControllerExtra extends ApiExtra {

    private BaseExtra baseExtra;

    private Class<?> controllerClass;

    private ClassComment controllerComment;

    private DBModuleControllerEntity dbController;

    public ControllerExtra(BaseExtra baseExtra) {
        this.baseExtra = baseExtra;
    }

    public Class<?> getControllerClass() {
        return controllerClass;
    }

    public void setControllerClass(Class<?> controllerClass) {
        this.controllerClass = controllerClass;
    }

    public ClassComment getControllerComment() {
        return controllerComment;
    }

    public void setControllerComment(ClassComment controllerComment) {
        this.controllerComment = controllerComment;
    }

    public DBModuleControllerEntity getDbController() {
        return dbController;
    }

    public void setDbController(DBModuleControllerEntity dbController) {
        this.dbController = dbController;
    }

    public BaseExtra getBaseExtra() {
        return baseExtra;
    }

    public void setBaseExtra(BaseExtra baseExtra) {
        this.baseExtra = baseExtra;
    }
}

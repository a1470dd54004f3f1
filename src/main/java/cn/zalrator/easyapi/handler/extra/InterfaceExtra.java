/*
 * Carries the context for one controller method: the reflected Method, its parsed comment and its
 * database entity, plus the ControllerExtra it came from. The constructor sets only that parent
 * link, and the other fields are null until set. Through getControllerExtra and then getBaseExtra,
 * a handler working on one method can reach controller-level and base-level data.
 */
package cn.zalrator.easyapi.handler.extra;

import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.javadoc.reader.MethodComment;

import java.lang.reflect.Method;

/**
 * Method对应的Extra
 */
public class InterfaceExtra extends ApiExtra {

    private ControllerExtra controllerExtra;

    private Method method;

    private MethodComment methodComment;

    private DBModuleInterfaceEntity dbInterface;

    public InterfaceExtra(ControllerExtra controllerExtra) {
        this.controllerExtra = controllerExtra;
    }

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public MethodComment getMethodComment() {
        return methodComment;
    }

    public void setMethodComment(MethodComment methodComment) {
        this.methodComment = methodComment;
    }

    public DBModuleInterfaceEntity getDbInterface() {
        return dbInterface;
    }

    public void setDbInterface(DBModuleInterfaceEntity dbInterface) {
        this.dbInterface = dbInterface;
    }

    public ControllerExtra getControllerExtra() {
        return controllerExtra;
    }

    public void setControllerExtra(ControllerExtra controllerExtra) {
        this.controllerExtra = controllerExtra;
    }
}

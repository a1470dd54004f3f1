/*
 * Carries the context of one API documentation build stage as a plain mutable bean with only
 * getters and setters. The step field names the stage. The other fields hold what that stage may
 * involve: the controller class with its comment and database entity, and a handler method with
 * its comment and database entity. They also hold a parameter or return type, and a model class
 * with its name and comment plus one field's reflection data, type, name and comment. Every field
 * starts null until its setter runs, and getters return the stored reference, so an instance
 * reused across stages keeps earlier values unless they are overwritten.
 */
package cn.zalrator.easyapi.filter;

import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.javadoc.reader.ClassComment;
import cn.zalrator.easyapi.javadoc.reader.FieldComment;
import cn.zalrator.easyapi.javadoc.reader.MethodComment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Type;

public class ApiExtra {
    /**
     * Stage marker from ApiCreateStep; nothing here ties it to which other fields are filled, so
     * fields of another stage may still hold values or be null.
     */
    private ApiCreateStep step;
    private Class controllerClass;
    private ClassComment controllerComment;
    private DBModuleControllerEntity dbController;
    private Method method;
    private MethodComment methodComment;
    private DBModuleInterfaceEntity dbInterface;
    private Parameter parameter;
    /**
     * Held as a java.lang.reflect.Type rather than a Class, so it can carry a parameterized type
     * such as List<String> together with its type argument.
     */
    private Type returnType;
    private Class modelClass;
    // 模型名称
    private String modelName;
    private ClassComment modelComment;
    private Field modelField;
    /**
     * Also a Type, so a generic field's full declared type can be kept next to the Field object
     * stored in modelField.
     */
    private Type modelFieldType;
    private String modelFieldName;
    private FieldComment fieldComment;

    public Class getControllerClass() {
        return controllerClass;
    }

    public void setControllerClass(Class controllerClass) {
        this.controllerClass = controllerClass;
    }

    public ClassComment getControllerComment() {
        return controllerComment;
    }

    public void setControllerComment(ClassComment controllerComment) {
        this.controllerComment = controllerComment;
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

    public Parameter getParameter() {
        return parameter;
    }

    public void setParameter(Parameter parameter) {
        this.parameter = parameter;
    }

    public Type getReturnType() {
        return returnType;
    }

    public void setReturnType(Type returnType) {
        this.returnType = returnType;
    }

    public Field getModelField() {
        return modelField;
    }

    public void setModelField(Field modelField) {
        this.modelField = modelField;
    }

    public FieldComment getFieldComment() {
        return fieldComment;
    }

    public void setFieldComment(FieldComment fieldComment) {
        this.fieldComment = fieldComment;
    }

    public Class getModelClass() {
        return modelClass;
    }

    public void setModelClass(Class modelClass) {
        this.modelClass = modelClass;
    }

    public DBModuleControllerEntity getDbController() {
        return dbController;
    }

    public void setDbController(DBModuleControllerEntity dbController) {
        this.dbController = dbController;
    }

    public DBModuleInterfaceEntity getDbInterface() {
        return dbInterface;
    }

    public void setDbInterface(DBModuleInterfaceEntity dbInterface) {
        this.dbInterface = dbInterface;
    }

    public ClassComment getModelComment() {
        return modelComment;
    }

    public void setModelComment(ClassComment modelComment) {
        this.modelComment = modelComment;
    }

    public Type getModelFieldType() {
        return modelFieldType;
    }

    public void setModelFieldType(Type modelFieldType) {
        this.modelFieldType = modelFieldType;
    }

    public String getModelFieldName() {
        return modelFieldName;
    }

    public void setModelFieldName(String modelFieldName) {
        this.modelFieldName = modelFieldName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public ApiCreateStep getStep() {
        return step;
    }

    public void setStep(ApiCreateStep step) {
        this.step = step;
    }
}

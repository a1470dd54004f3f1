/*
 * Holds a method-related Type together with its GenericTypeBind and the owning InterfaceExtra.
 * There is no declared constructor and every field starts null, so the parent link must be set
 * through setInterfaceExtra, as ResponseExtra does when it is constructed.
 */
package cn.zalrator.easyapi.handler.extra;

import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Type;

/**
 * Method对应的参数Extra
 *
 * @ClassName MethodExtra
 */
public class MethodExtra extends ApiExtra {

    private InterfaceExtra interfaceExtra;

    private Type type;

    private GenericTypeBind typeBind;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public GenericTypeBind getTypeBind() {
        return typeBind;
    }

    public void setTypeBind(GenericTypeBind typeBind) {
        this.typeBind = typeBind;
    }

    public InterfaceExtra getInterfaceExtra() {
        return interfaceExtra;
    }

    public void setInterfaceExtra(InterfaceExtra interfaceExtra) {
        this.interfaceExtra = interfaceExtra;
    }
}

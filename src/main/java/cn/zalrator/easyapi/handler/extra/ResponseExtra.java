/*
 * MethodExtra for a return value, linked to its InterfaceExtra when constructed.
 */
package cn.zalrator.easyapi.handler.extra;

/**
 * 返回值解析数据
 *
 * @ClassName ResponseExtra
 */
public class ResponseExtra extends MethodExtra {

    public ResponseExtra(InterfaceExtra interfaceExtra) {
        setInterfaceExtra(interfaceExtra);
    }
}

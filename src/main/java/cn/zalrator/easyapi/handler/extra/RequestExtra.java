/*
 * Per-parameter context for the request readers, holding the reflected parameter and its name next
 * to the owning interface context.
 */
package cn.zalrator.easyapi.handler.extra;

import java.lang.reflect.Parameter;

/**
 * 请求参数解析数据，对应接口方法的一个参数
 *
 * @ClassName RequestExtra
 */
public class RequestExtra extends MethodExtra {

    private Parameter parameter;

    private String parameterName;

    /**
     * The interface context is stored through the setter inherited from MethodExtra; parameter and
     * name stay null until their setters are called.
     */
    public RequestExtra(InterfaceExtra interfaceExtra) {
        setInterfaceExtra(interfaceExtra);
    }

    public Parameter getParameter() {
        return parameter;
    }

    public void setParameter(Parameter parameter) {
        this.parameter = parameter;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }
}

package cn.zalrator.easyapi.handler.operator;

import cn.zalrator.easyapi.handler.extra.RequestExtra;
import cn.zalrator.easyapi.logic.creator.MethodParam;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 请求读取器
 */
public interface RequestReader {

    /**
     * 获取请求参数的条件
     */
    List<String> conditions(RequestExtra extra, List<String> transfer);

    /**
     * 获取请求参数的描述
     */
    String description(RequestExtra extra, String transfer);

    /**
     * 获取请求参数是否忽略
     */
    Boolean ignore(RequestExtra extra, Boolean transfer);

    /**
     * 获取请求参数的mockTemplate
     */
    String mockTemplate(RequestExtra extra, String transfer);

    /**
     * 获取请求参数的名称
     */
    String name(RequestExtra extra, String transfer);

    /**
     * 获取请求者的参数MethodParam集合
     */
    List<MethodParam> params(RequestExtra extra,List<MethodParam> transfer);

    /**
     * 获取请求参数是否必须
     */
    Boolean required(RequestExtra extra, Boolean transfer);

    /**
     * 获取请求参数是否显示
     */
    Boolean show(RequestExtra extra, Boolean transfer);

    /**
     * 获取请求参数的类型
     */
    Type type(RequestExtra extra, Type transfer);
}

package cn.zalrator.easyapi.handler.operator;

import cn.zalrator.easyapi.handler.extra.ResponseExtra;
import cn.zalrator.easyapi.logic.creator.MethodParam;

import java.util.List;

/**
 * 接口返回请求数据读取器
 */
public interface ResponseReader {

    /**
     * 获取描述
     */
    String description(ResponseExtra extra,String transfer);

    /**
     * 获取是否忽略
     */
    Boolean ignore(ResponseExtra extra,Boolean transfer);

    /**
     * 获取mockTemplate
     */
    String mockTemplate(ResponseExtra extra,String transfer);

    /**
     * 获取是否必须
     */
    Boolean required(ResponseExtra extra,Boolean transfer);

    /**
     * 获取是否展示
     */
    Boolean show(ResponseExtra extra,Boolean transfer);

    /**
     * 获取返回类型
     */
    List<MethodParam> returnType(ResponseExtra extra, List<MethodParam> transfer);
}

/*
 * Contract for producing a controller class's description string from the class and its ApiExtra
 * context.
 */
package cn.zalrator.easyapi.filter.readController;

import cn.zalrator.easyapi.filter.ApiExtra;

/**
 * 读取Controller接口的描述文档
 * @port controller:作为该类的描述文档
 * @return 描述文档的字符串
 */
public interface ReadControllerDescription {
    String description(Class controller, ApiExtra extra);
}

/*
 * Holds one process-wide map from key to already built parameter lists; every createParam call
 * passes it to JavaBeanCreator while reading nested classes. destroy swaps in a new empty map.
 */
package cn.zalrator.easyapi.logic.creator;

import cn.zalrator.easyapi.entity.common.DocParamEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 已经扫描过正在扫描中的类的常量，用来处理递归添加参数列表
 */
public class ParamDocClassLoadCache {
    private static Map<String, List<DocParamEntity>> exists = new ConcurrentHashMap<>();

    public static Map<String, List<DocParamEntity>> getExists() {
        return exists;
    }

    public static synchronized void destroy() {
        exists = new ConcurrentHashMap<>();
    }
}

/*
 * Contract returning custom search strings for one controller method, given its ApiExtra context.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 自定义的搜索列表信息
 */
public interface ReadInterfaceCustomSearch {
    List<String> customSearch(Method method, ApiExtra extra);
}

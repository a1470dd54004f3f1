package cn.zalrator.easyapi.filter;

/**
 * 空返回Map，用来占位
 */
public class ApiEmptyMap {
}

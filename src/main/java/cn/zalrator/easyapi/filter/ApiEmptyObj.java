package cn.zalrator.easyapi.filter;

/**
 * 空对象，用来占位
 */
public class ApiEmptyObj {
}

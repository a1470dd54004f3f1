package cn.zalrator.easyapi.handler.extra;

/**
 * 处理器链上下文的基类
 */
public abstract class ApiExtra {
}

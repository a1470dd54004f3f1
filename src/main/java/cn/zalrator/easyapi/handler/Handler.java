/*
 * One processing step: given context in extra, returns the transfer value, changed or replaced.
 */
package cn.zalrator.easyapi.handler;

import cn.zalrator.easyapi.handler.extra.ApiExtra;

/**
 * 处理器
 */
public interface Handler<E extends ApiExtra, T> {

    T resolve(E extra, T transfer);
}

/*
 * Links handlers into a singly linked chain. nextHandler falls back to the shared none handler,
 * which returns transfer unchanged, so callers can invoke the next step without a null check.
 */
package cn.zalrator.easyapi.handler;

import cn.zalrator.easyapi.handler.extra.ApiExtra;

/**
 * 处理器链
 */
public abstract class HandlerChain<E extends ApiExtra, T> implements Handler<E, T> {

    private HandlerChain<E, T> next;

    public HandlerChain<E, T> nextHandler() {
        if (next == null)
            return none;
        return next;
    }

    public void setNext(HandlerChain<E, T> next) {
        this.next = next;
    }

    public static final HandlerChain none = new HandlerChain() {
        @Override
        public Object resolve(ApiExtra extra, Object transfer) {
            return transfer;
        }
    };
}

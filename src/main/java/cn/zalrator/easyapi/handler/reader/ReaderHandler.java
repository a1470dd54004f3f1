/*
 * Assembles reader chains: handlers builds a fresh list of built-ins followed by new instances of
 * configured classes, and useFirst links that list and returns its head.
 */
package cn.zalrator.easyapi.handler.reader;

import cn.zalrator.easyapi.exception.ApidocException;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ApiExtra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 读取器链的组装：内置读取器在前，配置的读取器类在后
 */
public abstract class ReaderHandler {

    /**
     * 按列表顺序串联处理器，返回第一个；列表为空时返回HandlerChain.none
     */
    @SuppressWarnings("unchecked")
    public static <E extends ApiExtra, T> HandlerChain<E, T> useFirst(List<? extends HandlerChain<E, T>> handlers) {
        if (handlers == null || handlers.isEmpty()) {
            return HandlerChain.none;
        }
        // Mutates the handlers in place: for [A, B, C] it sets A→B and B→C and returns A, leaving
        // C's next untouched.
        for (int i = 0; i < handlers.size() - 1; i++) {
            handlers.get(i).setNext(handlers.get(i + 1));
        }
        return handlers.get(0);
    }

    /**
     * 内置读取器后接配置的读取器类的新实例
     */
    @SafeVarargs
    protected static <E extends ApiExtra, T> List<HandlerChain<E, T>> handlers(List<? extends Class<? extends HandlerChain<E, T>>> configured, HandlerChain<E, T>... builtIns) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList before configured readers
        // are appended.
        List<HandlerChain<E, T>> handlers = new ArrayList<>(Arrays.asList(builtIns));
        if (configured == null) {
            return handlers;
        }
        for (Class<? extends HandlerChain<E, T>> clazz : configured) {
            try {
                // Each configured class needs an accessible no-argument constructor; a reflective
                // failure is wrapped in ApidocException naming the class.
                handlers.add(clazz.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new ApidocException("读取器创建失败:" + clazz.getName(), e);
            }
        }
        return handlers;
    }
}

/*
 * Exposes a mapper of type T through a single getMapper accessor.
 */
package cn.zalrator.easyapi.mybatis;

public interface GetMainMapper<T> {
    T getMapper();
}

/*
 * Generic holder of one T value and one T array.
 */
package cn.zalrator.easyapi.test;

public class OtherBean<T> {

    private T other;

    private T[] liOther;
}

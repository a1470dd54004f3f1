/*
 * Generic data bean over T and D that holds plain, list, array and nested OtherBean fields, and
 * declares no methods.
 */
package cn.zalrator.easyapi.test;

import java.util.List;

public class GenealBean<T,D> {

    private String p1;

    private Integer p2;

    private List<Double> liNum;

    private List<T> liT;

    private T t;

    private D d;

    private SimpleBean simple;

    private List<SimpleBean> liSimple;

    private OtherBean<T> other1;

    private OtherBean<D> other2;

    private SimpleBean[] sim3;


}

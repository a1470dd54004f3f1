/*
 * Bean whose map can only be read and whose obj can only be written, through one accessor each.
 */
package cn.zalrator.easyapi.test;

import java.util.Map;

/**
 * 带Map字段和Object字段的对象，控制器从map中取值、向map中放值
 */
public class TestMapBean {

    private Map<String,Object> map;

    private Object obj;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}

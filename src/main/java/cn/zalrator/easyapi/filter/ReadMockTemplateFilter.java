package cn.zalrator.easyapi.filter;

import cn.zalrator.easyapi.entity.common.JavaType;

/**
 * 用户自己实现一个模板模拟器
 * */
public interface ReadMockTemplateFilter {
    /**
     * 模拟,请保证返回的对象和类型一致
     * @param template 模板内容
     * @param javaType java类型
     * */
    Object mock(String template, JavaType javaType);
}

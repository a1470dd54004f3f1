/*
 * Root context handed to the controller scan readers; it holds the Spring ApplicationContext whose
 * beans are searched for controllers, and the setter lets a caller replace it later.
 */
package cn.zalrator.easyapi.handler.extra;

import org.springframework.context.ApplicationContext;

/**
 * 一次文档运行的根上下文，携带扫描Controller所用的spring上下文
 */
public class BaseExtra extends ApiExtra {

    private ApplicationContext applicationContext;

    public BaseExtra(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    public ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }
}

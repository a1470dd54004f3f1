package cn.zalrator.easyapi.filter;

import java.util.Set;

import org.springframework.context.ApplicationContext;

/**
 * 描述一个接口模块的读取方式
 * 即扫描springboot环境内的各个接口类
 * */
public abstract class ReadControllerApiFilter {
    /**
     * 读取接口模块集合
     * */
    public abstract Set<Class> readControllers(ApplicationContext applicationContext);
    /**
     * 是否忽略
     * */
    public abstract boolean ignore(Class controller,ApiExtra apiExtra);
    /**
     * 是否显示
     * */
    public abstract boolean show(Class controller,ApiExtra apiExtra);
    /**
     * 显示名称
     * */
    public abstract String showName(Class controller,ApiExtra apiExtra);
    /**
     * 请求地址
     * */
    public abstract String requestPath(Class controller,ApiExtra apiExtra);
    /**
     * 描述
     * */
    public abstract String description(Class controller,ApiExtra apiExtra);
    /**
     * 作者
     * */
    public abstract String author(Class controller,ApiExtra apiExtra);
}

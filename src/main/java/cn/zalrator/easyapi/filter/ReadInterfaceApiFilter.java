package cn.zalrator.easyapi.filter;

import cn.zalrator.easyapi.entity.common.BodyType;
import cn.zalrator.easyapi.entity.common.RenewType;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;

import java.lang.reflect.Method;
import java.util.List;

import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 描述一个接口的读取方式
 * */
public abstract class ReadInterfaceApiFilter {
    /**
     * 读取所有的接口方法
     * */
    public abstract List<Method> readAllInterfaces(Class controller, ApiExtra apiExtra);
    /**
     * 是否忽略
     * */
    public abstract boolean ignore(Method method,ApiExtra apiExtra);
    /**
     * 是否显示
     * */
    public abstract boolean show(Method method,ApiExtra apiExtra);
    /**
     * 更新类型
     * */
    public abstract RenewType renewType(Method method,ApiExtra apiExtra);
    /**
     * 请求体类型
     * */
    public abstract BodyType bodyType(Method method,ApiExtra apiExtra);
    /**
     * 请求地址
     * */
    public abstract String requestUrl(Method method,ApiExtra apiExtra);
    /**
     * 模糊查询
     * */
    public abstract List<String> customSearch(Method method,ApiExtra apiExtra);
    /**
     * 请求方法
     * */
    public abstract RequestMethod requestMethod(Method method,ApiExtra apiExtra);
    /**
     * 显示名称
     * */
    public abstract String showName(Method method,ApiExtra apiExtra);
    /**
     * 描述
     * */
    public abstract String description(Method method,ApiExtra apiExtra);
    /**
     * 唯一性标识
     * */
    public abstract String unique(Method method,ApiExtra apiExtra);
    /**
     * 校验mock
     * */
    public abstract boolean verifyMockTag(String tag, DBModuleInterfaceEntity entity);
    /**
     * 是否读取请求参数包装类参数
     * */
    public abstract boolean enableReqPackage(Method method,ApiExtra apiExtra);
    /**
     * 是否读取返回参数值包装类参数
     * */
    public abstract boolean enableResPackage(Method method,ApiExtra apiExtra);
}

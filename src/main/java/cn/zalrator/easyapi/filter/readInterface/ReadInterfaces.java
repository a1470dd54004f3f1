package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 读取一个Controller的所有方法
 * @return Controller的所有方法
 */
public interface ReadInterfaces {
    /**
     * @param controller 读取的Controller类
     * @return 获取所有Controller的方法，不管接口是否是要忽略的还是隐藏的
     */
    List<Method> readAllInterfaces(Class controller, ApiExtra extra);
}

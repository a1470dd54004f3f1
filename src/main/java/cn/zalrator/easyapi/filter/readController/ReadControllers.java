package cn.zalrator.easyapi.filter.readController;

import java.util.Set;

import org.springframework.context.ApplicationContext;

/**
 * 读取spring中所有需要被扫描到的Controller到内存中
 */
public interface ReadControllers {
    /**
     * @param context spring容器实例
     * @return 读取到的Controller结果
     */
    Set<Class> readControllers(ApplicationContext context);
}

/*
 * Exposes Spring's Environment through static methods: Spring injects it via the instance setter,
 * after which any code can resolve ${...} placeholders or read properties without holding the
 * bean.
 */
package cn.zalrator.easyapi.logic.run;

import cn.zalrator.easyapi.util.StringUtil;

import jakarta.annotation.Resource;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 用于使用占位符来配置easyapi
 */
@Component
public class SpringEnvironmentUtils {

    private static Environment environment;

    @Resource
    public void setEnvironment(Environment environment) {
        SpringEnvironmentUtils.environment = environment;
    }

    public static String resolvePlaceholders(String expression){
        // Null or empty expressions give an empty string; other calls need the component created
        // first, since the static field is null until then.
        if (StringUtil.isEmpty(expression)){
            return "";
        }
        return environment.resolvePlaceholders(expression);
    }

    public static <T> T getProperty(String key){
        return (T) environment.getProperty(key);
    }

}

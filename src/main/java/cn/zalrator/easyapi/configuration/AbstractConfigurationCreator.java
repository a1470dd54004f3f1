/*
 * Builds the easyapi AllConfiguration and starts document generation once Spring has initialized
 * the bean. getConfiguration sets up the base, user and data sections, and a subclass completes
 * them through replenish. afterPropertiesSet runs only when runNow allows it. If simple
 * MyBatis-Plus paging is on, it puts MybatisPlusPageReturnTypeHandler at the front of the response
 * returnType list, then passes the configuration and the stored context to EasyapiRun and calls
 * run. Spring calls setApplicationContext before afterPropertiesSet, so appContext is already set
 * at that point.
 */
package cn.zalrator.easyapi.configuration;

import cn.zalrator.easyapi.EasyapiRun;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ResponseExtra;
import cn.zalrator.easyapi.handler.reader.responses.model.MybatisPlusPageReturnTypeHandler;
import cn.zalrator.easyapi.logic.creator.MethodParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Import;

/**
 * 配置类生成器的抽象类
 */
@Import(SpringRunEnvClassComponent.class)
@ConditionalOnMissingBean(EasyApiAutoConfiguration.class)
public abstract class AbstractConfigurationCreator implements ConfigurationCreator, ApplicationContextAware, InitializingBean {

    /**
     * 补充默认配置，由子类实现
     */
    public abstract AllConfiguration replenish(AllConfiguration configuration);

    @Override
    public AllConfiguration getConfiguration() {
        // Each call builds a fresh object, so any state that must last between calls has to come
        // from what replenish supplies; the value returned is replenish's result, not this local
        // instance.
        AllConfiguration configuration = new AllConfiguration();
        configuration.setConfiguration(new EasyApiBaseConfiguration());
        configuration.setUserConfiguration(new EasyApiUserConfiguration());
        configuration.setDataConfiguration(new EasyApiDataConfiguration());
        configuration = replenish(configuration);
        return configuration;
    }

    /**
     * 加入判断是否现在就运行初始化工作的方法，供重写
     * @return
     */
    protected boolean runNow() {
        // Subclasses return false to skip both the paging setup and the EasyapiRun start.
        return true;
    }

    @Override
    public void afterPropertiesSet(){
        // 如果需要现在运行
        if (runNow()) {
            boolean simpleMybatisPlusPage = getConfiguration().getConfiguration().isSimpleMybatisPlusPage();
            // 如果启用mybatis-plus分页简化
            if (simpleMybatisPlusPage) {
                // A configured list [A, B] becomes [MybatisPlusPageReturnTypeHandler, A, B], so
                // the paging handler comes first.
                List<Class<? extends HandlerChain<ResponseExtra, List<MethodParam>>>> returnTypeList = new ArrayList<>();
                // 加入简化配置
                returnTypeList.add(MybatisPlusPageReturnTypeHandler.class);
                // 再加入之前的配置
                returnTypeList.addAll(getConfiguration().getResponseFilter().getReturnType());
                // The read above and this write go through separate getConfiguration calls, so
                // later readers see the new list only if replenish keeps returning the same
                // response filter object.
                getConfiguration().getResponseFilter().setReturnType(returnTypeList);
            }

            // 文档初始化
            EasyapiRun run = new EasyapiRun(getConfiguration(), appContext);
            run.run();
        }
    }

    /**
     * Static, so all subclass instances share whichever context was set last.
     */
    private static ApplicationContext appContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        appContext = applicationContext;
    }

}

/*
 * Registers the beans easyapi needs at runtime: a sync task, SpringEnvironmentUtils, MybatisUtil,
 * seven documentation controllers and EasyapiResponseAdvice. It also keeps the Spring
 * ApplicationContext in a static field, so code without injection can reach it through
 * getApplicationContext. Every controller and the sync task are @Lazy and are built only when
 * first requested, while the helpers and the advice are created during context startup.
 * AbstractConfigurationCreator imports this class, so these beans arrive together with any creator
 * subclass.
 */
package cn.zalrator.easyapi.configuration;

import cn.zalrator.easyapi.interview.controller.ComplexApidocController;
import cn.zalrator.easyapi.interview.controller.EasyapiResponseAdvice;
import cn.zalrator.easyapi.interview.controller.ModuleController;
import cn.zalrator.easyapi.interview.controller.ProjectController;
import cn.zalrator.easyapi.interview.controller.SimpleApidocController;
import cn.zalrator.easyapi.interview.controller.UnifiedAccessController;
import cn.zalrator.easyapi.interview.controller.UnitController;
import cn.zalrator.easyapi.interview.controller.UserController;
import cn.zalrator.easyapi.logic.run.SpringEnvironmentUtils;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.task.SyncTask;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * 注册运行所需的bean，并保存spring上下文
 */
@Component
public class SpringRunEnvClassComponent implements ApplicationContextAware {

    /**
     * Registered as easyapiSyncTask rather than the method-derived name syncTask, and instantiated
     * only on first lookup or injection.
     */
    @Lazy
    @Bean(name = "easyapiSyncTask")
    public SyncTask syncTask() {
        return new SyncTask();
    }

    /**
     * Unnamed, so the bean takes the method name springEnvironmentUtils; it is not lazy.
     */
    @Bean
    public SpringEnvironmentUtils springEnvironmentUtils() {
        return new SpringEnvironmentUtils();
    }

    /**
     * 从宿主的SqlSessionFactory取mapper
     */
    @Bean(name = "easyapiMybatisUtil")
    public MybatisUtil easyapiMybatisUtil() {
        // Created eagerly at startup, unlike the lazy controllers below.
        return new MybatisUtil();
    }

    /* ========================= 文档访问控制器 =========================*/
    @Lazy
    @Bean(name = "easyapiModuleController")
    public ModuleController easyapiModuleController() {
        // Each controller method returns a plain new instance. This class is a @Component rather
        // than a @Configuration, so its bean methods are not proxied, and calling one directly
        // from another would bypass the container and produce an extra instance.
        return new ModuleController();
    }

    @Lazy
    @Bean(name = "easyapiProjectController")
    public ProjectController easyapiProjectController() {
        return new ProjectController();
    }

    @Lazy
    @Bean(name = "easyapiSimpleApidocController")
    public SimpleApidocController easyapiSimpleApidocController() {
        return new SimpleApidocController();
    }

    @Lazy
    @Bean(name = "easyapiUnitController")
    public UnitController easyapiUnitController() {
        return new UnitController();
    }

    @Lazy
    @Bean(name = "easyapiUserController")
    public UserController easyapiUserController() {
        return new UserController();
    }

    @Lazy
    @Bean(name = "easyapiUnifiedAccessController")
    public UnifiedAccessController easyapiUnifiedAccessController() {
        return new UnifiedAccessController();
    }

    @Lazy
    @Bean(name = "easyapiComplexApidocController")
    public ComplexApidocController easyapiComplexApidocController() {
        return new ComplexApidocController();
    }

    /**
     * Not lazy, so the advice bean exists from startup even before any controller here is built.
     */
    @Bean(name = "easyapiResponseAdvice")
    public EasyapiResponseAdvice easyapiResponseAdvice() {
        return new EasyapiResponseAdvice();
    }

    /**
     * Static, so every instance shares the context from the most recent setApplicationContext
     * call.
     */
    private static ApplicationContext appContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        appContext = applicationContext;
    }

    /**
     * Returns null until Spring has called setApplicationContext on this component.
     */
    public static ApplicationContext getApplicationContext(){
        return appContext;
    }
}

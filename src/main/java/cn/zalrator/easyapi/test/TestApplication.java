/*
 * Boots a Spring application that registers MyBatis-Plus pagination and a nested configuration
 * class that completes the easyapi settings. replenish fills the passed configuration in place and
 * returns it. It reads the database driver from the Environment that Spring supplies through
 * setEnvironment.
 */
package cn.zalrator.easyapi.test;

import cn.zalrator.easyapi.configuration.AbstractConfigurationCreator;
import cn.zalrator.easyapi.configuration.AllConfiguration;
import cn.zalrator.easyapi.configuration.filter.EasyApiResponseReaderFilter;
import cn.zalrator.easyapi.content.SqlDriver;

import java.util.LinkedHashSet;
import java.util.List;

import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * 示例宿主：只扫描本包；easyapi.driver设置建表所用的数据库（H2、MYSQL、POSTGRESQL，默认H2）
 */
@SpringBootApplication
public class TestApplication {

    public static void main(String[] args) {
        SpringApplication.run(TestApplication.class, args);
    }

    /**
     * mybatis-plus分页
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Without this inner interceptor, MyBatis-Plus page queries are not paged.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor());
        return interceptor;
    }

    /**
     * 宿主的easyapi配置
     */
    @Configuration
    public static class EasyapiConfiguration extends AbstractConfigurationCreator implements EnvironmentAware {

        /**
         * 每次getConfiguration都使用同一个响应读取配置，分页简化才会保留到运行
         */
        private final EasyApiResponseReaderFilter responseFilter = new EasyApiResponseReaderFilter();

        private Environment environment;

        @Override
        public void setEnvironment(Environment environment) {
            this.environment = environment;
        }

        @Override
        public AllConfiguration replenish(AllConfiguration configuration) {
            configuration.getConfiguration().setSimpleMybatisPlusPage(true);
            // List.of is immutable, so its contents are copied into an ordered, mutable set.
            configuration.getConfiguration().setProjectBasePath(new LinkedHashSet<>(List.of("src/main/java")));
            // valueOf needs the exact constant name, for example "MYSQL"; any other text throws
            // IllegalArgumentException. This line relies on setEnvironment having run before
            // replenish.
            configuration.getDataConfiguration().setSqlDriver(SqlDriver.valueOf(environment.getProperty("easyapi.driver", "H2")));
            configuration.setResponseFilter(responseFilter);
            return configuration;
        }
    }
}

/*
 * Keeps a static SqlSessionTemplate, built from the host's factory, so that static code can obtain
 * mappers.
 */
package cn.zalrator.easyapi.mybatis;

import jakarta.annotation.Resource;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.stereotype.Component;

/**
 * 从宿主的SqlSessionFactory取mapper；宿主不扫描easyapi的包，所以mapper接口在第一次使用时加入MyBatis的配置
 */
@Component
public class MybatisUtil {

    /**
     * Spring创建本bean时注入，之后getMapper才可用
     */
    private static SqlSessionTemplate sqlSessionTemplate;

    @Resource
    public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory) {
        MybatisUtil.sqlSessionTemplate = new SqlSessionTemplate(sqlSessionFactory);
    }

    /**
     * The bean must have been created first, because the template is null until then. The method
     * is synchronized so that checking for and adding a mapper cannot interleave between threads.
     */
    public static synchronized <T> T getMapper(Class<T> mapperClass) {
        Configuration configuration = sqlSessionTemplate.getConfiguration();
        if (!configuration.hasMapper(mapperClass)) {
            configuration.addMapper(mapperClass);
        }
        return sqlSessionTemplate.getMapper(mapperClass);
    }
}

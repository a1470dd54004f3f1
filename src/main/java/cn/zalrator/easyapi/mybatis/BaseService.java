/*
 * Gives MyBatis-Plus the mapper supplied by getMapper() wherever it asks for the base mapper.
 */
package cn.zalrator.easyapi.mybatis;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

/**
 * 服务的基类：MyBatis-Plus的IService方法，mapper取自子类的getMapper()
 */
public abstract class BaseService<M extends IBaseMapper<T>, T> extends ServiceImpl<M, T> implements GetMainMapper<M> {

    @Override
    public M getBaseMapper() {
        return getMapper();
    }
}

/*
 * Common base for the project's mappers, adding nothing to MyBatis-Plus BaseMapper.
 */
package cn.zalrator.easyapi.mybatis;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface IBaseMapper<T> extends BaseMapper<T> {
}

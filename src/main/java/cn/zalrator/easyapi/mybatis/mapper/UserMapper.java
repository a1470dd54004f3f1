/*
 * MyBatis-Plus mapper for DBUserEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.auth.DBUserEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface UserMapper extends IBaseMapper<DBUserEntity> {
}

/*
 * MyBatis-Plus mapper for DBRoleEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.auth.DBRoleEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface RoleMapper extends IBaseMapper<DBRoleEntity> {
}

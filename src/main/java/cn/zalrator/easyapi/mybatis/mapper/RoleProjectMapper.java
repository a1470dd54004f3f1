/*
 * MyBatis-Plus mapper for DBRoleProjectEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.auth.DBRoleProjectEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface RoleProjectMapper extends IBaseMapper<DBRoleProjectEntity> {
}

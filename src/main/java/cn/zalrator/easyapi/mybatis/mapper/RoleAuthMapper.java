/*
 * MyBatis-Plus mapper for DBRoleAuthEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.auth.DBRoleAuthEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface RoleAuthMapper extends IBaseMapper<DBRoleAuthEntity> {
}

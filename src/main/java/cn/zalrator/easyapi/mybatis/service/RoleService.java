/*
 * Service for role records over RoleMapper and DBRoleEntity, with getMapper looking the mapper up
 * in MybatisUtil each time.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.auth.DBRoleEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.RoleMapper;

public class RoleService extends BaseService<RoleMapper, DBRoleEntity> {

    @Override
    public RoleMapper getMapper() {
        return MybatisUtil.getMapper(RoleMapper.class);
    }

}

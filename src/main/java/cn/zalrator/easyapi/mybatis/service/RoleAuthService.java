/*
 * Service for role-to-permission links over RoleAuthMapper, with a helper that removes the links
 * belonging to one role id.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.auth.DBRoleAuthEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.RoleAuthMapper;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

public class RoleAuthService extends BaseService<RoleAuthMapper, DBRoleAuthEntity> {

    @Override
    public RoleAuthMapper getMapper() {
        return MybatisUtil.getMapper(RoleAuthMapper.class);
    }

    public void delByRoleId(Long roleId){
        // Only the role id is set on this entity, and the lambda wrapper built from it passes the
        // entity to remove as its match condition.
        DBRoleAuthEntity entity = new DBRoleAuthEntity();
        entity.setRoleId(roleId);
        remove(Wrappers.lambdaQuery(entity));
    }

}

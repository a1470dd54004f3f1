/*
 * Role-project service that looks up and removes rows by role id. Both methods build a new probe
 * entity with roleId set and pass it to the inherited list or delete.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.auth.DBRoleProjectEntity;

import java.util.List;

public class RoleProjectService extends DBService<DBRoleProjectEntity> {

    public List<DBRoleProjectEntity> getByRoleId(Long roleId){
        DBRoleProjectEntity roleProjectEntity = new DBRoleProjectEntity();
        roleProjectEntity.setRoleId(roleId);
        return this.list(roleProjectEntity);
    }

    public void delByRoleId(Long roleId){
        DBRoleProjectEntity roleProjectEntity = new DBRoleProjectEntity();
        roleProjectEntity.setRoleId(roleId);
        this.delete(roleProjectEntity);
    }
}

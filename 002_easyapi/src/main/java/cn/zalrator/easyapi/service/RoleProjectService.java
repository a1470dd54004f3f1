package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.auth.DBRoleProjectEntity;

import java.util.List;

public class RoleProjectService extends DBService<DBRoleProjectEntity> {

    /**
     * Lists rows matched by an entity with only roleId set.
     */
    public List<DBRoleProjectEntity> getByRoleId(Long id){
        DBRoleProjectEntity roleProjectEntity = new DBRoleProjectEntity();
        roleProjectEntity.setRoleId(id);
        return this.list(roleProjectEntity);
    }

    /**
     * Deletes by the same roleId-only match used in getByRoleId.
     */
    public void delByRoleId(Long id){
        DBRoleProjectEntity roleProjectEntity = new DBRoleProjectEntity();
        roleProjectEntity.setRoleId(id);
        this.delete(roleProjectEntity);
    }
}

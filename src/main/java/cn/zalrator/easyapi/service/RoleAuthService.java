/*
 * Role-auth service whose delByRoleId deletes the rows that match a new probe entity carrying the
 * given roleId.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.auth.DBRoleAuthEntity;

public class RoleAuthService extends DBService<DBRoleAuthEntity> {

    public void delByRoleId(Long roleId){
        DBRoleAuthEntity entity = new DBRoleAuthEntity();
        entity.setRoleId(roleId);
        // Calls delete on getExecution() directly instead of the inherited delete.
        this.getExecution().delete(entity);
    }

}

/*
 * Service for DBRoleEntity records that adds nothing to the inherited DBService operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.auth.DBRoleEntity;

public class RoleService extends DBService<DBRoleEntity> {
}

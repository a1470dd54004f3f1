/*
 * Service for DBComplexTestGroupEntity records that relies only on the inherited DBService
 * operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.unit.DBComplexTestGroupEntity;

public class TestGroupService extends DBService<DBComplexTestGroupEntity> {

}

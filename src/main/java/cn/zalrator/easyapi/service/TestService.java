/*
 * Service for DBComplexTestEntity records that relies only on the inherited DBService operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.unit.DBComplexTestEntity;

public class TestService extends DBService<DBComplexTestEntity> {

}

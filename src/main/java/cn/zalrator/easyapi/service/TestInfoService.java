/*
 * Service for DBComplexTestInfoEntity records that adds nothing to the inherited DBService
 * operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.unit.DBComplexTestInfoEntity;

public class TestInfoService extends DBService<DBComplexTestInfoEntity> {

}

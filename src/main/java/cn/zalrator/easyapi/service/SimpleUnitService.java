/*
 * Service for DBSimpleUnitEntity records that adds nothing to the inherited DBService operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.unit.DBSimpleUnitEntity;

public class SimpleUnitService extends DBService<DBSimpleUnitEntity> {

}

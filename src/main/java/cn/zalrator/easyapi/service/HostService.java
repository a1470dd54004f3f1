/*
 * Service for DBModuleHostEntity records that adds nothing to the inherited DBService operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.doc.DBModuleHostEntity;

public class HostService extends DBService<DBModuleHostEntity> {
}

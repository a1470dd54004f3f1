/*
 * Service for DBModuleHeaderEntity records that relies only on the inherited DBService operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.doc.DBModuleHeaderEntity;

public class HeaderService extends DBService<DBModuleHeaderEntity> {
}

/*
 * Service for DBModuleOutPackageEntity records that adds nothing to the inherited DBService
 * operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.doc.DBModuleOutPackageEntity;

public class OutPackageService extends DBService<DBModuleOutPackageEntity> {
}

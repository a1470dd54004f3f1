/*
 * Service for DBModuleControllerEntity records that relies only on the inherited DBService
 * operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;

public class ControllerService extends DBService<DBModuleControllerEntity> {

}

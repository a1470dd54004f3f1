/*
 * Service for DBInterfaceParamEntity records that relies only on the inherited DBService
 * operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;

public class InterfaceParamService extends DBService<DBInterfaceParamEntity> {
}

/*
 * Service for DBMouduleEnvEntity records that adds nothing to the inherited DBService operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.doc.DBMouduleEnvEntity;

public class EnvService extends DBService<DBMouduleEnvEntity> {

}

/*
 * Service for DBParamEntity records that relies only on the inherited DBService operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.doc.DBParamEntity;

public class ParamService extends DBService<DBParamEntity> {
}

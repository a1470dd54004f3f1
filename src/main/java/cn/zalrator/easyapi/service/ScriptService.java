/*
 * Service for DBModuleScriptEntity records that relies only on the inherited DBService operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.doc.DBModuleScriptEntity;

public class ScriptService extends DBService<DBModuleScriptEntity> {

}

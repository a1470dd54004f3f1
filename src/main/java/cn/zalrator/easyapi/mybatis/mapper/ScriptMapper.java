/*
 * MyBatis-Plus mapper for DBModuleScriptEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.doc.DBModuleScriptEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface ScriptMapper extends IBaseMapper<DBModuleScriptEntity> {
}

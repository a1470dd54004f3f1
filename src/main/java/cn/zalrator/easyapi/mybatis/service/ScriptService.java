/*
 * Service for module script records over ScriptMapper and DBModuleScriptEntity, with getMapper
 * looking the mapper up in MybatisUtil each time.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.doc.DBModuleScriptEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.ScriptMapper;

public class ScriptService extends BaseService<ScriptMapper, DBModuleScriptEntity> {

	@Override
	public ScriptMapper getMapper() {
		return MybatisUtil.getMapper(ScriptMapper.class);
	}
}

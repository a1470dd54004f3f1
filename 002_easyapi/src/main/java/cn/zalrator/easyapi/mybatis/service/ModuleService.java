package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.doc.DBModuleEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.ModuleMapper;

public class ModuleService extends BaseService<ModuleMapper, DBModuleEntity> {

	@Override
	public ModuleMapper getMapper() {
		// The mapper is looked up from MybatisUtil on every call; no field holds it.
		return MybatisUtil.getMapper(ModuleMapper.class);
	}
}

/*
 * Service for module header records over HeaderMapper and DBModuleHeaderEntity, with getMapper
 * looking the mapper up in MybatisUtil each time.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.doc.DBModuleHeaderEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.HeaderMapper;

public class HeaderService extends BaseService<HeaderMapper, DBModuleHeaderEntity> {

	@Override
	public HeaderMapper getMapper() {
		return  MybatisUtil.getMapper(HeaderMapper.class);
	}
}

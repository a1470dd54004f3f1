/*
 * Service for module environment records over EnvMapper and DBMouduleEnvEntity, with getMapper
 * looking the mapper up in MybatisUtil each time.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.doc.DBMouduleEnvEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.EnvMapper;

public class EnvService extends BaseService<EnvMapper, DBMouduleEnvEntity> {

	@Override
	public EnvMapper getMapper() {
		return MybatisUtil.getMapper(EnvMapper.class);
	}

}

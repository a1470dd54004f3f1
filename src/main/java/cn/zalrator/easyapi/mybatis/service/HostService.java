/*
 * Service for module host records over HostMapper and DBModuleHostEntity, with getMapper looking
 * the mapper up in MybatisUtil each time.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.doc.DBModuleHostEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.HostMapper;

public class HostService extends BaseService<HostMapper, DBModuleHostEntity> {

	@Override
	public HostMapper getMapper() {
		return MybatisUtil.getMapper(HostMapper.class);
	}

}

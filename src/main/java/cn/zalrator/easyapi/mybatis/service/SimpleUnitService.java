/*
 * Service for simple unit records over SimpleUnitMapper and DBSimpleUnitEntity, with getMapper
 * fetching the mapper from MybatisUtil on every call.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.unit.DBSimpleUnitEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.SimpleUnitMapper;

public class SimpleUnitService extends BaseService<SimpleUnitMapper, DBSimpleUnitEntity> {

	@Override
	public SimpleUnitMapper getMapper() {
		return MybatisUtil.getMapper(SimpleUnitMapper.class);
	}
}

/*
 * Service for module interface records over InterfaceMapper. Its save override has the entity run
 * createOrigin before handing it to the base save, so the base save stores the entity as
 * createOrigin leaves it.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.InterfaceMapper;

public class InterfaceService extends BaseService<InterfaceMapper, DBModuleInterfaceEntity> {

	@Override
	public InterfaceMapper getMapper() {
		return MybatisUtil.getMapper(InterfaceMapper.class);
	}

	@Override
	public boolean save(DBModuleInterfaceEntity entity) {
		//创建者添加原生路径
		entity.createOrigin();
		return super.save(entity);
	}
}

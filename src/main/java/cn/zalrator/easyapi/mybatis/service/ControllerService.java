/*
 * Service for module controller records typed on ControllerMapper and DBModuleControllerEntity;
 * getMapper asks MybatisUtil for the mapper on every call instead of holding one.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.ControllerMapper;

public class ControllerService extends BaseService<ControllerMapper, DBModuleControllerEntity> {

	@Override
	public ControllerMapper getMapper() {
		return MybatisUtil.getMapper(ControllerMapper.class);
	}
}

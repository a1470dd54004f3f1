/*
 * Service for module out-package records typed on OutPackageMapper and DBModuleOutPackageEntity;
 * getMapper fetches the mapper from MybatisUtil on every call.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.doc.DBModuleOutPackageEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.OutPackageMapper;

public class OutPackageService extends BaseService<OutPackageMapper, DBModuleOutPackageEntity> {

	@Override
	public OutPackageMapper getMapper() {
		return MybatisUtil.getMapper(OutPackageMapper.class);
	}
}

/*
 * Service for interface parameter records typed on InterfaceParamMapper and
 * DBInterfaceParamEntity; getMapper fetches the mapper from MybatisUtil on every call.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.InterfaceParamMapper;

public class InterfaceParamService extends BaseService<InterfaceParamMapper, DBInterfaceParamEntity> {

	@Override
	public InterfaceParamMapper getMapper() {
		return MybatisUtil.getMapper(InterfaceParamMapper.class);
	}
}

/*
 * Service for parameter records over ParamMapper and DBParamEntity, with getMapper looking the
 * mapper up in MybatisUtil each time.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.doc.DBParamEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.ParamMapper;

public class ParamService extends BaseService<ParamMapper,DBParamEntity> {

	@Override
	public ParamMapper getMapper() {
		return MybatisUtil.getMapper(ParamMapper.class);
	}
}

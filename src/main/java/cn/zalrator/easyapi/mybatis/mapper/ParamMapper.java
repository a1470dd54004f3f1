/*
 * MyBatis-Plus mapper for DBParamEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.doc.DBParamEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface ParamMapper extends IBaseMapper<DBParamEntity> {
}

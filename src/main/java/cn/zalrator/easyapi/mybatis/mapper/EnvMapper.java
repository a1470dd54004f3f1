/*
 * MyBatis-Plus mapper for DBMouduleEnvEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.doc.DBMouduleEnvEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface EnvMapper extends IBaseMapper<DBMouduleEnvEntity> {
}

/*
 * MyBatis-Plus mapper for DBModuleEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.doc.DBModuleEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface ModuleMapper extends IBaseMapper<DBModuleEntity> {
}

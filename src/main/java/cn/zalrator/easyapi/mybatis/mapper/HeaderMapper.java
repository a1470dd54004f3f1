/*
 * MyBatis-Plus mapper for DBModuleHeaderEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.doc.DBModuleHeaderEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface HeaderMapper extends IBaseMapper<DBModuleHeaderEntity> {
}

/*
 * MyBatis-Plus mapper for DBModuleInterfaceEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface InterfaceMapper extends IBaseMapper<DBModuleInterfaceEntity> {
}

/*
 * MyBatis-Plus mapper for DBModuleHostEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.doc.DBModuleHostEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface HostMapper extends IBaseMapper<DBModuleHostEntity> {

}

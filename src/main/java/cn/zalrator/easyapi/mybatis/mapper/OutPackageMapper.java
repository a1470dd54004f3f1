/*
 * MyBatis-Plus mapper for DBModuleOutPackageEntity records, with only inherited BaseMapper
 * methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.doc.DBModuleOutPackageEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface OutPackageMapper extends IBaseMapper<DBModuleOutPackageEntity> {
}

/*
 * MyBatis-Plus mapper for DBModuleControllerEntity records, with only inherited BaseMapper
 * methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface ControllerMapper extends IBaseMapper<DBModuleControllerEntity> {
}

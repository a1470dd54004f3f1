/*
 * MyBatis-Plus mapper for DBProjectEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.auth.DBProjectEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface ProjectMapper extends IBaseMapper<DBProjectEntity> {
}

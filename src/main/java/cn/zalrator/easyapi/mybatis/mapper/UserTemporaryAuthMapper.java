/*
 * MyBatis-Plus mapper for DBUserTemporaryAuthEntity records, with only inherited BaseMapper
 * methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.auth.DBUserTemporaryAuthEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface UserTemporaryAuthMapper extends IBaseMapper<DBUserTemporaryAuthEntity> {

}

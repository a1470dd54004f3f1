/*
 * MyBatis-Plus mapper for DBDictEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.auth.DBDictEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface DictMapper extends IBaseMapper<DBDictEntity> {
}

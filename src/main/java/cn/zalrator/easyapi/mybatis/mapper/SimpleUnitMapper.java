/*
 * MyBatis-Plus mapper for DBSimpleUnitEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.unit.DBSimpleUnitEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface SimpleUnitMapper extends IBaseMapper<DBSimpleUnitEntity> {

}

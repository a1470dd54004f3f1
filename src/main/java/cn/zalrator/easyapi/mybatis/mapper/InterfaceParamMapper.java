/*
 * MyBatis-Plus mapper for DBInterfaceParamEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface InterfaceParamMapper extends IBaseMapper<DBInterfaceParamEntity>  {

}

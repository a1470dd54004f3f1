/*
 * MyBatis-Plus mapper for DBArticleEntity records, with only inherited BaseMapper methods.
 */
package cn.zalrator.easyapi.mybatis.mapper;

import cn.zalrator.easyapi.entity.db.doc.DBArticleEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;

public interface ArticleMapper extends IBaseMapper<DBArticleEntity> {
}

/*
 * Service for article records that fixes the base service's types to ArticleMapper and
 * DBArticleEntity, fetching the mapper from MybatisUtil whenever getMapper is called.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.doc.DBArticleEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.ArticleMapper;

/**
 * 文章 Service
 *
 */
public class ArticleService extends BaseService<ArticleMapper, DBArticleEntity> {

    @Override
    public ArticleMapper getMapper() {
        return MybatisUtil.getMapper(ArticleMapper.class);
    }
}

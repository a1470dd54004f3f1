/*
 * Service for DBArticleEntity records that adds nothing to the inherited DBService operations.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.doc.DBArticleEntity;

public class ArticleService extends DBService<DBArticleEntity> {
}

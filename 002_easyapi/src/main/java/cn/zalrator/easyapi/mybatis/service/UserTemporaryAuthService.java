package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.auth.DBUserTemporaryAuthEntity;

public class UserTemporaryAuthService extends DBService<DBUserTemporaryAuthEntity> {
    /**
     * Deletes rows matched by an entity carrying only userId, through getExecution.
     */
    public void delByUserId(Long userId) {
        DBUserTemporaryAuthEntity entity = new DBUserTemporaryAuthEntity();
        entity.setUserId(userId);
        this.getExecution().delete(entity);
    }
}

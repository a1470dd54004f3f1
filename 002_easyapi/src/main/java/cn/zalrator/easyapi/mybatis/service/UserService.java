package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.entity.db.auth.DBUserEntity;

public class UserService extends DBService<DBUserEntity> {

    /**
     * Looks up by account alone and returns one entity from get.
     */
    public DBUserEntity getByAccount(String account) {
        DBUserEntity entity = new DBUserEntity();
        entity.setAccount(account);
        return this.get(entity);
    }
}

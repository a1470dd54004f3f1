/*
 * Serves user queries over BaseService, fetching its mapper from MybatisUtil on each getMapper
 * call; getByAccount turns an entity holding only the account into a lambda query.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.auth.DBUserEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.UserMapper;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

public class UserService extends BaseService<UserMapper, DBUserEntity> {

    @Override
    public UserMapper getMapper() {
        return MybatisUtil.getMapper(UserMapper.class);
    }

    /**
     * Looks up by account alone and returns the first matching entity, or null.
     */
    public DBUserEntity getByAccount(String account) {
        DBUserEntity entity = new DBUserEntity();
        entity.setAccount(account);
        // Passing false keeps getOne from throwing when several rows match.
        return this.getOne(Wrappers.lambdaQuery(entity), false);
    }
}

/*
 * Keeps a user's temporary authorization codes as separate rows keyed by user id, deleting them
 * through an entity-based query and inserting them with one save per code. To replace a user's
 * codes, delByUserId must run before binds, which only adds rows.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.auth.DBUserEntity;
import cn.zalrator.easyapi.entity.db.auth.DBUserTemporaryAuthEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.UserTemporaryAuthMapper;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;

public class UserTemporaryAuthService extends BaseService<UserTemporaryAuthMapper, DBUserTemporaryAuthEntity> {

    @Override
    public UserTemporaryAuthMapper getMapper() {
        return MybatisUtil.getMapper(UserTemporaryAuthMapper.class);
    }

    /**
     * Deletes rows matched by an entity carrying only userId, through remove.
     */
    public void delByUserId(Long userId) {
        DBUserTemporaryAuthEntity entity = new DBUserTemporaryAuthEntity();
        entity.setUserId(userId);
        this.remove(Wrappers.lambdaQuery(entity));
    }

    /**
     * 为用户绑定权限编码，每个编码一行
     */
    public void binds(DBUserEntity user, List<String> codes) {
        // A null codes list throws; a null user throws only once a code is present.
        for (String code : codes) {
            DBUserTemporaryAuthEntity entity = new DBUserTemporaryAuthEntity();
            entity.setUserId(user.getId());
            entity.setAuthCode(code);
            // Duplicate codes become duplicate rows.
            this.save(entity);
        }
    }
}

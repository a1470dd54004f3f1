/*
 * Service for project records over ProjectMapper that adds a lookup of one project by its name to
 * the base service's operations.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.auth.DBProjectEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.ProjectMapper;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

/**
 * 项目 Service
 *
 */
public class ProjectService extends BaseService<ProjectMapper, DBProjectEntity> {

    @Override
    public ProjectMapper getMapper() {
        return MybatisUtil.getMapper(ProjectMapper.class);
    }

    /**
     * 按项目名称查询，没有时返回null
     */
    public DBProjectEntity getByName(String name) {
        // A MyBatis-Plus lambda query wrapper matches rows whose project name equals the argument;
        // the row comes from the base getOne, called with false.
        return getOne(Wrappers.lambdaQuery(DBProjectEntity.class).eq(DBProjectEntity::getProjectName, name), false);
    }
}

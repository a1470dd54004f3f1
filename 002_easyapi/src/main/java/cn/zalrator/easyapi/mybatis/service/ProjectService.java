package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.auth.DBProjectEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.ProjectMapper;

/**
 * 项目 Service
 *
 */
public class ProjectService extends BaseService<ProjectMapper, DBProjectEntity> {

    @Override
    public ProjectMapper getMapper() {
        // The mapper is looked up from MybatisUtil on every call; this class keeps no mapper
        // field.
        return MybatisUtil.getMapper(ProjectMapper.class);
    }
}

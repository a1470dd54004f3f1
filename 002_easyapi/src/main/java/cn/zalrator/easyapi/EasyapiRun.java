package cn.zalrator.easyapi;

import cn.zalrator.easyapi.configuration.AllConfiguration;
import cn.zalrator.easyapi.content.DBTables;
import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.content.SqlDriver;
import cn.zalrator.easyapi.entity.db.auth.DBProjectEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleEntity;
import cn.zalrator.easyapi.handler.operator.provide.BeanReaderProvider;
import cn.zalrator.easyapi.handler.operator.provide.MockReaderProvider;
import cn.zalrator.easyapi.handler.operator.provide.RequestReaderProvider;
import cn.zalrator.easyapi.handler.operator.provide.ResponseReaderProvider;
import cn.zalrator.easyapi.logic.creator.MethodParam;
import cn.zalrator.easyapi.logic.run.SpringEnvironmentUtils;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.SqlExecMapper;
import cn.zalrator.easyapi.mybatis.service.ModuleService;
import cn.zalrator.easyapi.mybatis.service.ProjectService;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import org.springframework.context.ApplicationContext;

/**
 * 文档初始化：设置运行上下文，建表，确定当前项目与默认模块
 */
public class EasyapiRun {

    private final AllConfiguration configuration;

    private final ApplicationContext appContext;

    private final ProjectService projectService = new ProjectService();

    private final ModuleService moduleService = new ModuleService();

    public EasyapiRun(AllConfiguration configuration, ApplicationContext appContext) {
        this.configuration = configuration;
        this.appContext = appContext;
    }

    public void run() {
        // mapper与占位符在各自的bean创建后才可用
        appContext.getBean(MybatisUtil.class);
        appContext.getBean(SpringEnvironmentUtils.class);

        ProjectContext.allConfiguration = configuration;
        ProjectContext.requestOperator = new RequestReaderProvider();
        ProjectContext.responseOperator = new ResponseReaderProvider();
        ProjectContext.mockTemplateOperator = new MockReaderProvider();
        ProjectContext.beanOperator = new BeanReaderProvider();
        ProjectContext.projectBasePath = configuration.getConfiguration().getProjectBasePath();
        ProjectContext.globalRequestParams = globalParams(configuration.getGlobalRequestConfiguration().getRequestType());
        ProjectContext.globalResponseParams = globalParams(configuration.getGlobalResponseConfiguration().getReturnType());

        createTables(configuration.getDataConfiguration().getSqlDriver());
        DBProjectEntity project = currentProject();
        ProjectContext.currentProjectId = project.getId();
        defaultModule(project);
    }

    /**
     * 执行每张表的建表语句，已存在的表不变
     */
    private void createTables(SqlDriver driver) {
        SqlExecMapper mapper = MybatisUtil.getMapper(SqlExecMapper.class);
        for (DBTables table : DBTables.values()) {
            mapper.execUpdate(table.tableDDL(driver));
        }
    }

    /**
     * 以宿主的应用名（spring.application.name，未配置时为easyapi）为项目名，查找或创建项目
     */
    private DBProjectEntity currentProject() {
        String projectName = SpringEnvironmentUtils.resolvePlaceholders("${spring.application.name:easyapi}");
        DBProjectEntity project = projectService.getOne(Wrappers.lambdaQuery(DBProjectEntity.class)
                .eq(DBProjectEntity::getProjectName, projectName), false);
        if (project == null) {
            project = new DBProjectEntity();
            project.setProjectName(projectName);
            project.setTitle(projectName);
            project.setDescription(projectName);
            project.setDefaultStatus(0);
            project.setDisable(0);
            projectService.save(project);
        }
        return project;
    }

    /**
     * 查找或创建项目的默认模块
     */
    private DBModuleEntity defaultModule(DBProjectEntity project) {
        DBModuleEntity module = moduleService.getOne(Wrappers.lambdaQuery(DBModuleEntity.class)
                .eq(DBModuleEntity::getProjectId, project.getId())
                .eq(DBModuleEntity::getDefaultStatus, 0), false);
        if (module == null) {
            module = new DBModuleEntity();
            module.setProjectId(project.getId());
            module.setName("默认模块");
            module.setDescription("默认模块");
            module.setDefaultStatus(0);
            module.setOutPackgeStatus(0);
            moduleService.save(module);
        }
        return module;
    }

    /**
     * 全局包装类型的字段，未配置包装类型时为空列表
     */
    private List<MethodParam> globalParams(Class<?> type) {
        List<MethodParam> params = new ArrayList<>();
        for (Class<?> clazz = type; clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                MethodParam param = new MethodParam();
                param.setParamName(field.getName());
                param.setParamType(field.getGenericType());
                params.add(param);
            }
        }
        return params;
    }
}

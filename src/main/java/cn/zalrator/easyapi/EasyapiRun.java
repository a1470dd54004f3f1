/*
 * Builds the API documentation for the host application in one pass. run first forces two beans to
 * exist, fills the static ProjectContext from the configuration, creates the tables, and finds or
 * creates the current project and its default module. It then scans the host's controllers and
 * their methods through the two readers. It upserts one controller row per controller, one
 * interface row per method and one parameter row per interface. Comments come from source files
 * under the configured base paths. A failing interface is logged as an ApidocException and
 * skipped, while any other exception ends the run.
 */
package cn.zalrator.easyapi;

import cn.zalrator.easyapi.configuration.AllConfiguration;
import cn.zalrator.easyapi.content.DBTables;
import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.content.SqlDriver;
import cn.zalrator.easyapi.entity.db.auth.DBProjectEntity;
import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.exception.ApidocException;
import cn.zalrator.easyapi.handler.extra.BaseExtra;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;
import cn.zalrator.easyapi.handler.extra.InterfaceExtra;
import cn.zalrator.easyapi.handler.operator.ControllerReader;
import cn.zalrator.easyapi.handler.operator.InterfaceReader;
import cn.zalrator.easyapi.handler.operator.provide.BeanReaderProvider;
import cn.zalrator.easyapi.handler.operator.provide.ControllerReaderProvider;
import cn.zalrator.easyapi.handler.operator.provide.InterfaceReaderProvider;
import cn.zalrator.easyapi.handler.operator.provide.MockReaderProvider;
import cn.zalrator.easyapi.handler.operator.provide.RequestReaderProvider;
import cn.zalrator.easyapi.handler.operator.provide.ResponseReaderProvider;
import cn.zalrator.easyapi.javadoc.reader.ClassComment;
import cn.zalrator.easyapi.javadoc.reader.JavaSourceReader;
import cn.zalrator.easyapi.javadoc.reader.MethodComment;
import cn.zalrator.easyapi.logic.creator.CreatorCommonMethod;
import cn.zalrator.easyapi.logic.creator.MethodParam;
import cn.zalrator.easyapi.logic.creator.MethodParamsCreator;
import cn.zalrator.easyapi.logic.creator.ParamDocClassLoadCache;
import cn.zalrator.easyapi.logic.run.SpringEnvironmentUtils;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.SqlExecMapper;
import cn.zalrator.easyapi.mybatis.service.ControllerService;
import cn.zalrator.easyapi.mybatis.service.InterfaceParamService;
import cn.zalrator.easyapi.mybatis.service.InterfaceService;
import cn.zalrator.easyapi.mybatis.service.ModuleService;
import cn.zalrator.easyapi.mybatis.service.ProjectService;
import cn.zalrator.easyapi.util.JsonUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

/**
 * 文档初始化：设置运行上下文，建表，确定当前项目与默认模块，把宿主的Controller与接口写入文档
 */
public class EasyapiRun {

    private static final Logger log = LoggerFactory.getLogger(EasyapiRun.class);

    /**
     * Read throughout run; getConfiguration() and getDataConfiguration() have no default in
     * AllConfiguration, so both must be set before run or it fails with a NullPointerException.
     */
    private final AllConfiguration configuration;

    /**
     * Used only to force the two beans in run and as the base for the BaseExtra used during
     * scanning.
     */
    private final ApplicationContext appContext;

    /**
     * The services are created directly with new rather than taken from appContext; every lookup
     * and write below goes through them.
     */
    private final ProjectService projectService = new ProjectService();

    private final ModuleService moduleService = new ModuleService();

    private final ControllerService controllerService = new ControllerService();

    private final InterfaceService interfaceService = new InterfaceService();

    private final InterfaceParamService interfaceParamService = new InterfaceParamService();

    /**
     * Every call to this reader in this class passes null as its second argument; it decides which
     * controller classes are scanned or skipped and what each controller column holds.
     */
    private final ControllerReader controllerReader = new ControllerReaderProvider();

    /**
     * Same pattern for methods: scan, ignore and each interface column, always called with null as
     * the second argument.
     */
    private final InterfaceReader interfaceReader = new InterfaceReaderProvider();

    public EasyapiRun(AllConfiguration configuration, ApplicationContext appContext) {
        this.configuration = configuration;
        this.appContext = appContext;
    }

    public void run() {
        // mapper与占位符在各自的bean创建后才可用
        appContext.getBean(MybatisUtil.class);
        // Must come before currentProject, whose placeholder lookup goes through
        // SpringEnvironmentUtils.
        appContext.getBean(SpringEnvironmentUtils.class);

        // The context is filled before scanning because readComment reads
        // ProjectContext.projectBasePath.
        ProjectContext.allConfiguration = configuration;
        ProjectContext.requestOperator = new RequestReaderProvider();
        ProjectContext.responseOperator = new ResponseReaderProvider();
        ProjectContext.mockTemplateOperator = new MockReaderProvider();
        ProjectContext.beanOperator = new BeanReaderProvider();
        // Assigns the configuration's own set, not a copy, so both refer to one instance; an empty
        // set means every class falls back to an empty comment.
        ProjectContext.projectBasePath = configuration.getConfiguration().getProjectBasePath();
        // With no wrapper type configured, getRequestType() is null and globalParams returns an
        // empty list.
        ProjectContext.globalRequestParams = globalParams(configuration.getGlobalRequestConfiguration().getRequestType());
        ProjectContext.globalResponseParams = globalParams(configuration.getGlobalResponseConfiguration().getReturnType());

        // Tables are created before currentProject and defaultModule, which query them.
        createTables(configuration.getDataConfiguration().getSqlDriver());
        DBProjectEntity project = currentProject();
        // Stored before scanning starts, taken from the project just found or saved.
        ProjectContext.currentProjectId = project.getId();
        // Every scanned controller is filed under this single module.
        DBModuleEntity module = defaultModule(project);

        // 文档：扫描宿主的Controller与接口，存入当前项目的默认模块
        BaseExtra baseExtra = new BaseExtra(appContext);
        // Each class from the scan gets its own ControllerExtra, all sharing the one BaseExtra.
        for (Class<?> controllerClass : controllerReader.scan(baseExtra, null)) {
            ControllerExtra controllerExtra = new ControllerExtra(baseExtra);
            controllerExtra.setControllerClass(controllerClass);
            // The comment is attached before ignore, so the ignore decision can use it.
            controllerExtra.setControllerComment(readComment(controllerClass));
            if (controllerReader.ignore(controllerExtra, null)) {
                continue;
            }
            // The controller row is saved before its methods, because saveInterface takes the
            // module, project and controller ids from getDbController().
            controllerExtra.setDbController(saveController(controllerExtra, module));
            // A null method list is treated as empty.
            for (Method method : Optional.ofNullable(interfaceReader.scan(controllerExtra, null)).orElse(new ArrayList<>())) {
                InterfaceExtra interfaceExtra = new InterfaceExtra(controllerExtra);
                interfaceExtra.setMethod(method);
                interfaceExtra.setMethodComment(methodComment(controllerExtra.getControllerComment(), method));
                if (interfaceReader.ignore(interfaceExtra, null)) {
                    continue;
                }
                // Only ApidocException is caught, so any other exception leaves the remaining
                // interfaces and controllers unprocessed.
                try {
                    saveInterface(interfaceExtra);
                } catch (ApidocException e) {
                    // 单个接口构建失败不影响其他接口
                    log.error(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * 在源码根目录中查找类的源文件并读取注释，找不到时为空注释
     */
    private ClassComment readComment(Class<?> clazz) {
        // Paths are tried in the set's iteration order and the first one where the class file
        // exists wins; with src/main/java listed first, a class found there is never read from a
        // later path.
        for (String basePath : ProjectContext.projectBasePath) {
            File file = CreatorCommonMethod.getClassFile(clazz, basePath);
            if (file.exists()) {
                return JavaSourceReader.builder(file).getComment();
            }
        }
        // No path held the file, so a reader built without a file supplies the empty comment.
        return new JavaSourceReader().getComment();
    }

    /**
     * 按方法名与参数个数取方法注释，没有时为空注释
     */
    private MethodComment methodComment(ClassComment classComment, Method method) {
        // For overloads save(String) and save(String, int), a two-parameter method matches only a
        // comment listing two parameters; overloads with the same count all get the first match.
        return classComment.getMethods().stream()
                .filter(item -> method.getName().equals(item.getName()) && item.getParameters().size() == method.getParameterCount())
                .findFirst().orElse(new MethodComment());
    }

    /**
     * 按类名查找模块中的Controller，有则更新，无则新增
     */
    private DBModuleControllerEntity saveController(ControllerExtra extra, DBModuleEntity module) {
        String className = extra.getControllerClass().getName();
        // getOne with false returns the first row instead of throwing when several rows match the
        // module and class name.
        DBModuleControllerEntity controller = controllerService.getOne(Wrappers.lambdaQuery(DBModuleControllerEntity.class)
                .eq(DBModuleControllerEntity::getModuleId, module.getId())
                .eq(DBModuleControllerEntity::getClassName, className), false);
        if (controller == null) {
            controller = new DBModuleControllerEntity();
        }
        controller.setProjectId(module.getProjectId());
        controller.setModuleId(module.getId());
        controller.setClassName(className);
        // Every controller column is recomputed on each run, so a found row is overwritten with
        // the current values.
        controller.setName(controllerReader.name(extra, null));
        controller.setDescription(controllerReader.description(extra, null));
        controller.setAuthor(controllerReader.author(extra, null));
        controller.setPath(controllerReader.path(extra, null));
        // The boolean is stored as 1 or 0.
        controller.setShow(controllerReader.show(extra, null) ? 1 : 0);
        // Inserts when the entity has no id and updates otherwise; the returned entity becomes the
        // ControllerExtra's dbController.
        controllerService.saveOrUpdate(controller);
        return controller;
    }

    /**
     * 按唯一标识查找模块中的接口，有则更新，无则新增；参数与模拟数据存入接口的参数记录
     */
    private void saveInterface(InterfaceExtra extra) {
        DBModuleControllerEntity controller = extra.getControllerExtra().getDbController();
        // The unique key, not the method name, identifies an interface within a module, so an
        // existing row with the same key is overwritten rather than duplicated.
        String unique = interfaceReader.unique(extra, null);
        DBModuleInterfaceEntity entity = interfaceService.getOne(Wrappers.lambdaQuery(DBModuleInterfaceEntity.class)
                .eq(DBModuleInterfaceEntity::getModuleId, controller.getModuleId())
                .eq(DBModuleInterfaceEntity::getUniqueKey, unique), false);
        if (entity == null) {
            entity = new DBModuleInterfaceEntity();
        }
        entity.setProjectId(controller.getProjectId());
        entity.setModuleId(controller.getModuleId());
        entity.setControllerId(controller.getId());
        entity.setUniqueKey(unique);
        entity.setName(interfaceReader.name(extra, null));
        entity.setRequestUrl(interfaceReader.url(extra, null));
        entity.setRequestMethod(interfaceReader.requestMethod(extra, null));
        // Stored as the enum name, e.g. JSON.
        entity.setBodyType(interfaceReader.bodyType(extra, null).name());
        entity.setDescription(interfaceReader.description(extra, null));
        entity.setRequestNote(interfaceReader.requestNote(extra, null));
        entity.setResponseNote(interfaceReader.responseNote(extra, null));
        // Joined with commas, e.g. [user, login] becomes "user,login"; an empty list gives an
        // empty string.
        entity.setSearch(String.join(",", interfaceReader.search(extra, null)));
        entity.setRenewType(interfaceReader.renewType(extra, null).getType());
        entity.setShowType(interfaceReader.show(extra, null) ? 1 : 0);
        entity.setEnableReqPackage(interfaceReader.enableReqPackage(extra, null) ? 1 : 0);
        entity.setEnableResPackage(interfaceReader.enableResPackage(extra, null) ? 1 : 0);
        // Attached before MethodParamsCreator.build, so the creator works with this entity.
        extra.setDbInterface(entity);

        // Called once per interface, right before its parameters are built.
        ParamDocClassLoadCache.destroy();
        // Parameters are built before anything is written, so if creation throws ApidocException
        // neither the interface row nor its parameter row is saved.
        MethodParamsCreator creator = MethodParamsCreator.build(extra).create();
        // An id is present only when the row was found by unique key above.
        if (entity.getId() == null) {
            interfaceService.save(entity);
        } else {
            interfaceService.updateById(entity);
        }

        // The parameter row is looked up by interface id, which is why this step comes after the
        // interface save.
        DBInterfaceParamEntity params = interfaceParamService.getOne(Wrappers.lambdaQuery(DBInterfaceParamEntity.class)
                .eq(DBInterfaceParamEntity::getInterfaceId, entity.getId()), false);
        if (params == null) {
            params = new DBInterfaceParamEntity();
        }
        params.setProjectId(entity.getProjectId());
        params.setInterfaceId(entity.getId());
        // Parameter trees are stored as JSON text; the mock strings are stored as returned.
        params.setRequestParameters(JsonUtil.beanToJson(creator.getRequestParameters()));
        params.setReturnParameter(JsonUtil.beanToJson(creator.getReturnParameter()));
        params.setRequestMock(creator.getRequestMock());
        params.setResponseMock(creator.getResponseMock());
        interfaceParamService.saveOrUpdate(params);
    }

    /**
     * 执行每张表的建表语句，已存在的表不变
     */
    private void createTables(SqlDriver driver) {
        SqlExecMapper mapper = MybatisUtil.getMapper(SqlExecMapper.class);
        // Runs each DBTables statement in declaration order for the configured driver; a failing
        // statement throws out of run before the project is looked up.
        for (DBTables table : DBTables.values()) {
            mapper.execUpdate(table.tableDDL(driver));
        }
    }

    /**
     * 以宿主的应用名（spring.application.name，未配置时为easyapi）为项目名，查找或创建项目
     */
    private DBProjectEntity currentProject() {
        // E.g. spring.application.name=order-service gives project order-service; with the
        // property unset the name is easyapi.
        String projectName = SpringEnvironmentUtils.resolvePlaceholders("${spring.application.name:easyapi}");
        DBProjectEntity project = projectService.getByName(projectName);
        if (project == null) {
            project = new DBProjectEntity();
            project.setProjectName(projectName);
            project.setTitle(projectName);
            project.setDescription(projectName);
            // A newly created project starts with defaultStatus and disable both set to 0.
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
        // The default module is the one with defaultStatus 0; a module created below also gets 0,
        // so the next run finds the same row.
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
        // Walks from the type up through its superclasses and stops at Object or at a null
        // superclass, so inherited fields are included after the subclass's own fields.
        for (Class<?> clazz = type; clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                // Static fields such as constants are skipped; only instance fields become
                // parameters.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                MethodParam param = new MethodParam();
                param.setParamName(field.getName());
                // The generic type keeps type arguments, so a field declared as List<T> stays
                // parameterized rather than reducing to List.
                param.setParamType(field.getGenericType());
                params.add(param);
            }
        }
        return params;
    }
}

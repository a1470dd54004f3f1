/*
 * Maps each application table to its SQL name, a group, the entity class whose @Schema-annotated
 * fields describe its columns, and a MyBatis mapper interface. Schema work starts from
 * getAllFields, which collects the column annotations from an entity and its superclasses.
 * tableDDL hands that list to a parser chosen by driver to build CREATE TABLE, while
 * replenishField compares it with the live table's columns and adds the missing ones through
 * SqlExecMapper, using columnDDL. dropSql and clearSql only build statements as strings and run
 * nothing. getByClassify selects the tables of one group in declaration order.
 */
package cn.zalrator.easyapi.content;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.parser.DDLParserFactory;
import cn.zalrator.easyapi.entity.db.auth.DBDictEntity;
import cn.zalrator.easyapi.entity.db.auth.DBProjectEntity;
import cn.zalrator.easyapi.entity.db.auth.DBRoleAuthEntity;
import cn.zalrator.easyapi.entity.db.auth.DBRoleEntity;
import cn.zalrator.easyapi.entity.db.auth.DBRoleProjectEntity;
import cn.zalrator.easyapi.entity.db.auth.DBUserEntity;
import cn.zalrator.easyapi.entity.db.auth.DBUserTemporaryAuthEntity;
import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;
import cn.zalrator.easyapi.entity.db.doc.DBArticleEntity;
import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleHeaderEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleHostEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleOutPackageEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleScriptEntity;
import cn.zalrator.easyapi.entity.db.doc.DBMouduleEnvEntity;
import cn.zalrator.easyapi.entity.db.doc.DBParamEntity;
import cn.zalrator.easyapi.entity.db.unit.DBComplexTestEntity;
import cn.zalrator.easyapi.entity.db.unit.DBComplexTestGroupEntity;
import cn.zalrator.easyapi.entity.db.unit.DBComplexTestInfoEntity;
import cn.zalrator.easyapi.entity.db.unit.DBSimpleUnitEntity;
import cn.zalrator.easyapi.mybatis.IBaseMapper;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.SqlExecMapper;
import cn.zalrator.easyapi.mybatis.mapper.ArticleMapper;
import cn.zalrator.easyapi.mybatis.mapper.ControllerMapper;
import cn.zalrator.easyapi.mybatis.mapper.DictMapper;
import cn.zalrator.easyapi.mybatis.mapper.EnvMapper;
import cn.zalrator.easyapi.mybatis.mapper.HeaderMapper;
import cn.zalrator.easyapi.mybatis.mapper.HostMapper;
import cn.zalrator.easyapi.mybatis.mapper.InterfaceMapper;
import cn.zalrator.easyapi.mybatis.mapper.InterfaceParamMapper;
import cn.zalrator.easyapi.mybatis.mapper.ModuleMapper;
import cn.zalrator.easyapi.mybatis.mapper.OutPackageMapper;
import cn.zalrator.easyapi.mybatis.mapper.ParamMapper;
import cn.zalrator.easyapi.mybatis.mapper.ProjectMapper;
import cn.zalrator.easyapi.mybatis.mapper.RoleAuthMapper;
import cn.zalrator.easyapi.mybatis.mapper.RoleMapper;
import cn.zalrator.easyapi.mybatis.mapper.RoleProjectMapper;
import cn.zalrator.easyapi.mybatis.mapper.ScriptMapper;
import cn.zalrator.easyapi.mybatis.mapper.SimpleUnitMapper;
import cn.zalrator.easyapi.mybatis.mapper.UserMapper;
import cn.zalrator.easyapi.mybatis.mapper.UserTemporaryAuthMapper;
import cn.zalrator.easyapi.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * values() and getByClassify return constants in the order declared here, so reordering the list
 * changes the order callers receive them in.
 */
public enum DBTables {
    project(                "EASYAPI_PROJECT",                                                  DBTableClassify.global,   DBProjectEntity.class,            ProjectMapper.class),
    dict(                   "EASYAPI_DICT",                                                     DBTableClassify.global,   DBDictEntity.class,               DictMapper.class),
    roleAuth(               "EASYAPI_ROLE_AUTH",                                                DBTableClassify.global,   DBRoleAuthEntity.class,           RoleAuthMapper.class),
    role(                   "EASYAPI_ROLE",                                                     DBTableClassify.global,   DBRoleEntity.class,               RoleMapper.class),
    roleProject(            "EASYAPI_ROLE_PROJECTS",                                            DBTableClassify.global,   DBRoleProjectEntity.class,        RoleProjectMapper.class),
    user(                   "EASYAPI_USER",                                                     DBTableClassify.user,     DBUserEntity.class,               UserMapper.class),
    simpleUnit(             "EASYAPI_SIMPLE_UNIT",                                              DBTableClassify.user,     DBSimpleUnitEntity.class,         SimpleUnitMapper.class),
    /**
     * These three constants carry a null mapper, so getMapper returns null for them and callers
     * must check before using it.
     */
    complexTest(            "EASYAPI_COMPLEX_TEST",                                             DBTableClassify.user,     DBComplexTestEntity.class,       null),
    complexTestGroup(       "EASYAPI_COMPLEX_TEST_GROUP",                                       DBTableClassify.user,     DBComplexTestGroupEntity.class,   null),
    complexTestInfo(        "EASYAPI_COMPLEX_TEST_INFO",                                        DBTableClassify.user,     DBComplexTestInfoEntity.class,    null),
    interfaceParam(         "EASYAPI_INTERFACE_PARAM",                                          DBTableClassify.doc,      DBInterfaceParamEntity.class,     InterfaceParamMapper.class),
    controllers(            "EASYAPI_MODULE_CONTROLLER",                                        DBTableClassify.doc,      DBModuleControllerEntity.class,   ControllerMapper.class),
    module(                 "EASYAPI_MODULE",                                                   DBTableClassify.global,   DBModuleEntity.class,             ModuleMapper.class),
    host(                   "EASYAPI_MODULE_HOST",                                              DBTableClassify.global,   DBModuleHostEntity.class,         HostMapper.class),
    interfaces(             "EASYAPI_MODULE_INTERFACE",                                         DBTableClassify.doc,      DBModuleInterfaceEntity.class,    InterfaceMapper.class),
    outPackage(             "EASYAPI_MODULE_OUT_PACKAGE",                                       DBTableClassify.user,     DBModuleOutPackageEntity.class,   OutPackageMapper.class),
    env(                    "EASYAPI_MODULE_ENV",                                               DBTableClassify.user,     DBMouduleEnvEntity.class,         EnvMapper.class),
    header(                 "EASYAPI_MODULE_HEADER",                                            DBTableClassify.user,     DBModuleHeaderEntity.class,       HeaderMapper.class),
    script(                 "EASYAPI_MODULE_SCRIPT",                                            DBTableClassify.user,     DBModuleScriptEntity.class,       ScriptMapper.class),
    param(                  "EASYAPI_PARAM",                                                    DBTableClassify.doc,      DBParamEntity.class,              ParamMapper.class),
    userTemporaryAuth(      "EASYAPI_USER_TEMPORARY_AUTH",                                      DBTableClassify.user,     DBUserTemporaryAuthEntity.class,  UserTemporaryAuthMapper.class),
    article(                "EASYAPI_ARTICLE",                                                  DBTableClassify.global,   DBArticleEntity.class,            ArticleMapper.class)
    ;
    /**
     * The statements this enum builds itself concatenate this name into SQL without quotes, so it
     * must be a plain unquoted identifier.
     */
    private String tableName;
    private DBTableClassify classify;
    private Class<? extends BaseDbEntity> clazz;
    private Class<? extends IBaseMapper> mapper;

    DBTables(String tableName, DBTableClassify classify, Class<? extends BaseDbEntity> clazz, Class<? extends IBaseMapper> mapper) {
        this.tableName = tableName;
        this.classify = classify;
        this.clazz = clazz;
        this.mapper = mapper;
    }

    /**
     * IF EXISTS lets this run even when the table was never created.
     */
    public String dropSql(){
        return "DROP TABLE IF EXISTS " + this.tableName + ";";
    }

    /**
     * Removes every row but keeps the table and its columns.
     */
    public String clearSql(){
        return "TRUNCATE table " + this.tableName + ";";
    }

    public String tableDDL(SqlDriver driver){
        List<Schema> DDLs = getAllFields(this.clazz);
        // An entity with no @Schema field yields an empty string instead of a statement, and the
        // parser is never consulted.
        if(DDLs.isEmpty()){
            return "";
        }
        // A null driver throws NullPointerException at the factory's switch.
        return DDLParserFactory.choose(driver).createTableSql(DDLs,this.tableName);
    }

    public void replenishField(){
        SqlExecMapper mapper = MybatisUtil.getMapper(SqlExecMapper.class);
        // SHOW COLUMNS runs on H2 and MySQL, not on PostgreSQL.
        List<Map<String, Object>> query = mapper.execQuery("SHOW COLUMNS FROM " + this.tableName);
        // Stays empty when the query returns null, in which case every named column is sent as an
        // ALTER TABLE ADD.
        Set<String> tableFields = new HashSet<>();
        if(query != null){
            // The case of the column-name key differs between databases, so three spellings are
            // tried. A row with none of them maps to an empty string.
            tableFields = query.stream().map(m -> {
                if(m.get("FIELD") != null){
                    return m.get("FIELD").toString();
                }
                if(m.get("Field") != null){
                    return m.get("Field").toString();
                }
                if(m.get("field") != null){
                    return m.get("field").toString();
                }
                return "";
            }).collect(Collectors.toSet());
        }
        for(Schema item : getAllFields(this.clazz)){
            String name = item.columnName();
            // This match is case-sensitive: the column name must equal the name exactly as the
            // database reports it.
            if(StringUtil.isEmpty(name) || tableFields.contains(name)){
                continue;
            }
            // Each missing column gets its own statement; for example EASYAPI_USER lacking a
            // non-null integer column AGE runs ALTER TABLE EASYAPI_USER ADD AGE INT NOT NULL.
            mapper.execUpdate("ALTER TABLE " + this.tableName + " ADD " + columnDDL(item));
        }
    }

    /**
     * ALTER TABLE ADD用的列定义，不加引号，H2与MySQL都能执行
     */
    private String columnDDL(Schema schema){
        // Starts with the column name and a space; for example a nullable text column NAME with
        // length 64 and no default becomes NAME VARCHAR(64) DEFAULT NULL.
        StringBuilder sb = new StringBuilder(schema.columnName()).append(" ");
        switch (schema.columnType()){
            // Blob returns at once, so a blob column never gets NOT NULL or DEFAULT whatever
            // canNull says, as in the MySQL parser's CREATE TABLE.
            case blob: return sb.append("LONGBLOB").toString();
            // Without a length MySQL rejects VARCHAR; LONGTEXT is accepted there and in H2.
            case text: sb.append(StringUtil.isEmpty(schema.length()) ? "LONGTEXT" : "VARCHAR(" + schema.length() + ")");break;
            // Unlike the MySQL parser, length is ignored for INT and BIGINT here.
            case integer: sb.append("INT");break;
            case bigint: sb.append("BIGINT");break;
        }
        // A non-null column gets no DEFAULT clause even when defaultVal is set.
        if(!schema.canNull()){
            return sb.append(" NOT NULL").toString();
        }
        // A non-empty defaultVal is appended exactly as written with no quoting, so a string
        // default must carry its own quotes in the annotation; defaultVal 0 gives DEFAULT 0.
        return sb.append(" DEFAULT ").append(StringUtil.isEmpty(schema.defaultVal()) ? "NULL" : schema.defaultVal()).toString();
    }

    /**
     * Reads only its argument, not this constant's clazz, so any BaseDbEntity subclass can be
     * passed. A class's own annotations come before those of its superclasses; within one class
     * the order is whatever getDeclaredFields gives, which Java does not guarantee.
     */
    public List<Schema> getAllFields(Class<? extends BaseDbEntity> clazz){
        List<Schema> DDLs = new ArrayList<>();
        Class cl = clazz;
        while(true){
            // Object declares no @Schema fields, so the walk ends here.
            if(cl.equals(Object.class)){
                break;
            }
            // getDeclaredFields includes private fields but not inherited ones, which is why the
            // loop climbs through superclasses.
            Field[] fields = cl.getDeclaredFields();
            for(Field field : fields){
                // Fields without @Schema are not columns and are skipped.
                Schema DDL = field.getDeclaredAnnotation(Schema.class);
                if(DDL != null){
                    DDLs.add(DDL);
                }
            }
            cl = cl.getSuperclass();
        }
        return DDLs;
    }

    /**
     * Returns the constants of one group in declaration order, or an empty list when none match.
     */
    public static List<DBTables> getByClassify(DBTableClassify classify){
        List<DBTables> result = new ArrayList<>();
        for (DBTables value : DBTables.values()) {
            // Compared by identity, which holds for enum constants; a null classify matches
            // nothing, since every constant above has a non-null group.
            if(value.classify == classify){
                result.add(value);
            }
        }
        return result;
    }

    public String getTableName() {
        return tableName;
    }

    public DBTableClassify getClassify() {
        return classify;
    }

    public Class<? extends BaseDbEntity> getClazz() {
        return clazz;
    }

    public Class<? extends IBaseMapper> getMapper() {
        return mapper;
    }
}

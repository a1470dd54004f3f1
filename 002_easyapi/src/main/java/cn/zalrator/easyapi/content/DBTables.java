/*
 * Registry of database tables that pairs each table name with a classification, an entity class
 * and a mapper class; the three complex-test tables have no mapper. Column definitions come by
 * reflection from @DDL annotations on the entity's fields and on its superclasses. tableDDL turns
 * them into a CREATE TABLE statement, and replenishField compares them with the live columns and
 * adds any that are missing. dropSql and clearSql build plain statements from the table name
 * alone, and getByClassify picks constants by classification in declaration order.
 */
package cn.zalrator.easyapi.content;

import cn.zalrator.easyapi.entity.annotation.DDL;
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

public enum DBTables {

    project( "EASYAPI_PROJECT",DBTableClassify.global, DBProjectEntity.class, ProjectMapper.class),

    dict("EASYAPI_DICT",DBTableClassify.global, DBDictEntity.class, DictMapper.class),

    roleAuth("EASYAPI_ROLE_AUTH",DBTableClassify.global, DBRoleAuthEntity.class, RoleAuthMapper.class),
    role("EASYAPI_ROLE",DBTableClassify.global,DBRoleEntity.class,RoleMapper.class),
    roleProject("EASYAPI_ROLE_PROJECTS",DBTableClassify.global,DBRoleProjectEntity.class,RoleProjectMapper.class),

    user( "EASYAPI_USER",DBTableClassify.user,DBUserEntity.class,UserMapper.class),

    simpleUnit( "EASYAPI_SIMPLE_UNIT",DBTableClassify.user,DBSimpleUnitEntity.class,SimpleUnitMapper.class),
    /**
     * The mapper is null for this table and the next two, so callers of getMapper must expect null
     * here.
     */
    complexTest( "EASYAPI_COMPLEX_TEST",DBTableClassify.user,DBComplexTestEntity.class,null),
    complexTestGroup( "EASYAPI_COMPLEX_TEST_GROUP",DBTableClassify.user,DBComplexTestGroupEntity.class,null),
    complexTestInfo( "EASYAPI_COMPLEX_TEST_INFO",DBTableClassify.user,DBComplexTestInfoEntity.class,null),

    interfaceParam( "EASYAPI_INTERFACE_PARAM",DBTableClassify.doc,DBInterfaceParamEntity.class,InterfaceParamMapper.class),

    controllers( "EASYAPI_MODULE_CONTROLLER",DBTableClassify.doc,DBModuleControllerEntity.class, ControllerMapper.class),
    module("EASYAPI_MODULE",DBTableClassify.global,DBModuleEntity.class, ModuleMapper.class),
    host("EASYAPI_MODULE_HOST",DBTableClassify.global,DBModuleHostEntity.class, HostMapper.class),
    interfaces("EASYAPI_MODULE_INTERFACE",DBTableClassify.doc,DBModuleInterfaceEntity.class, InterfaceMapper.class),
    outPackage("EASYAPI_MODULE_OUT_PACKAGE",DBTableClassify.user,DBModuleOutPackageEntity.class, OutPackageMapper.class),
    env("EASYAPI_MODULE_ENV",DBTableClassify.user,DBMouduleEnvEntity.class, EnvMapper.class),
    header("EASYAPI_MODULE_HEADER",DBTableClassify.user,DBModuleHeaderEntity.class, HeaderMapper.class),
    script("EASYAPI_MODULE_SCRIPT",DBTableClassify.user,DBModuleScriptEntity.class, ScriptMapper.class),

    param( "EASYAPI_PARAM",DBTableClassify.doc,DBParamEntity.class,ParamMapper.class),

    userTemporaryAuth( "EASYAPI_USER_TEMPORARY_AUTH",DBTableClassify.user,DBUserTemporaryAuthEntity.class,UserTemporaryAuthMapper.class),

    article("EASYAPI_ARTICLE",DBTableClassify.global, DBArticleEntity.class, ArticleMapper.class),

    ;

    private String tableName;
    private DBTableClassify classify;
    private Class<? extends BaseDbEntity> clazz;
    private Class<? extends IBaseMapper> mapper;

    DBTables(String tableName, DBTableClassify classify,Class<? extends BaseDbEntity> clazz, Class<? extends IBaseMapper> mapper) {
        this.tableName = tableName;
        this.classify = classify;
        this.clazz = clazz;
        this.mapper = mapper;
    }

    /**
     * The IF EXISTS guard means dropping a table that was never created does not fail.
     */
    public String dropSql(){
        return "DROP TABLE IF EXISTS "+tableName+";";
    }
    /**
     * Removes all rows but keeps the table structure; unlike dropSql it has no existence guard.
     */
    public String clearSql(){
        return "TRUNCATE table "+tableName+";";
    }

    public String tableDDL(SqlDriver driver){

        List<DDL> DDLs = getAllFields(this.clazz);

        if(DDLs.isEmpty()){
            return "";
        }
        StringBuilder sb = new StringBuilder();

        sb.append("CREATE TABLE if not exists ").append("`").append(tableName).append("`");
        sb.append("(").append("\n");

        // Every column ends with a comma, and the PRIMARY KEY clause appended afterwards absorbs
        // the last one; this is why that clause is always added and why each entity needs an `ID`
        // column.
        for(DDL item : DDLs){
            sb.append("\n");
            String ddl = item.ddl();
            // The match needs a space on both sides: a definition such as "`DATA` BLOB NULL"
            // becomes "`DATA` LONGBLOB NULL" on MySQL, while H2 keeps BLOB.
            if(driver == SqlDriver.MYSQL){
                ddl = ddl.replace(" BLOB ", " LONGBLOB ").replace(" blob ", " longblob ");
            }
            sb.append(ddl).append(",");
        }
        sb.append("\n").append("PRIMARY KEY (`ID`)").append("\n");
        sb.append(")");
        return sb.toString();
    }


    /**
     * Adds the columns the entity declares but the existing table lacks, through the SqlExecMapper
     * obtained from MybatisUtil. It never drops or changes columns that are already present.
     */
    public void replenishField(){
        SqlExecMapper mapper = MybatisUtil.getMapper(SqlExecMapper.class);
        List<Map<String, Object>> query = mapper.execQuery("SHOW COLUMNS FROM "+tableName);
        Set<String> tableFields = new HashSet<>();
        // If the query returns null the set stays empty, so every named field is treated as
        // missing and an ALTER is issued for each.
        if(query!=null){
            // Drivers report the column-name key in different cases, so each spelling is tried. A
            // row with none of them maps to an empty string, which no named field can match
            // because empty names are skipped below.
            tableFields =  query.stream().map(m->{
                if(m.get("FIELD")!=null){
                    return m.get("FIELD").toString();
                }
                if(m.get("Field")!=null){
                    return m.get("Field").toString();
                }
                if(m.get("field")!=null){
                    return m.get("field").toString();
                }
                return "";
            }).collect(Collectors.toSet());
        }
        List<DDL> allFields = getAllFields(clazz);
        for(DDL item:allFields){
            String name = item.value();
            // A field whose annotation value is empty has no name to compare, so it is skipped.
            if(StringUtil.isEmpty(name)){
                continue;
            }
            // The comparison is exact and case-sensitive: a field named ID matches a reported
            // column ID but not id.
            if(tableFields.contains(name)){
                continue;
            }
            // The ddl attribute is used verbatim as the column definition, so it must begin with
            // the column name. The BLOB to LONGBLOB swap from tableDDL is not applied here.
            mapper.execUpdate("ALTER TABLE "+tableName+" ADD "+item.ddl());
        }
    }


    public List<DDL> getAllFields(Class<? extends BaseDbEntity> clazz){
        List<DDL> DDLs = new ArrayList<>();
        Class current =clazz;
        while (!current.equals(Object.class)){
            Field[] fields = current.getDeclaredFields();
            for(Field field : fields){
                DDL annotation = field.getDeclaredAnnotation(DDL.class);
                if(annotation!=null){
                    DDLs.add(annotation);
                }
            }
            current = current.getSuperclass();
        }
        return DDLs;
    }

    /**
     * The result keeps declaration order. For example, user yields user, simpleUnit, complexTest,
     * complexTestGroup, complexTestInfo, outPackage, env, header, script, userTemporaryAuth. A
     * null classify returns an empty list.
     */
    public static List<DBTables> getByClassify(DBTableClassify classify){
        List<DBTables> result = new ArrayList<>();
        for(DBTables value : values() ){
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

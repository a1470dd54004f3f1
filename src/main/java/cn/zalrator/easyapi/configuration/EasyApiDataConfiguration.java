/*
 * Holds the database driver that EasyapiRun passes to each table's DDL.
 */
package cn.zalrator.easyapi.configuration;

import cn.zalrator.easyapi.content.SqlDriver;

/**
 * 数据配置
 */
public class EasyApiDataConfiguration {

    /**
     * 文档数据库的驱动，建表语句按它生成
     */
    private SqlDriver sqlDriver = SqlDriver.H2;

    /**
     * Defaults to H2.
     */
    public SqlDriver getSqlDriver() {
        return sqlDriver;
    }

    public void setSqlDriver(SqlDriver sqlDriver) {
        this.sqlDriver = sqlDriver;
    }
}

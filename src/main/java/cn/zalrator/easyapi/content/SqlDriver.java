/*
 * Lists the three SQL dialects for which a DDL parser can be chosen.
 */
package cn.zalrator.easyapi.content;

/**
 * sql驱动
 */
public enum SqlDriver {

    H2,
    MYSQL,
    POSTGRESQL
}

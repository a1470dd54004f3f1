/*
 * Database dialects; tableDDL uses MYSQL to switch BLOB columns to LONGBLOB.
 */
package cn.zalrator.easyapi.content;

public enum SqlDriver {

    H2,
    MYSQL
    ;
}

/*
 * The four logical column kinds that each DDL parser maps onto its dialect's types.
 */
package cn.zalrator.easyapi.datasource.enums;

public enum ColumnType {
    integer,
    bigint,
    blob,
    text,
}

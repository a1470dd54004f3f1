package cn.zalrator.easyapi.datasource.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.zalrator.easyapi.content.SqlDriver;
import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The text rules of the three DDL parsers: quoting, types, blob without null clause, default, not null and primary key.
 */
class DDLParserTest {

    static class Fixture {
        @Schema(columnName = "ID", columnType = ColumnType.bigint, length = "20", primaryKey = true, canNull = false)
        Long id;
        @Schema(columnName = "NAME", columnType = ColumnType.text, length = "255")
        String name;
        @Schema(columnName = "FLAG", columnType = ColumnType.integer, length = "1", defaultVal = "0")
        Integer flag;
        @Schema(columnName = "DATA", columnType = ColumnType.blob)
        byte[] data;
        @Schema(columnName = "NOTE", columnType = ColumnType.text)
        String note;
    }

    @Test
    void eachDriverWritesItsDialect() {
        List<Schema> columns = new ArrayList<>(ObjectUtil.getFieldAnnotation(Fixture.class, Schema.class).values());
        assertEquals("CREATE TABLE IF NOT EXISTS T (\n"
                + "\n\"ID\" BIGINT NOT NULL ,"
                + "\n\"NAME\" VARCHAR(255) DEFAULT NULL ,"
                + "\n\"FLAG\" INT DEFAULT 0 ,"
                + "\n\"DATA\" BLOB ,"
                + "\n\"NOTE\" VARCHAR DEFAULT NULL ,"
                + "\nPRIMARY KEY (\"ID\")\n)", DDLParserFactory.choose(SqlDriver.H2).createTableSql(columns, "T"));
        assertEquals("CREATE TABLE if not exists `T`(\n"
                + "\n`ID` bigint(20) not null ,"
                + "\n`NAME` varchar(255) default null ,"
                + "\n`FLAG` int(1) default 0 ,"
                + "\n`DATA` longblob,"
                + "\n`NOTE` longtext default null ,"
                + "\nPRIMARY KEY (`ID`)\n)", DDLParserFactory.choose(SqlDriver.MYSQL).createTableSql(columns, "T"));
        assertEquals("CREATE TABLE if not exists T (\n"
                + "\n ID  int8 not null ,"
                + "\n NAME  varchar(255) default null ,"
                + "\n FLAG  int4 default 0 ,"
                + "\n DATA  bytea,"
                + "\n NOTE  varchar default null ,"
                + "\nPRIMARY KEY ( ID )\n)", DDLParserFactory.choose(SqlDriver.POSTGRESQL).createTableSql(columns, "T"));
    }
}

/*
 * Contract for turning a list of Schema annotations into one CREATE TABLE statement.
 */
package cn.zalrator.easyapi.datasource.parser;

import cn.zalrator.easyapi.datasource.annotations.Schema;

import java.util.List;

public interface DDLParser {

   String createTableSql(List<Schema> DDL, String tableName);
}

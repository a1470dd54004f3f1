/*
 * Builds a PostgreSQL CREATE TABLE if not exists statement from Schema annotations, leaving table
 * and column names unquoted. Columns follow list order and each ends in a comma. A closing PRIMARY
 * KEY clause names the flagged column.
 */
package cn.zalrator.easyapi.datasource.parser.provider;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.datasource.parser.DDLParser;
import cn.zalrator.easyapi.util.StringUtil;

import java.util.List;

public class PostgresqlDDLParser implements DDLParser {
    @Override
    public String createTableSql(List<Schema> DDLs, String tableName) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE if not exists ").append(tableName).append(" ");
        sb.append("(").append("\n");
        String primaryKeyName = "";
        for (Schema ddl : DDLs) {
            sb.append("\n");
            // Because the names are unquoted, PostgreSQL folds them to lower case. The extra
            // spaces only affect layout.
            sb.append(" ").append(ddl.columnName()).append(" ").append(" ");
            switch (ddl.columnType()){
                // ColumnType maps to bytea, varchar, int4 and int8, and only varchar uses the
                // length, as in varchar(32).
                case blob: sb.append("bytea");break;
                case text: sb.append("varchar").append(StringUtil.isEmpty(ddl.length()) ? "" : "("+ddl.length()+")").append(" ");break;
                case integer: sb.append("int4").append(" ");break;
                case bigint: sb.append("int8").append(" ");break;
            }
            // Blob columns skip the nullability clause. Otherwise not null overrides any
            // defaultVal, which is inserted as raw SQL.
            if(ddl.columnType() != ColumnType.blob){
                if(!ddl.canNull()){
                    sb.append("not null ");
                }else if(!StringUtil.isEmpty(ddl.defaultVal())){
                    sb.append("default").append(" ").append(ddl.defaultVal()).append(" ");
                }else{
                    sb.append("default").append(" ").append("null").append(" ");
                }
            }
            // The last flagged column in the list is the one named in the PRIMARY KEY clause.
            if(ddl.primaryKey()){
                primaryKeyName = ddl.columnName();
            }
            sb.append(",");
        }
        sb.append("\n").append("PRIMARY KEY ( ").append(primaryKeyName).append(" )").append("\n").append(")");
        return sb.toString();
    }
}

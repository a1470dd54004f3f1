/*
 * Builds an H2 CREATE TABLE IF NOT EXISTS statement from Schema annotations, one line per column
 * in list order. Each column gets a double-quoted name, a type, and a nullability or default
 * clause, followed by a comma. The statement closes with a PRIMARY KEY clause naming the flagged
 * column.
 */
package cn.zalrator.easyapi.datasource.parser.provider;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.datasource.parser.DDLParser;
import cn.zalrator.easyapi.util.StringUtil;

import java.util.List;

public class H2DDLParser implements DDLParser {
    @Override
    public String createTableSql(List<Schema> DDLs, String tableName) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" ");
        sb.append("(").append("\n");
        String primaryKeyName = "";
        for (Schema ddl : DDLs) {
            sb.append("\n");
            sb.append("\"").append(ddl.columnName()).append("\" ");
            switch (ddl.columnType()){
                case blob: sb.append("BLOB").append(" ");break;
                // VARCHAR takes a length only when one is given, so length "64" gives VARCHAR(64).
                case text: sb.append("VARCHAR").append(StringUtil.isEmpty(ddl.length()) ? "" : "("+ddl.length()+")").append(" ");break;
                case integer: sb.append("INT").append(" ");break;
                case bigint: sb.append("BIGINT").append(" ");break;
            }

            // Blob columns get no NULL or DEFAULT clause. For other columns, NOT NULL wins over
            // any defaultVal, and the default is pasted unquoted, so a string default must carry
            // its own quotes.
            if(ddl.columnType() != ColumnType.blob){
                if(!ddl.canNull()){
                    sb.append("NOT NULL ");
                }else if(!StringUtil.isEmpty(ddl.defaultVal())){
                    sb.append("DEFAULT").append(" ").append(ddl.defaultVal()).append(" ");
                }else{
                    sb.append("DEFAULT").append(" ").append("NULL").append(" ");
                }
            }

            // If several columns are flagged, the last one in the list becomes the key.
            if(ddl.primaryKey()){
                primaryKeyName = ddl.columnName();
            }
            // The comma after the last column is valid SQL because the PRIMARY KEY clause follows
            // it.
            sb.append(",");
        }
        sb.append("\n").append("PRIMARY KEY (\"").append(primaryKeyName).append("\")").append("\n").append(")");
        return sb.toString();
    }
}

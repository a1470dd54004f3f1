/*
 * Builds a MySQL CREATE TABLE if not exists statement from Schema annotations, with
 * backtick-quoted table and column names. Columns are emitted in list order, each followed by a
 * comma, and a final PRIMARY KEY clause names the flagged column. A main method prints the H2
 * parser's output for DBModuleInterfaceEntity's annotations.
 */
package cn.zalrator.easyapi.datasource.parser.provider;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.datasource.parser.DDLParser;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.util.ObjectUtil;
import cn.zalrator.easyapi.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MysqlDDLParser implements DDLParser {


    @Override
    public String createTableSql(List<Schema> DDLs, String tableName) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE if not exists ").append("`").append(tableName).append("`");
        sb.append("(").append("\n");
        String primaryKeyName = "";
        for (Schema ddl : DDLs) {
            sb.append("\n");
            sb.append("`").append(ddl.columnName()).append("`").append(" ");
            switch (ddl.columnType()){
                case blob: sb.append("longblob");break;
                // MySQL's varchar needs a length; without one the column is longtext.
                case text: sb.append(StringUtil.isEmpty(ddl.length()) ? "longtext" : "varchar("+ddl.length()+")").append(" ");break;
                // Unlike the H2 and PostgreSQL parsers, this one also turns a length into a
                // display width on int and bigint, so length "11" gives int(11).
                case integer: sb.append("int").append(StringUtil.isEmpty(ddl.length()) ? "" : "("+ddl.length()+")").append(" ");break;
                case bigint: sb.append("bigint").append(StringUtil.isEmpty(ddl.length()) ? "" : "("+ddl.length()+")").append(" ");break;
            }
            // not null takes priority over defaultVal, which is inserted as raw SQL, and blob
            // columns (longblob) get neither clause.
            if(ddl.columnType() != ColumnType.blob){
                if(!ddl.canNull()){
                    sb.append("not null ");
                }else if(!StringUtil.isEmpty(ddl.defaultVal())){
                    sb.append("default").append(" ").append(ddl.defaultVal()).append(" ");
                }else{
                    sb.append("default").append(" ").append("null").append(" ");
                }
            }
            // When more than one column is flagged as a primary key, the last one flagged wins.
            if(ddl.primaryKey()){
                primaryKeyName = ddl.columnName();
            }
            sb.append(",");
        }
        sb.append("\n").append("PRIMARY KEY (`").append(primaryKeyName).append("`)").append("\n").append(")");
        return sb.toString();
    }

    /**
     * Collects the Schema annotations on DBModuleInterfaceEntity's fields through ObjectUtil and
     * prints the statement the H2 parser builds for table "a".
     */
    public static void main(String[] args) {
        Collection<Schema> ss = ObjectUtil.getFieldAnnotation(DBModuleInterfaceEntity.class, Schema.class).values();
        String s = new H2DDLParser().createTableSql(new ArrayList<>(ss), "a");
        System.out.println(s);
    }
}

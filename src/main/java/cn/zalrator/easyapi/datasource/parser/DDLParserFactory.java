/*
 * Maps a SqlDriver to one of three parser instances that are created once at class load and reused
 * on every call. Reuse works because the parsers keep no fields between calls.
 */
package cn.zalrator.easyapi.datasource.parser;

import cn.zalrator.easyapi.content.SqlDriver;
import cn.zalrator.easyapi.datasource.parser.provider.H2DDLParser;
import cn.zalrator.easyapi.datasource.parser.provider.MysqlDDLParser;
import cn.zalrator.easyapi.datasource.parser.provider.PostgresqlDDLParser;

public class DDLParserFactory {

    private final static MysqlDDLParser mysqlDDLParser = new MysqlDDLParser();
    private final static H2DDLParser h2DDLParser = new H2DDLParser();
    private final static PostgresqlDDLParser postgresqlDDLParser = new PostgresqlDDLParser();

    public static DDLParser choose(SqlDriver driver){
        switch (driver) {
            case MYSQL:
                return mysqlDDLParser;
            case POSTGRESQL:
                return postgresqlDDLParser;
            // H2 and any driver without its own case get the H2 parser, and a null driver throws
            // NullPointerException at the switch.
            default:
                return h2DDLParser;
        }
    }
}

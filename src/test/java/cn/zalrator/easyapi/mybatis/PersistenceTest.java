/*
 * Boots a Spring context without a web server, using the auto-configured datasource and
 * MyBatis-Plus, and imports MybatisUtil so its static getMapper works. The services are created
 * with new rather than injected. Before each test, the DDL for every DBTables entry runs through
 * SqlExecMapper. The tests then check column counts against entity fields, user saving and paging,
 * per-user auth code rows, the stored origin JSON of an interface, and replenishField restoring
 * dropped columns. Column counts come from H2's INFORMATION_SCHEMA, so the table names in DBTables
 * must match the names H2 reports.
 */
package cn.zalrator.easyapi.mybatis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.zalrator.easyapi.content.DBTables;
import cn.zalrator.easyapi.content.SqlDriver;
import cn.zalrator.easyapi.entity.db.auth.DBUserEntity;
import cn.zalrator.easyapi.entity.db.auth.DBUserTemporaryAuthEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.mybatis.service.InterfaceService;
import cn.zalrator.easyapi.mybatis.service.UserService;
import cn.zalrator.easyapi.mybatis.service.UserTemporaryAuthService;
import cn.zalrator.easyapi.util.JsonUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Tables, services and replenishField on H2, with the SqlSessionFactory that the MyBatis-Plus starter builds.
 */
@SpringBootTest(classes = PersistenceTest.Host.class, webEnvironment = SpringBootTest.WebEnvironment.NONE)
class PersistenceTest {

    /**
     * Minimal boot configuration: auto-configuration supplies the datasource and the
     * SqlSessionFactory. The pagination interceptor bean is what lets page limit its records and
     * report a total.
     */
    @SpringBootConfiguration
    @EnableAutoConfiguration
    @Import(MybatisUtil.class)
    static class Host {
        @Bean
        MybatisPlusInterceptor mybatisPlusInterceptor() {
            MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
            interceptor.addInnerInterceptor(new PaginationInnerInterceptor());
            return interceptor;
        }
    }

    /**
     * Mapper for raw SQL, fetched again from MybatisUtil before each test.
     */
    private SqlExecMapper sql;

    @BeforeEach
    void createTables() {
        sql = MybatisUtil.getMapper(SqlExecMapper.class);
        // Runs the H2 DDL of each table. The first test runs this loop a second time and expects
        // no change, so the DDL must tolerate tables that already exist.
        for (DBTables table : DBTables.values()) {
            sql.execUpdate(table.tableDDL(SqlDriver.H2));
        }
    }

    /**
     * Counts columns per table among those whose name starts with EASYAPI, keyed by the name H2
     * stores. A table with no columns is absent from the map rather than mapped to 0.
     */
    private Map<String, Integer> columnCounts() {
        Map<String, Integer> counts = new HashMap<>();
        for (Map<String, Object> row : sql.execQuery("SELECT TABLE_NAME, COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME LIKE 'EASYAPI%'")) {
            // Each row is one column, so merge adds 1 to that table's running count.
            counts.merge(row.get("TABLE_NAME").toString(), 1, Integer::sum);
        }
        return counts;
    }

    @Test
    void eachTableHasEveryColumnAndASecondRunChangesNothing() {
        Map<String, Integer> counts = columnCounts();
        // One entry per DBTables value means every table exists and no other table matches the
        // prefix.
        assertEquals(DBTables.values().length, counts.size());
        for (DBTables table : DBTables.values()) {
            // Each table has one column per field that getAllFields returns for its entity class,
            // and the table name serves as the assertion message.
            assertEquals(table.getAllFields(table.getClazz()).size(), counts.get(table.getTableName()), table.getTableName());
        }
        // Reruns the DDL; equal maps show that no table or column was added or removed.
        createTables();
        assertEquals(counts, columnCounts());
    }

    @Test
    void userSaveGetByAccountAndPage() {
        UserService users = new UserService();
        for (String account : new String[]{"alice", "bob"}) {
            DBUserEntity user = new DBUserEntity();
            user.setAccount(account);
            user.setPassword("secret");
            // save writes the generated id back into the entity that was passed in.
            assertTrue(users.save(user));
            assertNotNull(user.getId());
        }
        DBUserEntity alice = users.getByAccount("alice");
        assertEquals("secret", alice.getPassword());
        // disable is never set, yet it reads back as 0, so a default applies.
        assertEquals(0, alice.getDisable());
        assertNull(users.getByAccount("nobody"));

        // Page 1 with size 1: the interceptor limits the records to one while the total still
        // counts both users.
        Page<DBUserEntity> page = users.page(new Page<>(1, 1), Wrappers.lambdaQuery(DBUserEntity.class));
        assertEquals(1, page.getRecords().size());
        assertEquals(2, page.getTotal());
        // A no-op update reports the affected rows, confirming exactly two rows in the table.
        assertEquals(2, sql.execUpdate("UPDATE EASYAPI_USER SET ACCOUNT = ACCOUNT"));
    }

    @Test
    void bindsOneRowPerCodeThenDelByUserId() {
        UserTemporaryAuthService auth = new UserTemporaryAuthService();
        DBUserEntity user = new DBUserEntity();
        user.setId(7L);
        DBUserEntity other = new DBUserEntity();
        other.setId(8L);
        // binds writes one row per code for the given user; the same code 1001 bound for another
        // user is a separate row.
        auth.binds(user, List.of("1001", "1002"));
        auth.binds(other, List.of("1001"));
        assertEquals(Set.of("1001", "1002"), codesOf(auth, 7L));

        // Only user 7's rows are removed, and user 8 keeps its code.
        auth.delByUserId(7L);
        assertTrue(codesOf(auth, 7L).isEmpty());
        assertEquals(Set.of("1001"), codesOf(auth, 8L));
    }

    /**
     * Collects the auth codes stored for one user id into a set, so order and repeats do not
     * affect the comparisons.
     */
    private Set<String> codesOf(UserTemporaryAuthService auth, Long userId) {
        return auth.list(Wrappers.lambdaQuery(DBUserTemporaryAuthEntity.class).eq(DBUserTemporaryAuthEntity::getUserId, userId))
                .stream().map(DBUserTemporaryAuthEntity::getAuthCode).collect(Collectors.toSet());
    }

    @Test
    void interfaceSaveStoresTheOrigin() {
        InterfaceService interfaces = new InterfaceService();
        DBModuleInterfaceEntity entity = new DBModuleInterfaceEntity();
        entity.setRequestUrl("/user/list");
        entity.setRequestMethod(RequestMethod.POST);
        // No origin is set here, so save must fill it in from the entity.
        interfaces.save(entity);

        DBModuleInterfaceEntity stored = interfaces.getById(entity.getId());
        // The enum is stored as its name.
        assertEquals("POST", stored.getRequestMethodString());
        // origin holds the entity as JSON with the request fields but not the origin field itself,
        // so the value does not nest inside itself.
        Map<String, Object> origin = JsonUtil.jsonToMap(stored.getOrigin());
        assertEquals("/user/list", origin.get("requestUrl"));
        assertEquals("POST", origin.get("requestMethod"));
        assertFalse(origin.containsKey("origin"));
    }

    @Test
    void replenishFieldAddsMissingColumns() {
        // Drops two interface columns and one param column so that replenishField has something to
        // add.
        sql.execUpdate("ALTER TABLE EASYAPI_MODULE_INTERFACE DROP COLUMN PINYIN");
        sql.execUpdate("ALTER TABLE EASYAPI_MODULE_INTERFACE DROP COLUMN SORT");
        sql.execUpdate("ALTER TABLE EASYAPI_INTERFACE_PARAM DROP COLUMN REQUEST_MOCK_BYTES");
        Map<String, Integer> dropped = columnCounts();

        // Each call adds back only its own table's missing columns, and the counts rise by exactly
        // the number dropped.
        DBTables.interfaces.replenishField();
        DBTables.interfaceParam.replenishField();
        Map<String, Integer> counts = columnCounts();
        assertEquals(dropped.get("EASYAPI_MODULE_INTERFACE") + 2, counts.get("EASYAPI_MODULE_INTERFACE"));
        assertEquals(dropped.get("EASYAPI_INTERFACE_PARAM") + 1, counts.get("EASYAPI_INTERFACE_PARAM"));

        // the added columns take values and defaults like the created ones
        InterfaceService interfaces = new InterfaceService();
        DBModuleInterfaceEntity entity = new DBModuleInterfaceEntity();
        entity.setPinyin("yonghu");
        interfaces.save(entity);
        DBModuleInterfaceEntity stored = interfaces.getById(entity.getId());
        assertEquals("yonghu", stored.getPinyin());
        // sort is never set on the entity, so this 0 comes from the default of the re-added
        // column.
        assertEquals(0, stored.getSort());
    }
}

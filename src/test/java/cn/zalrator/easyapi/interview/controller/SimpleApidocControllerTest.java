package cn.zalrator.easyapi.interview.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.zalrator.easyapi.content.DBTables;
import cn.zalrator.easyapi.content.SqlDriver;
import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.exception.ApidocException;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.SqlExecMapper;
import cn.zalrator.easyapi.mybatis.service.InterfaceParamService;
import cn.zalrator.easyapi.mybatis.service.InterfaceService;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;

/**
 * The mock answers the response mock stored for the interface with the requested url.
 */
@SpringBootTest(classes = SimpleApidocControllerTest.Host.class, webEnvironment = SpringBootTest.WebEnvironment.NONE)
class SimpleApidocControllerTest {

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @Import(MybatisUtil.class)
    static class Host {
    }

    @Test
    void mockAnswersTheStoredResponseMockOfTheUrlAndRefusesAnUnknownUrl() {
        for (DBTables table : DBTables.values()) {
            MybatisUtil.getMapper(SqlExecMapper.class).execUpdate(table.tableDDL(SqlDriver.H2));
        }
        DBModuleInterfaceEntity other = new DBModuleInterfaceEntity();
        other.setRequestUrl("/mock/other");
        new InterfaceService().save(other);
        DBModuleInterfaceEntity entity = new DBModuleInterfaceEntity();
        entity.setRequestUrl("/mock/user");
        new InterfaceService().save(entity);
        for (DBModuleInterfaceEntity in : new DBModuleInterfaceEntity[]{other, entity}) {
            DBInterfaceParamEntity param = new DBInterfaceParamEntity();
            param.setInterfaceId(in.getId());
            param.setResponseMock("{\"url\":\"" + in.getRequestUrl() + "\"}");
            new InterfaceParamService().save(param);
        }

        assertEquals("{\"url\":\"/mock/user\"}", new SimpleApidocController().mock("/mock/user", "any"));
        assertThrows(ApidocException.class, () -> new SimpleApidocController().mock("/mock/none", null));
    }
}

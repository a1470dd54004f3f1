package cn.zalrator.easyapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.zalrator.easyapi.configuration.AllConfiguration;
import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.mybatis.service.ControllerService;
import cn.zalrator.easyapi.mybatis.service.InterfaceParamService;
import cn.zalrator.easyapi.mybatis.service.InterfaceService;
import cn.zalrator.easyapi.test.TestApplication;

import java.util.List;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The documentation run on the sample host: what the start stores, a second run, and the mock answers.
 */
@SpringBootTest(classes = {TestApplication.class, DocRulesController.class})
@AutoConfigureMockMvc
class EasyapiRunTest {

    @Autowired
    private ApplicationContext appContext;

    @Autowired
    private TestApplication.EasyapiConfiguration creator;

    @Autowired
    private MockMvc mvc;

    private final ControllerService controllerService = new ControllerService();

    private final InterfaceService interfaceService = new InterfaceService();

    private final InterfaceParamService paramService = new InterfaceParamService();

    private DBModuleInterfaceEntity interfaceOf(String url) {
        return interfaceService.getOne(Wrappers.lambdaQuery(DBModuleInterfaceEntity.class).eq(DBModuleInterfaceEntity::getRequestUrl, url));
    }

    private DBInterfaceParamEntity paramsOf(DBModuleInterfaceEntity entity) {
        return paramService.getOne(Wrappers.lambdaQuery(DBInterfaceParamEntity.class).eq(DBInterfaceParamEntity::getInterfaceId, entity.getId()));
    }

    private void runWithTestSources() {
        AllConfiguration configuration = creator.getConfiguration();
        configuration.getConfiguration().getProjectBasePath().add("src/test/java");
        new EasyapiRun(configuration, appContext).run();
    }

    @Test
    void startDocumentsTheHostAndEasyapiControllers() {
        DBModuleInterfaceEntity g1 = interfaceOf("/test/s1");
        assertEquals("g1", g1.getName());
        assertEquals("GET", g1.getRequestMethodString());
        DBInterfaceParamEntity params = paramsOf(g1);
        assertTrue(params.getRequestParameters().contains("\"name\":\"liT\""));
        assertTrue(params.getResponseMock().contains("\"liSimple\":[{"));
        assertNull(interfaceService.getOne(Wrappers.lambdaQuery(DBModuleInterfaceEntity.class).eq(DBModuleInterfaceEntity::getName, "s1")));

        DBModuleInterfaceEntity login = interfaceOf("/easyapi/doc/user/login");
        assertEquals("登陆接口", login.getDescription());
        String loginParams = paramsOf(login).getRequestParameters();
        assertTrue(loginParams.contains("\"name\":\"account\"") && loginParams.contains("\"name\":\"password\""));

        // with simpleMybatisPlusPage on, a returned page is documented as its records
        String users = paramsOf(interfaceOf("/easyapi/doc/user/selectUsers")).getResponseMock();
        assertTrue(users.startsWith("[{") && users.contains("\"account\""));
    }

    @Test
    void aSecondRunUpdatesTheSameRows() {
        long controllers = controllerService.count();
        long interfaces = interfaceService.count();
        long params = paramService.count();
        Long g1 = interfaceOf("/test/s1").getId();
        runWithTestSources();
        assertEquals(controllers, controllerService.count());
        assertEquals(interfaces, interfaceService.count());
        assertEquals(params, paramService.count());
        assertEquals(g1, interfaceOf("/test/s1").getId());
    }

    @Test
    void commentRulesOfTheRun() {
        // the start read no source of this controller: document it again from its comments
        interfaceService.remove(Wrappers.lambdaQuery(DBModuleInterfaceEntity.class).likeRight(DBModuleInterfaceEntity::getRequestUrl, "/rules"));
        runWithTestSources();
        List<DBModuleControllerEntity> rules = controllerService.list(Wrappers.lambdaQuery(DBModuleControllerEntity.class)
                .eq(DBModuleControllerEntity::getClassName, DocRulesController.class.getName()));
        assertEquals("注释中的控制器说明", rules.get(0).getDescription());
        assertNull(interfaceOf("/rules/ignored"));
        assertEquals(0, interfaceOf("/rules/hidden").getShowType());
    }

    @Test
    void mockAnswersTheStoredResponseOfAPath() throws Exception {
        mvc.perform(get("/easyapi/doc/unified/mock").param("path", "/test/s1"))
                .andExpect(content().string(paramsOf(interfaceOf("/test/s1")).getResponseMock()));
        mvc.perform(get("/easyapi/doc/unified/mock").param("path", "/none"))
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.remark").value("接口不存在"));
    }
}

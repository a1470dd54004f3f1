/*
 * Builds MethodParamsCreator results for methods of the fixture controllers and checks the request
 * and return parameter trees, their types and their mock JSON. Before each test, the static
 * ProjectContext fields are set as a run sets them and the class cache is cleared, so no test sees
 * another's state. The create helper chains a ControllerExtra and an InterfaceExtra from the
 * class, the reflected method and its parsed source comment. The results are then compared as
 * name:type strings and mock prefixes.
 */
package cn.zalrator.easyapi.logic.creator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.zalrator.easyapi.configuration.AllConfiguration;
import cn.zalrator.easyapi.configuration.EasyApiBaseConfiguration;
import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.entity.common.DocParamEntity;
import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.handler.extra.BaseExtra;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;
import cn.zalrator.easyapi.handler.extra.InterfaceExtra;
import cn.zalrator.easyapi.handler.operator.provide.BeanReaderProvider;
import cn.zalrator.easyapi.handler.operator.provide.MockReaderProvider;
import cn.zalrator.easyapi.handler.operator.provide.RequestReaderProvider;
import cn.zalrator.easyapi.handler.operator.provide.ResponseReaderProvider;
import cn.zalrator.easyapi.handler.reader.responses.model.MybatisPlusPageReturnTypeHandler;
import cn.zalrator.easyapi.javadoc.reader.ClassComment;
import cn.zalrator.easyapi.javadoc.reader.JavaSourceReader;
import cn.zalrator.easyapi.logic.condition.ConditionUtil;
import cn.zalrator.easyapi.test.SimpleBean;
import cn.zalrator.easyapi.test.TestController;

import com.baomidou.mybatisplus.core.metadata.IPage;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * MethodParamsCreator with ProjectContext set up as the run sets it.
 */
class MethodParamsCreatorTest {

    /**
     * Methods read only for their signatures: page for the MybatisPlus page handler, servlet for
     * leaving out the servlet request.
     */
    static class Fixture {
        public IPage<SimpleBean> page() {
            return null;
        }

        public void servlet(HttpServletRequest request, String name) {
        }
    }

    @BeforeEach
    void context() {
        AllConfiguration configuration = new AllConfiguration();
        configuration.setConfiguration(new EasyApiBaseConfiguration());
        configuration.getConfiguration().setProjectBasePath(new LinkedHashSet<>(Arrays.asList("src/main/java")));
        ProjectContext.allConfiguration = configuration;
        ProjectContext.requestOperator = new RequestReaderProvider();
        ProjectContext.responseOperator = new ResponseReaderProvider();
        ProjectContext.mockTemplateOperator = new MockReaderProvider();
        ProjectContext.beanOperator = new BeanReaderProvider();
        ProjectContext.projectBasePath = configuration.getConfiguration().getProjectBasePath();
        // Cleared so classes loaded by an earlier test do not carry over.
        ParamDocClassLoadCache.destroy();
    }

    /**
     * Picks the first declared method of that name; when the source has no such method, the method
     * comment is null.
     */
    private static MethodParamsCreator create(Class<?> controller, String name) {
        ClassComment comment = JavaSourceReader.builder(CreatorCommonMethod.getClassFile(controller, "src/main/java")).getComment();
        ControllerExtra controllerExtra = new ControllerExtra(new BaseExtra(null));
        controllerExtra.setControllerClass(controller);
        controllerExtra.setControllerComment(comment);
        InterfaceExtra interfaceExtra = new InterfaceExtra(controllerExtra);
        interfaceExtra.setMethod(Arrays.stream(controller.getDeclaredMethods()).filter(m -> m.getName().equals(name)).findFirst().get());
        interfaceExtra.setMethodComment(comment.getMethods().stream().filter(m -> m.getName().equals(name)).findFirst().orElse(null));
        return MethodParamsCreator.build(interfaceExtra).create();
    }

    /**
     * Keys by name in list order; for a duplicate name the first entry wins.
     */
    private static Map<String, DocParamEntity> byName(List<DocParamEntity> params) {
        return params.stream().collect(Collectors.toMap(DocParamEntity::getName, p -> p, (a, b) -> a, LinkedHashMap::new));
    }

    /**
     * Renders each parameter as name:JavaTypeName, joined by commas.
     */
    private static String types(List<DocParamEntity> params) {
        return params.stream().map(p -> p.getName() + ":" + JavaType.getType(p.getJavaType())).collect(Collectors.joining(","));
    }

    @Test
    void createsParameterTrees() {
        MethodParamsCreator g1 = create(TestController.class, "g1");
        Map<String, DocParamEntity> request = byName(g1.getRequestParameters());
        // Request parameters keep the method's order, with beans as Object and lists of beans as
        // ArrayObject.
        assertEquals("p1:String,p2:Integer,liNum:Array,liT:ArrayObject,t:Object,d:String,simple:Object,liSimple:ArrayObject,other1:Object,other2:Object,sim3:ArrayObject",
                types(g1.getRequestParameters()));
        assertEquals("name:String,age:Integer", types(request.get("t").getChildren()));
        assertEquals("name:String,age:Integer", types(request.get("liT").getChildren()));
        assertEquals("other:Object,liOther:ArrayObject", types(request.get("other1").getChildren()));
        assertEquals("name:String,age:Integer", types(request.get("other1").getChildren().get(0).getChildren()));
        assertEquals("other:String,liOther:Array", types(request.get("other2").getChildren()));
        // For g1 the return tree has the same names and types as the request tree.
        assertEquals(types(g1.getRequestParameters()), types(g1.getReturnParameter()));
        Set<String> uniques = new HashSet<>();
        g1.getRequestParameters().forEach(p -> uniques.add(p.getUnique()));
        // 11 distinct unique values for the 11 top-level parameters.
        assertEquals(11, uniques.size());
        assertNotNull(request.get("t").getChildren().get(0).getUnique());
        assertEquals(g1.getRequestMock(), g1.getResponseMock());
        // Compares the mock only up to ",\"simple\"", the start of the simple parameter.
        assertEquals("{\"p1\":\"string\",\"p2\":1,\"liNum\":[1.0],\"liT\":[{\"name\":\"string\",\"age\":1}],\"t\":{\"name\":\"string\",\"age\":1},\"d\":\"string\"",
                g1.getRequestMock().substring(0, g1.getRequestMock().indexOf(",\"simple\"")));
        // The generated mock satisfies the parameter tree built beside it.
        assertNull(ConditionUtil.alike(request, g1.getRequestMock()));

        MethodParamsCreator testMap = create(TestController.class, "testMap");
        // The map's keys read in testMap are listed after map and obj as their own parameters.
        assertEquals("map:Map,obj:Object,name:String,age:Integer,simple:Object,user:Object", types(testMap.getRequestParameters()));
        // The return tree has a single entry, whose children are the keys put into the result map.
        assertEquals("name,age,simple,user", testMap.getReturnParameter().get(0).getChildren().stream().map(DocParamEntity::getName).collect(Collectors.joining(",")));

        // Only name is left; the HttpServletRequest parameter is not documented.
        assertEquals("name:String", types(create(Fixture.class, "servlet").getRequestParameters()));
    }

    @Test
    void documentsMybatisPlusPageAsItsRecords() {
        // Inserted at index 0 so this handler is tried before the configured return-type handlers.
        ProjectContext.allConfiguration.getResponseFilter().getReturnType().add(0, MybatisPlusPageReturnTypeHandler.class);
        MethodParamsCreator page = create(Fixture.class, "page");
        // The page is documented as an unnamed array of its record type.
        assertEquals("_null:ArrayObject", types(page.getReturnParameter()));
        assertEquals("name:String,age:Integer", types(page.getReturnParameter().get(0).getChildren()));
        // The mock is one record with a sample value for each field.
        assertEquals("[{\"name\":\"string\",\"age\":1}]", page.getResponseMock());
    }

    /**
     * next refers back to the same generic type, and lists is a generic array.
     */
    static class Node<T> {
        Node<T> next;
        List<String>[] lists;
    }

    @Test
    void resolvesGenericArraysAndSelfBoundVariables() throws Exception {
        // The element type of liOther resolves to Object, and List<String>[] resolves to List.
        assertEquals(Object.class, cn.zalrator.easyapi.parameterized.GenericTypeUtil.getArrayGenericClass(cn.zalrator.easyapi.test.OtherBean.class.getDeclaredField("liOther").getGenericType()));
        assertEquals(List.class, cn.zalrator.easyapi.parameterized.GenericTypeUtil.getArrayGenericClass(Node.class.getDeclaredField("lists").getGenericType()));
        String mock = create(TestController.class, "g1").getRequestMock();
        assertEquals("\"other1\":{\"other\":{\"name\":\"string\",\"age\":1},\"liOther\":[{\"name\":\"string\",\"age\":1}]},\"other2\":{\"other\":\"string\",\"liOther\":[\"string\"]}",
                mock.substring(mock.indexOf("\"other1\""), mock.indexOf(",\"sim3\"")));
        // The timeout stops the test if readBean keeps following next into the same class; next is
        // listed as a plain Object.
        assertEquals("next:Object,lists:ArrayObject", types(org.junit.jupiter.api.Assertions.assertTimeoutPreemptively(java.time.Duration.ofSeconds(10),
                () -> new JavaBeanCreator(null).readBean(Node.class, null, new java.util.HashMap<>()))));
    }
}

/*
 * Builds an UncertainParamParser from a fixture controller's class, a reflected method and that
 * method's parsed source comment, then checks the map keys found for request and response. Each
 * expected key list pairs a name with the simple name of its resolved type. The last test checks
 * the CommentTypeUtil lookups the parser relies on: a variable's class, an imported simple name
 * and a constant's value.
 */
package cn.zalrator.easyapi.javadoc.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.zalrator.easyapi.javadoc.reader.ClassComment;
import cn.zalrator.easyapi.javadoc.reader.JavaSourceReader;
import cn.zalrator.easyapi.logic.creator.MethodParam;
import cn.zalrator.easyapi.test.TestController;
import cn.zalrator.easyapi.test.TestMapBean;
import cn.zalrator.easyapi.test.TestMapController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.core.Ordered;

/**
 * UncertainParamParser on the fixture controllers' sources: the keys a method body gets from and puts into a map.
 */
class UncertainParamParserTest {

    /**
     * Reads the fixture's source from the main tree by its simple class name and looks up the
     * method by reflection with one TestMapBean parameter; get() fails if the source has no method
     * of that name.
     */
    private static UncertainParamParser parser(Class<?> clazz, String method) throws Exception {
        ClassComment comment = JavaSourceReader.builder(new File("src/main/java/cn/zalrator/easyapi/test/" + clazz.getSimpleName() + ".java")).getComment();
        return UncertainParamParser.builder(clazz, clazz.getMethod(method, TestMapBean.class), comment,
                comment.getMethods().stream().filter(m -> m.getName().equals(method)).findFirst().get());
    }

    /**
     * Renders each parameter as name:SimpleType, separated by spaces; the cast assumes every
     * resolved type is a plain Class.
     */
    private static String keys(List<MethodParam> params) {
        return params.stream().map(p -> p.getParamName() + ":" + ((Class<?>) p.getParamType()).getSimpleName()).collect(Collectors.joining(" "));
    }

    @Test
    void findsTheKeysTestMapReads() throws Exception {
        UncertainParamParser parser = parser(TestController.class, "testMap");
        // Keys that testMap reads from test.getMap(), with the types inferred from how each value
        // is used.
        MethodParam map = parser.parseRequestMapField("test", "map");
        assertEquals("name:String age:Integer simple:SimpleBean user:DBUserEntity", keys(map.getChildren()));
        // the returned variable and the keys put into it
        MethodParam result = parser.parseResponseObj();
        assertEquals("result", result.getParamName());
        // The response map of the same keys holds other types, for example age as Double instead
        // of Integer.
        assertEquals("name:String age:Double simple:String user:DBUserEntity", keys(result.getChildren()));
    }

    @Test
    void findsTheKeysTestPuts() throws Exception {
        UncertainParamParser parser = parser(TestMapController.class, "test");
        // Keys put into the local variable m, in the order of the put calls.
        assertEquals("age:Double userBean:DBUserEntity userFfff:String method1:DBModuleEntity method2:DBModuleEntity",
                keys(parser.getMapPutValByVariableName("m")));
        // "Map<String, Object> m = test.getMap();" assigns the map to m
        assertEquals(Map.class, parser.parseRequestObj("test.getMap()").getParamType());
        // Resolves the type of the value passed to the setter of obj.
        assertEquals(String.class, parser.parseResponseObjField("obj").getParamType());
        // calls that go on over the next line, and a setter argument that is a chain of calls
        ClassComment wrapped = JavaSourceReader.builder(new ByteArrayInputStream(("class A {\n TestMapBean test(TestMapBean test) {\n"
                + "  Map<String, Object> m = test.getMap();\n  m.put(\"a\",\n    moudle.getDefaultStatus());\n"
                + "  test.setObj(\n    moudle.getName().length());\n  return test;\n }\n}").getBytes(StandardCharsets.UTF_8))).getComment();
        // Pairs the real test method with the wrapped source's only method, so the types come from
        // the inline lines.
        parser = UncertainParamParser.builder(TestMapController.class, TestMapController.class.getMethod("test", TestMapBean.class), wrapped, wrapped.getMethods().get(0));
        // The put call continues on the next line; its value resolves to Integer.
        assertEquals("a:Integer", keys(parser.getMapPutValByVariableName("m")));
        // length() on a chained call gives int for obj.
        assertEquals(int.class, parser.parseResponseObjField("obj").getParamType());
    }

    @Test
    void resolvesNamesAndConstants() {
        // Resolves "news" to String in TestMapController.
        assertEquals(String.class, CommentTypeUtil.findQuoteClass("news", List.of(), List.of(), TestMapController.class));
        // Picks java.util.Map from the import lines for the simple name "Map".
        assertEquals(Map.class, CommentTypeUtil.findSimpleNameClass("Map", TestMapController.class, List.of(), List.of("import java.util.HashMap;", "import java.util.Map;")));
        // Reads the value of the static constant through reflection.
        assertEquals(Ordered.HIGHEST_PRECEDENCE, CommentTypeUtil.getFieldDefaultValue(Ordered.class, "HIGHEST_PRECEDENCE"));
    }
}

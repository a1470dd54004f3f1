/*
 * Parses Java sources through JavaSourceReader, from files of the main source tree and from inline
 * strings, and checks the class, field, method and parameter comments it builds. Two helpers turn
 * annotations and javadoc tags into bracketed lists, so each assertion compares a single string.
 */
package cn.zalrator.easyapi.javadoc.reader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * JavaSourceReader on the project's own controllers, on a missing file, and the javadoc tag rules.
 */
class JavaSourceReaderTest {

    /**
     * Relative to the working directory, so the tests must run from the module root.
     */
    private static final String SRC = "src/main/java/cn/zalrator/easyapi/";

    @Test
    void readsControllerSources() {
        ClassComment test = JavaSourceReader.builder(new File(SRC + "test/TestController.java")).getComment();
        assertEquals("TestController", test.getName());
        // A class without a javadoc gives an empty string, not null.
        assertEquals("", test.getComment());
        assertEquals("public ", test.getModifyers());
        assertEquals("[RestController=, RequestMapping=\"/test\"]", annotations(test));
        // Methods come back in source order, which is why index 0 is testMap and index 2 is g1.
        assertEquals(List.of("testMap", "s1", "g1", "g2", "g3", "r1", "r2", "r3"),
                test.getMethods().stream().map(JavaSourceComment::getName).collect(Collectors.toList()));
        MethodComment testMap = test.getMethods().get(0);
        assertEquals("Map<String,Object>", testMap.getReturnType());
        assertTrue(testMap.getLines().contains("        String name = (String)test.getMap().get(\"name\");"));
        // A parameter without a comment has a null comment.
        assertNull(testMap.getParameter("test").getComment());
        // An unknown parameter name still returns an object, with a null name, rather than null.
        assertNull(testMap.getParameter("absent").getName());
        MethodComment g1 = test.getMethods().get(2);
        assertTrue(g1.getComment().contains("Only g1 has a mapping"));
        assertEquals("[GetMapping=\"s1\"]", annotations(g1));
        // Free text gives no tag details; only @ tags do.
        assertTrue(g1.getCommentDetails().isEmpty());

        ClassComment user = JavaSourceReader.builder(new File(SRC + "interview/controller/UserController.java")).getComment();
        assertEquals("UserController", user.getName());
        assertEquals("[RestController=, ConditionalOnMissingBean name=\"easyapiUserController\", RequestMapping=\"/easyapi/doc/user\"]", annotations(user));
        assertEquals(List.of("userService", "userTemporaryAuthService", "projectService"),
                user.getFields().stream().map(JavaSourceComment::getName).collect(Collectors.toList()));
        assertEquals("private ", user.getFields().get(0).getModifyers());
        MethodComment login = user.getMethods().get(0);
        assertEquals("login", login.getName());
        assertEquals("[ApidocComment=\"登陆接口\", PostMapping=\"/login\", AccessAuth code=1000]", annotations(login));
        assertEquals("[RequestBody=]", annotations(login.getParameter("dto")));

        // A file that does not exist gives an empty comment instead of an exception.
        ClassComment missing = JavaSourceReader.builder(new File(SRC + "test/Missing.java")).getComment();
        assertNull(missing.getName());
        assertTrue(missing.getMethods().isEmpty() && missing.getFields().isEmpty());
        // an unclosed string leaves no compilation unit
        assertNull(JavaSourceReader.builder(new ByteArrayInputStream("class A { String s = \"a; }".getBytes(StandardCharsets.UTF_8))).getComment().getName());
    }

    @Test
    void readsJavadocTags() {
        // The class and field javadocs carry tags, and the middle parameter has an inline block
        // comment.
        String source = "/**\n * 用户\n * @apiNote 用户管理\n * @author zz\n */\n"
                + "public class A {\n"
                + "    /**\n     * 状态\n     * @see cn.x.StateEnum\n     */\n    private int state;\n"
                + "    /**\n     * 查询\n     * @param id 用户 id\n     * @return 用户\n     */\n"
                + "    public String get(String id, /** 名称 */ String name, int size) { return id; }\n"
                + "}\n";
        ClassComment a = JavaSourceReader.builder(new ByteArrayInputStream(source.getBytes(StandardCharsets.UTF_8))).getComment();
        // Tags are kept in source order as key and value pairs.
        assertEquals("[apiNote=用户管理, author=zz]", details(a));
        assertEquals("[see=cn.x.StateEnum]", details(a.getFields().get(0)));
        MethodComment get = a.getMethods().get(0);
        assertEquals("[param=id 用户 id, return=用户]", details(get));
        // The @return text is also exposed as the return comment.
        assertEquals("用户", get.getReturnComment());
        assertEquals("用户 id", get.getParameter("id").getComment());
        // The inline comment before a parameter becomes that parameter's comment.
        assertTrue(get.getParameter("name").getComment().contains("名称"));
        // size has neither a @param tag nor an inline comment.
        assertNull(get.getParameter("size").getComment());
    }

    private static String annotations(JavaSourceComment comment) {
        return comment.getAnnotations().stream().map(a -> a.getAnnotationName() + a.getPairs().stream()
                .map(p -> ("value".equals(p.getName()) ? "" : " " + p.getName()) + "=" + p.getValue())
                .collect(Collectors.joining(","))).collect(Collectors.toList()).toString();
    }

    /**
     * Formats each tag as key=value inside a list string.
     */
    private static String details(JavaSourceComment comment) {
        return comment.getCommentDetails().stream().map(d -> d.getKey() + "=" + d.getValue()).collect(Collectors.toList()).toString();
    }
}

/*
 * Runs the complex-request endpoints of the in-process host A over real HTTP, and checks module
 * sync against host B. Host B is launched once before all tests, polled until it answers and
 * killed after them, and each test first registers the "sync" user on A. Every request goes
 * through one static client whose cookie store carries a login from one call to later ones. Sync
 * outcomes are checked in two ways: by pulling modules back as JSON and reducing them to id-free
 * fingerprints, and by editing B's database rows over JDBC between syncs.
 */
package cn.zalrator.easyapi.interview.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.mybatis.service.InterfaceService;
import cn.zalrator.easyapi.test.TestApplication;
import cn.zalrator.easyapi.test.TestController;
import cn.zalrator.easyapi.util.StringUtil;

import java.io.IOException;
import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * The request tests and the module sync through HTTP on the sample host A. The sync's target B is a second sample
 * host in a JVM of its own (MybatisUtil and ProjectContext are static, so two hosts cannot share one JVM), on a file
 * database that the test opens too, to change B.
 */
@SpringBootTest(classes = TestApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ComplexApidocControllerTest {

    /**
     * Static and shared by all tests, so the session cookie set by the login in
     * startTestJudgesEveryRequestOfTheGroups stays on later requests to the same host.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    /**
     * Handle to host B's JVM, kept so that stopHostB can kill it.
     */
    private static Process hostB;

    private static String b;

    /**
     * JDBC URL of B's file database, used both as B's datasource and by changeB.
     */
    private static String dbB;

    @LocalServerPort
    private int port;

    /**
     * Base URL of host A; set per test because the injected port is an instance field and is not
     * visible to the static setup.
     */
    private String a;

    /**
     * Binds port 0 so the OS picks an unused port, then closes the socket and returns that number;
     * nothing listens on it afterwards, which the unreachable-target case relies on.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Posts a raw body with the given content type and parses the reply body as a JSON object;
     * transport failures surface as IOException, which startHostB treats as "not up yet".
     */
    private static JSONObject send(String url, String contentType, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", contentType)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return JSON.parseObject(CLIENT.send(request, HttpResponse.BodyHandlers.ofString()).body());
    }

    /**
     * JSON variant of send: the body object is serialized with fastjson.
     */
    private static JSONObject post(String url, Object body) throws Exception {
        return send(url, "application/json", JSON.toJSONString(body));
    }

    @BeforeAll
    static void startHostB(@TempDir Path dir) throws Exception {
        // A fresh free port for B's embedded server, so it cannot clash with A's random port.
        int port = freePort();
        b = "http://localhost:" + port;
        // AUTO_SERVER=TRUE is the H2 mixed mode that lets this test open the same file database
        // while B's process has it open.
        dbB = "jdbc:h2:file:" + dir.resolve("b") + ";AUTO_SERVER=TRUE";
        // Starts the same java binary and classpath as the test JVM, running TestApplication's
        // main with the port and datasource overridden; B's output goes to b.log in the temporary
        // directory.
        hostB = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), TestApplication.class.getName(),
                "--server.port=" + port, "--spring.datasource.url=" + dbB)
                .redirectErrorStream(true).redirectOutput(dir.resolve("b.log").toFile()).start();
        // Polls until B accepts a request, and that first successful post also creates the "sync"
        // user on B.
        for (int i = 0; ; i++) {
            try {
                post(b + "/easyapi/doc/user/addUser", Map.of("account", "sync", "password", "pw"));
                break;
            } catch (IOException e) {
                // Gives up after 240 refused attempts at 500 ms, about two minutes, or at once if
                // the process has already exited.
                assertTrue(i < 240 && hostB.isAlive(), "host B did not start");
                Thread.sleep(500);
            }
        }
    }

    @AfterAll
    static void stopHostB() throws InterruptedException {
        // Waits for the killed process so the H2 file is released before the temporary directory
        // is removed.
        hostB.destroyForcibly().waitFor();
    }

    @BeforeEach
    void addTheSyncUser() throws Exception {
        a = "http://localhost:" + port;
        // The reply is not checked, so adding the same account again before every test cannot fail
        // it.
        post(a + "/easyapi/doc/user/addUser", Map.of("account", "sync", "password", "pw"));
    }

    /**
     * Looks up A's interface row by request URL straight from the database in this JVM; getOne
     * with false takes the first match instead of throwing on several, and a missing URL ends in a
     * NullPointerException.
     */
    private Long interfaceId(String url) {
        return new InterfaceService().getOne(Wrappers.lambdaQuery(DBModuleInterfaceEntity.class)
                .eq(DBModuleInterfaceEntity::getRequestUrl, url), false).getId();
    }

    @Test
    void doUrlAnswersTheResponseAndRefusesABadRequest() throws Exception {
        JSONObject res = post(a + "/easyapi/doc/complex/doUrl", Map.of("url", a + "/test/s1", "method", "GET", "bodyType", "FORM"));
        assertEquals(200, res.getIntValue("code"));
        assertEquals(200, res.getJSONObject("data").getIntValue("responseCode"));
        // An unknown bodyType is refused with a remark and not sent.
        res = post(a + "/easyapi/doc/complex/doUrl", Map.of("url", a + "/test/s1", "method", "GET", "bodyType", "NONE_SUCH"));
        assertEquals("请求体类型不存在", res.getString("remark"));
        assertEquals("请求地址格式错误", post(a + "/easyapi/doc/complex/doUrl", Map.of("url", "notaurl", "method", "GET", "bodyType", "FORM")).getString("remark"));
        assertEquals("请求方式不能为空", post(a + "/easyapi/doc/complex/doUrl", Map.of("url", a + "/test/s1", "bodyType", "FORM")).getString("remark"));
    }

    /**
     * startTest sends threadCount requests per group and counts each reply as success or failure.
     */
    @Test
    void startTestJudgesEveryRequestOfTheGroups() throws Exception {
        // startTest needs a logged-in user; the session cookie stays in the shared client.
        post(a + "/easyapi/doc/user/addUser", Map.of("account", "complex", "password", "pw"));
        assertEquals(200, post(a + "/easyapi/doc/user/login", Map.of("account", "complex", "password", "pw")).getIntValue("code"));
        String url = a + "/easyapi/doc/complex/startTest";
        // Two groups of 2 and 3 threads give 5 requests; with no success condition every 200 reply
        // counts as success, so 5 succeed and 0 fail.
        JSONObject byStatus = post(url, Map.of("interfaceId", interfaceId("/test/s1"), "url", a + "/test/s1",
                "groups", List.of(Map.of("threadCount", 2), Map.of("threadCount", 3)))).getJSONObject("data");
        assertEquals(5, byStatus.getJSONArray("infos").size());
        assertEquals(5, byStatus.getJSONObject("test").getIntValue("successCount"));
        assertEquals(0, byStatus.getJSONObject("test").getIntValue("failCount"));

        // the echoed template is the answer's data: the first group's is decoded before the judgement
        String aes = "{\"template\":\"" + StringUtil.AESEncode("ok", "k") + "\"}";
        // The condition is data eq "ok": the 2 requests of the first group decode to "ok" and
        // succeed, and the 3 of the second echo "no" and fail, so the counts are 2 and 3.
        JSONObject byKey = post(url, Map.of("interfaceId", interfaceId("/easyapi/doc/complex/validation"),
                "url", a + "/easyapi/doc/complex/validation", "successKey", "data", "successOper", "eq", "successVal", "ok",
                "groups", List.of(Map.of("threadCount", 2, "requestParam", aes, "decodes", List.of(Map.of("decode", "aes", "key", "k"))),
                        Map.of("threadCount", 3, "requestParam", "{\"template\":\"no\"}")))).getJSONObject("data");
        assertEquals(5, byKey.getJSONArray("infos").size());
        // The first info belongs to the first group, whose decoded value "ok" is reported as
        // realVal.
        assertEquals("ok", byKey.getJSONArray("infos").getJSONObject(0).getString("realVal"));
        assertEquals(2, byKey.getJSONObject("test").getIntValue("successCount"));
        assertEquals(3, byKey.getJSONObject("test").getIntValue("failCount"));

        // An empty groups list is refused with a remark.
        assertEquals("分组不能为空", post(url, Map.of("interfaceId", interfaceId("/test/s1"), "url", a + "/test/s1", "groups", List.of()))
                .getString("remark"));
    }

    @Test
    void validationEvaluatesTheTemplateWithTheNamedValues() throws Exception {
        String url = a + "/easyapi/doc/complex/validation";
        // Form binding fills the map values with a=x and b=y, and the template is appended
        // URL-encoded.
        String form = "values[a]=x&values[b]=y&template=";
        String type = "application/x-www-form-urlencoded";
        // The template "#{#a + #b}" joins the two named values: "x" + "y" gives "xy" in data.
        assertEquals("xy", send(url, type, form + URLEncoder.encode("#{#a + #b}", StandardCharsets.UTF_8)).getString("data"));
        // A template that does not parse gives code 500 and a remark that starts with the
        // expression-error prefix.
        JSONObject error = send(url, type, form + URLEncoder.encode("#{#a +}", StandardCharsets.UTF_8));
        assertEquals(500, error.getIntValue("code"));
        assertTrue(error.getString("remark").startsWith("表达式错误"));
    }

    /**
     * syncPull reads the module named as target on the host it is sent to, syncRemoteAll the local module 默认模块
     */
    private JSONObject sync(String host, String api, String target, String password, String module, int overwriteType) throws Exception {
        // The local side is always easyapi/默认模块 and the remote user is always "sync"; only the
        // password, target module and overwriteType vary.
        return post(host + "/easyapi/doc/complex/" + api, Map.of("targetHost", target, "targetProjectName", "easyapi",
                "targetModuleName", module, "targetUsername", "sync", "targetPassword", password,
                "localProjectName", "easyapi", "localModuleName", "默认模块", "overwriteType", overwriteType));
    }

    /**
     * class name to the interfaces' url, description and a hash of their parameters without the ids
     */
    private static Map<String, Set<String>> sources(JSONObject pulled) {
        // Two hosts give the same interfaces different row ids, so the params JSON has its numeric
        // id, interfaceId and projectId pairs cut out before hashing; for example {"id":7,"x":1}
        // becomes {,"x":1} on both sides.
        Map<String, Set<String>> result = new HashMap<>();
        // Each key is a controller class name, and each value is the set of requestUrl +
        // description + params-hash strings of its interfaces.
        pulled.getJSONObject("data").getJSONArray("sources").forEach(source -> {
            Set<String> interfaces = new HashSet<>();
            ((JSONObject) source).getJSONArray("interfaces").forEach(in -> interfaces.add(((JSONObject) in).getJSONObject("info")
                    .getString("requestUrl") + ((JSONObject) in).getJSONObject("info").getString("description")
                    + ((JSONObject) in).getJSONObject("params").toJSONString().replaceAll("\"(id|interfaceId|projectId)\":\\d+", "").hashCode()));
            result.put(((JSONObject) source).getJSONObject("controller").getString("className"), interfaces);
        });
        return result;
    }

    /**
     * Asks B itself for its 同步模块 on every call, so the result reflects B's database at that
     * moment.
     */
    private JSONObject interfaceOnB(String url) throws Exception {
        for (Object source : sync(b, "syncPull", b, "pw", "同步模块", 0).getJSONObject("data").getJSONArray("sources")) {
            for (Object in : ((JSONObject) source).getJSONArray("interfaces")) {
                if (url.equals(((JSONObject) in).getJSONObject("info").getString("requestUrl"))) {
                    return ((JSONObject) in).getJSONObject("info");
                }
            }
        }
        // Null when no interface of B's module has that URL, which the overwriteType 2 case
        // asserts for login.
        return null;
    }

    /**
     * B loses the login interface and changes the description of addUser
     */
    private void changeB() throws Exception {
        // Both ids are read through HTTP before the rows are touched; a missing login interface
        // would end in a NullPointerException here.
        Long login = interfaceOnB("/easyapi/doc/user/login").getLong("id");
        // B's process still holds the file open, so this connection goes through the H2 auto
        // server.
        try (Connection connection = DriverManager.getConnection(dbB, "", "")) {
            // Removes login's parameter rows first and then its interface row, leaving nothing of
            // it in B.
            for (String sql : List.of("DELETE FROM EASYAPI_INTERFACE_PARAM WHERE INTERFACE_ID = ?", "DELETE FROM EASYAPI_MODULE_INTERFACE WHERE ID = ?")) {
                try (PreparedStatement statement = connection.prepareStatement(sql)) {
                    statement.setLong(1, login);
                    statement.executeUpdate();
                }
            }
            // Marks addUser with the description "B" so the later syncs show whether existing rows
            // get overwritten.
            try (PreparedStatement statement = connection.prepareStatement("UPDATE EASYAPI_MODULE_INTERFACE SET DESCRIPTION = ? WHERE ID = ?")) {
                statement.setString(1, "B");
                statement.setLong(2, interfaceOnB("/easyapi/doc/user/addUser").getLong("id"));
                statement.executeUpdate();
            }
        }
    }

    @Test
    void syncRemoteAllOverwritesAddsMissingOrUpdatesExisting() throws Exception {
        // B has the project (its own run) but not the module; a second module of B gets the same parameter rows
        assertEquals(200, sync(a, "syncRemoteAll", b, "pw", "同步模块", 0).getIntValue("code"));
        // The module name is new on B, so these rows are created from A's module again.
        assertEquals(200, sync(a, "syncRemoteAll", b, "pw", "同步模块2", 0).getIntValue("code"));
        // A's 默认模块 pulled from B's side must have the same fingerprints as B's copy, so the sync
        // carried every interface and its parameters.
        assertEquals(sources(sync(a, "syncPull", b, "pw", "默认模块", 0)), sources(sync(b, "syncPull", b, "pw", "同步模块", 0)));
        // the parameter rows belong to B's project, as their interfaces do
        sync(b, "syncPull", b, "pw", "同步模块", 0).getJSONObject("data").getJSONArray("sources").forEach(source -> ((JSONObject) source)
                .getJSONArray("interfaces").forEach(in -> assertEquals(((JSONObject) in).getJSONObject("info").getLong("projectId"),
                        ((JSONObject) in).getJSONObject("params").getLong("projectId"))));

        // After the change, B lacks login and its addUser is marked "B".
        changeB();
        // overwriteType 1 adds the missing login back with A's description, but leaves the
        // existing addUser with "B".
        assertEquals(200, sync(a, "syncRemoteAll", b, "pw", "同步模块", 1).getIntValue("code"));
        assertEquals("登陆接口", interfaceOnB("/easyapi/doc/user/login").getString("description"));
        assertEquals("B", interfaceOnB("/easyapi/doc/user/addUser").getString("description"));

        changeB();
        // overwriteType 2 leaves login absent but replaces addUser's description with A's.
        assertEquals(200, sync(a, "syncRemoteAll", b, "pw", "同步模块", 2).getIntValue("code"));
        assertNull(interfaceOnB("/easyapi/doc/user/login"));
        assertEquals("添加用户", interfaceOnB("/easyapi/doc/user/addUser").getString("description"));
    }

    /**
     * syncPull checks the remote user and the module name before it answers the module.
     */
    @Test
    void syncPullAnswersTheModuleToItsUserOnly() throws Exception {
        assertTrue(sources(sync(a, "syncPull", b, "pw", "默认模块", 0)).get(TestController.class.getName()).stream()
                .anyMatch(in -> in.startsWith("/test/s1")));
        // A wrong password for "sync" is refused with a remark.
        assertEquals("用户名或密码错误", sync(a, "syncPull", b, "wrong", "默认模块", 0).getString("remark"));
        // An unknown module name is refused with a remark.
        assertEquals("未知的本地模块", sync(a, "syncPull", b, "pw", "无此模块", 0).getString("remark"));

        // The fresh free port has no listener, so the call to B fails and the failure comes back
        // as code 500 with a remark that starts with the request-failed prefix.
        JSONObject noAnswer = sync(a, "syncRemoteAll", "http://localhost:" + freePort(), "pw", "同步模块", 0);
        assertEquals(500, noAnswer.getIntValue("code"));
        assertTrue(noAnswer.getString("remark").startsWith("请求失败"));
    }
}

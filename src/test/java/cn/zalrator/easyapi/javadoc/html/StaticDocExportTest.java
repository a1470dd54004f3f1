/*
 * Exports the easyapi project as a zip through the HTTP endpoint, first without a session, then
 * for a project the user cannot access, and then for a logged-in member. The zip's entries are
 * unpacked into a name-to-text map, and StaticData.js is split into its per-list JSON values. The
 * values are then parsed back into entities to find TestController's /test/s1 interface and its
 * parameter rows. A second export after adding a user checks that each export reads the current
 * data.
 */
package cn.zalrator.easyapi.javadoc.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.zalrator.easyapi.entity.db.auth.DBProjectEntity;
import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.interview.vo.FindControllerAndInterfaceVo;
import cn.zalrator.easyapi.mybatis.service.ProjectService;
import cn.zalrator.easyapi.test.TestApplication;
import cn.zalrator.easyapi.test.TestController;
import cn.zalrator.easyapi.util.JsonUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/**
 * The static export of the started sample host's project, through HTTP.
 */
@SpringBootTest(classes = TestApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class StaticDocExportTest {

    @Autowired
    private TestRestTemplate rest;

    /**
     * Sends the session cookie by hand on each call and passes the project id as a URI variable,
     * so a value such as -1 goes out unchanged.
     */
    private ResponseEntity<byte[]> export(Object projectId, String cookie) {
        HttpHeaders headers = new HttpHeaders();
        headers.add(HttpHeaders.COOKIE, cookie);
        return rest.exchange("/easyapi/doc/unified/export?projectId={id}", HttpMethod.GET, new HttpEntity<>(headers), byte[].class, projectId);
    }

    /**
     * Reads every zip entry as UTF-8 text keyed by entry name; readAllBytes on the ZipInputStream
     * stops at the end of the current entry.
     */
    private Map<String, String> entries(byte[] body) throws IOException {
        Map<String, String> entries = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return entries;
    }

    @Test
    void exportAnswersTheProjectZipWithItsCurrentDataToAMember() throws IOException {
        DBProjectEntity project = new ProjectService().getOne(Wrappers.lambdaQuery(DBProjectEntity.class)
                .eq(DBProjectEntity::getProjectName, "easyapi"));
        // Without a cookie the body carries the please-log-in message and no zip.
        assertTrue(rest.getForObject("/easyapi/doc/unified/export?projectId={id}", String.class, project.getId()).contains("请先登陆"));
        // The user is added without a password, and the next line logs in with "123456".
        rest.postForObject("/easyapi/doc/user/addUser", Map.of("account", "exporter"), String.class);
        String cookie = rest.postForEntity("/easyapi/doc/user/login", Map.of("account", "exporter", "password", "123456"), String.class)
                .getHeaders().getFirst(HttpHeaders.SET_COOKIE).split(";")[0];
        // The project id -1 matches no project of this user, so the body is the no-access message.
        assertTrue(new String(export(-1, cookie).getBody(), StandardCharsets.UTF_8).contains("您没有该项目访问权限"));

        ResponseEntity<byte[]> first = export(project.getId(), cookie);
        assertEquals("attachment;filename=easyapi-apidoc.zip", first.getHeaders().getFirst(HttpHeaders.CONTENT_DISPOSITION));
        Map<String, String> entries = entries(first.getBody());
        assertTrue(entries.get("apidoc.html").contains("<script src=\"StaticData.js\"></script>"));
        assertTrue(entries.containsKey("logo.png"));

        // StaticData.js: one "key: json," line per list
        Map<String, String> data = new HashMap<>();
        // Each list line is "key: json," with the trailing comma cut off; for example `project:
        // {"id":1},` gives the key "project" and the value {"id":1}.
        for (String line : entries.get("StaticData.js").split("\n")) {
            if (line.contains(": ")) {
                data.put(line.substring(0, line.indexOf(": ")), line.substring(line.indexOf(": ") + 2, line.length() - 1));
            }
        }
        assertEquals(project.getId(), JsonUtil.jsonToBean(data.get("project"), DBProjectEntity.class).getId());
        // Finds the s1 interface among the children of TestController's entry and fails if it is
        // missing.
        DBModuleInterfaceEntity s1 = JsonUtil.jsonToList(data.get("controllerList"), FindControllerAndInterfaceVo.class).stream()
                .filter(c -> c.getClassName().equals(TestController.class.getName()))
                .flatMap(c -> c.getChildren().stream()).filter(i -> i.getRequestUrl().equals("/test/s1")).findFirst().orElseThrow();
        // The parameter row is matched to s1 by interfaceId.
        DBInterfaceParamEntity params = JsonUtil.jsonToList(data.get("paramList"), DBInterfaceParamEntity.class).stream()
                .filter(p -> p.getInterfaceId().equals(s1.getId())).findFirst().orElseThrow();
        assertTrue(params.getRequestParameters().contains("\"name\":\"liT\""));
        assertTrue(params.getReturnParameter().contains("\"name\":\"liSimple\""));
        assertTrue(data.get("interfaceList").contains("\"description\":\"登陆接口\""));

        // a change after the first export is in the next one
        rest.postForObject("/easyapi/doc/user/addUser", Map.of("account", "exporter2"), String.class);
        // The user added after the first export shows up in the second, so exports are not reused.
        assertTrue(entries(export(project.getId(), cookie).getBody()).get("StaticData.js").contains("\"account\":\"exporter2\""));
    }
}

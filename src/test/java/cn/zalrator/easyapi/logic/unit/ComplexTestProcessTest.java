/*
 * Checks how buildInfo turns an HTTP result into a pass or fail status, and how responseDecode
 * undoes layered encodings. One helper builds GroupDecode entries. Another reduces a buildInfo
 * call to its success status, so each assertion reads as a single response paired with its
 * judgement rule.
 */
package cn.zalrator.easyapi.logic.unit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.zalrator.easyapi.entity.db.unit.DBComplexTestInfoEntity;
import cn.zalrator.easyapi.util.StringUtil;
import cn.zalrator.easyapi.util.http.HttpRes;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;

/**
 * ComplexTestProcess.buildInfo: judged by HTTP status without a complete assertion, else by the key's value
 * (decoded first) against successVal; responseDecode applies the decodes in order and skips a keyed one without key.
 */
class ComplexTestProcessTest {

    private static GroupDecode decode(String decode, String key) {
        GroupDecode groupDecode = new GroupDecode();
        groupDecode.setDecode(decode);
        groupDecode.setKey(key);
        return groupDecode;
    }

    private static int status(int code, String body, List<GroupDecode> decodes, String key, String oper, String val) {
        return ComplexTestProcess.buildInfo(new HttpRes(code, null, body), decodes, key, oper, val).getSuccessStatus();
    }

    @Test
    void judgementAndDecode() throws Exception {
        // A null response yields a failed record with no HTTP status instead of throwing.
        DBComplexTestInfoEntity failed = ComplexTestProcess.buildInfo(null, null, null, null, null);
        assertEquals(0, failed.getSuccessStatus());
        assertNull(failed.getHttpStatus());
        // With no expected value the assertion is incomplete, so status 200 alone is enough to
        // pass.
        assertEquals(1, status(200, "", null, "code", "eq", null));
        // A missing operator also makes the assertion incomplete, so the 500 fails even though the
        // body matches.
        assertEquals(0, status(500, "{\"code\":1}", null, "code", null, "1"));

        String body = "{\"code\":5}";
        // Once key, operator and value are all given, the body decides: code 5 equals 5, so even a
        // 500 passes.
        assertEquals(1, status(500, body, null, "code", "eq", "5"));
        // An unrecognised operator does not fail the check when the two values are equal.
        assertEquals(1, status(200, body, null, "code", "unknown", "5"));
        assertEquals(0, status(200, body, null, "code", "ne", "5"));
        // Operators compare the body value, on the left, with the expected number: 5 <= 3 fails, 5
        // >= 3 passes, 5 <= 7 passes and 5 >= 7 fails.
        assertEquals(0, status(200, body, null, "code", "lte", "3"));
        assertEquals(1, status(200, body, null, "code", "gte", "3"));
        assertEquals(1, status(200, body, null, "code", "lte", "7"));
        assertEquals(0, status(200, body, null, "code", "gte", "7"));
        // A key that is absent from the body fails, and so does an empty body.
        assertEquals(0, status(200, body, null, "other", "eq", "5"));
        assertEquals(0, status(200, "", null, "code", "eq", "5"));

        // The text is encoded as Base64 and then AES. The decode list must therefore run AES first
        // and Base64 second, which is the order responseDecode applies. realVal keeps the decoded
        // text.
        String aes = StringUtil.AESEncode(StringUtil.base64Encode("ok"), "k");
        DBComplexTestInfoEntity decoded = ComplexTestProcess.buildInfo(new HttpRes(200, null, "{\"msg\":\"" + aes + "\"}"),
                List.of(decode("aes", "k"), decode("base64", null)), "msg", "eq", "ok");
        assertEquals(1, decoded.getSuccessStatus());
        assertEquals("ok", decoded.getRealVal());

        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // The DES key is the first 8 bytes of the MD5 digest of "k", used in ECB mode with PKCS5
        // padding, and the ciphertext is carried as Base64.
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DigestUtils.md5("k"), 0, 8, "DES"));
        String desText = Base64.getEncoder().encodeToString(des.doFinal("ok".getBytes(StandardCharsets.UTF_8)));
        assertEquals("ok", ComplexTestProcess.responseDecode(desText, List.of(decode("des", "k"))));
        // A des step without a key is skipped, and an unknown decode name leaves the text as it
        // was, so the input comes back unchanged.
        assertEquals(desText, ComplexTestProcess.responseDecode(desText, List.of(decode("des", null), decode("x", "k"))));
        // An empty decode list returns the input as it is.
        assertEquals("a", ComplexTestProcess.responseDecode("a", Collections.emptyList()));
    }
}

/*
 * Runs each ParseVariables codec of logic.js through encode and decode and checks what comes out,
 * including for an empty input. Each codec is a fresh instance and none shares state with another.
 * Several decode results are compared with the Java-escaped form of the source text rather than
 * with the raw text.
 */
package cn.zalrator.easyapi.logic.js;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

/**
 * The encode/decode jobs of logic.js, each on two values and on an empty value.
 */
class ParseVariablesTest {

    @Test
    void encodeAndDecode() {
        AESParseVariables aes = new AESParseVariables();
        for (String val : new String[]{"easyapi", "名称 \"a\"", ""}) {
            // Encoding the same value under a second key must give a different ciphertext, so the
            // key takes part in the result, even for the empty value.
            String cipher = aes.encode(val, "key1");
            assertNotEquals(cipher, aes.encode(val, "key2"));
            // Decoding returns Java-escaped text, so the quotes in the second value come back with
            // backslashes rather than raw.
            assertEquals(com.github.javaparser.utils.StringEscapeUtils.escapeJava(val), aes.decode(cipher, "key1"));
        }

        Base64ParseVariables base64 = new Base64ParseVariables();
        assertEquals("ZWFzeWFwaQ==", base64.encode("easyapi", null));
        // The key is ignored: null and "k" both give plain UTF-8 Base64, and the newline is
        // encoded, not escaped.
        assertEquals(Base64.getEncoder().encodeToString("a\nb".getBytes(StandardCharsets.UTF_8)), base64.encode("a\nb", "k"));
        assertEquals("", base64.encode("", null));
        for (String val : new String[]{"easyapi", "名称 \"a\""}) {
            assertEquals(com.github.javaparser.utils.StringEscapeUtils.escapeJava(val), base64.decode(base64.encode(val, null), null));
        }

        MD5ParseVariables md5 = new MD5ParseVariables();
        assertEquals("e10adc3949ba59abbe56e057f20f883e", md5.encode("123456", null));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", md5.encode("", null));
        // MD5 cannot be reversed, so decode only escapes its input, and the newline comes back as
        // a backslash and n.
        assertEquals("a\\nb", md5.decode("a\nb", null));

        DefaultParseVariables plain = new DefaultParseVariables();
        // The default codec returns its input unchanged in both directions, and the newline stays
        // raw.
        assertEquals("a\nb", plain.encode("a\nb", "k"));
        assertEquals("", plain.decode("", "k"));

        // Both codecs escape in both directions, quotes and newline on encode and tab on decode,
        // and they leave empty text empty.
        for (ParseVariables escape : new ParseVariables[]{new JsonParseVariables(), new OverwriteParseVariables()}) {
            assertEquals("say \\\"hi\\\"\\n", escape.encode("say \"hi\"\n", null));
            assertEquals("tab\\t", escape.decode("tab\t", null));
            assertEquals("", escape.decode("", null));
        }
    }
}

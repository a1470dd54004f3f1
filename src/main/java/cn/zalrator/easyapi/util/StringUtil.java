/*
 * Static string helpers for emptiness checks, MD5 hashing, URL decoding and detection, Base64, and
 * AES or DES encryption. The cipher methods share secretKey and a Base64 text form, so text from
 * AESEncode is what AESDecode expects when given the same key.
 */
package cn.zalrator.easyapi.util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collection;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null、空字符串、空集合为空；只含空格的字符串不为空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Other objects are judged by toString, so "" and an empty StringBuilder are empty, while
        // " ", 0 and any array are not.
        return obj.toString().isEmpty();
    }

    /**
     * 32位小写的MD5
     */
    public static String toMD5(String val) {
        // A null input is hashed as empty text.
        return DigestUtils.md5Hex(val == null ? "" : val);
    }

    public static String UrlDecode(String val) {
        // Decodes %XX sequences as UTF-8 and turns '+' into a space; a malformed escape throws
        // IllegalArgumentException.
        return URLDecoder.decode(val, StandardCharsets.UTF_8);
    }

    public static boolean isUrlPath(String url) {
        return url != null && url.matches("(?i)^https?://[^\\s/]+.*");
    }

    public static String base64Encode(String val) {
        return Base64.getEncoder().encodeToString(val.getBytes(StandardCharsets.UTF_8));
    }

    public static String base64Decode(String val) {
        // Surrounding whitespace is trimmed first; invalid Base64 throws IllegalArgumentException
        // from the decoder.
        return new String(Base64.getDecoder().decode(val.trim()), StandardCharsets.UTF_8);
    }

    public static String AESEncode(String val, String key) {
        return encrypt("AES", val, key);
    }

    public static String AESDecode(String val, String key) {
        return decrypt("AES", val, key);
    }

    public static String DESDecode(String val, String key) {
        return decrypt("DES", val, key);
    }

    /**
     * 密钥：取key（null视为空串）UTF-8字节的MD5摘要，AES用全部16字节（AES-128），DES用前8字节；
     * 加密方式为ECB/PKCS5Padding，密文以Base64文本表示
     */
    private static SecretKeySpec secretKey(String algorithm, String key) {
        byte[] digest = DigestUtils.md5(key == null ? "" : key);
        int length = "DES".equals(algorithm) ? 8 : 16;
        return new SecretKeySpec(digest, 0, length, algorithm);
    }

    private static String encrypt(String algorithm, String val, String key) {
        try {
            // A new Cipher is obtained on every call, so no cipher state is shared between calls.
            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(algorithm, key));
            return Base64.getEncoder().encodeToString(cipher.doFinal(val.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String decrypt(String algorithm, String val, String key) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(algorithm, key));
            // A wrong key or altered text that fails the padding check raises a
            // GeneralSecurityException, which, like invalid Base64, ends up as
            // IllegalArgumentException.
            return new String(cipher.doFinal(Base64.getDecoder().decode(val.trim())), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

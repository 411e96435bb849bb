/*
 * Produces the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters, since 16 bytes
 * give two characters each.
 */
package com.ruoyi.common.utils.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * MD5 摘要。
 */
public class Md5Utils {

    /** UTF-8 字节的 MD5，32 位小写十六进制 */
    public static String hash(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch only wraps the checked
            // exception. A null input still throws NullPointerException from getBytes.
            throw new IllegalStateException(e);
        }
    }
}

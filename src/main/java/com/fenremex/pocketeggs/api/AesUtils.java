/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as single-line Base64 text. Both methods build the key from the 16-character key
 * string and the IV from IV_STRING, so Decrypt reverses only what Encrypt produced with the same
 * key. Encrypt lets cipher errors propagate, while Decrypt turns any failure into a null return.
 */
package com.fenremex.pocketeggs.api;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    private static final String IV_STRING = "16-Bytes--String";
    public static Charset utf = StandardCharsets.UTF_8;

    // 加密
    public static String Encrypt(String content, String key) throws Exception {
        if (key == null) {
            System.out.print("Key为空null");
            return null;
        }
        // 判断Key是否为16位
        if (key.length() != 16) {
            System.out.print("Key长度不是16位");
            return null;
        }

        // Sixteen ASCII characters give 16 bytes, which is an AES-128 key; the length check counts
        // characters, so non-ASCII text gives more bytes and init may throw.
        byte[] raw = key.getBytes(utf);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        byte[] iv = IV_STRING.getBytes();// 使用CBC模式，需要一个向量iv
        IvParameterSpec ivspec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivspec);

        // PKCS5 pads to the next 16-byte block: 5 UTF-8 bytes become 16 cipher bytes and 24 Base64
        // characters, and 16 bytes become 32 and 44.
        byte[] encrypted = cipher.doFinal(content.getBytes(utf));
        // 此处使用BASE64做转码。
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), utf);
    }

    // 解密
    public static String Decrypt(String content, String key) throws Exception {
        try {
            if (key == null) {
                System.out.print("Key为空null");
                return null;
            }
            // 判断Key是否为16位
            if (key.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = key.getBytes(utf);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            byte[] iv = IV_STRING.getBytes();
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivspec);
            // Bad Base64 throws here and lands in the outer catch, while a wrong key usually fails
            // padding in doFinal; both end in null.
            byte[] encrypted1 = Base64.decode(content, Base64.NO_WRAP);
            try {
                byte[] original = cipher.doFinal(encrypted1);
                String originalString = new String(original, utf);
                return originalString;
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
            return null;
        }
    }
}

/*
 * Wraps a string or JSON object in a payload built from fresh SecureRandom bytes. A 32-character
 * key and a 16-character IV are generated; the key's halves are swapped to make a second key, and
 * the message, IV and swapped key go to bh.bh. The string form joins the digit 3, the unswapped
 * key, the IV and that result; the JSON form stores this under "message" with "cypher" 3, or falls
 * back to the raw JSON text with "cypher" 0.
 */
package com.bytedance.sdk.openadsdk.api.plugin.pz;

import android.text.TextUtils;

import com.bytedance.JProtect;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONObject;

public class h {

    @JProtect
    public static String bh (String message) {
        // Null or empty input is returned unchanged, with no key or IV generated.
        if (TextUtils.isEmpty(message)) {
            return message;
        }

        String key = bh();
        String ivKey = bh(key, 32);
        String iv = h();
        String cypher = ivKey != null && iv != null ? bh.bh(message, iv, ivKey) : null;
        // Fixed widths let a reader split by offset: the prefix is 1 character, the key fills
        // positions 1 to 32, the IV 33 to 48, and the rest is the bh.bh output.
        return 3 + key + iv + cypher;
    }

    @JProtect
    public static JSONObject bh (JSONObject logData) {
        JSONObject objData = new JSONObject();
        if (logData == null) {
            return objData;
        }
        try {
            String message = bh(logData.toString());
            if (!TextUtils.isEmpty(message)) {
                objData.put("message", message);
                objData.put("cypher", 3);
            } else {
                objData.put("message", logData.toString());
                objData.put("cypher", 0);
            }
        } catch (Throwable e) {
            // Reached if encoding or put throws, so the caller still gets the plain text, marked
            // 0.
            try {
                objData.put("message", logData.toString());
                objData.put("cypher", 0);
            } catch (Throwable ignored) {
            }
        }
        return objData;
    }

    /**
     * 生成 Key（16 字节 → 32 位 HEX）
     */
    public static String bh() {
        String key = bh(16);
        // The 16 random bytes must encode to exactly 32 characters, otherwise null is returned.
        if (key == null || key.length() != 32) {
            return null;
        }
        return key;
    }

    public static String bh(String key, int length) {
        if (key == null || key.length() != length) {
            return null;
        }
        // With length 32, half is 16, so the last 16 characters move in front of the first 16.
        int half = length / 2;

        // 后半 + 前半
        return key.substring(half, length) + key.substring(0, half);
    }

    /**
     * 生成 IV（8 字节 → 16 位 HEX）
     */
    public static String h() {
        String iv = bh(8);
        if (iv == null || iv.length() != 16) {
            return null;
        }
        return iv;
    }

    public static String bh(int bytesCount) {
        Random random = secureRandom();
        try {
            byte[] bs = new byte[bytesCount];
            random.nextBytes(bs);
            // Any exception while filling or encoding makes this return null.
            return pz.bh(bs);
        } catch (Exception ignored) {
        }
        return null;
    }

    private static SecureRandom secureRandom() {
        SecureRandom random;
        try {
            // Falls back to the default SecureRandom when no strong instance is available.
            random = SecureRandom.getInstanceStrong();
        } catch (Throwable e) {
            random = new SecureRandom();
        }
        return random;
    }
}

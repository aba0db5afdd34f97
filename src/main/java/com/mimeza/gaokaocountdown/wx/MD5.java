package com.mimeza.gaokaocountdown.wx;

import java.security.MessageDigest;

public class MD5 {
    /** MD5 of buffer as 32 lowercase hex digits, or null if MD5 is unavailable. */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : md) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

package com.mimeza.gaokaocountdown.utils;

public class Base64 {
    /** Standard Base64 on one line (no line breaks), e.g. for request signatures. */
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}

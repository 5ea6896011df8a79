package com.rscja.utility;

/**
 * Stand-in for Chainway's text helpers (the vendor SDK is not served): hex text to and from bytes,
 * written from what the vendored com.rscja and com.custom files call.
 */
public class StringUtility {
    public static final String TAG = "DeviceAPI_";

    public static byte[] hexString2Bytes(String hex) {
        if (hex == null) return null;
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String bytes2HexString(byte[] bytes, int start, int len) {
        StringBuilder b = new StringBuilder();
        for (int i = start; i < start + len && i < bytes.length; i++) b.append(String.format("%02X", bytes[i] & 0xff));
        return b.toString();
    }

    public static String bytes2HexString2(byte[] bytes, int len) {
        return bytes2HexString(bytes, 0, len);
    }

    public static String chars2HexString(char[] chars, int len) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < len && i < chars.length; i++) b.append(String.format("%02X", chars[i] & 0xff));
        return b.toString();
    }

    public static boolean isHexNumberRex(String text) {
        return text != null && text.matches("[0-9A-Fa-f]+");
    }
}

package app.dialogs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signature of the stored remote config. A stored config is kept only on the day it was stored
 * and only while its entries still give the stored digest, so an edited or stale config is dropped.
 */
public final class SignatureUtils {

    /** Today's date as yyyyMMdd. */
    public static String signatureDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** SHA-256 in hex of the entries sorted by key, one "key=value" per line. */
    public static String signatureOf(HashMap config) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Object entry : config.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            sorted.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        }
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides SHA-256.
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}

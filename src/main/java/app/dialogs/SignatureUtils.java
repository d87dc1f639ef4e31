package app.dialogs;

import app.support.AppUtils;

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

    /** MD5 in hex (AppUtils.md5Hex) of the entries sorted by key, one "key=value" per line. */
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
        return AppUtils.md5Hex(text.toString());
    }
}

package app.dialogs;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores one string or a whole String map in a SharedPreferences, and reads every entry back as a
 * String map.
 */
public final class PrefsWriter {

    /** Every entry of the preferences; an empty map when nothing is stored. */
    public static HashMap<String, String> parse(SharedPreferences prefs) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }

    /** Stores every entry of the map. */
    public static void writeMap(SharedPreferences prefs, HashMap<String, String> map) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    public static void put(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}

package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.List;
import java.util.regex.Pattern;

import app.model.StringEntry;
import app.model.TagDelimiters;

/**
 * Static access to the app's preferences: the default preferences, the named preference files
 * ("database_config", "database_langs"), single string values, the tag delimiters of the strings
 * file, the sort mode of StringEntry lists, and logging.
 */
public final class AppSettings {

    /** Joins the three stored delimiters, as the settings dialog saves them. */
    private static final String DELIMITER_JOIN = "com.fenribex.tool";

    /** Default-preferences key of the joined delimiters. */
    private static final String DELIMITERS_KEY = "_delimiters";

    private static final String TAG = "AppSettings";

    private AppSettings() {
    }

    /** The default preferences, the same store for every caller. */
    public static SharedPreferences getDefaultPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The preferences file of that name. */
    public static SharedPreferences getPrefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /** A string of the default preferences, or def when it is absent. */
    public static String getPref(Context context, String key, String def) {
        return getDefaultPrefs(context).getString(key, def);
    }

    /** Stores a string in the default preferences. */
    public static void setPref(Context context, String key, String value) {
        getDefaultPrefs(context).edit().putString(key, value).commit();
    }

    /**
     * The delimiters around an entry's name and value. Until the settings dialog saves others they
     * are those of an Android strings.xml entry: {@code <string name="}, {@code ">} and
     * {@code </string>}.
     */
    public static TagDelimiters getTagDelimiters(Context context) {
        String joined = getPref(context, DELIMITERS_KEY, null);
        if (joined == null) {
            return new TagDelimiters("<string name=\"", "\">", "</string>");
        }
        String[] parts = joined.split(Pattern.quote(DELIMITER_JOIN), -1);
        return new TagDelimiters(parts[0], parts[1], parts[2]);
    }

    /** Stores begin, separator and end, already joined by DELIMITER_JOIN. */
    public static void saveDelimiters(Context context, String joined) {
        setPref(context, DELIMITERS_KEY, joined);
    }

    /**
     * Sets the order the next Collections.sort of these entries uses: 1 alphabetical, 3 length,
     * negative reversed, 0 none.
     */
    public static void applySortOrder(List entries, int mode) {
        for (Object entry : entries) {
            ((StringEntry) entry).sortOrder = mode;
        }
    }

    /** Logs a message (or an exception) under the tag. */
    public static void logTag(Object message, String tag) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String message) {
        logTag(message, TAG);
    }

    /** The failure value for a Throwable: the Throwable itself. */
    public static Object describeError(Throwable error) {
        return error;
    }
}

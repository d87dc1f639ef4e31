package app.model;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Read-only view of the remote config that AppActivity keeps in the "database_config" prefs: the
 * message banner's title, body, link and tier, the premium flag, and one allow flag per translator
 * app (the package name with "." replaced by "_").
 */
public final class RemoteConfig {

    /** The banner body; it also identifies the message that "_message_fb" stores when closed. */
    public static final String messageKey = "message";
    /** "premium_user" or "non_premium_user" limits the banner to one group. */
    public static final String tierKey = "tier";
    public static final String linkKey = "link";
    /** Paid features without a purchase. */
    public static final String premiumKey = "premium";

    /** Set by AppActivity from the checked prefs, and by a completed fetch. */
    public static HashMap<String, String> values = new HashMap<>();

    /** The value of the key, or "" when it is absent. */
    public static String getValue(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }

    /** "true" (any case) is true; an absent or empty value gives def. */
    public static boolean getBoolean(String key, boolean def) {
        String value = getValue(key);
        return TextUtils.isEmpty(value) ? def : Boolean.parseBoolean(value);
    }

    /**
     * The banner title. A leading "[CC]" limits the message to the country with that code.
     */
    public static final class RemoteMessages {

        private static final String titleKey = "message_title";

        public static String current() {
            return getValue(titleKey);
        }
    }
}

// Stand-in for a received Firebase Messaging message (RemoteMessage).
package z2;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * A received message. b is its bundle ("from" and the data pairs); b() gives the data pairs, c() the
 * notification part or null.
 */
public final class x_2 {
    public final Bundle b;
    private final Notification notification;

    /** A message with bundle b; with no title and no body it has no notification part. */
    public x_2(Bundle b, String title, String body) {
        this.b = b;
        this.notification = (title == null && body == null) ? null : new Notification(title, body);
    }

    /** getData(): the bundle's string values, without "from", "message_type", "collapse_key" and the google./gcm. keys. */
    public SimpleArrayMap<String, String> b() {
        ArrayMap<String, String> data = new ArrayMap<>();
        for (String key : b.keySet()) {
            String value = b.getString(key);
            if (value != null && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, value);
            }
        }
        return data;
    }

    /** getNotification(). */
    public Notification c() {
        return notification;
    }

    /** The notification part: a is the title, b the body. */
    public static final class Notification {
        public final String a;
        public final String b;

        public Notification(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}

// Stand-in for the Play Billing logger (the library's internal log helper).
package x1;

import android.util.Log;

/** Verbose and warning log lines, written when the tag is loggable at that level. */
public final class i_2 {
    public static void e(String tag, String msg) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg);
        }
    }

    public static void f(String tag, String msg) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg);
        }
    }
}

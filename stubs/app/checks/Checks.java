// Stand-in for the Play services argument check (com.google.android.gms.common.internal.Preconditions).
package app.checks;

/** checkNotNull throws NullPointerException on null and otherwise gives the value back. */
public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}

// Stand-in for Kotlin's Result.exceptionOrNull, paired with AppSettings.describeError, which gives the
// failure value (the Throwable itself).
package util;

/** nullCheck gives the failure back when v is one, else null. */
public final class NullChecks {
    public static Object nullCheck(Object v) {
        return v instanceof Throwable ? v : null;
    }
}

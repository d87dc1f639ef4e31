// Stand-in for the Firebase Remote Config settings (FirebaseRemoteConfigSettings) and their builder.
package c3;

/** Settings: a is the minimum fetch interval in seconds. */
public final class j_2 {
    public final long a;

    public j_2(a_2 builder) {
        a = builder.a;
    }

    /** The settings builder: a is the minimum fetch interval in seconds. */
    public static class a_2 {
        public long a;
    }
}

// Stand-in for the Firebase Remote Config component (RemoteConfigComponent).
package c3;

/** Holds the default remote config. */
public final class n {
    private final e_2 defaultConfig = new e_2();

    /** getDefault(). */
    public e_2 c() {
        return defaultConfig;
    }
}

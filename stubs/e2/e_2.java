// Stand-in for the default Firebase app (FirebaseApp) and its component runtime.
package e2;

import c3.n;

/** The process-wide app; d hands out its components. */
public final class e_2 {
    private static final e_2 instance = new e_2();

    public final Components d = new Components();

    /** FirebaseApp.getInstance(). */
    public static e_2 b() {
        return instance;
    }

    /** checkNotDeleted(): this app is never deleted. */
    public void a() {
    }

    /** The component runtime: only the remote-config component exists. */
    public static final class Components {
        private final n remoteConfigComponent = new n();

        public <T> T a(Class<T> type) {
            return type.cast(type == n.class ? remoteConfigComponent : null);
        }
    }
}

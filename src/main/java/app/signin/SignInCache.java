/*
 * Keeps one process-wide wrapper around a private preferences file. getInstance creates it lazily
 * under a static lock, so concurrent first callers still share one instance.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import app.checks.Checks;

public final class SignInCache {
    public static SignInCache instance;
    /**
     * Guards both the null check and the assignment in getInstance, so two threads cannot each
     * create an instance.
     */
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final SharedPreferences prefs;
    public final ReentrantLock lock = new ReentrantLock();

    public SignInCache(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInCache getInstance(Context context) {
        Checks.checkNotNull(context);
        ReentrantLock lock = instanceLock;
        lock.lock();
        try {
            if (instance == null) {
                // Built from the application context, so the kind of context the first caller
                // passes does not matter.
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }
}

// Stand-in for the Play services Task (com.google.android.gms.tasks.Task), as a completed task. The
// executors of the remote-config chain run inline, so every step has completed when it returns.
package d2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** A completed task: either a result or the exception it failed with. */
public final class i_2 {
    private final Object result;
    private final Exception exception;

    private i_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static i_2 forResult(Object result) {
        return new i_2(result, null);
    }

    public static i_2 forException(Exception exception) {
        return new i_2(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Object getResult() {
        return result;
    }

    /** continueWithTask: runs the continuation on the executor; a throwing continuation fails the task. */
    public i_2 f(Executor executor, final Continuation continuation) {
        final i_2[] next = new i_2[1];
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    next[0] = continuation.then(i_2.this);
                } catch (Exception e) {
                    next[0] = forException(e);
                }
            }
        });
        return next[0];
    }

    /** onSuccessTask: runs the continuation with the result on the executor; a failure passes through. */
    public i_2 m(Executor executor, final SuccessContinuation continuation) {
        if (!isSuccessful()) {
            return this;
        }
        final i_2[] next = new i_2[1];
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    next[0] = continuation.then(result);
                } catch (Exception e) {
                    next[0] = forException(e);
                }
            }
        });
        return next[0];
    }

    /** addOnCompleteListener: the listener is called on the main thread, after this call returns. */
    public void b(Activity activity, final OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(i_2.this);
            }
        });
    }
}

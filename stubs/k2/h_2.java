// Stand-in for Firebase's direct executor (FirebaseExecutors.directExecutor()).
package k2;

import java.util.concurrent.Executor;

/** Runs each command at once on the calling thread. */
public enum h_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

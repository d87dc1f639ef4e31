// Stand-in for the Play services Tasks helper (com.google.android.gms.tasks.Tasks).
package d2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Tasks.call: c runs a callable on an executor and gives the completed task. */
public final class l_2 {
    public static i_2 c(Executor executor, final Callable<?> callable) {
        final i_2[] task = new i_2[1];
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task[0] = i_2.forResult(callable.call());
                } catch (Exception e) {
                    task[0] = i_2.forException(e);
                }
            }
        });
        return task[0];
    }
}

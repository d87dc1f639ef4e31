// Stand-in for the Play services Tasks continuation (com.google.android.gms.tasks.Continuation, as used by
// continueWithTask).
package d2;

/** The next step after a task, whatever its outcome. */
public interface Continuation {
    i_2 then(i_2 task) throws Exception;
}

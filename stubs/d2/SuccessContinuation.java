// Stand-in for the Play services Tasks success continuation (com.google.android.gms.tasks.SuccessContinuation).
package d2;

/** The next step after a successful task, given its result. */
public interface SuccessContinuation {
    i_2 then(Object result) throws Exception;
}

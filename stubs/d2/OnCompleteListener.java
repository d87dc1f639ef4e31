// Stand-in for the Play services Tasks completion listener (com.google.android.gms.tasks.OnCompleteListener).
package d2;

/** Told when a task has completed, successfully or not. */
public interface OnCompleteListener {
    void onComplete(i_2 task);
}

package app.actions;

import android.view.View;

import com.fenribex.tool.Activities.ActivityLang;
import com.fenribex.tool.R;

import app.billing.ui.FileUpdateTask;
import app.support.AppUtils;

/**
 * Runnables posted to a Handler, told apart by id: 8 (a FileUpdateTask) reloads the
 * strings after the file was sorted on disk, 9 (an ActivityLang.ExportTask) clears the finished
 * progress panel once its fade has ended.
 */
public final class PostedAction implements Runnable {
    public final int id;
    public final Object target;

    public PostedAction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (id) {
            case 8: {
                // Posted from onPostExecute, so the task is FINISHED here and loadStrings runs.
                FileUpdateTask task = (FileUpdateTask) target;
                task.activity.loadStrings();
                break;
            }
            case 9: {
                ActivityLang.ExportTask task = (ActivityLang.ExportTask) target;
                AppUtils.setVisibilityById(task.activity, View.GONE, R.id.rl_progress);
                break;
            }
        }
    }
}

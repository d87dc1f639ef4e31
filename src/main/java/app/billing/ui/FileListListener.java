/*
 * Applies the file screen's option-menu actions to an ActivityFile (line wrapping, selection
 * options and re-sorting), and reloads its strings when invoked as a callback.
 */
package app.billing.ui;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.R;

import app.support.AppUtils;
import app.support.ViewAction;
import app.support.Callback;
import app.ui.FileAdapter;

public final class FileListListener implements ViewAction, Callback {
    public final ActivityFile activity;

    @Override
    public final void perform(final View target) {
        boolean wrapLines = FileAdapter.wrapLines;
        if (target.getId() == R.id.image_exp_rev) {
            // wrapLines is static, so the change affects every FileAdapter; the adapter is
            // refreshed to redraw.
            FileAdapter.wrapLines = !wrapLines;
            activity.adapter.notifyDataSetChanged();
        }
        // Both selection groups go through the same method, which reads its choices from the group
        // passed in.
        if (target.getId() == R.id.rl_g1) {
            activity.applySelectionOption((ViewGroup) target);
        }
        if (target.getId() == R.id.rl_g2) {
            activity.applySelectionOption((ViewGroup) target);
        }
        if (target.getId() == R.id.rl_g3) {
            ViewGroup view = (ViewGroup) target;
            // A new sort starts only when no load task exists or the last one has FINISHED.
            if (activity.loadTask == null || activity.loadTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
                activity.showLoading(true);
                CheckBox cb_reverse = view.findViewById(R.id.cb_reverse);
                // A missing checkbox counts as unchecked.
                boolean reverse = cb_reverse != null ? cb_reverse.isChecked() : false;
                CheckBox cb_all_files = view.findViewById(R.id.cb_all_files);
                boolean allFiles = cb_all_files != null ? cb_all_files.isChecked() : false;
                boolean alphabetical = AppUtils.isChecked(view.findViewById(R.id.rb_alpha));
                boolean lengthSorted = AppUtils.isChecked(view.findViewById(R.id.rb_length));
                // Alphabetical sorting takes precedence over length sorting
                int sortMode = 0;
                sortMode = !lengthSorted ? sortMode : 3;
                sortMode = !alphabetical ? sortMode : 1;
                sortMode = !reverse ? sortMode : sortMode * -1;
                activity.loadTask = new FileUpdateTask(activity, sortMode, allFiles).execute();
            }
        }
    }

    public FileListListener(final ActivityFile activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        activity.loadStrings();
        return;
    }
}

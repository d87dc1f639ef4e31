/*
 * Re-sorts the strings file opened in ActivityFile on a background thread, and with allFiles also
 * every other file in the output folder. It then hides the loading state and posts a follow-up
 * action on the main thread.
 */
package app.billing.ui;

import android.os.AsyncTask;
import android.os.Handler;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.Utils.DocumentUtils;

import app.actions.PostedAction;
import app.dialogs.Columns;
import app.dialogs.DocumentEntry;
import app.dialogs.ResourceFiles;

import java.util.ArrayList;

import app.support.AppUtils;

public final class FileUpdateTask extends AsyncTask<Void, Integer, Void> {
    public final int sortMode;
    public final ActivityFile activity;
    public final boolean allFiles;

    @Override
    public final void onPostExecute(Void result) {
        activity.showLoading(false);
        // An uptime of 0 is already past, so the action runs as soon as the main looper reaches
        // it.
        new Handler().postAtTime(new PostedAction(8, this), 0L);
    }

    @Override
    public final Void doInBackground(Void... params) {
        int sortMode = this.sortMode;
        ActivityFile activity = this.activity;
        try {
            DocumentEntry file = AppUtils.fileFromIntent(activity.getIntent());
            ResourceFiles.sortStrings(activity, file, sortMode);
            if (allFiles) {
                for (Columns docFile : (ArrayList<Columns>) DocumentUtils.listDocuments(activity, ResourceFiles.outputDir.getPath(), true)) {
                    // Directories and the current file, matched by path, are skipped; the current
                    // file was already sorted above.
                    if (!docFile.isDirectory() && !docFile.getEntry().getPath().equals(file.getPath())) {
                        ResourceFiles.sortStrings(activity, docFile.getEntry(), sortMode);
                    }
                }
            }
        } catch (Exception e) {
            // showMessage posts to the UI thread, so it can be called here; any failure stops the
            // remaining files.
            AppActivity.showMessage(e.getMessage(), true);
        }
        return null;
    }

    public FileUpdateTask(final ActivityFile activity, final int sortMode, final boolean allFiles) {
        this.activity = activity;
        this.sortMode = sortMode;
        this.allFiles = allFiles;
    }
}

package app.editor;

import android.os.AsyncTask;

import com.fenribex.tool.Activities.ActivityOutput;
import com.fenribex.tool.Utils.DocumentUtils;

import app.billing.ui.AppActivity;
import app.dialogs.DocumentEntry;

/**
 * Deletes an output row's document through the app's documents provider, off the UI thread. The
 * row has already been removed from the list; a failure is only reported.
 */
public final class DeleteTask extends AsyncTask<Void, Void, Void> {

    public final ActivityOutput activity;
    public final DocumentEntry file;

    public DeleteTask(ActivityOutput activity, DocumentEntry file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Void doInBackground(Void... params) {
        try {
            if (!DocumentUtils.deleteDocument(this.activity, this.file.getPath())) {
                throw new Exception("Error!");
            }
        } catch (Exception e) {
            AppActivity.showMessage(e.getMessage(), true);
        }
        return null;
    }
}

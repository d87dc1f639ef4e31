/*
 * Background task that installs helper resources. It creates STRINGS/Resources, writes
 * string-array.xml built from the given items, and copies two raw resources beside it. Because the
 * steps share one try block, the first exception skips the remaining steps and its message is
 * shown.
 */
package app.dialogs;

import android.content.Context;
import android.os.AsyncTask;

import app.billing.ui.AppActivity;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.R;
import com.fenribex.tool.Utils.FileIo;

import java.util.ArrayList;
import java.util.List;

public final class ResourceInstallTask extends AsyncTask<Void, Void, Void> {

    public final Context context;
    public final List items;

    public ResourceInstallTask(ActivityFile activity, ArrayList items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public final Void doInBackground(Void... params) {
        Context context = this.context;

        try {
            DocumentEntry resourcesDir = ResourceFiles.resourcesDir;
            FileIo.createDirectory(context, resourcesDir, false);
            FileIo.writeFile(context, new DocumentEntry(resourcesDir, "string-array.xml"),
                    ResourceFiles.ArrayXmlBuilder.buildArrayXml(items));
            FileIo.copyRawResource(context, R.raw.main_activity, resourcesDir, "MainActivity.java");
            FileIo.copyRawResource(context, R.raw.lib_release, resourcesDir, "Translation-1.0.1.aar");
        } catch (Exception e) {
            AppActivity.showMessage(e.getMessage(), true);
        }

        return null;
    }
}

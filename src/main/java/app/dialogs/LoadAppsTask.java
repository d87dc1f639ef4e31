/*
 * Rebuilds the shared AppList.translatorApps on a background thread. It queries every activity
 * that accepts a plain-text ACTION_SEND and keeps those not turned off in remote config. It then
 * adds this app's own entry and sorts the list. A stored preference marks the first run, when a
 * shortcut is also added for this app's entry.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import app.model.AppEntry;
import app.model.RemoteConfig;
import settings.AppSettings;
import com.fenribex.tool.R;
import extras.IntentExtra;

import java.util.Collections;
import java.util.List;

public final class LoadAppsTask extends AsyncTask<Void, Void, Void> {

    public final Context context;
    public final IntentExtra languages;

    public LoadAppsTask(Context context, IntentExtra languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public final Void doInBackground(Void... params) {
        Context context = this.context;
        PackageManager pm = context.getPackageManager();
        // Cleared first, so each run replaces the list rather than appending to it.
        AppList.translatorApps.clear();

        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.setType("text/plain");
        List<ResolveInfo> activities = this.context.getPackageManager()
                .queryIntentActivities(intent, 0);

        // Each resolved activity adds its own entry, so an app with several share activities can
        // appear more than once.
        for (ResolveInfo ri : activities) {
            ActivityInfo item = ri.activityInfo;
            ApplicationInfo ai = item.applicationInfo;

            String title = ai.loadLabel(pm).toString();
            String packagename = ai.packageName;

            // The remote-config key is the package name with dots turned into underscores, e.g.
            // a.b.c becomes a_b_c; a missing key defaults to true, so the app is kept.
            if (RemoteConfig.getBoolean(packagename.replace(".", "_"), true)) {
                Drawable icon = ai.loadIcon(pm);
                AppEntry app = new AppEntry(this.context, languages, title, ai.packageName, icon);
                AppList.translatorApps.add(app);
            }
        }

        Drawable icon = ContextCompat.getDrawable(context, R.drawable.app_icon);
        AppEntry app = new AppEntry(context, languages, "Translator",
                context.getPackageName(), icon);

        // The preference is set when it is absent, so the shortcut is added only on a run that
        // finds it unset.
        if (AppSettings.getPref(context, "_dadsa122", null) == null) {
            AppSettings.setPref(context, "_dadsa122", "0");
            app.addShortcut();
        }

        AppList.translatorApps.add(app);
        // Sorting uses AppEntry's natural order, so this app's entry lands wherever that order
        // puts it.
        Collections.sort(AppList.translatorApps);

        return null;
    }

}

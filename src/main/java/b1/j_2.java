package b1;

import android.content.SharedPreferences;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.Activities.ActivityLang;
import com.fenribex.tool.Activities.ActivityMain;

import app.billing.ui.AppActivity;
import app.dialogs.DialogHelper;
import app.dialogs.PrefsWriter;
import app.dialogs.SignatureUtils;
import app.model.RemoteConfig;
import app.support.Callback;
import settings.AppSettings;

import java.util.HashMap;

/**
 * Callbacks told apart by id: 7 confirms the translation-library message (ActivityFile, message
 * text), 8 starts the export (ActivityLang, ExportSettings), 9 completes the remote-config fetch
 * (remote config, AppActivity).
 */
public final class j_2 implements Callback, d2.OnCompleteListener {
    public final Object first;
    public final int id;
    public final Object second;

    public j_2(Object first, int id, Object second) {
        this.first = first;
        this.id = id;
        this.second = second;
    }

    @Override
    public final void invoke() {
        switch (id) {
            case 7: {
                // The message says where the library files are extracted; confirming copies it, so
                // the folder can be found in a file manager.
                ActivityFile activity = (ActivityFile) first;
                String message = (String) second;
                DialogHelper.setClipboard(activity, message);
                AppActivity.showMessage(message, false);
                break;
            }
            case 8: {
                // Not kept in loadTask: the export reloads the languages when it ends, which is
                // skipped while loadTask runs.
                ActivityLang activity = (ActivityLang) first;
                ActivityLang.ExportSettings settings = (ActivityLang.ExportSettings) second;
                activity.new ExportTask(settings).execute();
                break;
            }
        }
    }

    /**
     * Id 9. A completed fetch replaces "database_config" and stores its signature and date, which
     * AppActivity.onResume checks. A failed fetch changes nothing.
     */
    @Override
    public final void onComplete(d2.i_2 task) {
        if (!task.isSuccessful()) {
            return;
        }
        c3.e_2 remoteConfig = (c3.e_2) first;
        AppActivity activity = (AppActivity) second;
        HashMap<String, String> config = new HashMap<>(remoteConfig.getAll());
        SharedPreferences prefs = AppSettings.getPrefs(activity, "database_config");
        prefs.edit().clear().commit();
        PrefsWriter.writeMap(prefs, config);
        AppSettings.setPref(activity, "_signature", SignatureUtils.signatureOf(config));
        AppSettings.setPref(activity, "_signature_date", SignatureUtils.signatureDate());
        RemoteConfig.values = config;
        if (activity instanceof ActivityMain) {
            ((ActivityMain) activity).updateMessageBanner();
        }
    }
}

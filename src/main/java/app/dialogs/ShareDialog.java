package app.dialogs;

import android.content.Intent;

import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.R;

/**
 * Offers the app to share: a chooser of the apps that send plain text, with the app's store link.
 */
public final class ShareDialog {

    public static void showShareDialog(ActivityMain activity) {
        // The same store page that the about button opens on the web (AppActions.openStore).
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, link);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}

/*
 * Opens the tag delimiter settings dialog with its three fields filled from the saved delimiters.
 * Save goes to MenuClickListener's settings mode, which stores the new values and closes the
 * dialog.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.billing.ui.AppActivity;
import app.model.TagDelimiters;
import settings.AppSettings;
import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.R;

public final class SettingsDialog {

    public static void showSettingsDialog(ActivityMain activity) {
        try {
            View settingsView = DialogHelper.inflate(activity, R.layout.dialog_settings);
            Button saveButton = settingsView.findViewById(R.id.button_save);

            EditText begin = settingsView.findViewById(R.id.editText_begin);
            EditText separator = settingsView.findViewById(R.id.editText_separator);
            EditText end = settingsView.findViewById(R.id.editText_end);
            TagDelimiters tagDelimiters = AppSettings.getTagDelimiters(activity);

            begin.setText(tagDelimiters.startTag);
            separator.setText(tagDelimiters.separator);
            end.setText(tagDelimiters.endTag);

            AlertDialog dialog = DialogHelper.createDialog(settingsView);
            dialog.show();

            // The listener receives the dialog so it can cancel it once saving succeeds.
            saveButton.setOnClickListener(
                    new MenuClickListener(begin, separator, end, activity, tagDelimiters, settingsView, dialog));

        } catch (Exception e) {
            // Any failure while building or filling the dialog is shown as a message instead of
            // being thrown on.
            AppActivity.showMessage(e.getMessage(), true);
        }

    }

}

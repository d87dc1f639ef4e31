/*
 * Saves the editor's text when save is clicked. It first checks that the document's storage
 * location is reachable and asks for storage access if not. Then it test-builds the text with the
 * parser and hands it to EditorDialog.startTranslation. A parse failure on a single item opens a
 * message popup whose callback is a RetryListener; with several items it only shows the error.
 */
package app.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.actions.RetryListener;
import app.billing.ui.AppActivity;
import app.support.StoragePermissions;
import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.Utils.DocumentUtils;

import java.util.List;

public final class SaveTranslationListener implements View.OnClickListener {

    public final List items;
    public final EditText input;

    public final TranslationParser translator;
    public final RelativeLayout layout;

    public final ActivityFile activity;
    public final DocumentEntry translation;


    public SaveTranslationListener(ActivityFile activity, DocumentEntry translation, EditText input,
                            TranslationParser translator, List items, RelativeLayout layout) {
        this.activity = activity;
        this.translation = translation;
        this.input = input;
        this.translator = translator;
        this.items = items;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        String origin = this.translation.getPath();
        boolean external = false;

        // A null root URI means the document's location isn't reachable yet, so access is
        // requested and nothing is saved on this click.
        if (DocumentUtils.findRootUri(activity, origin, external) == null) {
            StoragePermissions.requestStorageAccess(activity);
        } else {
            String text = input.getText().toString();
            try {
                // Called only for its exception; the built text is discarded and startTranslation
                // receives the raw text.
                translator.buildTextFromEntries(text);
                EditorDialog.startTranslation(activity, items, translation, text,
                        translator);
            } catch (Exception e1) {
                if (items.size() == 1) {
                    String title = activity.getString(android.R.string.dialog_alert_title);
                    String msg = e1.getMessage();
                    RetryListener listener = new RetryListener(activity, items, translation, text, translator);
                    MessageDialog.showMessage(layout, title, msg, listener);
                } else {
                    AppActivity.showMessage(e1.getMessage(), true);
                }
            }
        }
    }
}

/*
 * Runs the single translation editor dialog through static state: showEditor inflates and shows
 * it, and stores the view, dialog and parser that the other methods read afterwards. Saving goes
 * through SaveTranslationListener into startTranslation, which closes the editor and launches a
 * TranslationApplyTask. setTranslatedText writes an outside result back into the open editor, and
 * updatePasteButton ties the paste button's visibility to pasteText. Both of those use editorView
 * directly, so showEditor must have run at least once before either is called.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.billing.ui.AppActivity;
import app.billing.ui.FileListListener;
import app.model.StringEntry;
import app.support.AppUtils;
import app.support.LanguageUtils;
import app.ui.SimpleClickListener;
import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.R;
import translation.TranslationManager;

import java.util.List;

public final class EditorDialog {

    public static TranslationParser translator;
    public static View editorView;
    public static AlertDialog editorDialog;
    /**
     * Text offered by the paste button; when it is empty the button is hidden.
     */
    public static String pasteText = "";

    public static void setTranslatedText(String result) {
        // Clears the paste text and hides the button before the showing check, so this part runs
        // even when the editor is closed.
        updatePasteButton("");
        if (!DialogHelper.isShowing(editorDialog)) {
            return;
        }
        TextView textView = editorView.findViewById(R.id.editText);
        try {
            // The result goes through the parser first; if that throws, the error is shown and the
            // field keeps its old text.
            String text = translator.buildTextFromEntries(result);
            textView.setText(text);
        } catch (Exception e) {
            AppActivity.showMessage(e.getMessage(), true);
        }
    }

    public static void startTranslation(ActivityFile activity, List<StringEntry> items, DocumentEntry translation,
                                        String translatedText, TranslationParser translator) {
        if (!AppUtils.isBlank(translatedText)) {
            // Only one apply task runs at a time. While one is still running, the editor stays
            // open with this text, so it can be saved again.
            if (TranslationParser.task != null && TranslationParser.task.getStatus().equals(AsyncTask.Status.RUNNING)) {
                AppActivity.showMessage(activity.getString(R.string.wait), false);
                return;
            }
            InputMethodManager imm = (InputMethodManager) editorView.getContext()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The keyboard is hidden while editorView is still attached to its window, before the
            // dialog is cancelled.
            imm.hideSoftInputFromWindow(editorView.getWindowToken(), 0);
            editorDialog.cancel();

            FileListListener listener = new FileListListener(activity);
            // execute() returns the task itself, so the static field holds it for the running
            // check on the next save.
            TranslationParser.task = new TranslationApplyTask(translator, translatedText,
                    items, translation, listener).execute();
        } else {
            AppActivity.showMessage(activity.getString(R.string.empty_translation), false);
        }
    }

    public static void updatePasteButton(String text) {
        pasteText = text;
        // Null or empty text hides the button and also resets the clipboard through
        // DialogHelper.setClipboard.
        if (TextUtils.isEmpty(text)) {
            editorView.findViewById(R.id.bt_paste).setVisibility(View.GONE);
            DialogHelper.setClipboard(editorView.getContext(), "");
        } else {
            editorView.findViewById(R.id.bt_paste).setVisibility(View.VISIBLE);
        }
    }

    public static void showEditor(ActivityFile activity, DocumentEntry translation, List<StringEntry> items,
                           TranslationParser translator) {

        // Allows only one editor at a time: a call made while one is showing keeps the existing
        // dialog and static state.
        if (DialogHelper.isShowing(editorDialog)) {
            return;
        }

        EditorDialog.translator = translator;
        editorView = DialogHelper.inflate(activity, R.layout.dialog_editor);
        Button saveButton = editorView.findViewById(R.id.bt_save);
        Button pasteButton = editorView.findViewById(R.id.bt_paste);
        ImageView imageMore = editorView.findViewById(R.id.img_options);
        TextView text_title = editorView.findViewById(R.id.text_title);
        TextView text_source = editorView.findViewById(R.id.text_source);
        TextView text_source_divider = editorView.findViewById(R.id.text_source_divider);
        TextView text_lang = editorView.findViewById(R.id.text_lang);
        EditText editText = editorView.findViewById(R.id.editText);
        RelativeLayout rl_title = editorView.findViewById(R.id.rl_title);

        editorDialog = DialogHelper.createDialog(editorView);
        editorDialog.show();

        String text = TranslationParser.joinEntries(translator.entries, false);
        String textTranslation = TranslationParser.joinEntries(items, false);

        updatePasteButton("");
        String title;
        // A single selected item titles the dialog with its key; any other count, including zero,
        // uses the translated multiple-selection label.
        if (items.size() == 1) {
            title = items.get(0).key;
        } else {
            title = TranslationManager.translate(activity, activity.getString(R.string.multiple_selection));
        }

        text_title.setText(title);
        text_source.setText(text);
        text_source_divider.setText(text);

        // A translation identical to the source counts as untranslated, so the field opens empty
        // instead of prefilled with the source.
        if (textTranslation.equals(text)) {
            textTranslation = "";
        }
        editText.setText(textTranslation);

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Caps the source view at half the screen height minus 70dp, e.g. 1920 pixels with 70dp
        // converting to 210 gives 960 - 210 = 750 pixels.
        int maxHeight = (int) (metrics.heightPixels / 2f - AppUtils.dpToPx(activity, 70));
        text_source_divider.setMaxHeight(maxHeight);

        String langId = ResourceFiles.languageCodeOf(translation);
        String name = LanguageUtils.getLocaleName(langId, langId);
        text_lang.setText(name);

        saveButton.setOnClickListener(new SaveTranslationListener(activity, translation, editText,
                translator, items, rl_title));
        pasteButton.setOnClickListener(new SimpleClickListener(1));

        // Mode 0 of EditorOptionsListener builds the copy, replace and correct popup under this
        // icon.
        imageMore.setOnClickListener(new EditorOptionsListener(imageMore, editText, translator, 0));

    }


}

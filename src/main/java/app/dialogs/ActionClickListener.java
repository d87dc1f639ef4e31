/*
 * Handles three kinds of button click, picked by mode, using four untyped slots whose meaning
 * depends on that mode. Mode 0 copies a checkbox into export settings, runs a callback and closes
 * a dialog. Mode 1 does a find-and-replace in an edit field from a popup, and any other value
 * rebuilds the field's text through a TranslationParser. Each branch casts the slots to the types
 * it expects, so callers must pass them in that exact order or the click throws
 * ClassCastException.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.billing.ui.AppActivity;
import app.support.Callback;
import com.fenribex.tool.Activities.ActivityLang;
import com.fenribex.tool.R;

public final class ActionClickListener implements View.OnClickListener {

    public final Object obj1;
    public final Object obj2;
    public final Object obj3;
    public final Object obj4;
    /**
     * Picks the branch in onClick; every value other than 0 and 1 falls into the default branch.
     */
    public final int mode;

    public ActionClickListener(Object obj1, Object obj2, Object obj3, Object obj4, int mode) {
        this.mode = mode;
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.obj3 = obj3;
        this.obj4 = obj4;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ActivityLang.ExportSettings exportSettings = (ActivityLang.ExportSettings) obj1;
                CheckBox checkbox = (CheckBox) obj2;
                Callback callback = (Callback) obj3;
                Dialog dialog = (Dialog) obj4;
                // The flag is set before the callback runs, so the callback already sees the new
                // choice.
                exportSettings.includeFiles = checkbox.isChecked();
                callback.invoke();
                dialog.cancel();
                break;
            case 1:
                EditText inputField = (EditText) obj1;
                EditText searchField = (EditText) obj2;
                EditText replacementField = (EditText) obj3;
                PopupWindow popupWindow = (PopupWindow) obj4;
                String text = inputField.getText().toString();
                String search = searchField.getText().toString();
                String replacement = replacementField.getText().toString();
                // All three conditions must hold, or nothing changes and the popup stays open; an
                // empty replacement is refused too. String.replace swaps every match, e.g. text
                // "a-b-a", search "a" and replacement "x" give "x-b-x".
                if (!search.isEmpty() && !replacement.isEmpty() && text.contains(search)) {
                    inputField.setText(text.replace(search, replacement));
                    AppActivity.showMessage("Ok", false);
                    popupWindow.dismiss();
                }
                break;
            default:
                inputField = (EditText) obj1;
                TranslationParser parser = (TranslationParser) obj2;
                View parentView = (View) obj3;
                popupWindow = (PopupWindow) obj4;
                try {
                    String translatedString = inputField.getText().toString();
                    translatedString = parser.buildTextFromEntries(translatedString);
                    inputField.setText(translatedString);
                    AppActivity.showMessage(parentView.getContext().getString(R.string.corrected_translation), false);
                } catch (Exception e) {
                    AppActivity.showMessage(e.getMessage(), true);
                }
                // Reached after both the success path and the failure path, so the popup closes
                // either way.
                popupWindow.dismiss();
                break;
        }
    }
}

/*
 * Handles the editor's options popup and its buttons, with mode deciding what the three stored
 * objects are. Mode 0 opens a popup under the options icon holding copy, replace and correct
 * buttons plus the list of share-target apps. It wires copy to mode 2, replace to the default
 * branch and correct to ActionClickListener. Mode 1 runs a ViewAction on a layout and closes a
 * dialog, mode 2 hands the source text to the paste button, and the default branch opens a
 * find-and-replace popup whose typed search is counted and highlighted on every edit.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.billing.ui.AppActivity;
import app.cache.BoundedCache;
import app.support.AppUtils;
import app.support.ViewAction;
import app.highlight.Highlighter;
import app.ui.LongClickListener;
import app.ui.PopupAdapter;
import com.fenribex.tool.R;

public final class EditorOptionsListener implements View.OnClickListener {

    public final View input;
    public final Object sourceView;
    public final Object obj3;

    public final int mode;

    /**
     * The first argument is stored as sourceView and the second as input, the reverse of the field
     * order above; each mode casts them to match.
     */
    public EditorOptionsListener(Object obj, View view, Object obj3, int mode) {
        this.mode = mode;
        this.sourceView = obj;
        this.input = view;
        this.obj3 = obj3;
    }

    @Override
    public void onClick(View view) {

        switch (mode) {
            case 0:
                ImageView imageMore = (ImageView) sourceView;
                EditText editText = (EditText) this.input;
                TranslationParser translator = (TranslationParser) obj3;
                // Callback 22, run by the app list adapter after a row is picked.
                BoundedCache onAppPicked = new BoundedCache(22);
                String sourceText = TranslationParser.joinEntries(translator.entries, true);
                View dialogView = DialogHelper.inflate(imageMore.getContext(), R.layout.dialog_t_selection);
                ImageView copyButton = dialogView.findViewById(R.id.img_copy);
                ImageView replaceButton = dialogView.findViewById(R.id.img_replace);
                ImageView correctButton = dialogView.findViewById(R.id.img_assert);
                ListView listView = dialogView.findViewById(R.id.listView);

                int width = ViewGroup.LayoutParams.WRAP_CONTENT;
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                PopupWindow popup = new PopupWindow(dialogView, width, height, true);
                int offsetX = 0;
                int dp = 105;
                // A negative y offset of 105dp lifts the popup from below the icon so that it
                // overlaps it, and END gravity aligns it to the icon's end edge.
                int offsetY = -AppUtils.dpToPx(dialogView.getContext(), dp);
                int gravity = Gravity.END;
                popup.showAsDropDown(imageMore, offsetX, offsetY, gravity);

                Context context = dialogView.getContext();
                PopupAdapter adapter = new PopupAdapter(context, popup,
                        sourceText, AppList.translatorApps, onAppPicked);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // With no apps loaded the list is hidden and only the three buttons remain.
                if (AppList.translatorApps.isEmpty()) {
                    listView.setVisibility(View.GONE);
                }

                // Copy gets the joined source text, and replace gets this icon as the anchor for
                // its own popup; both also receive this popup so they can dismiss it.
                copyButton.setOnClickListener(new EditorOptionsListener(sourceText, dialogView, popup, 2));
                replaceButton.setOnClickListener(new EditorOptionsListener(imageMore, editText, popup, 3));
                correctButton.setOnClickListener(new ActionClickListener(editText, translator, dialogView, popup, 2));

                String resource = dialogView.getContext().getString(R.string.copy_source_text);
                // Each long-press listener is given the button's label string.
                copyButton.setOnLongClickListener(new LongClickListener(1, resource));

                resource = dialogView.getContext().getString(R.string.replace);
                replaceButton.setOnLongClickListener(new LongClickListener(1, resource));

                resource = dialogView.getContext().getString(R.string.correct_translation);
                correctButton.setOnLongClickListener(new LongClickListener(1, resource));
                break;
            case 1:
                Dialog dialog = (Dialog) obj3;
                ((ViewAction) sourceView).perform((LinearLayout) this.input);
                dialog.cancel();
                break;
            case 2:
                String string = (String) sourceView;
                PopupWindow popupWindow = (PopupWindow) obj3;
                // The copied text becomes the paste text, which makes the editor's paste button
                // visible; this branch writes nothing to the system clipboard.
                EditorDialog.updatePasteButton(string);
                AppActivity.showMessage(this.input.getContext().getString(R.string.source_text_copied), false);
                popupWindow.dismiss();
                break;
            default:
                View parentView = (View) sourceView;
                EditText input = (EditText) this.input;
                PopupWindow window = (PopupWindow) obj3;
                View replaceView = DialogHelper.inflate(parentView.getContext(),
                        R.layout.dialog_replace);
                Button bt_replace = replaceView.findViewById(R.id.bt_replace);
                EditText target = (EditText) replaceView.findViewById(R.id.editText_target);
                EditText editText_replacement = (EditText) replaceView.
                        findViewById(R.id.editText_replacement);
                TextView counter = (TextView) replaceView.findViewById(R.id.text_elements);
                PopupWindow replaceWindow = new PopupWindow(replaceView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Anchored to the options icon and lifted 112dp; the options popup is dismissed
                // only after this one is shown.
                replaceWindow.showAsDropDown(parentView, 0, -AppUtils.dpToPx(replaceView.getContext(), 112), Gravity.END);

                counter.setText("");
                // The editor's text is captured once here, and the search updater counts and
                // highlights this snapshot.
                String text = input.getText().toString();
                Highlighter highlighter = new Highlighter();
                SearchUpdater updater = new SearchUpdater(
                        target, replaceView, text, counter, input, highlighter);
                target.addTextChangedListener(new SearchTextWatcher(updater));
                // Replace goes through ActionClickListener mode 1, which acts only when both
                // fields are filled and the search text is found.
                bt_replace.setOnClickListener(new ActionClickListener(input, target, editText_replacement, replaceWindow, 1));

                window.dismiss();
        }
    }
}

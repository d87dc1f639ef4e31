/*
 * Shows a confirm/cancel message as a popup anchored under a given view, with its text passed
 * through TranslationManager. Confirm gets the caller's callback through DialogClickListener, and
 * cancel gets a ClickHandler holding the popup.
 */
package app.dialogs;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.billing.ui.ClickHandler;
import app.billing.ui.DialogClickListener;
import app.support.Callback;
import com.fenribex.tool.R;
import translation.TranslationManager;

public final class MessageDialog {

    /**
     * Holds the cancel button of the most recent message; each call replaces it.
     */
    public static Button cancelButton;

    public static void showMessage(View view, String title, String text, Callback callback) {
        View messageView = DialogHelper.inflate(view.getContext(), R.layout.dialog_message);

        Button confirmButton = messageView.findViewById(R.id.bt_confirm);
        cancelButton = messageView.findViewById(R.id.bt_cancel);
        TextView text_message = messageView.findViewById(R.id.text_message);
        TextView text_title = messageView.findViewById(R.id.text_title);

        text_message.setText(text);
        text_title.setText(title);

        TranslationManager.translateView(messageView);

        PopupWindow popup = new PopupWindow(messageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Shown below the anchor with no offset, aligned to its start edge.
        popup.showAsDropDown(view, 0, 0, Gravity.START);

        confirmButton.setOnClickListener(new DialogClickListener(popup, 1, callback));
        cancelButton.setOnClickListener(new ClickHandler(2, popup));
    }
}

package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Dialog helpers: inflate a layout, wrap a view in an AlertDialog that the caller shows, test
 * whether a dialog is showing, and put plain text on the clipboard.
 */
public final class DialogHelper {

    /** Inflates with the context itself, so views keep the activity as their context. */
    public static View inflate(Context context, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    /** An AlertDialog holding the view; it is not shown yet. */
    public static AlertDialog createDialog(View view) {
        return new AlertDialog.Builder(view.getContext()).setView(view).create();
    }

    /** False for a dialog that was never created. */
    public static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public static void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}

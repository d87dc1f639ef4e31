/*
 * Shows the translate dialog, with the test button bound to the given TranslationDialog through
 * DialogClickListener mode 2 and the download button bound to ClickHandler mode 3. The dialog is
 * kept in a static field that each call replaces.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.billing.ui.ClickHandler;
import app.billing.ui.DialogClickListener;
import com.fenribex.tool.R;
import translation.TranslationDialog;

public final class TranslateDialog {

    public static AlertDialog translateDialog;


    public static void showTranslateDialog(Context context, TranslationDialog dialog) {
        View dialogView = DialogHelper.inflate(context, R.layout.dialog_translate);

        Button bt_test = dialogView.findViewById(R.id.bt_test);
        Button bt_download = dialogView.findViewById(R.id.bt_download);

        bt_test.setOnClickListener(new DialogClickListener(dialog, 2, context));
        bt_download.setOnClickListener(new ClickHandler(3, context));

        translateDialog = DialogHelper.createDialog(dialogView);


        translateDialog.show();
    }
}

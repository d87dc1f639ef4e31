/*
 * Shows the purchase dialog and gives each of its four item rows a DialogClickHandler that holds
 * the dialog view and that row's id; the dialog is kept in a static field that each call replaces.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import app.billing.ui.AppActivity;
import app.billing.ui.DialogClickHandler;
import com.fenribex.tool.R;

public final class PurchaseDialog {

    public static AlertDialog purchaseDialog;

    public static void showPurchaseDialog(AppActivity activity) {
        View dialogView = DialogHelper.inflate(activity, R.layout.dialog_purchase);

        for (Integer id : new Integer[]{R.id.rl_item1, R.id.rl_item2, R.id.rl_item3, R.id.rl_item4}) {
            dialogView.findViewById(id).setOnClickListener(
                    new DialogClickHandler(dialogView, id));
        }

        purchaseDialog = DialogHelper.createDialog(dialogView);
        purchaseDialog.show();
    }

}

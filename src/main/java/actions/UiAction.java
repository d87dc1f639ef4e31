package actions;

import com.fenribex.tool.Activities.ActivityMain;

import app.dialogs.BillingManager;
import app.dialogs.DialogHelper;
import app.dialogs.PurchaseDialog;

/**
 * Screen updates run on the UI thread, told apart by id. 1 follows a premium unlock: the plan list
 * is closed, and the home screen's message banner is shown again under the paid tier rule.
 */
public final class UiAction implements Runnable {
    public final int id;

    public UiAction(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
        switch (id) {
            case 1: {
                if (DialogHelper.isShowing(PurchaseDialog.purchaseDialog)) {
                    PurchaseDialog.purchaseDialog.dismiss();
                }
                if (BillingManager.activity instanceof ActivityMain) {
                    ((ActivityMain) BillingManager.activity).updateMessageBanner();
                }
                break;
            }
        }
    }
}

/*
 * Handles long clicks by kind. Kind 0 treats target as a file row holder and opens a pin dialog
 * with two choices. Its apply button passes the choice container, the dialog and a dispatch action
 * built for that holder to an options listener. Any other kind shows target as a message string.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenribex.tool.R;

import app.actions.DispatchAction;
import app.billing.ui.AppActivity;
import app.dialogs.DialogHelper;
import app.dialogs.EditorOptionsListener;
import app.support.AppUtils;
import translation.TranslationManager;

public final class LongClickListener implements View.OnLongClickListener {
    public final int kind;
    /**
     * A FileHolder for kind 0 and a String otherwise; a mismatch fails at the cast in onLongClick.
     */
    public final Object target;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                FileAdapter.FileHolder holder = (FileAdapter.FileHolder) this.target;
                DispatchAction action = new DispatchAction(15, holder);
                View dialogView = DialogHelper.inflate(view.getContext(), R.layout.dialog_pin);
                Button button = (Button) dialogView.findViewById(R.id.bt_apply_g1);
                LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.linear_pin);
                // The two pin options inside the container get click listeners.
                AppUtils.setClickListeners(linearLayout, R.id.rb_pin_top, R.id.rb_pin_down);
                // Translates the dialog's texts before it is shown.
                TranslationManager.translateView(dialogView);
                Dialog dialog = DialogHelper.createDialog(dialogView);
                dialog.show();
                button.setOnClickListener(new EditorOptionsListener(action, linearLayout, dialog, 1));
                // Returning true consumes the long press, so the row's ordinary click is not also
                // fired.
                return true;
            default:
                AppActivity.showMessage((String) this.target, false);
                return true;
        }
    }

    public LongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

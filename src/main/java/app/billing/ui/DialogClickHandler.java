/*
 * Handles clicks for the language screen and for the premium plan dialog, chosen by which
 * constructor built the handler. In mode 0 the iterator field holds the id the handler was made
 * for, and most actions wait until the screen has finished. In mode 1 it names the plan row that
 * was tapped; that row is mapped to a product id, which is then queried from the billing client.
 */
package app.billing.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import b1.j_2;

import com.fenribex.tool.Activities.ActivityLang;
import com.fenribex.tool.Activities.ActivityOutput;
import com.fenribex.tool.R;

import app.cache.BoundedCache;
import app.dialogs.ActionClickListener;
import app.dialogs.ResourceFiles;
import app.dialogs.BillingManager;
import app.dialogs.DialogHelper;
import app.model.LangItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import r0.o_2;
import r0.q_2;
import r0.s_2;

public final class DialogClickHandler implements View.OnClickListener {
    public final KeyEvent.Callback target;
    /**
     * mode is 0 or 1, as set by the constructors; iterator is a view id, not a counter.
     */
    public final int mode, iterator;

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                final ActivityLang activity = (ActivityLang) target;
                // Actions run only after loading has finished, except on a handler made for
                // img_cancel, which runs at any time so work can be stopped.
                if (activity.finished || iterator == R.id.img_cancel) {
                    if (v.getId() == R.id.img_config) {
                        // Switches between all languages and only the selected ones, with the back
                        // icon shown in the selected view; the list scrolls to the top and
                        // reloads.
                        activity.adapter.selectedOnly = !activity.adapter.selectedOnly;
                        ((ImageView) activity.findViewById(R.id.img_config)).setImageResource(activity.adapter.selectedOnly ? R.drawable.back : R.drawable.settings);
                        activity.recyclerView.scrollToPosition(0);
                        activity.loadLanguages();
                    } else if (v.getId() == R.id.img_checked && !activity.adapter.selectedOnly) {
                        // Checks all items when any is unchecked, otherwise unchecks all; an empty
                        // list stays empty. This is disabled while only selected languages are
                        // shown.
                        boolean allChecked = true;
                        for (LangItem entry : activity.adapter.items) {
                            if (!entry.checked) {
                                allChecked = false;
                                break;
                            }
                        }
                        for (LangItem entry : activity.adapter.items) {
                            entry.checked = !allChecked;
                        }
                        activity.adapter.notifyDataSetChanged();
                        activity.updateCheckedCount(activity.adapter.items);
                    } else if (v.getId() == R.id.bt_create) {
                        final ActivityLang.ExportSettings settings = new ActivityLang.ExportSettings();
                        j_2 listener = new j_2(activity, 8, settings);
                        final View view = DialogHelper.inflate(activity, R.layout.dialog_copy);
                        final Button ok = (Button) view.findViewById(R.id.bt_copy);
                        final CheckBox checked = (CheckBox) view.findViewById(R.id.cb_clear_output);
                        final TextView text = (TextView) view.findViewById(R.id.text_clear_output);
                        // The dialog names the output folder; the OK listener receives the
                        // settings, the checkbox, the export callback and the dialog.
                        text.setText(ResourceFiles.outputDir.getName());
                        final Dialog dialog = DialogHelper.createDialog(view);
                        dialog.show();
                        ok.setOnClickListener(new ActionClickListener(settings, checked, listener, dialog, 0));
                    } else if (v.getId() == R.id.img_cancel) {
                        // Only sets the flag; nothing here stops the work directly.
                        activity.stopRequested = true;
                    } else if (v.getId() == R.id.bt_output) {
                        activity.startActivity(new Intent(activity, ActivityOutput.class));
                        activity.finish();
                    }
                }
                break;
            }
            default: {
                final Context context = ((View) target).getContext();
                String plan = null;
                // Rows 1 to 4 map to the four premium product ids; any other id only shows the
                // wait message.
                if (iterator == R.id.rl_item1) plan = "v1.premium.com.fenribex.tool";
                else if (iterator == R.id.rl_item2) plan = "v2.premium.com.fenribex.tool";
                else if (iterator == R.id.rl_item3) plan = "v3.premium.com.fenribex.tool";
                else if (iterator == R.id.rl_item4) plan = "v4.premium.com.fenribex.tool";
                else {
                    AppActivity.showMessage(context.getString(R.string.wait), false);
                    return;
                }
                // Query the in-app product details of the chosen plan
                List<String> plans = Collections.singletonList(plan);
                ArrayList<String> skus = new ArrayList<>(plans);
                // Requires BillingManager.billingClient, set by AppActivity.connectBilling;
                // without a valid connection, the listener gets the closed-client status and a
                // null list.
                r0.b_2 client = BillingManager.billingClient;
                BoundedCache detailsListener = new BoundedCache(21);
                r0.e_2 result;
                if (!client.g()) {
                    result = o_2.j;
                    detailsListener.onProductDetails(result, null);
                } else if (!TextUtils.isEmpty("inapp")) {
                    ArrayList<q_2> products = new ArrayList<>();
                    for (String sku : skus) {
                        if (TextUtils.isEmpty(sku)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        products.add(new q_2(sku));
                    }
                    // Each id must be non-empty; when m returns null, the status from k is
                    // reported to the listener with a null list.
                    if (client.m(new s_2(client, "inapp", products, detailsListener), 30000L, new r0.h_2(4, detailsListener), client.h()) == null) {
                        result = client.k();
                        detailsListener.onProductDetails(result, null);
                    }
                } else {
                    x1.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    result = o_2.e;
                    detailsListener.onProductDetails(result, null);
                }
                // Shown on every path that reaches here, whatever the outcome of the query.
                AppActivity.showMessage(context.getString(R.string.wait), false);
            }
        }
    }

    public DialogClickHandler(final ActivityLang activity, final int iterator) {
        mode = 0;
        target = activity;
        this.iterator = iterator;
    }

    public DialogClickHandler(final View dialog, final int iterator) {
        mode = 1;
        target = dialog;
        this.iterator = iterator;
    }
}

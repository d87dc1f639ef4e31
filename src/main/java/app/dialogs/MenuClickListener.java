/*
 * Serves two different click handlers through one class, each constructor fixing the mode. Mode 0
 * drives a popup menu with three tab icons: clicking a tab highlights it and shows its matching
 * panel. Clicking an apply button closes the popup and passes the matching layout to a ViewAction,
 * and the image_exp_rev icon passes itself. Mode 1 saves the tag delimiters typed into the
 * settings dialog and closes it. The generic fields hold different types per mode, so each branch
 * casts them in the order its constructor stored them.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.billing.ui.AppActivity;
import app.billing.ui.FileListListener;
import app.model.TagDelimiters;
import settings.AppSettings;
import app.support.AppUtils;
import app.support.ViewAction;
import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.R;

public final class MenuClickListener implements View.OnClickListener {

    public final View root;
    public final View source;
    public final Object obj1;
    public final Object obj2;
    public final Object obj3;
    public final Object obj4;
    /**
     * Typed as KeyEvent.Callback because both a RelativeLayout in mode 0 and an AlertDialog in
     * mode 1 implement that interface.
     */
    public final KeyEvent.Callback keyCallback;
    public final int mode;

    /**
     * The listener must also be a ViewAction, since onClick casts obj2 to that type.
     */
    public MenuClickListener(View root, View button, PopupWindow popup, FileListListener listener,
                       RelativeLayout rl1, RelativeLayout rl2, RelativeLayout rl3) {
        mode = 0;
        this.root = root;
        this.source = button;
        this.obj1 = popup;
        this.obj2 = listener;
        this.obj3 = rl1;
        this.obj4 = rl2;
        this.keyCallback = rl3;
    }

    public MenuClickListener(EditText beginField, EditText separatorField, EditText endField, ActivityMain activityMain,
                             TagDelimiters tagDelimiters, View inputView, AlertDialog alertDialog) {
        mode = 1;
        this.source = beginField;
        this.obj1 = separatorField;
        this.obj2 = endField;
        this.obj3 = activityMain;
        this.obj4 = tagDelimiters;
        this.root = inputView;
        this.keyCallback = alertDialog;
    }


    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                PopupWindow popup = (PopupWindow) obj1;
                ViewAction listener = (ViewAction) obj2;

                int colorTransparent = ContextCompat.getColor(source.getContext(), android.R.color.transparent);

                RelativeLayout rl1 = (RelativeLayout) obj3;
                RelativeLayout rl2 = (RelativeLayout) obj4;
                RelativeLayout rl3 = (RelativeLayout) keyCallback;

                LinearLayout linear_groups = root.findViewById(R.id.linear_groups);
                // Every click first resets the menu, hiding the panel container and clearing the
                // highlight from all three tab icons, before the branch for the clicked view runs.
                AppUtils.setVisibilityAll(View.GONE, linear_groups);
                root.findViewById(R.id.image_g1).setBackgroundColor(colorTransparent);
                root.findViewById(R.id.image_g2).setBackgroundColor(colorTransparent);
                root.findViewById(R.id.image_sort).setBackgroundColor(colorTransparent);

                // The popup closes first, then the icon itself is passed to the action.
                if (source.getId() == R.id.image_exp_rev) {
                    popup.dismiss();
                    listener.perform(source);
                } else if (source.getId() == R.id.image_g1 ||
                        source.getId() == R.id.image_g2 ||
                        source.getId() == R.id.image_sort) {

                    int selectedColor = ContextCompat.getColor(source.getContext(), R.color.colorAccentYellow);
                    // Only the clicked tab gets the accent colour, because the reset above cleared
                    // the others.
                    source.setBackgroundColor(selectedColor);

                    int resid = source.getId();
                    AppUtils.setVisibilityAll(View.VISIBLE, linear_groups);
                    View group1 = linear_groups.findViewById(R.id.rl_g1);
                    View group2 = linear_groups.findViewById(R.id.rl_g2);
                    View group3 = linear_groups.findViewById(R.id.rl_g3);
                    // All three panels are hidden and then only the one matching the tab is shown,
                    // so switching tabs never leaves two visible.
                    AppUtils.setVisibilityAll(View.GONE, group1, group2, group3);
                    if (resid == R.id.image_g1) {
                        AppUtils.setVisibilityAll(View.VISIBLE, group1);
                    } else if (resid == R.id.image_g2) {
                        AppUtils.setVisibilityAll(View.VISIBLE, group2);
                    } else if (resid == R.id.image_sort) {
                        AppUtils.setVisibilityAll(View.VISIBLE, group3);
                    }

                } else if (source.getId() == R.id.bt_apply_g1 ||
                        source.getId() == R.id.bt_apply_g2 ||
                        source.getId() == R.id.bt_apply_g3) {
                    // Each apply button maps to its own layout, e.g. bt_apply_g2 sends rl2; the
                    // popup closes before the action runs.
                    popup.dismiss();
                    if (source.getId() == R.id.bt_apply_g1) {
                        listener.perform(rl1);
                    }
                    if (source.getId() == R.id.bt_apply_g2) {
                        listener.perform(rl2);
                    }
                    if (source.getId() == R.id.bt_apply_g3) {
                        listener.perform(rl3);
                    }
                }

                break;
            // Reached only in mode 1, the settings save.
            default:
                EditText beginField = (EditText) source;
                EditText separatorField = (EditText) obj1;
                EditText endField = (EditText) obj2;
                Context activity = (Context) obj3;
                View rootView = root;
                AlertDialog settings = (AlertDialog) keyCallback;

                try {
                    String begin = beginField.getText().toString();
                    String separator = separatorField.getText().toString();
                    String end = endField.getText().toString();
                    // the three delimiters are stored as one string, joined by the package name
                    AppSettings.saveDelimiters(activity,
                            begin + "com.fenribex.tool" + separator + "com.fenribex.tool" + end);
                    // The keyboard is hidden through the settings view before the dialog is
                    // cancelled.
                    InputMethodManager imm = (InputMethodManager)
                            rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                    settings.cancel();
                } catch (Exception e1) {
                    // If saving throws, the message is shown and the dialog stays open with the
                    // typed values.
                    AppActivity.showMessage(e1.getMessage(), true);
                }
                break;
        }
    }
}

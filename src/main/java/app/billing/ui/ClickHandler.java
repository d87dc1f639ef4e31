/*
 * Dispatches clicks from several screens through one listener class, picking the behaviour by the
 * mode given at construction and casting the stored object to the type that mode expects. Mode 0
 * serves the string-file screen's toolbar, mode 1 a popup list item that either searches the store
 * or sends text to another app, mode 2 dismisses a popup, and mode 3 closes the translate dialog
 * and opens the main strings file. Any other mode checks a radio button inside a view. In mode 0
 * the clicked view is told apart by its id.
 */
package app.billing.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import b1.j_2;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.R;
import com.fenribex.tool.Utils.Provider;

import app.dialogs.ResourceInstallTask;
import app.dialogs.ResourceFiles;
import app.dialogs.TranslationParser;
import app.dialogs.MenuClickListener;
import app.dialogs.PurchaseDialog;
import app.dialogs.TranslateDialog;
import app.dialogs.DocumentEntry;
import app.dialogs.MessageDialog;
import app.dialogs.EditorDialog;
import app.dialogs.BillingManager;
import app.dialogs.DialogHelper;

import app.ui.PopupAdapter;
import app.ui.FileAdapter;
import app.support.AppUtils;
import app.support.AppActions;
import app.support.LanguageUtils;
import translation.TranslationManager;
import app.model.RemoteConfig;
import app.model.StringEntry;
import app.model.StringItem;
import extras.IntentExtra;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Its runtime type must match mode: ActivityFile for 0, PopupAdapter.PopupItemHolder for 1,
     * PopupWindow for 2, Context for 3 and a View otherwise; a mismatch throws ClassCastException
     * when the click arrives.
     */
    public final Object listener;
    public final int mode;

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                final ActivityFile activity = (ActivityFile) listener;
                if (v.getId() == R.id.img_checked) {
                    // Toggle the checked flag of all items
                    {
                        // If every item is checked, all are unchecked; otherwise all are checked.
                        // Special values, which excludeSpecialItems unchecks, are not counted.
                        // An empty list counts as all checked and stays empty.
                        boolean allChecked = true;
                        for (StringItem entry : activity.adapter.items) {
                            if (!entry.checked && !ActivityFile.isSpecialValue(entry.value)) {
                                allChecked = false;
                                break;
                            }
                        }
                        for (StringItem entry : activity.adapter.items) {
                            entry.checked = !allChecked;
                        }
                        activity.excludeSpecialItems();
                    }
                } else if (v.getId() == R.id.img_options) {
                    // The static wrap flag only picks the starting icon here;
                    // FileListListener.perform flips it for the image_exp_rev id.
                    boolean wrapLines = FileAdapter.wrapLines;
                    // A single FileListListener is shared by all seven menu entries, so every sort
                    // and selection action acts on this activity.
                    FileListListener listener = new FileListListener(activity);
                    final View view = DialogHelper.inflate(v.getContext(), R.layout.dialog_options_file);
                    Button bt_apply_g1 = view.findViewById(R.id.bt_apply_g1);
                    Button bt_apply_g2 = view.findViewById(R.id.bt_apply_g2);
                    Button bt_apply_g3 = view.findViewById(R.id.bt_apply_g3);
                    ImageView img_exp_rev = view.findViewById(R.id.image_exp_rev);
                    ImageView img_g1 = view.findViewById(R.id.image_g1);
                    ImageView img_g2 = view.findViewById(R.id.image_g2);
                    ImageView img_sort = view.findViewById(R.id.image_sort);
                    img_exp_rev.setImageResource(wrapLines ? R.drawable.expand_reverse : R.drawable.expand);
                    // Options
                    LinearLayout ll_options = view.findViewById(R.id.linear_groups);
                    RelativeLayout rl_g1 = view.findViewById(R.id.rl_g1);
                    RelativeLayout rl_g2 = view.findViewById(R.id.rl_g2);
                    RelativeLayout rl_g3 = view.findViewById(R.id.rl_g3);
                    // All three option groups and their container start hidden.
                    AppUtils.setVisibilityAll(View.GONE, rl_g1, rl_g2, rl_g3, ll_options);
                    AppUtils.setClickListeners(rl_g1, R.id.rb_pin_top, R.id.rb_pin_down);
                    AppUtils.setClickListeners(rl_g2, R.id.rb_pinned_top, R.id.rb_pinned_down, R.id.rb_dont_translated, R.id.rb_translated, R.id.rb_cancel_selection);
                    AppUtils.setClickListeners(rl_g3, R.id.rb_alpha, R.id.rb_length);
                    TranslationManager.translateView(view);
                    // The last argument makes the popup focusable, and the wrap-content width is
                    // then replaced by the fixed width.
                    final PopupWindow popup = new PopupWindow(view, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    // set width 300
                    popup.setWidth(AppUtils.dpToPx(view.getContext(), 300));
                    popup.showAsDropDown(v, 0, 0, Gravity.START);
                    final View[] buttons = new View[7];
                    buttons[0] = bt_apply_g1;
                    buttons[1] = bt_apply_g2;
                    buttons[2] = bt_apply_g3;
                    buttons[3] = img_exp_rev;
                    buttons[4] = img_g1;
                    buttons[5] = img_g2;
                    buttons[6] = img_sort;
                    // Each entry gets its own MenuClickListener that holds the same popup, the
                    // shared listener and the three groups.
                    for (View button : buttons) {
                        button.setOnClickListener(new MenuClickListener(view, button, popup, listener, rl_g1, rl_g2, rl_g3));
                    }
                } else if (v.getId() == R.id.linear_lang) {
                    DocumentEntry file = AppUtils.fileFromIntent(activity.getIntent());
                    // The language code is the parent folder name with "values-" removed, so a
                    // file in values-fr gives code fr; replace removes every occurrence, not only
                    // a leading one.
                    String code = file.getParent().getName().replace("values-", "");
                    String country = file.getName();
                    AppActivity.showMessage(LanguageUtils.getLocaleName(code, country), false);
                } else if (v.getId() == R.id.img_translate) {
                    DocumentEntry file = AppUtils.fileFromIntent(activity.getIntent());
                    // Copy the checked strings with their current values
                    ArrayList<StringEntry> strings = new ArrayList<>();
                    for (StringEntry old : activity.getCheckedItems()) {
                        String key = old.key;
                        // The value is read from the adapter's item for that key, not from the
                        // checked entry itself.
                        StringItem item = activity.findItem(key);
                        String value = item.value;
                        strings.add(new StringEntry(key, value));
                    }
                    TranslationParser parser = new TranslationParser(activity, strings);
                    // The editor gets the live checked list, while the parser gets the copies
                    // built above.
                    EditorDialog.showEditor(activity, file, activity.getCheckedItems(), parser);
                    // The editor opens first; without premium, bought or granted by remote config,
                    // more than 4 checked strings also opens the purchase dialog, so 5 checked
                    // strings show both.
                    if (!BillingManager.premiumUnlocked && !RemoteConfig.getBoolean(RemoteConfig.premiumKey, false) && activity.getCheckedItems().size() > 4) {
                        PurchaseDialog.showPurchaseDialog(activity);
                    }
                } else if (v.getId() == R.id.img_lib) {
                    // The path is shown relative to Provider.ROOT.
                    String subPath = ResourceFiles.resourcesDir.getPath().replace(Provider.ROOT.getPath(), "");
                    String message = TranslationManager.translate(activity, activity.getString(R.string.extract_internal_storage)) + subPath;
                    String title = TranslationManager.translate(activity, activity.getString(R.string.translation_library));
                    ArrayList<StringItem> strings = activity.adapter.items;
                    // A new install task starts only when none exists or the previous one is not
                    // RUNNING, so at most one runs at a time; the dialog is shown either way.
                    if(ResourceFiles.ArrayXmlBuilder.currentTask == null || !ResourceFiles.ArrayXmlBuilder.currentTask.getStatus().equals(AsyncTask.Status.RUNNING)) ResourceFiles.ArrayXmlBuilder.currentTask = new ResourceInstallTask(activity, strings).execute();
                    MessageDialog.showMessage(v, title, message, new j_2(activity, 7, message));
                    MessageDialog.cancelButton.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                final PopupAdapter.PopupItemHolder holder = (PopupAdapter.PopupItemHolder) listener;
                // When the item is this app itself, its name is searched on the store: the market
                // scheme is tried first, and the web URL is the fallback when no app handles it.
                if (holder.item.packageName.equals(holder.adapter.context.getPackageName())) {
                    String itemName = holder.item.name;
                    try {
                        holder.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + itemName)));
                    } catch (ActivityNotFoundException e) {
                        holder.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + itemName)));
                    }
                } else {
                    String text = holder.adapter.label;
                    String packageName = holder.item.packageName;
                    IntentExtra langpair = holder.item.languages;
                    Context context = holder.adapter.context;
                    // Otherwise the label text is shared with that package along with the source
                    // and target languages, using request code 2; any failure, including a context
                    // that is not an Activity, shows as a long toast.
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        intent.putExtra("translation.intent.extra.SOURCE_LANGUAGE", langpair.sourceLanguage);
                        intent.putExtra("translation.intent.extra.TARGET_LANGUAGE", langpair.targetLanguage);
                        intent.setPackage(packageName);
                        ((Activity) context).startActivityForResult(intent, 2);
                    } catch (Exception e) {
                        AppActivity.showMessage(e.getMessage(), true);
                    }
                }
                // These three steps run in both branches, even after a failed send.
                holder.adapter.popup.dismiss();
                holder.item.onSelected();
                holder.adapter.listener.invoke();
                break;
            }
            case 2: {
                PopupWindow popup = (PopupWindow) listener;
                popup.dismiss();
                break;
            }
            case 3: {
                final Context context = (Context) listener;
                // Requires the static translateDialog to be set; it is cancelled before the main
                // strings file is looked up and opened.
                TranslateDialog.translateDialog.cancel();
                DocumentEntry main = ResourceFiles.findMainStringsFile(context);
                AppActions.openFile(context, main, true);
                break;
            }
            default: {
                // Checks the radio button whose id was clicked, inside the stored view.
                AppUtils.checkRadioButtons((View) listener, v.getId());
            }
        }
    }

    public ClickHandler(final int mode, final Object listener) {
        this.mode = mode;
        this.listener = listener;
    }
}

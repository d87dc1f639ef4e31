/*
 * Handles the three clickable parts of a language row, chosen by kind. Kind 0 mirrors the check
 * box into the item and asks the activity to recount checked items. Kind 1 stores the row's code
 * in the database_langs preferences and in the adapter's selected map, and any other kind removes
 * it from both. Both of those cases then rebind just that row, so its add and remove buttons swap.
 */
package app.ui;

import android.view.View;

import com.fenribex.tool.Activities.ActivityLang;

import app.dialogs.PrefsWriter;
import app.model.LangItem;
import settings.AppSettings;

public final class LangClickListener implements View.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LangAdapter.LangHolder holder = this.owner;
                boolean isChecked = holder.checkBox.isChecked();
                LangItem langItem = holder.item;
                // The check box has already toggled when onClick runs, so isChecked is the new
                // state.
                langItem.checked = isChecked;
                LangAdapter adapter = holder.adapter;
                adapter.activity.updateCheckedCount(adapter.items);
                return;
            case 1:
                LangAdapter.LangHolder holder2 = this.owner;
                LangAdapter adapter2 = holder2.adapter;
                ActivityLang activity = adapter2.activity;
                LangItem item = holder2.item;
                String code = item.info.code;
                // The code is stored as both key and value, matching how the selected map is
                // keyed.
                PrefsWriter.put(AppSettings.getPrefs(activity, "database_langs"), code, code);
                adapter2.selected.put(holder2.item.info.code, holder2.item.info.code);
                adapter2.notifyItemChanged(LangAdapter.indexOf(adapter2, holder2.item));
                return;
            default:
                LangAdapter.LangHolder holder3 = this.owner;
                LangAdapter adapter3 = holder3.adapter;
                // commit writes synchronously, so the removal is saved before the row is rebound.
                AppSettings.getPrefs(adapter3.activity, "database_langs").edit().remove(holder3.item.info.code).commit();
                adapter3.selected.remove(holder3.item.info.code);
                adapter3.notifyItemChanged(LangAdapter.indexOf(adapter3, holder3.item));
                return;
        }
    }

    public LangClickListener(LangAdapter.LangHolder holder, int kind) {
        this.kind = kind;
        this.owner = holder;
    }

    public final LangAdapter.LangHolder owner;
}

/*
 * Handles taps on a file row. Kind 0 copies the check box state into the item and has the activity
 * recount checked items. Any other kind opens the editor for the row's key and marks that key as
 * selected. The editor gets the row's own value as the current entry. Through a TranslationParser
 * it also gets the value of the item the activity finds for the same key, falling back to the
 * row's own item.
 */
package app.ui;

import android.view.View;

import com.fenribex.tool.Activities.ActivityFile;

import app.dialogs.EditorDialog;
import app.dialogs.TranslationParser;
import app.model.StringEntry;
import app.model.StringItem;

import java.util.Collections;
import java.util.List;

public final class SelectClickListener implements View.OnClickListener {
    public final int kind;
    public final FileAdapter.FileHolder owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FileAdapter.FileHolder holder = this.owner;
                boolean isChecked = holder.checkBox.isChecked();
                StringItem stringItem = holder.item;
                // The check box has already toggled, so isChecked is the new state.
                stringItem.checked = isChecked;
                FileAdapter adapter = holder.adapter;
                adapter.activity.updateCheckedCount(adapter.items);
                return;
            default:
                FileAdapter.FileHolder holder2 = this.owner;
                FileAdapter adapter2 = holder2.adapter;
                ActivityFile activity = adapter2.activity;
                StringItem stringItem2 = holder2.item;
                // When the lookup finds an item, findItem is called again for the same key. The
                // value used is from the activity's item if one exists, otherwise from this row.
                StringItem keyItem = activity.findItem(stringItem2.key);
                if (keyItem == null) {
                    keyItem = stringItem2;
                } else {
                    keyItem = adapter2.activity.findItem(stringItem2.key);
                }
                String value = keyItem.value;

                ActivityFile activityFile = adapter2.activity;

                String key = stringItem2.key;
                StringEntry translation = new StringEntry(key, value);
                // Both lists hold a single entry and cannot be changed.
                List translations = Collections.singletonList(translation);

                StringEntry newEntry = new StringEntry(key, stringItem2.value);
                List currentList = Collections.singletonList(newEntry);

                TranslationParser parser = new TranslationParser(activityFile, translations);
                EditorDialog.showEditor(activityFile, stringItem2.file, currentList, parser);

                // Set after the editor is shown; the full rebind moves the line-number mark from
                // the previously selected row to this one.
                adapter2.selectedKey = holder2.item.key;
                adapter2.notifyDataSetChanged();
                return;
        }
    }

    public SelectClickListener(FileAdapter.FileHolder holder, int kind) {
        this.kind = kind;
        this.owner = holder;
    }
}

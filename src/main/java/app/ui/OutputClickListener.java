/*
 * Acts on taps in an output row, chosen by kind. Kind 0 marks the row's code as selected and opens
 * its file, kind 1 starts a pending delete, kind 2 cancels it, and any other kind carries it out.
 * Deleting first resolves a document root for the strings directory. Without one it asks for
 * storage access and leaves the list untouched.
 */
package app.ui;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fenribex.tool.Activities.ActivityOutput;
import com.fenribex.tool.R;
import com.fenribex.tool.Utils.DocumentUtils;

import app.editor.DeleteTask;
import app.dialogs.ResourceFiles;
import app.support.AppActions;
import app.support.StoragePermissions;

public final class OutputClickListener implements View.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OutputAdapter.OutputHolder holder = this.owner;
                String code = holder.item.info.code;
                OutputAdapter adapter = holder.adapter;
                // A full rebind is needed, not one row, because the previously selected row must
                // lose its background too.
                adapter.selectedKey = code;
                adapter.notifyDataSetChanged();
                AppActions.openFile(adapter.activity, holder.item.file, false);
                return;
            case 1:
                // Only this item's flag is set; other rows keep whatever confirming state they
                // had.
                this.owner.item.confirming = true;
                this.owner.adapter.notifyDataSetChanged();
                return;
            case 2:
                OutputAdapter.OutputHolder holder2 = this.owner;
                holder2.item.confirming = false;
                OutputAdapter adapter2 = holder2.adapter;
                // Finds the row by equals and stays -1 if the item is not in the list.
                int index = -1;
                for (int i = 0; i < adapter2.items.size(); i++) {
                    if (adapter2.items.get(i).equals(holder2.item)) {
                        index = i;
                        break;
                    }
                }
                adapter2.notifyItemChanged(index);
                return;
            default:
                OutputAdapter.OutputHolder holder3 = this.owner;
                OutputAdapter adapter3 = holder3.adapter;
                Uri rootUri = DocumentUtils.findRootUri(adapter3.activity, ResourceFiles.stringsDir.getPath(), false);
                ActivityOutput activity = adapter3.activity;
                if (rootUri == null) {
                    StoragePermissions.requestStorageAccess(activity);
                    return;
                }
                // The item leaves the list and the count shows the new size before the deletion
                // task is started.
                adapter3.items.remove(holder3.item);
                ((TextView) activity.findViewById(R.id.text_count)).setText(String.valueOf(activity.adapter.items.size()));
                // The file deletion itself is handed to DeleteTask. The row is already removed
                // from the list, whatever the task's outcome.
                new DeleteTask(activity, holder3.item.file).execute(new Void[0]);
                adapter3.notifyDataSetChanged();
                return;
        }
    }

    public OutputClickListener(OutputAdapter.OutputHolder holder, int kind) {
        this.kind = kind;
        this.owner = holder;
    }

    public final OutputAdapter.OutputHolder owner;
}

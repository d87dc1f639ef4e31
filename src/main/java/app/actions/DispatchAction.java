package app.actions;

import android.view.View;
import android.widget.RadioButton;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.R;

import app.model.StringItem;
import app.support.AppUtils;
import app.support.ViewAction;
import app.ui.FileAdapter;

import java.util.Collections;

/**
 * Actions told apart by id. 15 (a FileAdapter.FileHolder) pins or unpins the long-pressed row, as
 * the pin dialog's rb_pin_top / rb_pin_down say, the way ActivityFile.applySelectionOption does for
 * the checked rows.
 */
public final class DispatchAction implements ViewAction {
    public final int id;
    public final Object target;

    public DispatchAction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void perform(View view) {
        switch (id) {
            case 15: {
                FileAdapter.FileHolder holder = (FileAdapter.FileHolder) target;
                // The row was inflated with the activity, so its context is the editor screen.
                ActivityFile activity = (ActivityFile) holder.itemView.getContext();
                StringItem item = holder.item;
                boolean setPinned = AppUtils.isChecked((RadioButton) view.findViewById(R.id.rb_pin_top));
                boolean unsetPinned = AppUtils.isChecked((RadioButton) view.findViewById(R.id.rb_pin_down));
                // With neither option picked, nothing changes.
                if (setPinned || unsetPinned) {
                    if (setPinned) {
                        ActivityFile.pinned.put(item.key, true);
                    } else {
                        ActivityFile.pinned.remove(item.key);
                    }
                    item.special = setPinned;
                    Collections.sort(activity.adapter.items);
                    activity.adapter.refresh();
                }
                break;
            }
        }
    }
}

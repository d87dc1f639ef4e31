/*
 * Shows language entries in a RecyclerView with an icon, name and code, and highlights the parts
 * that match the activity's search query. In normal mode each row has a check box whose state is
 * stored in the item. When selectedOnly is set, the check box is hidden and the row offers an add
 * or a remove button, depending on whether its code is present in the selected map.
 * LangClickListener instances attached in each holder update the item, the map and the saved
 * preferences, then use indexOf to rebind only the changed row.
 */
package app.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenribex.tool.Activities.ActivityLang;
import com.fenribex.tool.R;

import app.highlight.Highlighter;
import app.model.LocaleEntry;
import app.model.LangItem;
import app.support.AppUtils;
import app.support.SearchController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class LangAdapter extends RecyclerView.Adapter {
    public final ArrayList<LangItem> items = new ArrayList<>();
    public final ActivityLang activity;
    /**
     * Language codes mapped to themselves. It must be assigned before any row is bound in
     * selectedOnly mode, because binding and the add and remove clicks read it directly.
     */
    public HashMap<String, String> selected;
    /**
     * Switches rows from check boxes to add and remove buttons; it is false after construction.
     */
    public boolean selectedOnly;

    public final class LangHolder extends RecyclerView.ViewHolder {
        final LangAdapter adapter = LangAdapter.this;
        public final CheckBox checkBox;
        public final TextView nameText;
        public final TextView codeText;
        public final ImageView image;
        public final ImageView addButton;
        public final ImageView removeButton;
        public LangItem item;

        public LangHolder(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            this.nameText = (TextView) view.findViewById(R.id.text_name);
            this.codeText = (TextView) view.findViewById(R.id.text_code);
            this.image = (ImageView) view.findViewById(R.id.imageView);
            this.addButton = (ImageView) view.findViewById(R.id.img_add);
            this.removeButton = (ImageView) view.findViewById(R.id.img_remove);
            // Kind 0 toggles the item's checked flag, kind 1 adds the code and kind 2 removes it.
            this.checkBox.setOnClickListener(new LangClickListener(this, 0));
            this.addButton.setOnClickListener(new LangClickListener(this, 1));
            this.removeButton.setOnClickListener(new LangClickListener(this, 2));
        }
    }

    public LangAdapter(ActivityLang activityLang) {
        this.activity = activityLang;
        this.selectedOnly = false;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new LangHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_lang, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LangHolder holder = (LangHolder) viewHolder;
        // Both buttons are hidden first so a recycled row never shows a stale one; at most one is
        // made visible below.
        AppUtils.setVisibilityAll(View.GONE, holder.addButton, holder.removeButton);
        holder.item = this.items.get(position);
        if (this.selectedOnly) {
            // in this mode the row offers add or remove instead of the check box
            boolean isSelected = this.selected.get(holder.item.info.code) != null;
            holder.checkBox.setVisibility(View.GONE);
            if (isSelected) {
                holder.removeButton.setVisibility(View.VISIBLE);
            } else {
                holder.addButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        CheckBox checkBox = holder.checkBox;
        LangItem langItem = holder.item;
        // The checked state is set even while the check box is hidden, so it is correct once the
        // mode switches back.
        checkBox.setChecked(langItem.checked);
        LocaleEntry langInfo = langItem.info;
        holder.image.setImageResource(langInfo.iconRes);
        SearchController search = this.activity.selectionHelper;
        String name = langInfo.name;
        boolean matches = search.matchesQuery(name);
        TextView textView = holder.nameText;
        if (matches) {
            Highlighter highlighter = holder.item.highlighter;
            // A match gets a yellow background, and transparent clears it for recycled rows.
            tintViews(Color.YELLOW, textView);
            String query = search.getQuery();
            textView.setText(highlighter.highlight(name, query, true));
        } else {
            tintViews(Color.TRANSPARENT, textView);
            textView.setText(langInfo.name);
        }
        String code = langInfo.code;
        // The code is matched and highlighted on its own, independently of whether the name
        // matched.
        if (search.matchesQuery(code)) {
            tintViews(Color.YELLOW, holder.codeText);
            holder.codeText.setText(holder.item.highlighter.highlightSpan(code, search.getQuery()));
        } else {
            tintViews(Color.TRANSPARENT, holder.codeText);
            holder.codeText.setText(code);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /** Rebinds every row. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void tintViews(int color, View... views) {
        for (View view : views) {
            view.setBackgroundColor(color);
        }
    }

    /**
     * Returns a new list of the checked items in list order; it is empty when none are checked.
     */
    public final ArrayList getSelected() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            LangItem langItem = (LangItem) it.next();
            if (langItem.checked) {
                arrayList.add(langItem);
            }
        }
        return arrayList;
    }

    /**
     * Linear search using equals. Returns the first matching position, or -1 when the item is no
     * longer in the list.
     */
    public static int indexOf(LangAdapter adapter, LangItem item) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).equals(item)) {
                return i;
            }
        }
        return -1;
    }
}

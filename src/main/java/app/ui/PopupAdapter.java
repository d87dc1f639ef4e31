/*
 * Supplies a list of app entries to a popup list, showing each entry's name and icon. Row views
 * are reused through the view tag: a new PopupItemHolder is built and tagged when no view is
 * passed in, otherwise the tagged holder is rebound. Each holder's root tap goes to a ClickHandler
 * of kind 1, which gets the holder and, through its adapter field, the popup, label and listener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenribex.tool.R;

import app.billing.ui.ClickHandler;
import app.cache.BoundedCache;
import app.model.AppEntry;
import app.support.Callback;

import java.util.ArrayList;
import java.util.List;

public final class PopupAdapter extends BaseAdapter {
    public final Context context;
    public final PopupWindow popup;
    public final List<AppEntry> items;
    public final String label;
    public final Callback listener;

    public final class PopupItemHolder {
        public final PopupAdapter adapter = PopupAdapter.this;
        public final View root;
        public final TextView nameText;
        public final ImageView iconView;
        public AppEntry item;

        public PopupItemHolder(ViewGroup viewGroup) {
            this.root = LayoutInflater.from(PopupAdapter.this.context).inflate(R.layout.item_list, viewGroup, false);
            View view = this.root;
            this.nameText = (TextView) view.findViewById(R.id.text_name);
            this.iconView = (ImageView) view.findViewById(R.id.img_icon);
            this.root.setOnClickListener(new ClickHandler(1, this));
        }
    }

    /**
     * The given list is kept by reference, so later changes to it appear at the next getCount or
     * getView. The BoundedCache serves as the Callback listener.
     */
    public PopupAdapter(Context context, PopupWindow popupWindow, String label, ArrayList items, BoundedCache listener) {
        this.context = context;
        this.popup = popupWindow;
        this.items = items;
        this.label = label;
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        PopupItemHolder popupItemHolder;
        if (view == null) {
            popupItemHolder = new PopupItemHolder(viewGroup);
            // Tagging the root lets a recycled view lead back to its holder in the else branch.
            popupItemHolder.root.setTag(popupItemHolder);
        } else {
            popupItemHolder = (PopupItemHolder) view.getTag();
        }
        AppEntry popupItem = this.items.get(position);
        // Updated on every call so the click handler acts on the entry now shown.
        popupItemHolder.item = popupItem;
        popupItemHolder.nameText.setText(popupItem.name);
        popupItemHolder.iconView.setImageDrawable(popupItem.icon);
        return popupItemHolder.root;
    }
}

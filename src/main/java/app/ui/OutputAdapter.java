/*
 * Lists output files, one per language, with the language icon, name and code. Text matching the
 * activity's search controller is highlighted, and the row whose code equals selectedKey gets a
 * background. Deleting takes two steps: the item's confirming flag, set and cleared by
 * OutputClickListener, decides whether a row shows the delete icon or the cancel and confirm
 * buttons. Taps on the row, the icon and the buttons go to OutputClickListener kinds 0 to 3,
 * created in the holder.
 */
package app.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenribex.tool.Activities.ActivityOutput;
import com.fenribex.tool.R;

import app.highlight.Highlighter;
import app.model.LocaleEntry;
import app.model.OutputItem;
import app.support.AppUtils;
import app.support.SearchController;

import java.util.ArrayList;

public final class OutputAdapter extends RecyclerView.Adapter {
    public final ArrayList<OutputItem> items = new ArrayList<>();
    public final ActivityOutput activity;
    /**
     * Code of the row last opened. It starts empty, so no row is marked until one is tapped.
     */
    public String selectedKey;

    public final class OutputHolder extends RecyclerView.ViewHolder {
        /**
         * Read only by SimpleClickListener's kind 0, which ignores it.
         */
        public static final int defaultTag = 0;
        final OutputAdapter adapter = OutputAdapter.this;
        public final View root;
        public final TextView nameText;
        public final TextView codeText;
        public final ImageView iconView;
        public final ImageView deleteIcon;
        public final Button cancelButton;
        public final Button confirmButton;
        public OutputItem item;

        /**
         * Each holder wires its own listeners once, and they act on whatever item is bound later.
         */
        public OutputHolder(View view) {
            super(view);
            this.root = view;
            this.nameText = (TextView) view.findViewById(R.id.text_name);
            this.codeText = (TextView) view.findViewById(R.id.text_code);
            this.iconView = (ImageView) view.findViewById(R.id.img_icon);
            this.deleteIcon = (ImageView) view.findViewById(R.id.img_delete);
            this.cancelButton = (Button) view.findViewById(R.id.bt_cancel);
            this.confirmButton = (Button) view.findViewById(R.id.bt_confirm);
            ((LinearLayout) view.findViewById(R.id.linear_buttons)).setOnClickListener(new SimpleClickListener(0));
            // Kind 0 opens the row's file, 1 asks for delete confirmation, 2 cancels it and 3
            // confirms.
            view.setOnClickListener(new OutputClickListener(this, 0));
            this.deleteIcon.setOnClickListener(new OutputClickListener(this, 1));
            this.cancelButton.setOnClickListener(new OutputClickListener(this, 2));
            this.confirmButton.setOnClickListener(new OutputClickListener(this, 3));
        }
    }

    public OutputAdapter(ActivityOutput activityOutput) {
        this.activity = activityOutput;
        this.selectedKey = "";
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new OutputHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_output, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OutputHolder holder = (OutputHolder) viewHolder;
        // Replaced on every bind, so the listeners above see the item currently shown.
        holder.item = this.items.get(position);
        // a pending delete shows the cancel and confirm buttons instead of the delete icon
        if (holder.item.confirming) {
            // A row shows either the delete icon or the two confirmation buttons, never both.
            holder.deleteIcon.setVisibility(View.GONE);
            AppUtils.setVisibilityAll(View.VISIBLE, holder.cancelButton, holder.confirmButton);
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            AppUtils.setVisibilityAll(View.GONE, holder.cancelButton, holder.confirmButton);
        }
        LocaleEntry langInfo = holder.item.info;
        holder.iconView.setImageResource(langInfo.iconRes);
        // The else branch resets recycled rows to transparent, so only the selected code's row
        // keeps the background.
        if (langInfo.code.equals(this.selectedKey)) {
            holder.root.setBackgroundColor(Color.parseColor("#5ad7f6"));
        } else {
            holder.root.setBackgroundColor(Color.TRANSPARENT);
        }
        // Search state comes from the activity's scrollHelper, the same controller type the other
        // adapters read.
        SearchController search = this.activity.scrollHelper;
        String name = langInfo.name;
        boolean matches = search.matchesQuery(name);
        TextView textView = holder.nameText;
        if (matches) {
            Highlighter highlighter = holder.item.highlighter;
            // A match gets a yellow background, and transparent clears it again.
            tintViews(Color.YELLOW, textView);
            String query = search.getQuery();
            textView.setText(highlighter.highlight(name, query, true));
        } else {
            tintViews(Color.TRANSPARENT, textView);
            textView.setText(name);
        }
        String code = langInfo.code;
        // The code is matched and highlighted independently of the name.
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

    /**
     * Sets one background color on each given view; with no views it does nothing.
     */
    public final void tintViews(int color, View... views) {
        for (View view : views) {
            view.setBackgroundColor(color);
        }
    }
}

/*
 * Binds a file's string entries to RecyclerView rows, showing each row's position, key, value and
 * a check box. Colors mark the selected key, pinned keys and search matches. onBindViewHolder sets
 * the holder's current item on every bind, and the click and long-click listeners attached in the
 * holder read that item. The static wrapLines flag picks between an unlimited-height layout that
 * uses the second key view and a two-line layout that uses the first.
 */
package app.ui;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.R;

import app.model.StringItem;
import app.support.AppUtils;
import app.support.SearchController;

import java.util.ArrayList;

public final class FileAdapter extends RecyclerView.Adapter {
    /**
     * Static, so one toggle applies to every adapter instance. It is read only when a row is
     * bound, so rows already on screen keep their layout until they are rebound, for example by
     * refresh.
     */
    public static boolean wrapLines = true;
    public final ArrayList<StringItem> items = new ArrayList<>();
    public final ActivityFile activity;
    /**
     * Key of the row last opened in the editor, set by SelectClickListener. It starts empty, and
     * the row whose key equals it gets the distinct line-number background.
     */
    public String selectedKey;

    public final class FileHolder extends RecyclerView.ViewHolder {
        /**
         * Outer adapter reference that the listeners use to reach the activity and the item list.
         */
        final FileAdapter adapter = FileAdapter.this;
        public final CheckBox checkBox;
        public final TextView lineText;
        public final TextView keyText;
        public final TextView keyText2;
        public final TextView valueText;
        /**
         * Replaced on every bind, so listeners act on whatever item the recycled holder currently
         * shows.
         */
        public StringItem item;

        public FileHolder(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            this.lineText = (TextView) view.findViewById(R.id.text_line);
            this.keyText = (TextView) view.findViewById(R.id.text_key);
            this.keyText2 = (TextView) view.findViewById(R.id.text_key_2);
            this.valueText = (TextView) view.findViewById(R.id.text_value);
            // Kind 0 on the check box copies its state into the item. Kind 1 on the whole row
            // opens the editor, and the long click opens the pin dialog.
            this.checkBox.setOnClickListener(new SelectClickListener(this, 0));
            view.setOnClickListener(new SelectClickListener(this, 1));
            view.setOnLongClickListener(new LongClickListener(0, this));
        }
    }

    public FileAdapter(ActivityFile activityFile) {
        this.activity = activityFile;
        this.selectedKey = "";
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new FileHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_file, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileHolder holder = (FileHolder) viewHolder;
        StringItem stringItem = this.items.get(position);
        holder.item = stringItem;
        holder.checkBox.setChecked(stringItem.checked);
        // Line numbers are 1-based: position 0 shows "1".
        holder.lineText.setText(String.valueOf(position + 1));
        ActivityFile activity = this.activity;
        // The default tint is applied on every bind, before the pinned check, so a recycled row
        // that was pinned before does not keep the pinned color.
        AppUtils.tintCheckBox(holder.checkBox, ContextCompat.getColor(activity, R.color.colorCkeckBox));
        // pinned entries get an orange check box
        if (ActivityFile.pinned.get(holder.item.key) != null) {
            AppUtils.tintCheckBox(holder.checkBox, Color.parseColor("#FFA500"));
        }
        // Both branches set a color, so a recycled row that used to hold the selected key is reset
        // to the ordinary color.
        holder.lineText.setBackgroundColor(Color.parseColor(holder.item.key.equals(this.selectedKey) ? "#5ad7f6" : "#f6c55a"));
        SearchController search = activity.selectionHelper;
        String value = holder.item.value;
        CharSequence charSequence = value;
        // A matching value gets a yellow background. Transparent clears it again, so recycled rows
        // drop an old highlight.
        if (search.matchesQuery(value)) {
            tintViews(Color.YELLOW, holder.valueText);
            // The styled value replaces the plain one only on a match; otherwise charSequence
            // keeps the raw value assigned above.
            charSequence = holder.item.highlighter.highlight(holder.item.value, search.getQuery(), true);
        } else {
            tintViews(Color.TRANSPARENT, holder.valueText);
        }
        holder.valueText.setText(charSequence);
        String key = holder.item.key;
        if (search.matchesQuery(key)) {
            tintViews(Color.YELLOW, holder.keyText, holder.keyText2);
            SpannableString highlighted = holder.item.highlighter.highlightSpan(key, search.getQuery());
            // Both key views get the same text because only one of them is made visible, depending
            // on wrapLines.
            for (TextView textView : new TextView[]{holder.keyText, holder.keyText2}) {
                textView.setText(highlighted);
            }
        } else {
            tintViews(Color.TRANSPARENT, holder.keyText, holder.keyText2);
            for (TextView textView : new TextView[]{holder.keyText, holder.keyText2}) {
                textView.setText(key);
            }
        }
        // Wrap mode hides the first key view and lets the value and the second key grow to any
        // number of lines.
        if (wrapLines) {
            holder.keyText.setVisibility(View.GONE);
            holder.keyText2.setVisibility(View.VISIBLE);
            for (TextView textView : new TextView[]{holder.valueText, holder.keyText2}) {
                textView.setMaxLines(Integer.MAX_VALUE);
            }
            // Returning early skips the two-line setup below.
            return;
        }
        holder.keyText.setVisibility(View.VISIBLE);
        holder.keyText2.setVisibility(View.GONE);
        // The value is capped at two lines. keyText2 gets the same cap while hidden, so the limit
        // is already in place if it is shown.
        for (TextView textView : new TextView[]{holder.valueText, holder.keyText2}) {
            textView.setMaxLines(2);
        }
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

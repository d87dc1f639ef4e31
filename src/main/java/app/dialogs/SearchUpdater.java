/*
 * Refreshes the find-and-replace popup for the current search. It counts matches of the search in
 * a fixed source text and shows the count under a translated label. It then writes a highlighted
 * copy of the source into the result field.
 */
package app.dialogs;

import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.highlight.Highlighter;
import app.support.Callback;
import com.fenribex.tool.R;
import translation.TranslationManager;

public final class SearchUpdater implements Callback {
    public final View dialogView;
    /**
     * Snapshot taken when the popup opened, so later edits of resultView don't change what is
     * counted or highlighted.
     */
    public final String source;
    public final TextView countView;
    public final EditText resultView;
    public final EditText target;
    public final Highlighter highlighter;

    public SearchUpdater(EditText target, View dialogView, String source, TextView countView, EditText resultView,
                  Highlighter highlighter) {
        this.target = target;
        this.dialogView = dialogView;
        this.source = source;
        this.countView = countView;
        this.resultView = resultView;
        this.highlighter = highlighter;
    }

    @Override
    public void invoke() {
        String search = this.target.getText().toString();
        // The label is the translated found string, a space, and then the count.
        String text = TranslationManager.translateResource(dialogView.getContext(), R.string.found) +
                " " +
                TranslationParser.TextCounter.countOccurrences(this.source, search);
        this.countView.setText(text);
        SpannableString spannable = this.highlighter.highlight(this.source, search, false);
        this.resultView.setText(spannable);
    }
}

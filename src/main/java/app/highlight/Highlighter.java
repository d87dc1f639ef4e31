package app.highlight;

import android.text.SpannableString;

import app.support.AppUtils;

/**
 * Marks the matches of a search query in a text, as AppUtils.highlightMatches does.
 */
public final class Highlighter {

    /** The text with every match of query marked; ignoreCase compares both in lower case. */
    public SpannableString highlight(String text, String query, boolean ignoreCase) {
        return AppUtils.highlightMatches(text, query, ignoreCase);
    }

    /**
     * The text with every match of query marked, ignoring case as SearchController.matchesQuery
     * does when it picks the rows to mark.
     */
    public SpannableString highlightSpan(String text, String query) {
        return AppUtils.highlightMatches(text, query, true);
    }
}

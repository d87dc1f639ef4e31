package app.model;

import app.dialogs.DocumentEntry;
import app.highlight.Highlighter;

/**
 * One strings file under STRINGS/Output with its language. confirming is set while the row asks
 * whether to delete it. Rows sort by language name.
 */
public final class OutputItem implements Comparable<OutputItem> {
    public final DocumentEntry file;
    public final LocaleEntry info;
    public boolean confirming;
    /** Highlights search matches in the row's name and code. */
    public final Highlighter highlighter = new Highlighter();

    public OutputItem(DocumentEntry file, LocaleEntry info) {
        this.file = file;
        this.info = info;
    }

    @Override
    public int compareTo(OutputItem other) {
        return this.info.compareTo(other.info);
    }
}

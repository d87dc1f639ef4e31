package app.model;

import app.highlight.Highlighter;

/**
 * One row of the language list: a locale and whether it is checked for export.
 */
public final class LangItem {
    public final LocaleEntry info;
    public boolean checked;
    /** Highlights search matches in the row's name and code. */
    public final Highlighter highlighter = new Highlighter();

    public LangItem(LocaleEntry info, boolean checked) {
        this.info = info;
        this.checked = checked;
    }
}

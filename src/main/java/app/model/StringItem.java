package app.model;

import app.dialogs.DocumentEntry;
import app.highlight.Highlighter;

/**
 * One row of the strings editor: an entry with the file it was read from, whether it is checked
 * (checked rows are the ones translated, and the active items of the library's string-array),
 * whether it is pinned (special) and its position in the file. Sorting puts pinned rows first and
 * keeps the file order within each group.
 */
public class StringItem extends StringEntry {
    public final DocumentEntry file;
    public boolean checked;
    public boolean special;
    public int position;
    /** Highlights search matches in the row's key and value. */
    public final Highlighter highlighter = new Highlighter();

    public StringItem(DocumentEntry file, String key, String value, boolean checked) {
        super(key, value);
        this.file = file;
        this.checked = checked;
    }

    @Override
    public int compareTo(StringEntry other) {
        StringItem item = (StringItem) other;
        if (this.special != item.special) {
            return this.special ? -1 : 1;
        }
        return Integer.compare(this.position, item.position);
    }
}

package app.model;

/**
 * One &lt;string&gt; entry of a strings file: its name (key) and its value. sortOrder, set by
 * AppSettings.applySortOrder, decides the order Collections.sort gives: 1 alphabetical by key, 3 by
 * the length of the value, a negative value the same order reversed, and 0 keeps the list order
 * (every pair compares equal, and the sort is stable).
 */
public class StringEntry implements Comparable<StringEntry> {
    public final String key;
    public String value;
    public int sortOrder;

    public StringEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int compareTo(StringEntry other) {
        int result;
        switch (Math.abs(this.sortOrder)) {
            case 1:
                result = this.key.compareToIgnoreCase(other.key);
                break;
            case 3:
                result = Integer.compare(this.value.length(), other.value.length());
                break;
            default:
                return 0;
        }
        return this.sortOrder < 0 ? -result : result;
    }
}

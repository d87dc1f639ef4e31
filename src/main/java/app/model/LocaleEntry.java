package app.model;

/**
 * An Android resource locale qualifier (e.g. "pt-rBR") with its flag icon resource and display
 * name. Entries sort by name.
 */
public final class LocaleEntry implements Comparable<LocaleEntry> {
    public final int iconRes;
    /** Display name; LanguageUtils replaces it with the locale's own display name. */
    public String name;
    public final String code;
    /** Set once by ItemList when the table is filled; nothing reads it back. */
    private String localeName;

    public LocaleEntry(int iconRes, String name, String code) {
        this.iconRes = iconRes;
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public String getCode() {
        return this.code;
    }

    public void setLocaleName(String localeName) {
        this.localeName = localeName;
    }

    @Override
    public int compareTo(LocaleEntry other) {
        return this.name.compareTo(other.name);
    }
}

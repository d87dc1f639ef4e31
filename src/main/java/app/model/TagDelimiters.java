package app.model;

/**
 * The three markers of one entry in a strings file: before the name, between name and value, and
 * after the value. AppSettings builds it from the stored settings.
 */
public final class TagDelimiters {

    public final String startTag;
    public final String separator;
    public final String endTag;

    public TagDelimiters(String startTag, String separator, String endTag) {
        this.startTag = startTag;
        this.separator = separator;
        this.endTag = endTag;
    }
}

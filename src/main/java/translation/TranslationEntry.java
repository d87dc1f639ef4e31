package translation;

/**
 * One text sent out for translation, or its merged translation, under the MD5 hex key of the
 * source text.
 */
public final class TranslationEntry {

    public final String key;
    public final String text;

    public TranslationEntry( String key, String text ) {

        this.key = key;
        this.text = text;
    }
}

package extras;

/**
 * The language pair sent to a translator app as the SOURCE_LANGUAGE and TARGET_LANGUAGE extras.
 */
public class IntentExtra {
    public final String sourceLanguage;
    public final String targetLanguage;

    public IntentExtra(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }
}

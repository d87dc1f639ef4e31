package extras;

/**
 * The language pair sent to a translator app as the SOURCE_LANGUAGE (a) and TARGET_LANGUAGE (b)
 * extras.
 */
public class IntentExtra {
    public final String a;
    public final String b;

    public IntentExtra(String a, String b) {
        this.a = a;
        this.b = b;
    }
}

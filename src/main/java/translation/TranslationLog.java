/*
 * Collects translation errors in a static map, keyed by their insertion number.
 */
package translation;

import java.util.HashMap;

public final class TranslationLog {

    public static final HashMap<String,String> entries = new HashMap();

    public static void logEntry( String text ) {

        int count = entries.size();

        entries .put( count + " - Translation" , text );
    }
}

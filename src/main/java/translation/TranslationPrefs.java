/*
 * Reads the saved translations from preferences and computes the MD5 hex keys under which they are
 * stored and looked up.
 */
package translation;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class TranslationPrefs {

    public static HashMap<String, String> loadSavedTranslations( Context context ) {

        SharedPreferences sharedPreferences = context .getSharedPreferences( "database_translation_v1", Context.MODE_PRIVATE);

        HashMap<String, String> map = new HashMap<String, String>();

        // Each stored value is converted with toString, so a value that is not a string becomes
        // its text form.
        for ( Map.Entry< String, ? > entry : sharedPreferences.getAll().entrySet() )
            map.put( entry.getKey(), entry.getValue().toString() );

        return(map );
    }


    public static String md5Hex( String message ) {
        try {

            // getBytes uses the platform default charset, so the keys depend on that encoding.
            InputStream inputStream = new ByteArrayInputStream(message.getBytes());

            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            byte[] buffer = new byte[1024];
            int read;

            while ((read = inputStream.read(buffer)) >= 0) {
                messageDigest.update(buffer, 0, read);
            }

            inputStream.close();

            StringBuilder hex = new StringBuilder();

            for (byte b : messageDigest.digest()) {
                // Adding 0x100 gives three hex digits and substring(1) keeps the last two, so byte
                // 0x0a becomes "0a"; a digest gives 32 characters.
                hex.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }

            return (hex.toString());

        } catch (Exception e) {

            e.printStackTrace();

            // A null key makes translate() treat the text as having no translation.
            return(null);
        }
    }
}

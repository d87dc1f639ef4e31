/*
 * Shows a dialog that starts a translation round and later saves its result from the clipboard.
 * saveTranslations consumes the clipboard only while TranslationManager is armed, which
 * TranslateClickListener does, and only once per arming. It splits the text into blocks and pairs
 * them by index with pendingTranslations. Each pair passes through mergeTranslation and is stored
 * under its MD5 key, and then the view tree is translated again. translateAll wraps that save so
 * failures are logged and counted as zero.
 */
package translation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.i18n.TextUtils2;

import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class TranslationDialog extends TextUtils2 {

    public final Context context;

    public final View translatedView;
    /**
     * Filled from the translatable string array by the first constructor and null from the second;
     * showDialog compares it with the strings it is given.
     */
    public final String[] sourceStrings;

    /**
     * Set by showDialog and cancelled after a successful save.
     */
    public AlertDialog dialog;
    /**
     * Set by translateAll; when true, logged errors and the saved count are also written to
     * Logcat.
     */
    public boolean forced;
    public final boolean clearCache;

    public TranslationDialog(Context context, View view) {

        translatedView = view;

        this.context = context;

        sourceStrings = context.getResources().getStringArray( R.array.translatable );

        clearCache = false;
    }

    public TranslationDialog( ActivityMain mainActivity, View root ) {

        translatedView = root;

        context = mainActivity;

        sourceStrings = null;

        clearCache = false;
    }

    public final void showDialog( String[] strings ) {

        Context context = this.context;

        if (context == null) return;

        // Arrays.toString renders both sides, so equal contents in the same order mean no change;
        // a null array renders as "null".
        boolean languagesChanged = (Arrays.toString(sourceStrings).equals(Arrays.toString(strings)) == false);

        View dialogLayout = LayoutInflater.from(context).inflate( R.layout.st_dialog, null );

        TextView messageTextView = dialogLayout.findViewById(R.id.tv_title);

        Button translateButton = dialogLayout.findViewById(R.id.bt_translate);

        translateButton .setOnClickListener( new TranslateClickListener(this, languagesChanged, strings, translateButton) );

        // Disarms and clears the clipboard on opening, so a click that finds nothing new goes
        // straight to starting a round.
        TranslationManager .resetClipboard( context , false, true );

        String message = TextUtils2.translate("Application language");
        messageTextView .setText( message );

        // Shows "Restore" only when stored translations exist and the strings are unchanged.
        String title = ! TranslationPrefs.loadSavedTranslations(context).isEmpty() && languagesChanged == false ? TextUtils2.translate("Restore") : TextUtils2.translate("Translate");
        translateButton .setText( title );

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(dialogLayout.getContext());

        dialogBuilder.setView(dialogLayout);

        dialog = dialogBuilder.create();
        dialog.show();
    }

    public final int saveTranslations() throws Exception {

        Context context = this.context;

        if (context == null) return 0;

        boolean canSave = false;

        // The flag is reset before reading, so each arming allows at most one save attempt.
        if (TranslationManager .translationActive == true) {

            TranslationManager .translationActive = false;

            canSave = ! TextUtils.isEmpty( TextHelper .getClipboardText( context ) );
        }

        if (canSave == false) return 0;

        String translations = TextHelper .getClipboardText( context );

        if ( clearCache ) {

            SharedPreferences sp = context .getSharedPreferences("database_translation_v1", Context.MODE_PRIVATE);

            sp .edit() .clear() .commit();

            TranslationManager.memoCache = null;
            TranslationManager.prefsCache = null;
        }

        // Caches are dropped before the store is written; translate() reloads them on its next
        // call, which comes after the commit.
        TranslationManager.memoCache = null;
        TranslationManager.prefsCache = null;

        HashMap<String,String> saved = new HashMap();

        TranslationList list = TranslationManager .pendingTranslations;

        // Blocks are separated by blank lines, for example "Hola\n\nAdiós" gives 2 blocks.
        // String.split drops trailing empty strings, so a trailing "\n\n" adds no block.
        String[] blocks = translations .split("\n\n");

        // A block count different from the entry count aborts the whole save; for 3 entries and 2
        // blocks the message ends "3 -> 2".
        if (blocks.length != list.entries.size())
            throw new Exception("Invalid translation format!   " + list.entries.size() + " -> " + (blocks.length));

        ArrayList<TranslationEntry> merged = new ArrayList();

        int i = 0;

        for ( TranslationEntry pair : list.entries ) {

            String block = blocks[i++];

            String key = pair.key;

            // A blank source or blank block throws and aborts the save, so nothing from this round
            // is stored.
            boolean invalid = TextHelper.isBlank(pair.text) || TextHelper.isBlank(block);

            if (invalid)
                throw new Exception("Empty text is not allowed!");

            // A failed merge only logs the error with the entry key and skips that entry; the
            // other entries are still saved.
            try {

                String s = TranslationList .mergeTranslation( pair.text, block );

                merged.add( new TranslationEntry( key, s ) );

            } catch (Exception e) {

                TranslationLog.logEntry( e + " - at: " + key );
            }
        }

        // Keys are MD5 hashes of the source text, so repeated source strings collapse into one
        // stored entry.
        for ( TranslationEntry pair : merged )
            saved .put( pair.key, pair.text );

        SharedPreferences sp = context.getSharedPreferences("database_translation_v1", Context.MODE_PRIVATE);

        // Only the keys of this round are written; entries stored earlier remain unless cleared.
        if ( ! saved.isEmpty() ) {

            SharedPreferences.Editor editor = sp.edit();

            for ( Map.Entry < ?, ? > pair : saved.entrySet() )
                editor .putString( (String) pair .getKey(), (String) pair .getValue() );

            editor.commit();
        }

        // Counts distinct keys written, which can be fewer than the entries sent.
        int result = saved.size();

        if (dialog != null) dialog .cancel();

        // Applies the new translations to the view tree that the dialog was built for.
        if (translatedView != null) TranslationManager .translateView( translatedView);

        String message = TextUtils2.translate("Translated");

        ToastUtil .showMessage( context, message );

        return( result );
    }

    public final int translateAll( boolean forced ) {

        this.forced = forced;

        int result = 0;

        try {

            // Any exception from the save, including format errors, is logged and turned into a
            // result of 0.
            result = saveTranslations();

        } catch (Exception e) {

            TranslationLog.logEntry( e + "" );

            result = 0;

        } finally {

            if (forced) {

                // Each log key becomes the Logcat tag; the log itself is not cleared here.
                for ( Map.Entry<String,String> pair : TranslationLog.entries.entrySet() )
                    Log.e( pair.getKey(), pair.getValue() );

                if (result > 0) Log.w( "Translation", result + " Saved items" );
            }
        }

        return( result );
    }

    public static final class ToastUtil {

        /**
         * Shows a long toast; below API 30 it uses the st_message layout, and on API 30 and later
         * the default text toast.
         */
        public static void showMessage(Context context, String message) {

            final Toast toast = Toast.makeText( context, message, Toast.LENGTH_LONG );

            // Custom toast views are deprecated from API 30, so setView is only used on older
            // versions.
            if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.R ) {

                View messageLayout = LayoutInflater.from( context ) .inflate( R.layout.st_message, null );

                TextView messageTextView = messageLayout.findViewById( R.id.tv_message );

                messageTextView .setText( message );

                toast .setView( messageLayout );
            }

            toast .show();
        }
    }
}

/*
 * Runs the dialog's translate button in three stages. It first arms the clipboard and lets the
 * dialog save any translation the user has already copied back. If nothing was saved and stored
 * translations exist for unchanged languages, it acts as Restore instead: it wipes them and asks
 * for a restart. Otherwise it packs the source strings into one text and records them as the
 * pending round. It then sends that text to the translator app, to the web translator, or to the
 * store page for the app. The dialog's saveTranslations later pairs the copied result with those
 * entries by position.
 */
package translation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.i18n.TextUtils2;

import java.util.ArrayList;
import java.util.Locale;

public final class TranslateClickListener implements View.OnClickListener {

    /**
     * Dialog whose translateAll, context and forced flag this listener uses.
     */
    public final TranslationDialog owner;
    public final Button button;
    /**
     * Computed by showDialog by comparing the dialog's strings with the ones passed here; when
     * true, the Restore path is never taken.
     */
    public final boolean languagesChanged;
    public final String[] sourceStrings;

    public TranslateClickListener(TranslationDialog owner, boolean languagesChanged, String[] sourceStrings, Button button) {
        this.owner = owner;
        this.languagesChanged = languagesChanged;
        this.sourceStrings = sourceStrings;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {

        TranslationDialog dialog = owner;

        // Sets translationActive without clearing the clipboard, so that translateAll can read a
        // translation that is already on it.
        TranslationManager .resetClipboard( dialog .context, true, false );

        int stringCount = dialog.translateAll(dialog.forced);

        // A positive count means a copied translation was saved during this click, so no new round
        // is started.
        if (stringCount > 0) return;

        Context context = dialog.context;

        // Same condition that made showDialog label the button "Restore", so the label and the
        // action match.
        boolean canRestore = ! TranslationPrefs.loadSavedTranslations( context ).isEmpty() && languagesChanged == false;

        if ( canRestore ) {

            String title = TextUtils2.translate("Translate");

            button.setText( title );

            TranslationDialog.ToastUtil.showMessage(context, TextUtils2.translate("Restart the application for effect"));

            // Removes every stored translation at once; commit writes it before the caches are
            // dropped.
            context.getSharedPreferences("database_translation_v1", Context.MODE_PRIVATE).edit().clear().commit();

            // Nulling both caches makes the next translate() call reload from the now empty store.
            TranslationManager.memoCache = null;
            TranslationManager.prefsCache = null;

            return;
        }

        // Arms again and empties the clipboard, so old clipboard text is not taken for the
        // translator's answer.
        TranslationManager .resetClipboard( context, true, true );

        // Numbering of log keys restarts at 0 for the new round, because TranslationLog builds
        // keys from the map size.
        TranslationLog.entries.clear();

        String currentLocale = Locale.getDefault().getLanguage().toLowerCase();

        ArrayList<TranslationEntry> entries = new ArrayList();

        // Marker standing in for line breaks while the text is in the translator
        String fullWidthReplaceParameter = "\u1D0E";
        String fullWidthReplacement = "(\u1D0E)";

        // Each key is the MD5 hex of the source text, the same key translate() later looks up; the
        // list order is the order the blocks are sent.
        for ( String s : sourceStrings )
            entries .add( new TranslationEntry( TranslationPrefs.md5Hex(s),  s ) );

        TranslationManager.pendingTranslations = new TranslationList( entries );

        StringBuilder strings = new StringBuilder();

        for ( TranslationEntry e : entries ) {

            String text = e.text;

            // Text has cased letters exactly when its upper and lower forms differ; for example,
            // "123" has none.
            boolean hasLetters = text.toUpperCase().equals( text.toLowerCase() ) == false;

            // All-caps text that passes isUpperCaseWord is lowered and then passed to
            // capitalizeFirst before it is sent.
            if ( hasLetters && text.equals( text.toUpperCase() ) && TextHelper .isUpperCaseWord(text) ) {

                text = TextHelper .capitalizeFirst( text.toLowerCase() );
            }

            // Unless the text already holds the marker in parentheses, each newline becomes "
            // (marker) ", so "A\nB" is sent as "A (marker) B". Blank lines then only separate
            // entries, and mergeTranslation turns the marker back into line breaks.
            if (TranslationList.FullWidthNormalizer.normalizeFullWidth(TextHelper .removePrefix( TextHelper .removeSuffix( text, fullWidthReplaceParameter ), fullWidthReplaceParameter )).contains( fullWidthReplacement ) == false )
                text = text .replace( "\n", " " + fullWidthReplacement + " " );

            strings .append( text ) .append( "\n\n" );
        }

        // Drops the separator added after the last entry, so the payload ends with that entry's
        // text.
        final String content = TextHelper .removeTrailingOnce( strings .toString(), "\n\n" );

        final String translatorPackage = "com.google.android.apps.translate";

        PackageInfo pi = null;

        // getPackageInfo throws when the package is not installed; the exception is ignored and pi
        // stays null, which selects the fallbacks below.
        try {

            PackageManager pm = context .getPackageManager();

            pi = pm .getPackageInfo( translatorPackage, 0 );

        } catch (Exception e) { }

        if ( pi != null ) {

            try {

                Intent i = new Intent( Intent.ACTION_SEND );

                i .setType( "text/plain" );

                i .putExtra( Intent.EXTRA_TEXT, content );

                // The send intent is started from a plain Context, so it needs
                // FLAG_ACTIVITY_NEW_TASK.
                i .addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK );

                i .setPackage( translatorPackage );

                context .startActivity( i );

            } catch (Exception e) { Toast .makeText( context, e .getMessage(), Toast.LENGTH_SHORT ) .show(); }

        } else {

            // Texts shorter than 5000 characters go into the web translator's URL; longer ones
            // lead to the store page for the app instead.
            if ( content .length() < TranslationManager.maxCacheSize ) {

                String encoded = Uri .encode( content );

                // The source language is detected automatically, and both the interface and target
                // language are the device language.
                String translatorUrl = "https://translate.google.com/?um=1&ie=UTF-8&hl=" + currentLocale + "&client=tw-ob#view=home&op=translate&sl=auto&tl=" + currentLocale + "&text=";
                // "%0A%0A" appends an encoded blank line to the query text.
                String browserUrl = translatorUrl + encoded + "%0A%0A";

                try {

                    final Intent i = new Intent( Intent.ACTION_VIEW );

                    i .setDataAndType( Uri .parse( browserUrl ), "text/html" );

                    i .addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK );

                    context .startActivity( i );

                } catch (Exception e) { Toast .makeText( context, e .getMessage(), Toast.LENGTH_LONG ) .show(); }

            } else {

                try {

                    // The market scheme opens a store app; if nothing handles it, the https store
                    // page is opened instead.
                    final Intent i = new Intent( Intent.ACTION_VIEW, Uri .parse( "market://details?id=" + translatorPackage ) );

                    context .startActivity( i );

                } catch ( ActivityNotFoundException e ) {

                    final Intent i = new Intent( Intent.ACTION_VIEW, Uri .parse( "https://play.google.com/store/apps/details?id=" + translatorPackage ) );

                    context .startActivity( i );
                }

                Toast .makeText( context, "Download Translator", Toast.LENGTH_SHORT ) .show();
            }
        }

        // Reached after every send, web or store path, including after an error toast, to ask the
        // user to copy the result back.
        String message = TextUtils2.translate("Copy the translation");

        TranslationDialog.ToastUtil .showMessage( context, message );
    }
}

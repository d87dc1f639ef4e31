package translation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.dialogs.TranslationParser;
import app.support.AppUtils;

/**
 * Text helpers of the translation classes. Where the app already has the same helper (AppUtils,
 * TranslationParser.TextCounter) the call is handed on to it.
 */
public final class TextHelper {

    /**
     * The key translateView tests for "_!translate" and "_!translate_hint": the view's tag as
     * text, then the entry name of its id. Either part is left out when the view has none, so the
     * key is never null.
     */
    public static String viewKey( View view ) {

        String key = view.getTag() == null ? "" : view.getTag().toString();

        if ( view.getId() != View.NO_ID ) {

            // Generated ids have no resource entry.
            try {

                key += " " + view.getResources().getResourceEntryName( view.getId() );

            } catch ( Resources.NotFoundException e ) { }
        }

        return( key );
    }

    /** The text of the clipboard's first item, or "" when the clipboard holds no text. */
    public static String getClipboardText( Context context ) {

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService( Context.CLIPBOARD_SERVICE );

        ClipData clip = clipboard.getPrimaryClip();

        if ( clip == null || clip.getItemCount() == 0 || clip.getItemAt( 0 ).getText() == null )
            return( "" );

        return( clip.getItemAt( 0 ).getText().toString() );
    }

    /** Replaces the first occurrence; with atStart only when the text starts with it. */
    public static String replaceOnce( String text, String original, String replacement, boolean atStart ) {

        return( AppUtils.replaceFirst( text, original, replacement, atStart ) );
    }

    /** Removes suffix once from the end of text; text not ending with it is returned as it is. */
    public static String removeTrailingOnce( String text, String suffix ) {

        if ( text.endsWith( suffix ) == false )
            return( text );

        return( text.substring( 0, text.length() - suffix.length() ) );
    }

    /** Non-overlapping occurrences of part in text; 0 when either is empty. */
    public static int countOccurrences( String text, String part ) {

        return( TranslationParser.TextCounter.countOccurrences( text, part ) );
    }

    /** Capitalizes the first letter of every word. */
    public static String toTitleCase( String text ) {

        return( AppUtils.capitalizeWords( text ) );
    }

    /** Whether the first letter, after spaces, line breaks and punctuation, is upper case. */
    public static boolean isUpperCaseWord( String text ) {

        return( AppUtils.startsUpperCase( text ) );
    }

    /** Upper-cases the first letter, after spaces, line breaks and punctuation. */
    public static String capitalizeFirst( String text ) {

        return( AppUtils.capitalizeFirst( text ) );
    }

    /** Removes the spaces that follow separator. */
    public static String removePrefix( String text, String separator ) {

        return( AppUtils.removeSpaceAfter( text, separator ) );
    }

    /** Removes the spaces that precede separator. */
    public static String removeSuffix( String text, String separator ) {

        return( AppUtils.removeSpaceBefore( text, separator ) );
    }

    /** Whether the text is null, empty, or only spaces and line breaks. */
    public static boolean isBlank( String text ) {

        return( AppUtils.isBlank( text ) );
    }
}

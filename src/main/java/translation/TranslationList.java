/*
 * Holds the ordered entries of one translation round and fits a translated block back to its
 * source. mergeTranslation trims spaces and copies the source's letter case to the translation. It
 * tidies punctuation, turns line-break markers back into newlines and re-capitalizes lines.
 * Finally it checks that no line break or bracket character of the source went missing, and throws
 * if one did. The nested helpers build the error text and map full-width punctuation to ASCII for
 * that check.
 */
package translation;

import java.util.ArrayList;
import java.util.List;

public final class TranslationList {

    /**
     * Index i matches the i-th block of the text that was sent; saveTranslations relies on this
     * order.
     */
    public final List<TranslationEntry> entries;

    public TranslationList(ArrayList<TranslationEntry> arr ) {

        entries = arr;
    }

    public static String mergeTranslation( String from, String to ) throws Exception {

        String s = to;

        // Leading spaces are removed from the translation one at a time while the source has none;
        // trailing ones are handled the same way below.
        while ( from.startsWith(" ") == false && s.startsWith(" ") )
            s = TextHelper .replaceOnce( s, " ", "", true );

        while ( from.endsWith(" ") == false && s.endsWith(" ") )
            s = TextHelper .removeTrailingOnce( s, " " );

        boolean hasLetters = from.toUpperCase() .equals( from.toLowerCase() ) == false;

        // Only one of these two case rules can apply, since text with cased letters cannot equal
        // both its upper and lower forms; for example, "OK" forces the translation to upper case.
        if ( hasLetters && from.equals( from.toUpperCase() ) )
            s = s.toUpperCase();

        if ( hasLetters && from.equals( from.toLowerCase() ) )
            s = s.toLowerCase();

        // Source with more than one space and cased letters that already equals its title-cased
        // form makes the translation title-cased too.
        boolean multiLineTitle = TextHelper .countOccurrences( from, " " ) > 1 && hasLetters && from .equals( TextHelper .toTitleCase( from ) );
        boolean singleWord = TextHelper .isUpperCaseWord( from );

        if ( multiLineTitle  )
            s = TextHelper .toTitleCase( s );

        if ( singleWord )
            s = TextHelper .capitalizeFirst( s );

        // Runs after the earlier case rules and overrides them when the source equals
        // capitalizeFirst of its lower-case form.
        if ( from .equals( TextHelper .capitalizeFirst( from .toLowerCase() ) ) )
            s = TextHelper .capitalizeFirst( s .toLowerCase() );

        s = s .replace( "...", "…" ) .replace( "<>", "< >" );

        // Each pass turns two spaces after ".", "!" or "?" into one.
        s = s .replace( ".  ",  ". " ) .replace( "!  ", "! " ) .replace( "?  ", "? " );

        s = TextHelper .removePrefix( s, "\\" );
        // Trailing ellipses are removed in both forms, because "..." was already replaced by "…"
        // above.
        s = TextHelper .removeSuffix( s, "..." );
        s = TextHelper .removeSuffix( s, "…" );

        // Marker standing in for line breaks while the text is in the translator
        String fullWidthReplaceParameter = "\u1D0E";
        String fullWidthReplacement = "(\u1D0E)";

        // Restores the newlines hidden when the text was sent. Markers at either end are dropped,
        // and full-width parentheses around the marker are turned into ASCII ones. Each "(marker)"
        // then becomes "\n", so "X (marker) Y" returns as "X \n Y".
        if ( s.contains( fullWidthReplaceParameter ) ) {

            s = TextHelper .removeSuffix( s, fullWidthReplaceParameter );

            s = TextHelper .removePrefix( s, fullWidthReplaceParameter );

            s = s .replace( "（" + fullWidthReplaceParameter + "）", fullWidthReplacement );

            s = TextHelper .removeSuffix( s, fullWidthReplacement );

            s = TextHelper .removePrefix( s, fullWidthReplacement );

            s = s .replace( fullWidthReplacement, "\n" );
        }

        if ( s .contains( "\n" ) ) {

            String[] sourceLines = from .split( "\n" );
            String[] targetLines = s .split( "\n" );

            // Capitalization per line applies only when source and translation have the same
            // number of lines.
            if ( sourceLines .length == targetLines .length ) {

                for ( int i = 0; i < sourceLines .length; i++ )

                    if ( TextHelper .isBlank( sourceLines[ i ] ) == false ) {

                        // Replacing "\n" plus the line never touches the first line, and it
                        // changes every occurrence of that text after a newline.
                        if ( TextHelper .isUpperCaseWord( sourceLines[ i ] ) )
                            s = s .replace( "\n" + targetLines[ i ], "\n" + TextHelper .capitalizeFirst( targetLines[ i ] ) );
                    }
            }
        }

        String normalizedFrom = FullWidthNormalizer .normalizeFullWidth( from );

        String normalizedTo = FullWidthNormalizer .normalizeFullWidth( s );

        int count = 0;

        // Only shortfalls count: with source "Open (1)" and translation "Abrir 1", "(" and ")" are
        // reported, while extra characters in the translation pass.
        count = TextHelper .countOccurrences( normalizedFrom, "\n" ) - TextHelper .countOccurrences( normalizedTo, "\n" );

        String errors = "";

        if ( count > 0 )
            errors += Indent .indent( "Enter key" );

        count = TextHelper .countOccurrences( normalizedFrom, "[" ) - TextHelper .countOccurrences( normalizedTo, "[" );

        if ( count > 0 )
            errors += Indent .indent( "[" );

        count = TextHelper .countOccurrences( normalizedFrom, "]" ) - TextHelper .countOccurrences( normalizedTo, "]" );

        if ( count > 0 )
            errors += Indent .indent( "]" );

        count = TextHelper .countOccurrences( normalizedFrom, "(" ) - TextHelper .countOccurrences( normalizedTo, "(" );

        if ( count > 0 )
            errors += Indent .indent( "(" );

        count = TextHelper .countOccurrences( normalizedFrom, ")" ) - TextHelper .countOccurrences( normalizedTo, ")" );

        if ( count > 0 )
            errors += Indent .indent( ")" );

        count = TextHelper .countOccurrences( normalizedFrom, "<" ) - TextHelper .countOccurrences( normalizedTo, "<" );

        if ( count > 0 )
            errors += Indent .indent( "<" );

        count = TextHelper .countOccurrences( normalizedFrom, ">" ) - TextHelper .countOccurrences( normalizedTo, ">" );

        if ( count > 0 )
            errors += Indent .indent( ">" );

        // Labels are joined with three spaces each, for example "Missing elements:   (   )".
        if ( ! errors .isEmpty() )
            throw new Exception( "Missing elements:" + errors );

        return( s );
    }

    public static final class Indent {

        public static String indent( String text ) {

            return( "   " + text );
        }
    }

    public static final class FullWidthNormalizer {

        /**
         * Maps twelve full-width punctuation characters to ASCII, so either spelling counts the
         * same in the checks above.
         */
        public static String normalizeFullWidth( String from ) {

            return(
                from
                    .replace( "＇", "'" )
                    .replace( "＂", "\"" )
                    .replace( "｛", "{" )
                    .replace( "｝", "}" )
                    .replace( "［", "[" )
                    .replace( "］", "]" )
                    .replace( "（", "(" )
                    .replace( "）", ")" )
                    .replace( "＜", "<" )
                    .replace( "＞", ">" )
                    .replace( "！", "!" )
                    .replace( "：", ":" )
            );
        }
    }
}

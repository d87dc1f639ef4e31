/*
 * Converts between a list of string entries and one block of plain text sent out for translation.
 * joinEntries flattens the values into paragraphs separated by blank lines and marks escaped line
 * breaks with (ᴎ). splitTranslations splits returned text on blank lines and requires one part per
 * entry. It runs fixTranslation on copies of the entries, so the parser's own entries never
 * change. fixTranslation matches the translation's spacing, letter case and line breaks to the
 * original, and rejects translations that lose brackets, parentheses, angle brackets or line
 * breaks. When fixing fails, the context must be an ActivityFile to locate the entry.
 */
package app.dialogs;

import android.content.Context;
import android.os.AsyncTask;

import app.support.AppUtils;

import app.billing.ui.AppActivity;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.R;

import app.model.StringEntry;
import app.model.StringItem;

import translation.TranslationManager;

import java.util.ArrayList;
import java.util.List;

public final class TranslationParser {

    public final Context context;  // context associated with the translation parser
    public final List<StringEntry> entries;
    public static AsyncTask task;

    public TranslationParser(Context context, List<StringEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    /**
     * Example with doAddNewLine: the value "HELLO\nWORLD" (backslash and n as text) is all upper
     * case and starts upper, so it becomes "Hello\nworld" and then "Hello (ᴎ) world". A value
     * already holding the marker is not marked again. Real line feeds are removed so that the
     * blank-line separator stays unambiguous.
     */
    public static String joinEntries(List entries, boolean doAddNewLine) {
        StringBuilder result = new StringBuilder();

        for (Object object : entries) {
            StringEntry entry = (StringEntry) object;
            String string = entry.value;

            if (doAddNewLine) {  // mark escaped line breaks so they survive the translation
                boolean hasCase = string.toUpperCase().equals(string.toLowerCase()) == (false);
                boolean allUpperCase = hasCase && string.equals(string.toUpperCase()) != (false);

                boolean startsUpper = AppUtils.startsUpperCase(string);

                if (allUpperCase && startsUpper) {
                    string = AppUtils.capitalizeFirst(string.toLowerCase());
                }

                String normalized = FullWidthNormalizer.normalizeFullWidth(AppUtils.trimSeparators(string, "ᴎ"));
                boolean includesNewLine = normalized.contains("(ᴎ)");

                if (!includesNewLine) {
                    string = string.replace("\\n", " (ᴎ) ");
                }
            }

            string = stripNewlines(string);
            result.append(string);

            // join entries with new line unless last entry
            if (!entry.equals(entries.get(entries.size() - 1))) {
                result.append("\n\n");
            }
        }

        // Backslash escapes before ASCII and full-width quotes are dropped so the translation sees
        // plain quotes; TranslationApplyTask adds them back.
        return result.toString().replace("\\＇", "＇")
                .replace("\\'", "'")
                .replace("\\＂", "＂")
                .replace("\\\"", "\"");
    }

    /**
     * With doFixTranslation false, only the newline markers are turned back into escapes.
     * Otherwise the checks build a list of missing elements and throw if it is not empty; a
     * missing colon only shows a warning.
     */
    public final String fixTranslation(String original, String translation, boolean doFixTranslation) throws Exception {
        String string = original;
        string = string.replace("\n", "");

        if (doFixTranslation) {
            // Leading spaces are removed one at a time until the translation stops starting with a
            // space, unless the original also starts with one.
            while (!string.startsWith(" ") && translation.startsWith(" ")) {
                translation = AppUtils.replaceFirst(translation, " ", "", true);
            }

            // Example: original "Save" and translation "Guardar  " end as "Guardar", removing the
            // last space on each pass.
            while (!string.endsWith(" ") && translation.endsWith(" ")) {
                if (translation.endsWith(" ")) {
                    int i = translation.lastIndexOf(" ");

                    if (i >= 0) {
                        translation = translation.substring(0, i) + translation.substring(i + 1);
                    }
                }
            }

            // hasCase is false for text without letters, such as "123", so such originals never
            // force the translation's case; an original "OK" makes the translation all upper case.
            boolean hasCase = string.toUpperCase().equals(string.toLowerCase()) == (false);
            boolean allUpperCase = hasCase && string.equals(string.toUpperCase()) != (false);

            if (allUpperCase) {
                translation = translation.toUpperCase();
            }

            boolean hasCase2 = string.toUpperCase().equals(string.toLowerCase()) == (false);
            boolean allLowerCase = hasCase2 && string.equals(string.toLowerCase()) != (false);

            if (allLowerCase) {
                translation = translation.toLowerCase();
            }

            // word capitalization detected?
            if (TextCounter.countOccurrences(string, " ") > 1) {
                boolean hasCase3 = string.toUpperCase().equals(string.toLowerCase()) == (false);
                boolean wordsCapitalized = hasCase3 && string.equals(AppUtils.capitalizeWords(string));

                if (wordsCapitalized) {
                    translation = AppUtils.capitalizeWords(translation);
                }
            }

            // sentence capitalization detected?
            boolean startsUpper = AppUtils.startsUpperCase(string);

            if (startsUpper) {
                translation = AppUtils.capitalizeFirst(translation);
            }

            boolean isSentenceCase = (string.equals(AppUtils.capitalizeFirst(string.toLowerCase())));

            // An original such as "Hello world" equals its own lower-case form with the first
            // letter capitalised, so the translation is lowercased and then given a capital first
            // letter.
            if (isSentenceCase) {
                translation = AppUtils.capitalizeFirst(translation.toLowerCase());
            }

            // Three dots become an ellipsis, an empty angle pair gets a space, a full-width "！"
            // inside "<![" is restored, and double spaces after sentence endings collapse.
            translation = translation.replace("...", "…")
                    .replace("<>", "< >")
                    .replace("<！[", "<![")
                    .replace("<>", "< >")
                    .replace(".  ", ". ")
                    .replace("!  ", "! ")
                    .replace("?  ", "? ");

            translation = AppUtils.removeSpaceAfter(translation, "\\");
            translation = AppUtils.trimSeparators(translation, "CDATA");
            translation = AppUtils.trimSeparators(translation, "[CDATA[");
            translation = AppUtils.removeSpaceBefore(translation, "...");
            translation = AppUtils.removeSpaceBefore(translation, "…");
            // Markers are turned into literal "\n" here so the per-line checks below can split on
            // them.
            translation = restoreNewlines(translation);

            if (translation.contains("\\n")) {
                // The regex matches a literal backslash followed by n. Lines are only compared
                // when both sides have the same count, and each translated line gets a capital
                // first letter where its source line starts upper case.
                String[] sourceLines = (string.split("\\\\n")), translationLines = (translation.split("\\\\n"));

                if (sourceLines.length == translationLines.length) {
                    for (int i = 0; i < sourceLines.length; ++i) {
                        boolean isBlank = AppUtils.isBlank(sourceLines[i]);
                        boolean lineStartsUpper = !isBlank && AppUtils.startsUpperCase(sourceLines[i]);

                        if (lineStartsUpper) {
                            translation = translation.replace("\\n" + translationLines[i], "\\n" + AppUtils.capitalizeFirst(translationLines[i]));
                        }
                    }
                }
            }

            String missingList = "";
            // Counts are taken after full-width characters are mapped to ASCII, and only a
            // shortfall counts; extra elements in the translation pass. Example: original "(a)"
            // and translation "a" add "   (" and "   )" to the list.
            int countNewLine1 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(string), "\\n")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), "\\n");

            if (countNewLine1 > 0) {
                missingList += TextCounter.addIndent("\\n");
            }

            int countBracket1 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(string), "[")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), "[");

            if (countBracket1 > 0) {
                missingList += TextCounter.addIndent("[");
            }

            int countBracket2 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(string), "]")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), "]");

            if (countBracket2 > 0) {
                missingList += TextCounter.addIndent("]");
            }

            int countParentheses1 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(string), "(")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), "(");

            if (countParentheses1 > 0) {
                missingList += TextCounter.addIndent("(");
            }

            int countParentheses2 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(string), ")")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), ")");

            if (countParentheses2 > 0) {
                missingList += TextCounter.addIndent(")");
            }

            int diff1 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(string), "<")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), "<");

            if (diff1 > 0) {
                missingList += TextCounter.addIndent("<");
            }

            int diff2 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(string), ">")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), ">");

            if (diff2 > 0) {
                missingList += TextCounter.addIndent(">");
            }

            if (!missingList.isEmpty()) {
                throw new Exception(TranslationManager.translateResource(context, R.string.elements_appear_missing) + missingList);
            }

            String colonWarning = "";
            // A missing colon only shows a warning and does not stop the translation.
            int diff3 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(string), ":")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), ":");

            if (diff3 > 0) {
                colonWarning += TextCounter.addIndent(":");
            }

            if (!colonWarning.isEmpty()) {
                AppActivity.showMessage(TranslationManager.translateResource(context, R.string.elements_appear_missing) + colonWarning, true);
            }
        }

        // Fixed text holds no marker at this point and is returned unchanged; without fixing, this
        // is where markers become escapes.
        return restoreNewlines(translation);
    }

    /**
     * Splits with fixing and joins the fixed values again with blank lines, so the number of
     * paragraphs equals the number of entries.
     */
    public final String buildTextFromEntries(String translatedString) throws Exception {
        StringBuilder body = new StringBuilder();
        ArrayList translations = splitTranslations(translatedString, true);

        for (Object object : translations) {
            StringEntry entry = (StringEntry) object;
            body.append(entry.value);

            if (!entry.equals(translations.get(translations.size() - 1))) {
                body.append("\n\n");
            }
        }

        return body.toString();
    }

    /**
     * Example: three entries but text with two blank-line-separated parts throws the localized
     * format message followed by "   3 -> 2".
     */
    public final ArrayList splitTranslations(String string, boolean fixTranslation) throws Exception {
        String[] translations = string.split("\n\n");

        if (translations.length != entries.size()) {
            String message = TranslationManager.translateResource(context, R.string.invalid_translation_format)
                    + "   " + entries.size() + " -> " + translations.length;
            throw new Exception(message);
        }

        int index = 0;
        ArrayList result = new ArrayList();

        for (Object object : entries) {
            StringEntry entry = (StringEntry) object;
            result.add(new StringEntry(entry.key, entry.value));
        }

        for (Object object : result) {
            StringEntry entry = (StringEntry) object;
            String translationText = translations[index];

            // check if empty
            if (AppUtils.isBlank(entry.value) || AppUtils.isBlank(translationText)) {
                String message = TranslationManager.translateResource(context, R.string.empty_text_is_not_allowed);
                throw new Exception(message);
            }

            try {
                entry.value = fixTranslation(entry.value, translationText, fixTranslation);
            } catch (Exception error) {
                StringBuilder message = new StringBuilder("[");
                // The context is cast to ActivityFile only here, to show the entry's one-based
                // position in the adapter list; with any other context the cast throws
                // ClassCastException.
                ActivityFile activity = (ActivityFile) context;
                String key = entry.key;
                int i = -1;

                // one-based position of the entry in the list, -1 if not found
                for (int k = 0; k < activity.adapter.items.size(); k++) {
                    StringItem strItem = activity.adapter.items.get(k);

                    if (strItem.key.equals(key)) {
                        i = k + 1;
                        break;
                    }
                }

                message.append(i).append("]  ").append(key).append("\n\n").append(error.getMessage());
                throw new Exception(message.toString());
            }

            ++index;
        }

        return result;
    }

    /**
     * Removes real line-feed characters only, not the two-character escape.
     */
    public static String stripNewlines(String string) {
        string = string.replace("\n", "");
        return string;
    }

    /**
     * Text without ᴎ is returned unchanged. Otherwise the full-width bracketed marker is mapped to
     * "(ᴎ)", and each "(ᴎ)" becomes a literal backslash-n.
     */
    public static String restoreNewlines(String string) {
        if (!(string.contains("ᴎ"))) {
            return string;
        }

        string = AppUtils.trimSeparators(string, "ᴎ");
        string = string.replace("（ᴎ）", "(ᴎ)");
        string = AppUtils.trimSeparators(string, "(ᴎ)");
        string = string.replace("(ᴎ)", "\\n");

        return string;
    }

    public static final class TextCounter {
        /**
         * Prefixes three spaces so each missing element lines up in the message.
         */
        public static String addIndent(String string) {
            string = ("   " + string);
            return string;
        }

        public static int countOccurrences(String text, String substring) {
            // nothing can be counted in or for an empty string
            if (text.isEmpty() || substring.isEmpty()) {
                return 0;
            }

            int pos = 0;
            int counter = 0;

            // count non-overlapping occurrences
            while ((pos = text.indexOf(substring, pos)) >= 0) {
                ++counter;
                pos += substring.length();
            }

            return counter;
        }
    }

    public static final class FullWidthNormalizer {
        /**
         * Maps twelve full-width punctuation characters to ASCII so counts of the original and the
         * translation compare like with like.
         */
        public static String normalizeFullWidth(String string) {
            string = string.replace("＇", "'");
            string = string.replace("＂", "\"");
            string = string.replace("｛", "{");
            string = string.replace("｝", "}");
            string = string.replace("［", "[");
            string = string.replace("］", "]");
            string = string.replace("（", "(");
            string = string.replace("）", ")");
            string = string.replace("＜", "<");
            string = string.replace("＞", ">");
            string = string.replace("！", "!");
            string = string.replace("：", ":");
            return string;
        }

        /**
         * Removing existing escapes first avoids doubling them: "it\'s" becomes "it's" and then
         * "it\'s" again, and "it's" also ends as "it\'s".
         */
        public static String escapeDelimiter(String string, String delimiter) {
            string = string.replace("\\" + delimiter, delimiter);
            string = string.replace(delimiter, "\\" + delimiter);
            return string;
        }
    }
}

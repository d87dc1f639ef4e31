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

                String _string = AppUtils.trimSeparators(string, "ᴎ");
                String _string2 = FullWidthNormalizer.normalizeFullWidth(_string);
                boolean includesNewLine = _string2.contains("(ᴎ)");
                boolean missingMarker = !includesNewLine;

                if (missingMarker) {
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

        String _result = result.toString();

        return _result.replace("\\＇", "＇")
                .replace("\\'", "'")
                .replace("\\＂", "＂")
                .replace("\\\"", "\"");
    }

    public final String fixTranslation(String original, String translation, boolean doFixTranslation) throws Exception {
        String string = original;
        string = string.replace("\n", "");

        if (doFixTranslation) {
            while (!string.startsWith(" ") && translation.startsWith(" ")) {
                translation = AppUtils.replaceFirst(translation, " ", "", true);
            }

            while (!string.endsWith(" ") && translation.endsWith(" ")) {
                if (translation.endsWith(" ")) {
                    int i = translation.lastIndexOf(" ");

                    if (i >= 0) {
                        translation = translation.substring(0, i) + translation.substring(i + 1);
                    }
                }
            }

            String _string = string;

            boolean hasCase = _string.toUpperCase().equals(_string.toLowerCase()) == (false);
            boolean allUpperCase = hasCase && _string.equals(_string.toUpperCase()) != (false);

            if (allUpperCase) {
                translation = translation.toUpperCase();
            }

            String _string2 = string;

            boolean hasCase2 = _string2.toUpperCase().equals(_string2.toLowerCase()) == (false);
            boolean allLowerCase = hasCase2 && _string2.equals(_string2.toLowerCase()) != (false);

            if (allLowerCase) {
                translation = translation.toLowerCase();
            }

            // word capitalization detected?
            if (TextCounter.countOccurrences(_string, " ") > 1) {
                boolean hasCase3 = _string.toUpperCase().equals(_string.toLowerCase()) == (false);
                boolean wordsCapitalized = hasCase3 && _string.equals(AppUtils.capitalizeWords(_string));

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
            boolean applySentenceCase = (isSentenceCase) == (true);

            if (applySentenceCase) {
                translation = AppUtils.capitalizeFirst(translation.toLowerCase());
            }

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
            translation = restoreNewlines(translation);

            if (translation.contains("\\n")) {
                String[] list1 = (string.split("\\\\n")), list2 = (translation.split("\\\\n"));

                if (list1.length == list2.length) {
                    for (int i = 0; i < list1.length; ++i) {
                        boolean isBlank = AppUtils.isBlank(list1[i]);
                        boolean notBlank = (isBlank) == (false);
                        boolean lineStartsUpper = notBlank && AppUtils.startsUpperCase(list1[i]);

                        if (lineStartsUpper) {
                            translation = translation.replace("\\n" + list2[i], "\\n" + AppUtils.capitalizeFirst(list2[i]));
                        }
                    }
                }
            }

            String _string3 = string;

            String missingList = "";
            int countNewLine1 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(_string3), "\\n")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), "\\n");

            if (countNewLine1 > 0) {
                missingList += TextCounter.addIndent("\\n");
            }

            int countBracket1 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(_string3), "[")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), "[");

            if (countBracket1 > 0) {
                missingList += TextCounter.addIndent("[");
            }

            int countBracket2 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(_string3), "]")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), "]");

            if (countBracket2 > 0) {
                missingList += TextCounter.addIndent("]");
            }

            int countParentheses1 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(_string3), "(")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), "(");

            if (countParentheses1 > 0) {
                missingList += TextCounter.addIndent("(");
            }

            int countParentheses2 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(_string3), ")")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), ")");

            if (countParentheses2 > 0) {
                missingList += TextCounter.addIndent(")");
            }

            int diff1 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(_string3), "<")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), "<");

            if (diff1 > 0) {
                missingList += TextCounter.addIndent("<");
            }

            int diff2 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(_string3), ">")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), ">");

            if (diff2 > 0) {
                missingList += TextCounter.addIndent(">");
            }

            if (!missingList.isEmpty()) {
                throw new Exception(TranslationManager.translateResource(context, R.string.elements_appear_missing) + missingList);
            }

            String _missingList = "";
            int diff3 = TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(_string3), ":")
                    - TextCounter.countOccurrences(FullWidthNormalizer.normalizeFullWidth(translation), ":");

            if (diff3 > 0) {
                _missingList += TextCounter.addIndent(":");
            }

            if (!_missingList.isEmpty()) {
                AppActivity.showMessage(TranslationManager.translateResource(context, R.string.elements_appear_missing) + _missingList, true);
            }
        }

        return restoreNewlines(translation);
    }

    public final String buildTextFromEntries(String translatedString) throws Exception {
        StringBuilder body = new StringBuilder();
        ArrayList translations = splitTranslations(translatedString, true);

        for (Object object : translations) {
            StringEntry entry = (StringEntry) object;
            String string = entry.value;
            body.append(string);

            if (!entry.equals(translations.get(translations.size() - 1))) {
                body.append("\n\n");
            }
        }

        return body.toString();
    }

    public final ArrayList splitTranslations(String string, boolean fixTranslation) throws Exception {
        String[] translations = string.split("\n\n");

        if (translations.length != entries.size()) {
            String message = TranslationManager.translateResource(context, R.string.invalid_translation_format)
                    + "   " + entries.size() + " -> " + translations.length;
            throw new Exception(message);
        }

        int strings = 0;
        ArrayList result = new ArrayList();

        for (Object object : entries) {
            StringEntry entry = (StringEntry) object;
            result.add(new StringEntry(entry.key, entry.value));
        }

        for (Object object : result) {
            StringEntry entry = (StringEntry) object;
            String translationText = translations[strings];

            // check if empty
            if (AppUtils.isBlank(entry.value) || AppUtils.isBlank(translationText)) {
                String message = TranslationManager.translateResource(context, R.string.empty_text_is_not_allowed);
                throw new Exception(message);
            }

            try {
                entry.value = fixTranslation(entry.value, translationText, fixTranslation);
            } catch (Exception error) {
                StringBuilder message = new StringBuilder("[");
                ActivityFile activity = (ActivityFile) context;
                String string1 = entry.key;
                int i = -1;

                // one-based position of the entry in the list, -1 if not found
                for (int k = 0; k < activity.adapter.items.size(); k++) {
                    StringItem strItem = (StringItem) activity.adapter.items.get(k);

                    if (strItem.key.equals(string1)) {
                        i = k + 1;
                        break;
                    }
                }

                message.append(i).append("]  ").append(string1).append("\n\n").append(error.getMessage());
                throw new Exception(message.toString());
            }

            ++strings;
        }

        return result;
    }

    public static String stripNewlines(String string) {
        string = string.replace("\n", "");
        return string;
    }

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

        public static String escapeDelimiter(String string, String delimiter) {
            string = string.replace("\\" + delimiter, delimiter);
            string = string.replace(delimiter, "\\" + delimiter);
            return string;
        }
    }
}

/*
 * Manages the STRINGS folder tree on the provider root and edits string files as plain text.
 * Entries are found by the user's start tag, separator and end tag, not by an XML parser. Sorting
 * and translation both rewrite the file by replacing the exact text "startTag+key+separator+value"
 * of each entry. Other helpers locate the main strings file and derive a language code from a file
 * or folder name. Translated text is written to Output/values-<code>, and a string-array XML is
 * built from selected keys.
 */
package app.dialogs;

import android.content.Context;
import android.os.AsyncTask;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.Activities.ActivityLang;
import com.fenribex.tool.R;
import com.fenribex.tool.Utils.DocumentUtils;
import com.fenribex.tool.Utils.FileIo;
import com.fenribex.tool.Utils.Provider;

import app.model.StringEntry;
import app.model.StringItem;
import app.model.TagDelimiters;

import settings.AppSettings;

import translation.TranslationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResourceFiles {
    public static final DocumentEntry resourcesDir = new DocumentEntry(Provider.ROOT, "STRINGS/Resources"),
            trashDir = new DocumentEntry(Provider.ROOT, "STRINGS/Trash"),
            outputDir = new DocumentEntry(Provider.ROOT, "STRINGS/Output"),
            stringsDir = new DocumentEntry(Provider.ROOT, "STRINGS");

    /**
     * Returns the first non-skipped document directly inside STRINGS. If there is none, or if
     * listing or naming throws, it falls back to STRINGS/strings.xml.
     */
    public static DocumentEntry findMainStringsFile(Context context) {
        DocumentEntry result = null;

        try {
            for (Columns document : (ArrayList<Columns>) DocumentUtils.listDocuments(context, stringsDir.getPath(), false)) {
                if (!document.isSkipped()) {
                    // A name missing on the document is read from its entry and cached back into
                    // document.name.
                    String name = document.name != null ? document.name : document.entry != null ?
                            document.name = document.entry.getName() : document.name;

                    // a missing name throws here and falls back to the default file
                    name.split("\\.")[0].equals("");
                    result = document.getEntry();
                    break;
                }
            }
        } catch (Exception ignored) {
            // return default...
        }

        return result != null ? result : new DocumentEntry(Provider.ROOT, "STRINGS/strings.xml");
    }

    /**
     * The entries are parsed, copied, and the copy is sorted. The original file text is then
     * rewritten so that the i-th entry's text is replaced by the i-th sorted entry's text.
     */
    public static void sortStrings(ActivityFile activity, DocumentEntry file, int sortOrder) throws Exception {
        TagDelimiters delimiters = AppSettings.getTagDelimiters(activity);
        String inputString = FileIo.readStrings(activity, file);
        ArrayList entries = EntryParser.parseEntries(activity, inputString, delimiters);
        ArrayList sortedEntries = new ArrayList(entries);

        // orders 3 and -3 are first sorted by the plain ascending or descending order
        if (sortOrder == -3 || sortOrder == 3) {
            if (sortOrder == 3) {
                AppSettings.applySortOrder(sortedEntries, 1);
            }

            if (sortOrder == -3) {
                AppSettings.applySortOrder(sortedEntries, -1);
            }

            Collections.sort(sortedEntries);
        }

        AppSettings.applySortOrder(sortedEntries, sortOrder);
        Collections.sort(sortedEntries);
        String pkgName = activity.getPackageName();

        // The package name is inserted after the start tag so that replaced text cannot match a
        // later entry. Example with entries a then b and sorted order b then a: "<a=va" becomes
        // "<pkg b=vb". The next step replaces the original "<b=vb" with "<pkg a=va", and the
        // earlier result is left alone because it carries the prefix.
        for (int i = 0; i < entries.size(); i++) {
            StringEntry entry = (StringEntry) entries.get(i);
            StringEntry sortedEntry = (StringEntry) sortedEntries.get(i);
            String startTag = delimiters.startTag;
            String separator = delimiters.separator;
            String oldItem = startTag + entry.key + separator + entry.value;
            String newItem = startTag + pkgName + sortedEntry.key + separator + sortedEntry.value;
            inputString = inputString.replace(oldItem, newItem);
        }

        // remove the package name prefixes
        inputString = inputString.replace(pkgName, "");
        FileIo.writeFile(activity, file, inputString);
    }

    /**
     * Rebuilds the entry's exact original text from the delimiters and replaces every occurrence
     * of it with the same key and the new value.
     */
    public static String replaceEntry(String decodedText, StringEntry originalEntry, String translation, TagDelimiters delimiters) {
        String oldItem = delimiters.startTag + originalEntry.key + delimiters.separator + originalEntry.value;
        String newItem = delimiters.startTag + originalEntry.key + delimiters.separator + translation;
        return decodedText.replace(oldItem, newItem);
    }

    /**
     * A name with exactly one hyphen and a dot yields the part between them, so "strings-fr.xml"
     * gives "fr". Otherwise a parent folder "values-de" gives "de". If neither applies, the whole
     * file name is returned.
     */
    public static String languageCodeOf(DocumentEntry file) {
        String fileName = file.getName();

        if (file.getName().split("-").length == 2 && file.getName().contains(".")) {
            fileName = file.getName().split("-")[1].split("\\.")[0];
        } else if (file.getParent().getName().contains("values-")) {
            fileName = file.getParent().getName().replace("values-", "");
        }

        return fileName;
    }

    /**
     * The file name comes from the main strings file with any language suffix removed. For
     * example, "strings-en.xml" becomes "strings.xml", and with langCode "fr" the content is
     * written to STRINGS/Output/values-fr/strings.xml.
     */
    public static void writeLanguageFile(ActivityLang activity, String content, String langCode) {
        DocumentEntry languageDir = new DocumentEntry(outputDir, "values-" + langCode);
        DocumentEntry mainStringsFile = ResourceFiles.findMainStringsFile(activity);
        String fileName = mainStringsFile.getName();

        if (fileName.contains("-")) {
            int pos = fileName.lastIndexOf('.');
            String extension = pos >= 0 ? fileName.substring(pos) : "";
            fileName = fileName.split("-")[0] + extension;
        }

        DocumentEntry destinationFile = new DocumentEntry(languageDir, fileName);
        FileIo.writeFile(activity, destinationFile, content);
    }

    public static final class EntryParser {
        /**
         * Scanning starts at the first start tag, or at 0 if there is none, so empty input yields
         * an empty list. Each pass cuts the text after the previous end tag. It stops normally
         * when no start tag remains and throws a localized invalid-format error when the separator
         * is not after the start tag or the end tag is not after the separator.
         */
        public static ArrayList parseEntries(ActivityFile activity, String inputString, TagDelimiters delimiters) throws Exception {
            ArrayList entries = new ArrayList();
            String startTag = delimiters.startTag;
            int offset = Math.max(0, inputString.indexOf(startTag));

            while (true) {
                inputString = inputString.substring(offset);
                int indexStartTag = inputString.indexOf(startTag);

                if (indexStartTag < 0) {
                    return entries;
                }

                String separator = delimiters.separator;
                int indexSeparator = inputString.indexOf(separator);
                String endTag = delimiters.endTag;
                int indexEndTag = inputString.indexOf(endTag);

                if (indexEndTag <= indexSeparator || indexSeparator <= indexStartTag) {
                    break;
                }

                String name = inputString.substring(indexStartTag + startTag.length(), indexSeparator);
                String value = inputString.substring(indexSeparator + separator.length(), indexEndTag);
                // Entries marked non-translatable in either the XML attribute form or the quoted
                // key form are skipped, but scanning still moves past them.
                boolean isValid = !name.contains("translatable=\"false") && !name.contains("translatable\": \"false");

                if (isValid) {
                    entries.add(new StringEntry(name, value));
                }

                offset = indexEndTag + endTag.length();
            }

            String message = TranslationManager.translate(activity, activity.getString(R.string.invalid_string_format));
            throw new Exception(message);
        }
    }

    public static final class ArrayXmlBuilder {
        public static AsyncTask currentTask;

        /**
         * Each item must be a StringItem. Checked keys become items, and unchecked ones are
         * written as commented-out items so they can be enabled by hand.
         */
        public static String buildArrayXml(List items) {
            StringBuilder out = new StringBuilder();
            out.append("<resources>\n");
            out.append("    <string-array name=\"translatable\">\n");
            String disabledItem;
            String item;

            for (Object object : items) {
                StringItem stringItem = (StringItem) object;
                disabledItem = "        <!-- <item>@string/" + stringItem.key + "</item> -->";
                item = "        <item>@string/" + stringItem.key + "</item>";
                out.append(stringItem.checked ? item : disabledItem);
                out.append("\n");
            }

            out.append("    </string-array>\n");
            out.append("</resources>");
            return out.toString();
        }
    }
}

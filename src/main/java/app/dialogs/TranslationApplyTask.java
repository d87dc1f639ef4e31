/*
 * Background task that writes a translation back into a strings file. It splits the translated
 * text into one entry per parser entry without running fixTranslation. It then requires as many
 * translations as originals and reads the target file. Each original entry's value is replaced by
 * its escaped translation, and the file is written once at the end. The callback runs afterwards
 * on the UI thread whether or not the write succeeded.
 */
package app.dialogs;

import android.content.Context;
import android.os.AsyncTask;

import app.billing.ui.AppActivity;
import app.billing.ui.FileListListener;

import app.support.Callback;

import com.fenribex.tool.R;
import com.fenribex.tool.Utils.FileIo;

import app.model.StringEntry;
import app.model.TagDelimiters;

import settings.AppSettings;

import translation.TranslationManager;

import java.util.ArrayList;
import java.util.List;

public final class TranslationApplyTask extends AsyncTask<Void, Void, Void> {
    public final DocumentEntry targetFile;
    public final TranslationParser translator;
    public final List originals;
    public final String translation;
    public final Callback callback;

    public TranslationApplyTask(TranslationParser translator, String translation, List originals,
                                DocumentEntry targetFile, FileListListener callback) {
        this.translator = translator;
        this.translation = translation;
        this.originals = originals;
        this.targetFile = targetFile;
        this.callback = callback;

    }

    @Override
    public final Void doInBackground(Void... params) {
        DocumentEntry targetFile = this.targetFile;
        List originals = this.originals;
        TranslationParser translator = this.translator;
        TagDelimiters delimiters;
        ArrayList translations;
        int translationCount, originalCount;

        // A failure while loading delimiters or splitting the text is shown and ends the task
        // before the file is read.
        try {
            delimiters = AppSettings.getTagDelimiters(translator.context);
            translations = translator.splitTranslations(this.translation, false);
            translationCount = translations.size();
            originalCount = originals.size();
        } catch (Exception e) {
            AppActivity.showMessage(e.getMessage(), true);
            return null;
        }

        Context context = translator.context;

        try {
            // splitTranslations already matches the parser's own entry list, so this second check
            // compares against the originals passed in.
            if (translationCount != originalCount) {
                String message = TranslationManager.translateResource(context, R.string.invalid_translation_format);
                throw new Exception(message);
            }

            String decodedText = FileIo.readStrings(context, targetFile);

            for (Object object : translations) {
                StringEntry translationEntry = (StringEntry) object;
                String translation = translationEntry.value;

                // encode delimiters
                translation = TranslationParser.FullWidthNormalizer.escapeDelimiter(
                        TranslationParser.FullWidthNormalizer.escapeDelimiter(translation, "'"), "\"");

                // Only the first original with the same key is replaced; a translation whose key
                // has no original is dropped.
                for (Object o : originals) {
                    StringEntry originalEntry = (StringEntry) o;

                    if ((originalEntry.key).equals(translationEntry.key)) {
                        decodedText = ResourceFiles.replaceEntry(decodedText, originalEntry, translation, delimiters);
                        break;
                    }
                }
            }

            // The file is written only after every replacement succeeds, so a failure leaves it
            // unchanged.
            FileIo.writeFile(context, targetFile, decodedText);

        } catch (Exception e) {
            AppActivity.showMessage(e.getMessage(), true);
        }

        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        // Runs on the UI thread after doInBackground, also after an error.
        if (callback != null) {
            callback.invoke();
        }
    }
}

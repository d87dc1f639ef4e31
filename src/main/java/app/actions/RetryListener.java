package app.actions;

import com.fenribex.tool.Activities.ActivityFile;

import app.dialogs.DocumentEntry;
import app.dialogs.EditorDialog;
import app.dialogs.TranslationParser;
import app.support.Callback;

import java.util.List;

/**
 * Confirm button of the message that shows why the editor's text did not pass the checks: the
 * text is applied anyway, as the Save button would have applied it.
 */
public final class RetryListener implements Callback {
    public final ActivityFile activity;
    public final List items;
    public final DocumentEntry translation;
    public final String text;
    public final TranslationParser translator;

    public RetryListener(ActivityFile activity, List items, DocumentEntry translation, String text,
                         TranslationParser translator) {
        this.activity = activity;
        this.items = items;
        this.translation = translation;
        this.text = text;
        this.translator = translator;
    }

    @Override
    public void invoke() {
        EditorDialog.startTranslation(activity, items, translation, text, translator);
    }
}

/*
 * Click listener whose kind 0 only consumes the tap. Other kinds set the editor dialog's text to
 * its stored paste text.
 */
package app.ui;

import android.view.View;

import app.dialogs.EditorDialog;

public final class SimpleClickListener implements View.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // does nothing; the listener only consumes the click
                int tag = OutputAdapter.OutputHolder.defaultTag;
                break;
            default:
                // pasteText is read when the click happens, not when the listener is created.
                EditorDialog.setTranslatedText(EditorDialog.pasteText);
                break;
        }
    }

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }
}

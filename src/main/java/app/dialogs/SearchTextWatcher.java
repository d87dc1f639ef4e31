/*
 * Forwards every finished edit of the search field to the updater's invoke, so the count and
 * highlight refresh on each keystroke; the other two TextWatcher hooks do nothing.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import app.support.Callback;

public final class SearchTextWatcher implements TextWatcher {
    public final Callback callback;

    public SearchTextWatcher(SearchUpdater updater) {
        this.callback = updater;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.callback.invoke();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

}

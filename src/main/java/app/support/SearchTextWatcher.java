/*
 * Refreshes the search list after each edit of the search box. Only afterTextChanged acts,
 * rebinding every row so the new query can be read through the controller.
 */
package app.support;

import android.text.Editable;
import android.text.TextWatcher;

/** Text watcher class for the search box. */
public final class SearchTextWatcher implements TextWatcher {

	public final SearchController controller;

	public SearchTextWatcher(SearchController controller) {
		this.controller = controller;
	}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        controller.adapter.notifyDataSetChanged();
    }
}

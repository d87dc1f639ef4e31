/*
 * Holds a screen's list, layout manager and adapter for an in-list search box. The constructor
 * wires the box to a SearchTextWatcher, and the next and back icons to SearchNavListener with
 * directions 0 and 1. Those listeners read the shared fields and call matchesQuery.
 */
package app.support;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenribex.tool.R;

public final class SearchController {

	public final Activity activity;
	public final LinearLayoutManager layoutManager;
	public final RecyclerView recyclerView;
	public final RecyclerView.Adapter adapter;

	public SearchController(Activity activity, LinearLayoutManager layoutManager, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
		this.activity = activity;
		this.layoutManager = layoutManager;
		this.recyclerView = recyclerView;
		this.adapter = adapter;
		((EditText) activity.findViewById(R.id.edit_search)).addTextChangedListener(new SearchTextWatcher(this));
		activity.findViewById(R.id.img_next).setOnClickListener(new SearchNavListener(this, 0));
		activity.findViewById(R.id.img_back).setOnClickListener(new SearchNavListener(this, 1));
	}

	/** Determine whether a string contains a query which is searched by the magnifying glass. */
	public final boolean matchesQuery(String input) {
		String query = getQuery();
		// A case-insensitive substring test. An empty query never matches, so nothing is found
		// until text is typed.
		return !query.isEmpty() && input.toLowerCase().contains(query.toLowerCase());
	}

	/** Returns the text inside the search box. */
	public final String getQuery() {
		// Read from the box on every call; nothing is cached.
		return ((EditText) activity.findViewById(R.id.edit_search)).getText().toString();
	}

}

/*
 * When a search arrow is clicked, moves the list to the next or previous row that matches the
 * query. Direction 0 searches downward from below the visible rows, and any other value searches
 * upward from above them. It works for whichever of three adapter types the controller holds. Rows
 * match on two text fields per type, through SearchController.matchesQuery.
 */
package app.support;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FileAdapter;
import app.ui.LangAdapter;
import app.ui.OutputAdapter;
import app.model.LangItem;
import app.model.OutputItem;
import app.model.StringEntry;

/** Click button listener para los botones "siguiente" y "anterior" dentro de una búsqueda. */
public final class SearchNavListener implements View.OnClickListener {

	/**
	 * 0 means forward. Any other value, such as the 1 that SearchController passes for the back
	 * icon, means backward.
	 */
	public final int direction;
	public final SearchController controller;

	public SearchNavListener(SearchController controller, int direction){
		this.direction = direction;
		this.controller = controller;
	}

	@Override
    public final void onClick(View buttonClicked) {
		switch (direction) {
			case 0:
				// Vibrates on every click, even when no matching row is found.
				AppUtils.vibrate(controller.activity);
				RecyclerView.Adapter adapter = controller.adapter;
				// An adapter that is none of the three checked types leaves the list unmoved.
				if (adapter instanceof FileAdapter) {
					FileAdapter fileAdapter = (FileAdapter) adapter;
					RecyclerView target = controller.recyclerView;
					LinearLayoutManager manager = controller.layoutManager;
					// Starts one past the last visible row and stops at the first match.
					// There is no wrap-around, so without a later match nothing moves.
					for (int index = manager.findLastVisibleItemPosition() + 1; index < fileAdapter.items.size(); index++) {
						StringEntry item = fileAdapter.items.get(index);
						// A file row matches on its value or its key; for example, the query
						// "save" matches the key "btn_save".
						if (controller.matchesQuery(item.value) || controller.matchesQuery(item.key)) {
							manager.smoothScrollToPosition(target, null, index);
							break;
						}
					}
				}
				if (adapter instanceof OutputAdapter) {
					OutputAdapter outputAdapter = (OutputAdapter) adapter;
					RecyclerView target = controller.recyclerView;
					LinearLayoutManager manager = controller.layoutManager;
					// If no row is laid out, findLastVisibleItemPosition returns -1, so the search
					// starts from row 0.
					for (int index = manager.findLastVisibleItemPosition() + 1; index < outputAdapter.items.size(); index++) {
						OutputItem item = outputAdapter.items.get(index);
						// Output and language rows match on the name or code held in their info.
						if (controller.matchesQuery(item.info.name) || controller.matchesQuery(item.info.code)) {
							manager.smoothScrollToPosition(target, null, index);
							break;
						}
					}
				}
				if (adapter instanceof LangAdapter) {
					LangAdapter langAdapter = (LangAdapter) adapter;
					RecyclerView target = controller.recyclerView;
					LinearLayoutManager manager = controller.layoutManager;
					for (int index = manager.findLastVisibleItemPosition() + 1; index < langAdapter.items.size(); index++) {
						LangItem item = langAdapter.items.get(index);
						if (controller.matchesQuery(item.info.name) || controller.matchesQuery(item.info.code)) {
							manager.smoothScrollToPosition(target, null, index);
							break;
						}
					}
				}
				break;
			default:
				AppUtils.vibrate(controller.activity);
				RecyclerView.Adapter adapter1 = controller.adapter;
				if (adapter1 instanceof FileAdapter) {
					FileAdapter fileAdapter = (FileAdapter) adapter1;
					RecyclerView target = controller.recyclerView;
					LinearLayoutManager manager = controller.layoutManager;
					// Runs backward from one before the first visible row down to 0,
					// stopping at the first match.
					for (int index = manager.findFirstVisibleItemPosition() - 1; index >= 0; index--) {
						// When the first visible row is 0, the start index is -1 and the loop does
						// not run. With no rows laid out, the position is -1, the start is -2, and
						// the loop also does not run.
						StringEntry item = fileAdapter.items.get(index);
						if (controller.matchesQuery(item.value) || controller.matchesQuery(item.key)) {
							manager.smoothScrollToPosition(target, null, index);
							break;
						}
					}
				}
				if (adapter1 instanceof OutputAdapter) {
					OutputAdapter outputAdapter = (OutputAdapter) adapter1;
					RecyclerView target = controller.recyclerView;
					LinearLayoutManager manager = controller.layoutManager;
					for (int index = manager.findFirstVisibleItemPosition() - 1; index >= 0; index--) {
						OutputItem item = outputAdapter.items.get(index);
						if (controller.matchesQuery(item.info.name) || controller.matchesQuery(item.info.code)) {
							manager.smoothScrollToPosition(target, null, index);
							break;
						}
					}
				}
				if (adapter1 instanceof LangAdapter) {
					LangAdapter langAdapter = (LangAdapter) adapter1;
					RecyclerView target = controller.recyclerView;
					LinearLayoutManager manager = controller.layoutManager;
					for (int index = manager.findFirstVisibleItemPosition() - 1; index >= 0; index--) {
						LangItem item = langAdapter.items.get(index);
						if (controller.matchesQuery(item.info.name) || controller.matchesQuery(item.info.code)) {
							manager.smoothScrollToPosition(target, null, index);
							break;
						}
					}
				}
				break;
		}
    }
}

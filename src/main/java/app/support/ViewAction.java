package app.support;

import android.view.View;

/** Define una acción a ejecutar con una vista determinada. */
public interface ViewAction {

	/**
	 * Implemented to act on the one view it is given.
	 */
	void perform(View view);
}

package app.support;

import android.os.AsyncTask;

/** Carga la lista de idiomas en segundo plano. */
public final class BackgroundTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Calls ItemList.getLocales() off the main thread and discards the result.
	 */
	@Override
	public final Void doInBackground(Void... voids) {
		ItemList.getLocales();
		return null;
	}

}

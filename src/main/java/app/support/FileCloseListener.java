/*
 * Logs the id of a file when its descriptor is closed. The IOException passed to onClose is not
 * used.
 */
package app.support;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

import settings.AppSettings;

public final class FileCloseListener implements ParcelFileDescriptor.OnCloseListener {

	public final String fileId;

	public FileCloseListener(String itemId) {
		fileId = itemId;
	}

	@Override
	public final void onClose(IOException e) {
		AppSettings.logTag("A file with id " + fileId + " has been closed!  Time to update the server.", "MyCloudProvider");
	}

}

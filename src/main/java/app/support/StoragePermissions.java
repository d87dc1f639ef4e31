/*
 * Asks the user for file access in the way the platform version needs. From API 30, if the app is
 * not an external storage manager, it opens the all-files access settings. Otherwise, from API 24,
 * when the storage root cannot be read, it asks for access to that root's volume.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.widget.Toast;

import com.fenribex.tool.R;
import com.fenribex.tool.Utils.Provider;

import app.dialogs.DocumentEntry;
import app.billing.ui.AppActivity;
import translation.TranslationManager;

public final class StoragePermissions {

    public static void requestStorageAccess(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
	        try {
		        // The first screen targets this package through its package URI. If it cannot
		        // start, the general all-files access screen opens instead.
		        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
		        intent.setData(uri);
		        context.startActivity(intent);
	        }
	        catch (Exception ex) {
		        Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
		        context.startActivity(intent);
	        }
        }
        else {
	        DocumentEntry root = Provider.ROOT;
	        // Nothing is requested when the root is readable or the platform is below API 24.
	        if (!root.file.canRead() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		        try {
			        StorageManager sm = context.getSystemService(StorageManager.class);
			        StorageVolume volume = sm.getStorageVolume(root.file);
			        // From API 29 a document tree intent is used; older versions use
			        // StorageVolume.createAccessIntent. Request code 1 comes back to the calling activity.
			        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				        Intent intent = volume.createOpenDocumentTreeIntent();
				        context.startActivityForResult(intent, 1);
			        } else {
				        context.startActivityForResult(volume.createAccessIntent(null), 1);
			        }
			        // The message is shown right after the request is launched, not when the
			        // result arrives. Any failure is shown as a long toast with the exception
			        // message.
			        AppActivity.showMessage(TranslationManager.translate(context, context.getString(R.string.requests_permissions)), true);
		        } catch (Exception ex) {
			        Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
		        }
	        }
        }
    }

}

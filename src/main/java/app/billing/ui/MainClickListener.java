/*
 * Routes clicks from the main screen to one of four behaviours, chosen by an action code given at
 * construction, and always works on the same ActivityMain. Codes 0 and 1 handle a remotely
 * configured message: code 0 records it and dismisses it, and code 1 shows it with its link in a
 * translation popup. Code 2 dispatches on the clicked view's id to open screens, files and
 * dialogs. Any other code completes the first-run screen. It requires the reading checkbox to be
 * ticked, then marks first boot as done, asks for storage access where the platform version calls
 * for it, and sets up the start screen.
 */
package app.billing.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenribex.tool.Activities.ActivityLang;
import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.Activities.ActivityOutput;
import com.fenribex.tool.R;
import com.fenribex.tool.Utils.DocumentUtils;

import app.dialogs.PrefsWriter;
import app.dialogs.PurchaseDialog;
import app.dialogs.ResourceFiles;
import app.dialogs.SettingsDialog;
import app.dialogs.ShareDialog;
import app.dialogs.TranslateDialog;
import app.support.AppActions;
import app.support.StoragePermissions;
import app.model.RemoteConfig;
import settings.AppSettings;
import translation.TranslationDialog;
import translation.TranslationPrefs;

/**
* Listener for various clicks in the UI.
*/
public final class MainClickListener implements View.OnClickListener
{
	/**
	* Handles the click according to the action this listener was created for.
	*/
	@Override
	public final void onClick(View v)
	{
		switch (this.action)
		{
			case 0:
			{
				ActivityMain main = this.activity;
				// The current remote value for the message key is saved under this preference
				// before the message view is dismissed.
				String key = "_message_fb";
				AppSettings.setPref(main, key, RemoteConfig.getValue(RemoteConfig.messageKey));
				main.dismissMessage();
				return;
			}
			case 1:
			{
				ActivityMain main = this.activity;
				String message = RemoteConfig.RemoteMessages.current();
				String url = RemoteConfig.getValue(RemoteConfig.messageKey);
				main.popup = new TranslationDialog(main, main.getWindow().getDecorView());
				main.popup.showDialog(new String[] { message, url });
				return;
			}
			case 2:
			{
				ActivityMain main = this.activity;
				Intent intent;
				try
				{
					// Clicking the strings-file row while that file does not exist hands over to
					// the storage folder check and skips the dispatch below.
					if ((v.getId() == R.id.rl_xml) && (!DocumentUtils.DocumentWalker.exists(main, ResourceFiles.findMainStringsFile(main).getPath())))
					{
						main.checkStorageFolder();
						return;
					}
					
					if (v.getId() == R.id.rl_lang)
					{
						intent = new Intent(main, ActivityLang.class);
						main.startActivity(intent);
					}
					else if (v.getId() == R.id.rl_xml)
					{
						AppActions.openFile(main, ResourceFiles.findMainStringsFile(main), false);
					}
					else if (v.getId() == R.id.rl_output)
					{
						main.startActivity(new Intent(main, ActivityOutput.class));
					}
					else if (v.getId() == R.id.img_settings)
					{
						SettingsDialog.showSettingsDialog(main);
					}
					else if (v.getId() == R.id.img_about)
					{
						AppActions.openStore(main, main.getPackageName());
					}
					else if (v.getId() == R.id.img_buy)
					{
						PurchaseDialog.showPurchaseDialog(main);
					}
					else if (v.getId() == R.id.img_share)
					{
						ShareDialog.showShareDialog(main);
					}
					else if (v.getId() == R.id.linear_lib)
					{
						main.popup = new TranslationDialog((Context) main, main.getWindow().getDecorView());
						if (TranslationPrefs.loadSavedTranslations(main).size() < 20)
						{
							main.popup = new TranslationDialog(main, main.getWindow().getDecorView());
						}
						TranslateDialog.showTranslateDialog(main, main.popup);
					}
					else if (v.getId() == R.id.image_translate)
					{
						String[] values = new String[] 
						{
								main.getString(R.string.hello), 
								main.getString(R.string.info_about),
								main.getString(R.string.i_read_and_understood) 
						};
						main.popup = new TranslationDialog(main, main.getWindow().getDecorView());
						main.popup.showDialog(values);
					}
				}
				catch (Exception e)
				{
					AppActivity.showMessage(e.getMessage(), true);
				}
				// An exception from any branch above ends the click with its message.
				break;
			}
			default:
			{
				ActivityMain main = this.activity;
				CheckBox confirmReadingBox = main.findViewById(R.id.check_confirm_reading);
				boolean readingConfirmed = confirmReadingBox.isChecked();
				// With the box unticked, the click has no effect at all.
				if (readingConfirmed)
				{
					// The flag is stored as the string "false", not as a boolean.
					PrefsWriter.put(AppSettings.getDefaultPrefs(main), "_first_boot", String.valueOf(false));
					// Below API 33, both storage permissions are checked in order; the first with
					// a result other than granted stops the loop and triggers the request.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
					{
						String[] permission = { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };
						boolean hasPermission = true;
						int i = 0;
						// Example: with READ granted and WRITE denied, i = 0 passes and i = 1
						// fails, so hasPermission becomes false. With both granted, i reaches 2
						// and the loop ends with true.
						while (true)
						{
							if (i >= 2)
							{
								hasPermission = true;
								break;
							}
							if (ContextCompat.checkSelfPermission(main, permission[i]) != PackageManager.PERMISSION_GRANTED)
							{
								hasPermission = false;
								break;
							}
							else
							{
								++i;
							}
						}
						if (!hasPermission)
						{
							// The request is sent before the rationale check, so the toast below
							// can appear together with the system prompt.
							ActivityCompat.requestPermissions(main, permission, 10480);
							// tell the user when a permission was refused and a rationale should be shown
							boolean rationaleNeeded = false;
							for (int j = 0; j < 2; j++)
							{
								String permission_needed = permission[j];
								boolean showRationale;
								if ((!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) && (TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission_needed)))
								{
									showRationale = false;
								}
								else
								{
									// Below API 23 no rationale is ever reported, so on those
									// versions the toast never shows.
									showRationale = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? false : ActivityCompat.shouldShowRequestPermissionRationale(main, permission_needed);
								}
								if (showRationale)
								{
									rationaleNeeded = true;
									break;
								}
							}
							
							if (rationaleNeeded)
							{
								Toast.makeText(main, "Permissions not granted!", Toast.LENGTH_LONG).show();
							}
						}
					}
					// This runs on every version below API 24, whatever the permission checks
					// above found.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
					{
						StoragePermissions.requestStorageAccess(main);
					}
					// The start screen is set up even when permissions are still missing or have
					// only just been requested.
					main.setupStartScreen();
				}
				return;
			}
		}
	}
	
	/**
	 * Stores only the action code and the activity. The clicked view arrives with each call and is
	 * read only by code 2.
	 */
	public MainClickListener(ActivityMain activity, int action)
	{
		this.action = action;
		this.activity = activity;
	}
	
	public final int action;
	
	public final ActivityMain activity;
}

/*
 * Performs one of three click reactions chosen by an action code fixed at construction: opening a
 * link, closing a popup before running a callback, or replacing the translate dialog with a
 * translation popup. The required types of target and data depend on that code, so a mismatched
 * pairing fails with a ClassCastException only when the click happens.
 */
package app.billing.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.R;

import app.dialogs.TranslateDialog;
import app.support.Callback;
import translation.TranslationDialog;

public final class DialogClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		switch (this.action)
		{
			// Action 0 expects an ActivityMain as target and a URL string as data.
			case 0:
			{
				ActivityMain activity = (ActivityMain) this.target;
				String url = (String) this.data;
				// open the link through a chooser, reporting any failure to the user
				try
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					activity.startActivity(Intent.createChooser(intent, null));
				}
				catch (Exception e)
				{
					Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
				}
				return;
			}
			case 1:
			{
				PopupWindow w = (PopupWindow) this.target;
				Callback cb = (Callback) this.data;
				// Dismissing first means the callback always runs after the popup has been closed.
				w.dismiss();
				cb.invoke();
				return;
			}
			default:
			{
				TranslationDialog popup = (TranslationDialog) this.target;
				Context context = (Context) this.data;
				TranslateDialog.translateDialog.cancel();
				popup.showDialog(context.getResources().getStringArray(R.array.translatable));
				return;
			}
		}
	}
	
	public DialogClickListener(Object target, int action, Object data)
	{
		this.action = action;
		this.target = target;
		this.data = data;
	}
	
	public final int action;
	
	public final Object target;
	
	public final Object data;
}

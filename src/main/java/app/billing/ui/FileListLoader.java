package app.billing.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.fenribex.tool.Activities.ActivityOutput;
import com.fenribex.tool.R;
import com.fenribex.tool.Utils.DocumentUtils;

import app.dialogs.DocumentEntry;
import app.dialogs.Columns;
import app.dialogs.ResourceFiles;
import app.support.ItemList;
import app.ui.OutputAdapter;
import app.model.OutputItem;
import app.model.LocaleEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
* Loads the entries of the output folder together with their language.
*
*/
public final class FileListLoader extends AsyncTask<Void, Void, Void>
{
	public final ActivityOutput activity;
	
	/**
	* Task to load files from output directory. Uses as backend an async task. Creates the root catalog if not existing.
	* @param activityOutput the calling activity
	* @param results the file item list for the adapter
	*/
	public FileListLoader(ActivityOutput activityOutput, ArrayList<OutputItem> results)
	{
		this.activity = activityOutput;
		this.results = results;
	}
	
	public final List<OutputItem> results;
	
	
	@Override
	public final Void doInBackground(Void... params)
	{
		// The results list is filled on the background thread; the adapter's list is changed only
		// in onPostExecute.
		List<OutputItem> results = this.results;
		ActivityOutput activity = this.activity;
		try
		{
			DocumentEntry outdir = ResourceFiles.outputDir;
			if (!(DocumentUtils.DocumentWalker.exists(activity, outdir.getPath())))
			{
				// A failure to create the folder is ignored; a failing listing below reaches the
				// outer catch.
				try
				{
					DocumentUtils.createDocumentPath(activity, outdir.getPath(), "vnd.android.document/directory");
				}
				catch (Exception e)
				{
				}
			}
			List<OutputItem> catalogs = results;
			// Clearing first keeps a reused list from holding entries of a previous run.
			catalogs.clear();
			ArrayList<Columns> entries = DocumentUtils.listDocuments(activity, outdir.getPath(), true);
			Iterator<Columns> iter = entries.iterator();
			while (iter.hasNext())
			{
				Columns entry = iter.next();
				// Only files become items; the folders in the output folder are skipped.
				if (!(entry.isDirectory()))
				{
					DocumentEntry file = entry.getEntry();
					String langcode = ResourceFiles.languageCodeOf(file);
					boolean langFound = false;
					ArrayList<LocaleEntry> langList = ItemList.getLocales();
					Iterator<LocaleEntry> langIter = langList.iterator();
					LocaleEntry langentry = null;
					// langentry holds the last entry examined, so it must be replaced when no code
					// matched.
					while (langIter.hasNext())
					{
						langentry = langIter.next();
						if (langcode.equals(langentry.code))
						{
							langFound = true;
							break;
						}
					}
					if (!langFound)
					{
						// An unmatched code gets the unknown icon and empty strings.
						langentry = new LocaleEntry(R.mipmap.unknown, "", "");
					}

					catalogs.add(new OutputItem(file, langentry));
				}
			}
			// Sorting uses OutputItem's natural ordering.
			Collections.sort(catalogs);
		}
		catch (Exception e)
		{
			// After an error, whatever was collected is still shown by onPostExecute.
			AppActivity.showMessage(e.getMessage(), true);
		}
		return null;
	}
	
	/** 
	* Updates the list view with the results.
	*/
	@Override
	public final void onPostExecute(Void v)
	{
		ActivityOutput activity = this.activity;
		
		// hide loading stuff
		activity.findViewById(R.id.progressBar_loading).setVisibility(View.GONE);
		
		// update the adapter
		OutputAdapter adapter = activity.adapter;
		ArrayList<OutputItem> items = adapter.items;
		items.clear();
		items.addAll(this.results);
		// Clearing after the copy makes the next run start empty.
		this.results.clear();
		adapter.refresh();
		
		// update the header output count
		((TextView)activity.findViewById(R.id.text_count)).setText(String.valueOf(activity.adapter.items.size()));
	}
}

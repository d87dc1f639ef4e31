/*
 * Lists the output folder: onCreate titles the screen with the folder name, connects billing,
 * requests storage access and wires a RecyclerView, its OutputAdapter and a SearchController over
 * one shared layout manager. Each resume shows the progress bar and starts a FileListLoader on a
 * fresh empty list, unless the previous load is still running.
 */
package com.fenribex.tool.Activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenribex.tool.R;

import translation.TranslationManager;
import app.billing.ui.AppActivity;
import app.billing.ui.FileListLoader;
import app.ui.OutputAdapter;
import app.dialogs.ResourceFiles;
import app.support.SearchController;
import app.support.StoragePermissions;

import java.util.ArrayList;

public class ActivityOutput extends AppActivity {

	public SearchController scrollHelper;
	public OutputAdapter adapter;
	/**
	 * Kept so onResume can tell whether a load is still in progress.
	 */
	public AsyncTask loadTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_output);

		connectBilling();
		StoragePermissions.requestStorageAccess(this);

		((TextView) findViewById(R.id.text_title)).setText(ResourceFiles.outputDir.getName());
		adapter = new OutputAdapter(this);
		RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerview.setLayoutManager(layoutManager);
		recyclerview.setAdapter(adapter);
		scrollHelper = new SearchController(this, layoutManager, recyclerview, adapter);
		TextView info_string = findViewById(R.id.tv_info);
		info_string.setText(TranslationManager.translate(this, getString(R.string.info_not_automatic)));

	}

	@Override
	public void onResume() {
		super.onResume();
		// A finished or pending task is replaced; a RUNNING one is left alone, so quick resumes
		// don't start parallel loads.
		if (
				loadTask == null ||
						!loadTask.getStatus().equals(AsyncTask.Status.RUNNING)
		) {
			findViewById(R.id.progressBar_loading).setVisibility(View.VISIBLE);
			ArrayList itemList = new ArrayList<>();
			loadTask = new FileListLoader(this, itemList).execute();
		}

	}
}

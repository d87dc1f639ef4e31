/*
 * Lists the languages that have no file yet in the output directory, lets the user check them, and
 * exports a strings file for each checked language from the main strings file. ExportTask can
 * first copy every document in the output directory. It reports percentages through
 * ProgressUpdater and reloads the list when it ends, so exported languages drop out. The finished
 * and stopRequested fields link the running export to the Back key: Back during an export asks the
 * loops to stop instead of leaving the screen.
 */
package com.fenribex.tool.Activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenribex.tool.R;
import com.fenribex.tool.Utils.DocumentUtils;
import com.fenribex.tool.Utils.FileIo;

import app.billing.ui.AppActivity;
import app.billing.ui.DialogClickHandler;
import app.billing.ui.ProgressUpdater;
import app.dialogs.DocumentEntry;
import app.dialogs.Columns;
import app.dialogs.PrefsWriter;
import app.dialogs.ResourceFiles;
import app.support.AppUtils;
import app.support.ItemList;
import app.support.LanguageUtils;
import app.support.SearchController;
import app.support.StoragePermissions;
import app.ui.LangAdapter;

import app.model.LangItem;
import app.model.LocaleEntry;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import settings.AppSettings;

public class ActivityLang extends AppActivity {
  public static final int defaultIndex;

  static {
    defaultIndex = 0;
  }

  /**
   * This is set false by the export's first progress report and true by its last, on the worker
   * thread before the UI update is posted.
   */
  public boolean finished = true;
  public RecyclerView recyclerView;
  public AsyncTask loadTask;
  /**
   * Both export loops read this before each item; it is reset at the start of each export and set
   * on failure.
   */
  public boolean stopRequested;
  public SearchController selectionHelper;
  public LangAdapter adapter;

  @Override
  public final void onBackPressed() {
    if (!this.finished) {
      this.stopRequested = true;
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Inflate layout
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_lang);
    // Common views setup
    this.initViews();
    // Set adapter
    this.adapter = new LangAdapter(this);
    // Get recycler view
    this.recyclerView = this.findViewById(R.id.recyclerview);
    // Set grid manager
    final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    this.recyclerView.setLayoutManager(mLayoutManager);
    // Set adapter to recycler-view
    this.recyclerView.setAdapter(this.adapter);
    // Use selection
    this.selectionHelper = new SearchController(this, mLayoutManager, this.recyclerView, this.adapter);
    // Hide process
    AppUtils.setVisibilityById(this, View.GONE, new Integer[]{R.id.rl_progress, R.id.rl_output});
    // Register buttons clicks
    for (final int id : new Integer[]{R.id.img_config, R.id.img_checked, R.id.bt_create, R.id.rl_progress, R.id.img_cancel, R.id.bt_output}) {
      // Each view gets its own DialogClickHandler, given its id.
      this.findViewById(id).setOnClickListener(new DialogClickHandler(this, id));
    }
    // Request storage access
    StoragePermissions.requestStorageAccess(this);
  }

  // Export settings
  public static final class ExportSettings {
    /**
     * When true, ExportTask copies every listed output document before writing any language file,
     * and adds them to the progress total.
     */
    public boolean includeFiles;
  }

  // Update checked items count
  public final void updateCheckedCount(final ArrayList items) {
    // Get view
    final ImageView imgCheckedBackground = (ImageView) this.findViewById(R.id.img_checked_background);
    // Get checked count
    int count = 0;
    for (final Iterator it = items.iterator(); it.hasNext(); ) {
      final LangItem item = (LangItem) it.next();
      if (item.checked) {
        count++;
      }
    }
    // Show/hide checked image
    if (this.adapter.items.size() == count) {
      imgCheckedBackground.setVisibility(View.VISIBLE);
    } else {
      imgCheckedBackground.setVisibility(View.GONE);
    }
    // Refresh checked items count
    final TextView textViewCount = this.findViewById(R.id.text_count);
    textViewCount.setText(String.valueOf(count));
  }

  // Export files
  public final class ExportTask extends AsyncTask {
    public final ExportSettings settings;
    /** The activity this export runs for; ProgressUpdater reaches it through this field. */
    public final ActivityLang activity = ActivityLang.this;

    /**
     * This is a separate overload of AsyncTask's varargs publishProgress: it sets the flag at once
     * and posts a ProgressUpdater through runOnUiThread.
     */
    public final void publishProgress(final int percent, final boolean finished) {
      // Set loading finished
      ActivityLang.this.finished = finished;
      // Set progress
      ActivityLang.this.runOnUiThread(new ProgressUpdater(this, percent, finished));
    }

    @Override
    public Object doInBackground(final Object[] arr) {
      // Show process
      this.publishProgress(0, false);
      // Export files
      try {
        // Reset stopRequested
        ActivityLang.this.stopRequested = false;
        // Percents format
        NumberFormat formatter = new DecimalFormat("0");
        // Export highlight files
        int count = ActivityLang.this.adapter.getSelected().size();
        int tick = 1;
        // Copy files first
        if (this.settings.includeFiles) {
          final ArrayList outputFiles = DocumentUtils.listDocuments(ActivityLang.this, ResourceFiles.outputDir.getPath(), true);
          count += outputFiles.size();
          // Correct order
          Collections.reverse(outputFiles);
          // Copy files now
          for (final Object object : outputFiles) {
            final Columns item = (Columns) object;
            // A stop leaves this loop, and the write loop below then breaks at its first check, so
            // nothing more is written.
            if (ActivityLang.this.stopRequested) {
              break;
            }
            // A failed copy throws, sending control to the catch, which ends the export as
            // stopped.
            if (!FileIo.copyFile(ActivityLang.this, item.getEntry(), true)) {
              throw new Exception("Error!");
            }
            // Refresh progress
            this.publishProgress(Integer.parseInt(formatter.format((float) tick++ / count * 100.0F)), false);
          }
        }
        // Generate strings
        final String mainStrings = FileIo.readStrings(ActivityLang.this, ResourceFiles.findMainStringsFile(ActivityLang.this));
        // Write files
        for (Object object : ActivityLang.this.adapter.items) {
          // Stop request
          if (ActivityLang.this.stopRequested) {
            break;
          }
          // Get item
          final LangItem item = (LangItem) object;
          // Item not checked (skip)
          if (!item.checked) {
            continue;
          }
          // Write file in this language
          ResourceFiles.writeLanguageFile(ActivityLang.this, mainStrings, item.info.code);
          // Update progress
          this.publishProgress(Integer.parseInt(formatter.format((float) tick++ / count * 100.0F)), false);
        }
      } catch (final Exception e) {
        // Set stop requested (skip writing)
        ActivityLang.this.stopRequested = true;
        // End the process as cancelled, so the screen takes taps and Back again
        this.publishProgress(-1, true);
        // Show error
        AppActivity.showMessage(e.getMessage(), true);
        return null;
      }
      // All files saved
      this.publishProgress(-1, true);
      return null;
    }

    @Override // Called on the UI thread
    public void onPostExecute(final Object obj) {
      // Load files
      ActivityLang.this.loadLanguages();
    }

    // Create export task
    public ExportTask(final ExportSettings settings) {
      this.settings = settings;
    }
  }

  // Load languages list
  public final void loadLanguages() {
    final ArrayList taskItems;
    // Only a RUNNING task blocks a reload; a finished or pending task lets a new one start.
    if (this.loadTask == null || !this.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
      ActivityLang.this.findViewById(R.id.progressBar_loading).setVisibility(View.VISIBLE);
      taskItems = new ArrayList();
      this.loadTask = new AsyncTask() {
        @Override
        public Object doInBackground(Object[] arr) {
          final List items = taskItems;

          try {
            // Exists language keys
            final HashMap exists = new HashMap();
            final HashMap checked = new HashMap();
            // Create check directories
            final DocumentEntry baseDir = ResourceFiles.outputDir;
            final String baseDirCheck = baseDir.getPath();
            if (!DocumentUtils.DocumentWalker.exists(ActivityLang.this, baseDirCheck)) {
              try {
                // The output directory is created when missing, and a failure here is ignored.
                DocumentUtils.createDocumentPath(ActivityLang.this, baseDir.getPath(), "vnd.android.document/directory");
              } catch (final Exception ignored) {
              }
            }
            // Get libs files
            for (final Object object : DocumentUtils.listDocuments(ActivityLang.this, baseDir.getPath(), true)) {
              final Columns item = (Columns) object;
              if (item.isDirectory()) {
                continue;
              }
              final DocumentEntry file = item.getEntry();
              // Get language from fileName
              final String languageCode = ResourceFiles.languageCodeOf(file);
              exists.put(languageCode, languageCode);
            }
            // Get checked languages
            for (final Object object : ActivityLang.this.adapter.items) {
              final LangItem item = (LangItem) object;
              if (item.checked) {
                checked.put(item.info.code, item.info.code);
              }
            }
            // Clear items
            items.clear();
            // Read project languages, restore checks
            final List languageList = ActivityLang.this.adapter.selectedOnly ? ItemList.getLocales() : LanguageUtils.getLanguageList(ActivityLang.this);

            for (final Object object : languageList) {
              final LocaleEntry lang = (LocaleEntry) object;
              // Language exists, skip
              if (exists.get(lang.code) != null) {
                continue;
              }
              // Add language to list
              items.add(new LangItem(lang, checked.get(lang.code) != null));
            }
          } catch (final Exception e) {
            ActivityLang.showMessage(e.getMessage(), true);
          }
          return null;
        }

        @Override // Called on the UI thread
        public void onPostExecute(Object obj) {
          // Hide loading
          ActivityLang.this.findViewById(R.id.progressBar_loading).setVisibility(View.GONE);
          // Set items
          final ArrayList items2 = ActivityLang.this.adapter.items;
          items2.clear();
          items2.addAll(taskItems);
          taskItems.clear();
          // Load selection state
          ActivityLang.this.adapter.selected = PrefsWriter.parse(AppSettings.getPrefs(ActivityLang.this.adapter.activity, "database_langs"));
          // Refresh
          ActivityLang.this.adapter.refresh();
          ActivityLang.this.updateCheckedCount(ActivityLang.this.adapter.items);
        }
      };
      this.loadTask.execute(new Void[0]);
    }
  }

  @Override
  public final void onResume() {
    // Call parent
    super.onResume();
    // Load languages
    this.loadLanguages();
  }
}

/*
 * Shows one strings file as a checkable list and keeps a second list of the main strings file's
 * entries, so each row can be judged translated or not by comparing its value with the main file's
 * value for the same key. loadStrings parses both files on a background task, restores earlier
 * checks and pins, and swaps both lists in on the UI thread. The selection options,
 * excludeSpecialItems and updateCheckedCount then work on the adapter's list, re-sort it and
 * refresh the checked counter. The static pinned map is shared by every instance and outlives
 * reloads, because each reload marks a row special only when its key is in that map.
 */
package com.fenribex.tool.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenribex.tool.R;
import com.fenribex.tool.Utils.DocumentUtils;
import com.fenribex.tool.Utils.FileIo;

import app.billing.ui.AppActivity;
import app.billing.ui.ClickHandler;
import app.dialogs.DialogHelper;
import app.dialogs.DocumentEntry;
import app.dialogs.EditorDialog;
import app.dialogs.LoadAppsTask;
import app.dialogs.PurchaseDialog;
import app.dialogs.ResourceFiles;
import app.support.AppUtils;
import app.support.LanguageUtils;
import app.support.SearchController;

import app.model.StringEntry;
import app.model.StringItem;
import app.model.TagDelimiters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import settings.AppSettings;
import translation.TranslationManager;
import extras.IntentExtra;
import app.ui.FileAdapter;

// Strings editor screen (open specific string file)
public class ActivityFile extends AppActivity {
  // Pinned item keys
  public static final HashMap<String, Boolean> pinned = new HashMap<>();
  // Strings of the main file (used to compare keys)
  public final ArrayList items = new ArrayList();
  /**
   * Held so loadStrings can tell whether a previous load has finished; a call made while the last
   * task has not finished starts nothing.
   */
  public AsyncTask loadTask;
  public FileAdapter adapter;
  public SearchController selectionHelper;

  /**
   * True only when both lists are the same size and every key in items1 removes a not-yet-removed
   * key from items2's key map. For example, keys [a,b] against [b,a] give true, [a,a] against
   * [a,b] give false, and [a,b] against [a,a] give false, because items2's key map collapses to
   * {a}. Two empty lists give true.
   */
  public static boolean hasSameKeys(ActivityFile activity, List items1, ArrayList items2) {
    if (items1.size() == items2.size()) {
      HashMap existItems = new HashMap<>();
      // Add item keys
      for (Iterator it = items2.iterator(); it.hasNext(); ) {
        StringItem item2 = (StringItem) it.next();
        String key2 = item2.key;
        existItems.put(key2, key2);
      }

      // Remove exist keys
      for (Iterator it = items1.iterator(); it.hasNext(); ) {
        StringItem item1 = (StringItem) it.next();
        String k = item1.key;
        // remove returns null when the key was never in items2 or was already taken by an earlier
        // duplicate key in items1.
        if (existItems.remove(k) == null) {
          return false;
        }
      }
      // Success
      return existItems.size() == 0;
    }
    return false;
  }

  // Update checked items count
  public final void updateCheckedCount(ArrayList items) {
    // Get view
    final ImageView imgCheckedBackground = (ImageView) this.findViewById(R.id.img_checked_background);
    // Get checked count
    int count = 0;
    // Counts unchecked rows whose value isSpecialValue flags, so that rows excludeSpecialItems
    // leaves unchecked do not stop the check-all image from showing.
    int excluded = 0;
    for (final Iterator it = items.iterator(); it.hasNext(); ) {
      final StringItem item = (StringItem) it.next();
      if (item.checked) {
        count++;
      } else if (isSpecialValue(item.value)) {
        excluded++;
      }
    }
    // Show/hide checked image; unchecked special values do not count, as in the check-all toggle
    if (this.adapter.items.size() - excluded == count) {
      imgCheckedBackground.setVisibility(View.VISIBLE);
    } else {
      imgCheckedBackground.setVisibility(View.GONE);
    }
    // Refresh checked items count
    final TextView textViewCount = this.findViewById(R.id.text_count);
    textViewCount.setText(String.valueOf(count));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Inflate layout
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_file);
    // Common views setup
    this.initViews();
    // Get file from intent
    final Intent intent = this.getIntent();
    final DocumentEntry file = AppUtils.fileFromIntent(intent);
    // Show country
    final TextView textviewCountry = this.findViewById(R.id.text_country);
    String countryCode;
    // For the main strings file the label is the text after the last dot of its name, for example
    // "a.b.c" gives "c" and a name with no dot gives the whole name; any other file gets its
    // language code.
    if (file.getPath().equals(ResourceFiles.findMainStringsFile(this).getPath())) {
      final String group = file.getName();
      final String[] list = group.split("\\.");
      countryCode = list[list.length - 1];
    } else {
      countryCode = ResourceFiles.languageCodeOf(file);
    }
    textviewCountry.setText(countryCode);
    // Get icon
    final ImageView imageIcon = this.findViewById(R.id.img_icon);
    final String languageCode = ResourceFiles.languageCodeOf(file);
    imageIcon.setImageResource(LanguageUtils.getLanguageIcon(languageCode));
    // Show translate image only
    final boolean libraryCreation = this.getIntent().getBooleanExtra("extra_lib_creation", false);
    // Both icons are hidden first so exactly one, chosen by the boolean extra, ends up visible.
    final Integer[] resIds = new Integer[]{R.id.img_translate, R.id.img_lib};
    for (final int id : resIds) {
      this.findViewById(id).setVisibility(View.GONE);
    }
    this.findViewById(libraryCreation ? R.id.img_lib : R.id.img_translate).setVisibility(View.VISIBLE);
    // Set adapter
    this.adapter = new FileAdapter(this);
    // Get recycler view
    final RecyclerView recyclerView = this.findViewById(R.id.recyclerview);
    // Set grid manager
    final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(mLayoutManager);
    // Set adapter to recycler-view
    recyclerView.setAdapter(this.adapter);
    // Use selection
    this.selectionHelper = new SearchController(this, mLayoutManager, recyclerView, this.adapter);
    // Register buttons clicks
    for (final int id : new Integer[]{R.id.img_checked, R.id.img_options, R.id.linear_lang, R.id.img_translate, R.id.img_lib}) {
      // All five views share one ClickHandler kind with the same first argument.
      this.findViewById(id).setOnClickListener(new ClickHandler(0, this));
    }
    // Load strings from disk
    this.loadStrings();
  }

  @Override
  public final void onDestroy() {
    // Hide dialogs
    if (EditorDialog.editorDialog != null) {
      // The dialogs are held in static fields, so they are cancelled here rather than left showing
      // after the activity is gone.
      EditorDialog.editorDialog.cancel();
    }
    if (PurchaseDialog.purchaseDialog != null) {
      PurchaseDialog.purchaseDialog.cancel();
    }
    // Call parent method
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    // Check is need paste clipboard
    boolean pasteVisible = false;
    if (DialogHelper.isShowing(EditorDialog.editorDialog)) {
      // The paste text is saved only while the editor dialog is open and its paste button is
      // visible.
      pasteVisible = DialogHelper.isShowing(EditorDialog.editorDialog) && EditorDialog.editorView.findViewById(R.id.bt_paste).getVisibility() == View.VISIBLE;
    }
    if (pasteVisible) {
      // Save clipboard
      DialogHelper.setClipboard(this, EditorDialog.pasteText);
    }
    // Call parent
    super.onPause();
  }

  @Override
  public final void onResume() {
    // Call parent
    super.onResume();
    // The target language is taken again from the intent's file on each resume and passed to
    // LoadAppsTask through an IntentExtra.
    final DocumentEntry currentFile = AppUtils.fileFromIntent(this.getIntent());
    final String targetLanguageCode = ResourceFiles.languageCodeOf(currentFile);
    final IntentExtra intentExtra = new IntentExtra("translation.intent.extra.AUTO_DETECT", targetLanguageCode);
    // Set pasted text
    if (DialogHelper.isShowing(EditorDialog.editorDialog)) {
      String clipText = "";
      final ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
      // Only the first clip item's text is used; with no clip or no text the paste button is
      // updated with an empty string.
      if (clipboard != null && clipboard.getPrimaryClip() != null && clipboard.hasPrimaryClip()) {
        final ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
        if (item != null && item.getText() != null) {
          clipText = item.getText().toString();
        }
      }
      EditorDialog.updatePasteButton(clipText);
    }
    new LoadAppsTask(this, intentExtra).execute(new Void[0]);
  }

  // Find string item by key
  public final StringItem findItem(String key) {
    // This is a linear search over the main file's entries, returning the first row with an equal
    // key, or null when no key matches.
    for (final Object object : this.items) {
      final StringItem item = (StringItem) object;
      if (item.key.equals(key)) {
        return item;
      }
    }
    return null;
  }

  /**
   * This collects rows in the adapter's current order and leaves out checked rows whose value is
   * blank.
   */
  public final ArrayList<StringEntry> getCheckedItems() {
    final ArrayList<StringEntry> checkedItems = new ArrayList<>();
    for (final Object object : this.adapter.items) {
      final StringItem entry1 = (StringItem) object;
      final boolean checked = entry1.checked && !AppUtils.isBlank(entry1.value);
      if (checked) {
        checkedItems.add(new StringEntry(entry1.key, entry1.value));
      }
    }
    return checkedItems;
  }

  // Whether excludeSpecialItems leaves an entry with this value unchecked
  public static boolean isSpecialValue(final String value) {
    // This returns true for a blank value or for one containing any of the listed substrings;
    // updateCheckedCount uses the same test.
    return AppUtils.isBlank(value) || value.contains("<![CDATA[") || //
      value.contains("ca-app-pub") || value.contains("db-") || value.contains("@");
  }

  // Exclude special entries
  public final void excludeSpecialItems() {
    // Each special row is unchecked, marked special and added to pinned, so the next loadStrings
    // marks it special again.
    for (final Object object : this.adapter.items) {
      final StringItem entry1 = (StringItem) object;
      if (isSpecialValue(entry1.value)) {
        entry1.checked = false;
        entry1.special = true;
        pinned.put(entry1.key, true);
      }
    }
    Collections.sort(this.adapter.items);
    this.adapter.refresh();
    this.updateCheckedCount(this.adapter.items);
  }

  // Perform selection option
  public final void applySelectionOption(ViewGroup parent) {
    // Cancel selection
    final boolean cancelSelection = AppUtils.isChecked((RadioButton) parent.findViewById(R.id.rb_cancel_selection));
    // Cancel returns early after unchecking every row, so the list is not re-sorted.
    if (cancelSelection) {
      for (Object object : this.adapter.items) {
        StringItem entry1 = (StringItem) object;
        entry1.checked = false;
      }
      this.adapter.refresh();
      this.updateCheckedCount(this.adapter.items);
      return;
    } else {
      // Pinned pos
      final boolean moveTop = AppUtils.isChecked((RadioButton) parent.findViewById(R.id.rb_pinned_top));
      final boolean moveBottom = AppUtils.isChecked((RadioButton) parent.findViewById(R.id.rb_pinned_down));
      // Select translated
      final boolean checkTranslated = AppUtils.isChecked((RadioButton) parent.findViewById(R.id.rb_translated));
      final boolean checkNoTranslated = AppUtils.isChecked((RadioButton) parent.findViewById(R.id.rb_dont_translated));
      // Pin/unpin only
      final boolean setPinned = AppUtils.isChecked((RadioButton) parent.findViewById(R.id.rb_pin_top));
      final boolean unsetPinned = AppUtils.isChecked((RadioButton) parent.findViewById(R.id.rb_pin_down));

      // Only one selection mode applies to each row, taken in the order not-translated,
      // translated, top, bottom. Then, when pin or unpin is chosen, it is applied to the rows that
      // are checked after that step.
      for (final Object object : this.adapter.items) {
        final StringItem entry = (StringItem) object;
        if (checkNoTranslated) {
          final StringItem item = this.findItem(entry.key);
          // A row counts as untranslated when its value equals the main file's value for the same
          // key. For example, "Hello" in both files gives checked.
          final boolean notTranslated = entry.value.equals(item.value);
          entry.checked = notTranslated;
        } else if (checkTranslated) {
          final StringItem item = this.findItem(entry.key);
          final boolean hasTranslation = !entry.value.equals(item.value);
          entry.checked = hasTranslation;
        } else if (moveTop) {
          // This checks exactly the rows already marked special and unchecks the others;
          // moveBottom below does the reverse.
          entry.checked = entry.special;
        } else if (moveBottom) {
          entry.checked = !entry.special;
        }
        // Set pin/unpin item
        if (setPinned || unsetPinned) {
          if (entry.checked) {
            if (setPinned) {
              pinned.put(entry.key, true);
            } else {
              pinned.remove(entry.key);
            }
            // Pinning sets special to true and unpinning sets it to false. Only checked rows
            // change, in both the map and the flag.
            entry.special = setPinned && !unsetPinned;
          }
        }
      }

      // Remove special
      if (checkNoTranslated) {
        // excludeSpecialItems itself sorts, refreshes and recounts, so this path does that work
        // twice.
        this.excludeSpecialItems();
      }
    }

    // Sorting runs after the flags change because the StringItem ordering decides where rows land.
    Collections.sort(this.adapter.items);
    this.adapter.refresh();
    this.updateCheckedCount(this.adapter.items);
  }

  // Show loading
  public final void showLoading(boolean loading) {
    if (loading) {
      this.findViewById(R.id.progressBar_loading).setVisibility(View.VISIBLE);
    } else {
      this.findViewById(R.id.progressBar_loading).setVisibility(View.GONE);
    }
  }

  // Result from translation screen
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Call parent method
    super.onActivityResult(requestCode, resultCode, intent);
    // Get result
    if (resultCode == RESULT_OK && intent != null && requestCode == 2) {
      // Only an OK result with data for request code 2 is handled; its EXTRA_TEXT goes to the
      // editor dialog.
      final String s = intent.getStringExtra(Intent.EXTRA_TEXT);
      EditorDialog.setTranslatedText(s);
    }
  }

  // Read strings into list
  public final void loadStrings() {
    final ArrayList taskItems;
    // The status must be FINISHED, so a pending or running load blocks a new one.
    if (this.loadTask == null || this.loadTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
      this.showLoading(true);
      // The background work fills these separate lists and reads a copy of the rows shown; the
      // adapter's list and the main file's entries are replaced only in onPostExecute on the UI
      // thread.
      taskItems = new ArrayList();
      final ArrayList taskExistsItems = new ArrayList();
      // This takes a copy of the shown rows on the UI thread, so the background work reads the
      // previous checks without touching the adapter's list.
      final ArrayList shownItems = new ArrayList(this.adapter.items);
      this.loadTask = new AsyncTask() {
        @Override
        public Object doInBackground(Object[] arr) {
          final List items = taskItems;

          DocumentEntry targetFile = null;
          String mainStrings = null;
          try {
            // Remember checked keys
            final HashMap checkedItems = new HashMap();
            for (final Object object : shownItems) {
              final StringItem item = (StringItem) object;
              if (item.checked) {
                checkedItems.put(item.key, item.key);
              }
            }
            // Check file exists
            targetFile = AppUtils.fileFromIntent(ActivityFile.this.getIntent());
            // When the file is missing the task returns early, and onPostExecute still runs and
            // empties the list because taskItems stays empty.
            if (!DocumentUtils.DocumentWalker.exists(ActivityFile.this, targetFile.getPath())) {
              ActivityFile.showMessage(TranslationManager.translate(ActivityFile.this, ActivityFile.this.getString(R.string.info_string_dont_exists)) + "/STRINGS/" + targetFile.getName(), true);
              return null;
            }
            // Read file
            mainStrings = FileIo.readStrings(ActivityFile.this, targetFile);
            // The list is cleared only after the read returns, so a read that throws jumps to the
            // catch and never reaches this line.
            items.clear();
            if (!DocumentUtils.DocumentWalker.exists(ActivityFile.this, targetFile.getPath())) {
              return null;
            }
            // Parse entries
            final TagDelimiters tagDelimiters = AppSettings.getTagDelimiters(ActivityFile.this);

            final List entries = ResourceFiles.EntryParser.parseEntries(ActivityFile.this, mainStrings, tagDelimiters);
            // Read from disk
            for (final Object object : entries) {
              final StringEntry entry = (StringEntry) object;
              // Checks are restored by key from the snapshot, so a key that is no longer in the
              // file drops its check.
              final StringItem item = new StringItem(targetFile, entry.key, entry.value, checkedItems.get(entry.key) != null);
              item.special = pinned.get(entry.key) != null;
              // The position records the row's index in file order before the sort below.
              item.position = items.size();
              items.add(item);
            }
            // Read main strings (compare keys)
            final DocumentEntry mainEntry = ResourceFiles.findMainStringsFile(ActivityFile.this);
            final boolean isMainFile = targetFile.getPath().equals(mainEntry.getPath());
            if (!isMainFile) {
              // This is reset first so that a failed read of the main file leaves null, not the
              // target file's text. For the main file itself the same text is parsed again below,
              // so the keys match.
              mainStrings = null;
              try {
                final DocumentEntry mainStringsFile = ResourceFiles.findMainStringsFile(ActivityFile.this);
                mainStrings = FileIo.readStrings(ActivityFile.this, mainStringsFile);
              } catch (final Exception ignored) {
              }
            }
            // Compare keys
            final ArrayList existsItems = taskExistsItems;
            existsItems.clear();
            // Read strings
            if (!TextUtils.isEmpty(mainStrings)) {
              final List mainEntries = ResourceFiles.EntryParser.parseEntries(ActivityFile.this, mainStrings, tagDelimiters);
              for (final Object object : mainEntries) {
                final StringEntry mainEntry2 = (StringEntry) object;
                final StringItem item = new StringItem(targetFile, mainEntry2.key, mainEntry2.value, false);
                existsItems.add(item);
              }
            }
            // Check keys
            if (!hasSameKeys(ActivityFile.this, items, existsItems)) {
              ActivityFile.showMessage(TranslationManager.translate(ActivityFile.this, ActivityFile.this.getString(R.string.info_string_dont_exists)) + "/STRINGS/" + ResourceFiles.findMainStringsFile(ActivityFile.this).getName(), true);
              // Clear unchecked
              existsItems.clear();
              // Copy entries
              for (final Object object : items) {
                final StringItem item = (StringItem) object;
                existsItems.add(new StringItem(targetFile, item.key, item.value, false));
              }
            }
          } catch (final Exception e) {
            ActivityFile.showMessage(e.getMessage(), true);
          }
          // Sort items
          Collections.sort(items);
          return null;
        }

        @Override // Called on the UI thread
        public void onPostExecute(Object obj) {
          // Hide loading
          ActivityFile.this.showLoading(false);
          // Set items
          ArrayList items2 = ActivityFile.this.adapter.items;
          // The adapter list and the main-file list are replaced here on the UI thread. taskItems
          // is then cleared because its rows now live in the adapter list.
          items2.clear();
          items2.addAll(taskItems);
          ActivityFile.this.items.clear();
          ActivityFile.this.items.addAll(taskExistsItems);
          taskItems.clear();
          // Refresh
          ActivityFile.this.adapter.refresh();
          ActivityFile.this.updateCheckedCount(ActivityFile.this.adapter.items);
        }
      };
      this.loadTask.execute(new Void[0]);
    }
  }
}

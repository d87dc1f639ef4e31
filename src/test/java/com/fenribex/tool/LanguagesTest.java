/*
 * Covers the languages, export and output screens. openLanguages writes the main file
 * strings-en.xml and a German folder already in Output, and the tests tap through ActivityLang and
 * ActivityOutput. They check the saved-language preferences, the Output and Trash folders, the
 * progress and count texts, and the opened intents. The export results are read right after the
 * copy tap, and idle() follows only for the delayed steps. exportStoppedBy watches the progress
 * text to stop an export part way, and returns how many folders Output holds afterwards.
 */
package com.fenribex.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.Activities.ActivityLang;
import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.Activities.ActivityOutput;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.DocumentEntry;
import app.dialogs.ResourceFiles;
import app.model.LangItem;
import app.model.LocaleEntry;
import app.support.ItemList;
import app.support.LanguageUtils;
import settings.AppSettings;

public class LanguagesTest extends HostTest {

	/**
	 * findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
	 * bound positions can be used.
	 */
	static View row(RecyclerView rv, int position, int id) {
		return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Main file strings-en.xml (its export is named strings.xml), German already in Output. */
	static ActivityLang openLanguages() throws Exception {
		write("STRINGS/strings-en.xml", strings("hello", "Hello"));
		write("STRINGS/Output/values-de/strings.xml", strings("hello", "Hallo"));
		ActivityMain main = startMain(false);
		main.findViewById(R.id.rl_lang).performClick();
		return next(main, ActivityLang.class);
	}

	/**
	 * Taps create, then works in the latest alert dialog: ticking clear-output makes the export
	 * first move Output's folders to Trash, and copy starts the export.
	 */
	static void export(ActivityLang lang, boolean clearOutput) {
		lang.findViewById(R.id.bt_create).performClick();
		View view = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
		if (clearOutput) view.findViewById(R.id.cb_clear_output).performClick();
		view.findViewById(R.id.bt_copy).performClick();
	}

	@Test
	public void languagesListsSavedOnesNotInOutputAndEditsTheSavedList() throws Exception {
		ActivityLang lang = openLanguages();
		SharedPreferences saved = AppSettings.getPrefs(lang, "database_langs");
		int twoLetter = 0;
		for (Object o : ItemList.getLocales()) if (((LocaleEntry) o).code.length() == 2) twoLetter++;
		assertEquals(twoLetter, saved.getAll().size());
		assertEquals(twoLetter - 1, lang.adapter.items.size());
		for (LangItem item : lang.adapter.items) assertNotEquals("de", item.info.code);
		RecyclerView rv = lang.recyclerView;
		row(rv, 0, R.id.checkBox).performClick();
		assertEquals("1", text(lang, R.id.text_count));
		lang.findViewById(R.id.img_checked).performClick();
		assertEquals(String.valueOf(twoLetter - 1), text(lang, R.id.text_count));
		lang.findViewById(R.id.img_config).performClick();
		idle();
		assertEquals("af", lang.adapter.items.get(0).info.code);
		row(rv, 0, R.id.img_remove).performClick();
		row(rv, 1, R.id.img_add).performClick();
		assertFalse(saved.contains("af"));
		assertTrue(saved.contains("af-rNA"));
	}

	@Test
	public void exportWritesEachCheckedLanguageAfterMovingOutputToTrash() throws Exception {
		ActivityLang lang = openLanguages();
		row(lang.recyclerView, 0, R.id.checkBox).performClick();
		String code = lang.adapter.items.get(0).info.code;
		export(lang, true);
		assertEquals(read("STRINGS/strings-en.xml"), read("STRINGS/Output/values-" + code + "/strings.xml"));
		assertFalse(file("STRINGS/Output/values-de").exists());
		assertEquals(strings("hello", "Hallo"), read("STRINGS/Trash/Output/values-de/strings.xml"));
		assertEquals("100%", text(lang, R.id.text_progress));
		idle();
		lang.findViewById(R.id.bt_output).performClick();
		next(lang, ActivityOutput.class);
	}

	/** Runs an export of the checked languages; stop runs at its first step past 0%. */
	static int exportStoppedBy(ActivityLang lang, Runnable stop) {
		TextView progress = lang.findViewById(R.id.text_progress);
		TextWatcher watcher = new TextWatcher() {
			public void beforeTextChanged(CharSequence t, int a, int b, int c) {}
			public void onTextChanged(CharSequence t, int a, int b, int c) {}
			public void afterTextChanged(Editable t) { if (t.toString().matches("[1-9]\\d*%")) stop.run(); }
		};
		progress.addTextChangedListener(watcher);
		export(lang, false);
		progress.removeTextChangedListener(watcher);
		idle();
		return file("STRINGS/Output").list().length;
	}

	@Test
	public void exportStopsOnCancelBackOrError() throws Exception {
		ActivityLang lang = openLanguages();
		lang.findViewById(R.id.img_checked).performClick();
		// With all rows checked, cancelling leaves Output with "de" plus one new folder, 2 in all.
		// Back-press during an export stops it without finishing the activity and leaves 3. With
		// the main file deleted, the run fails with a toast and the count stays 3. Once nothing
		// runs, back-press finishes the screen.
		assertEquals(2, exportStoppedBy(lang, () -> lang.findViewById(R.id.img_cancel).performClick()));
		assertEquals(lang.getString(R.string.canceled), text(lang, R.id.text_progress));
		assertEquals(3, exportStoppedBy(lang, lang::onBackPressed));
		assertFalse(lang.isFinishing());
		file("STRINGS/strings-en.xml").delete();
		assertEquals(3, exportStoppedBy(lang, () -> {}));
		assertNotNull(ShadowToast.getTextOfLatestToast());
		lang.onBackPressed();
		assertTrue(lang.isFinishing());
	}

	@Test
	public void outputListsLanguagesOpensAndDeletesAfterConfirm() throws Exception {
		write("STRINGS/strings.xml", strings("hello", "Hello"));
		write("STRINGS/Output/values-de/strings.xml", strings("hello", "Hallo"));
		write("STRINGS/Output/values-fr/strings.xml", strings("hello", "Bonjour"));
		ActivityMain main = startMain(false);
		main.findViewById(R.id.rl_output).performClick();
		ActivityOutput out = next(main, ActivityOutput.class);
		RecyclerView rv = out.findViewById(R.id.recyclerview);
		assertEquals("2", text(out, R.id.text_count));
		assertEquals("French", ((TextView) row(rv, 0, R.id.text_name)).getText().toString());
		assertEquals(R.mipmap.de, out.adapter.items.get(1).info.iconRes);
		rv.findViewHolderForAdapterPosition(1).itemView.performClick();
		assertTrue(shadowOf(out).peekNextStartedActivity().getStringExtra("extra_file_path").endsWith("Output/values-de/strings.xml"));
		next(out, ActivityFile.class);
		row(rv, 1, R.id.img_delete).performClick();
		idle();
		row(rv, 1, R.id.bt_cancel).performClick();
		idle();
		assertEquals(View.VISIBLE, row(rv, 1, R.id.img_delete).getVisibility());
		row(rv, 1, R.id.img_delete).performClick();
		idle();
		row(rv, 1, R.id.bt_confirm).performClick();
		idle();
		assertFalse(file("STRINGS/Output/values-de/strings.xml").exists());
		assertEquals("1", text(out, R.id.text_count));
		assertEquals(1, rv.getAdapter().getItemCount());
	}

	@Test
	public void languageCodesFromFileNamesAndResourceStyleLocaleNames() {
		// A language code is taken from a "values-xx-rYY/strings.xml" path or a "strings-xx.xml"
		// name. getLocaleName reads the resource-style "rBR" region as a region name, and returns
		// its second argument for an unknown code.
		assertEquals("pt-rBR", ResourceFiles.languageCodeOf(new DocumentEntry(ResourceFiles.outputDir, "values-pt-rBR/strings.xml")));
		assertEquals("fr", ResourceFiles.languageCodeOf(new DocumentEntry(ResourceFiles.outputDir, "strings-fr.xml")));
		assertEquals("Portuguese (Brazil)", LanguageUtils.getLocaleName("pt-rBR", ""));
		assertEquals("Portuguese", LanguageUtils.getLocaleName("pt", ""));
		assertEquals("none", LanguageUtils.getLocaleName("xx-rYY", "none"));
	}
}

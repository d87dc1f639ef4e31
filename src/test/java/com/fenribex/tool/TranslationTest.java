/*
 * Tests the translation flow: dialogs send texts out by starting activities, replies come back
 * through the clipboard on resume, and accepted replies are saved in the database_translation_v1
 * prefs keyed by md5Hex of each source text. TranslationManager keeps static prefs and memo
 * caches, so dropCaches clears them before and after every test. Other tests cover how
 * mergeTranslation shapes a reply to its source, the locale tables of TextUtils2, and where a send
 * goes by length and by whether the translator package is installed.
 */
package com.fenribex.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenribex.tool.Activities.ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

import app.i18n.TextUtils2;
import translation.TranslationDialog;
import translation.TranslationList;
import translation.TranslationManager;
import translation.TranslationPrefs;

public class TranslationTest extends HostTest {
	static final String TRANSLATOR = "com.google.android.apps.translate";

	@Before
	@After
	public void dropCaches() {
		TranslationManager.prefsCache = null;
		TranslationManager.memoCache = null;
	}

	/**
	 * The label is read before the click because the tests check which action, Translate or
	 * Restore, the button offered.
	 */
	static String tapTranslate() {
		Button button = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_translate);
		String label = button.getText().toString();
		button.performClick();
		return label;
	}

	/**
	 * The activity picks a reply up from the primary clip when it resumes, so setting the clip and
	 * calling onResume plays the return from the translator.
	 */
	static void reply(ActivityMain main, String text) {
		((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
		main.onResume();
	}

	@Test
	public void translateTheAppSendsItsTextsSavesTheReplyAndRestores() throws Exception {
		ActivityMain main = startMain(false);
		SharedPreferences saved = main.getSharedPreferences("database_translation_v1", 0);
		main.findViewById(R.id.image_translate).performClick();
		assertEquals("Translate", tapTranslate());
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
		reply(main, "Hola!\n\nDos bloques");
		// This first reply is expected to save nothing.
		assertTrue(saved.getAll().isEmpty());
		main.findViewById(R.id.linear_lib).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_test).performClick();
		assertEquals("Translate", tapTranslate());
		String sent = Uri.parse(shadowOf(main).getNextStartedActivity().getDataString()).getFragment();
		// The text follows &text= in the URL fragment; adding 6, the length of that marker, skips
		// past it.
		sent = sent.substring(sent.indexOf("&text=") + 6).trim();
		reply(main, sent.replace("Hello!", "Hola!"));
		// The changed string is saved under md5Hex of its source text, and the about view shows it
		// at once.
		assertEquals("Hola!", saved.getString(TranslationPrefs.md5Hex("Hello!"), null));
		assertEquals("Hola!", ((TextView) ((ViewGroup) main.findViewById(R.id.rl_about)).getChildAt(0)).getText().toString());
		main.findViewById(R.id.linear_lib).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_test).performClick();
		// With a saved translation the same button offers Restore, and tapping it empties the
		// saved prefs.
		assertEquals("Restore", tapTranslate());
		assertTrue(saved.getAll().isEmpty());
	}

	/**
	 * Turns a thrown error into its message so failures can be compared as plain strings.
	 */
	static String merge(String from, String to) {
		try {
			return TranslationList.mergeTranslation(from, to);
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	@Test
	public void mergeTranslationFollowsSourceCaseSpacingLineBreaksAndBrackets() {
		// Case follows the source: all caps, all lower, first letter only, or every word
		// capitalised; outer spaces are trimmed and double spaces collapsed.
		assertEquals("GUARDAR", merge("SAVE", "Guardar"));
		assertEquals("guardar", merge("save", "Guardar"));
		assertEquals("Guardar archivo", merge("Save file", "  guardar Archivo  "));
		assertEquals("Abrir Archivos De Salida", merge("Open Output Files", "abrir archivos de salida"));
		assertEquals("Hecho. Listo", merge("Done. Ready", "Hecho.  Listo"));
		// The bracketed marker character, in ASCII or fullwidth brackets, becomes the source's
		// line break.
		assertEquals("Linea uno\nLinea dos", merge("Line one\nLine two", "Linea uno (\u1D0E) linea dos"));
		assertEquals("x\ny", merge("a\nb", "x\uFF08\u1D0E\uFF09y"));
		// When the reply lacks the line break or the source's brackets, mergeTranslation throws
		// and its message lists what is missing.
		assertEquals("Missing elements:   Enter key", merge("a\nb", "x y"));
		assertEquals("Missing elements:   (   )", merge("Size (KB)", "Tamano KB"));
	}

	@Test
	public void translateReadsSavedTextsByMd5UntilCachesDropAndSkipsIgnoredViews() {
		Context c = RuntimeEnvironment.getApplication();
		SharedPreferences saved = c.getSharedPreferences("database_translation_v1", 0);
		saved.edit().putString(TranslationPrefs.md5Hex("Save"), "Guardar").commit();
		// Lookup goes by md5Hex of the text; a text with no saved entry comes back unchanged.
		assertEquals("Guardar", TranslationManager.translate(c, "Save"));
		assertEquals("Open", TranslationManager.translate(c, "Open"));
		saved.edit().putString(TranslationPrefs.md5Hex("Open"), "Abrir").commit();
		// The answer for Open is cached, so the value stored afterwards is not seen until
		// dropCaches runs.
		assertEquals("Open", TranslationManager.translate(c, "Open"));
		dropCaches();
		LinearLayout root = new LinearLayout(c), skipped = new LinearLayout(c);
		TextView[] views = {new TextView(c), new TextView(c), new TextView(c)};
		// _!translate on a parent skips its whole subtree; _!translate_hint skips only that view's
		// hint, so views[1] gets its text translated and views[2] gets both.
		skipped.setTag("_!translate");
		skipped.addView(views[0]);
		views[1].setTag("_!translate_hint");
		root.addView(skipped);
		for (TextView v : views) {
			v.setText("Open");
			v.setHint("Save");
			if (v != views[0]) root.addView(v);
		}
		TranslationManager.translateView(root);
		assertEquals("Open Save", views[0].getText() + " " + views[0].getHint());
		assertEquals("Abrir Save", views[1].getText() + " " + views[1].getHint());
		assertEquals("Abrir Guardar", views[2].getText() + " " + views[2].getHint());
	}

	@Test
	public void textUtilsTranslateUsesTheDefaultLocalesLanguage() {
		Locale before = Locale.getDefault();
		try {
			// The default locale's language picks the table: fr-CA gives French, a text with no
			// entry comes back as it is, and finally restores the default for other tests.
			Locale.setDefault(Locale.CANADA_FRENCH);
			assertEquals("Restaurer", TextUtils2.translate("Restore"));
			assertEquals("Other", TextUtils2.translate("Other"));
			Locale.setDefault(Locale.JAPAN);
			assertEquals("翻訳をコピーする", TextUtils2.translate("Copy the translation"));
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void sendGoesToTheStorePageWhenLongAndToTheTranslatorAppWhenInstalled() {
		ActivityMain main = startMain(false);
		// A 5000-character text, with the translator package not installed, is sent to that
		// package's store page instead.
		new TranslationDialog(main, null).showDialog(new String[] {"x".repeat(5000)});
		tapTranslate();
		assertEquals("market://details?id=" + TRANSLATOR, shadowOf(main).getNextStartedActivity().getDataString());
		PackageInfo translator = new PackageInfo();
		translator.packageName = TRANSLATOR;
		// Once the package is installed, the send goes as ACTION_SEND straight to it with the
		// texts in EXTRA_TEXT.
		shadowOf(main.getPackageManager()).installPackage(translator);
		main.findViewById(R.id.image_translate).performClick();
		tapTranslate();
		Intent sent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND + " " + TRANSLATOR, sent.getAction() + " " + sent.getPackage());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hello!\n\n"));
	}
}

/*
 * Drives the string editor screens under Robolectric. Each test writes a strings.xml into the
 * host's storage folder, opens it through ActivityMain into ActivityFile, and taps rows, the
 * editor dialog and its popups. It then checks the file on disk, the adapter items, the popup
 * texts and the toasts. The editor dialog, the purchase dialog and the pinned map are static, so
 * tearDown clears them after every test. A save is written only once the main looper is idled,
 * which is why save ends with idle() before any file is read. The last tests call
 * TranslationParser and ResourceFiles directly to fix the rules the screens rely on.
 */
package com.fenribex.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.Activities.ActivityOutput;

import app.dialogs.DialogHelper;
import app.dialogs.EditorDialog;
import app.dialogs.PurchaseDialog;
import app.dialogs.ResourceFiles;
import app.dialogs.TranslationParser;
import app.model.AppEntry;
import app.model.StringEntry;
import app.model.TagDelimiters;
import settings.AppSettings;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class EditorToolsTest extends HostTest {
	/**
	 * ActivityFile.pinned and both dialogs outlive the activity that set them, so without this the
	 * next test would start with old pins or a dialog still showing. A dialog is null when the
	 * test never opened one, and that case is skipped.
	 */
	@After
	public void tearDown() {
		ActivityFile.pinned.clear();
		for (Dialog d : new Dialog[]{EditorDialog.editorDialog, PurchaseDialog.purchaseDialog}) if (d != null) d.cancel();
	}

	/**
	 * Writes the pairs as STRINGS/strings.xml, starts the main screen past first boot, taps the
	 * XML entry and builds the ActivityFile it asked for. The rows come out in the pair order, so
	 * row 1 of open("hello", …, "bye", …) is "bye".
	 */
	ActivityFile open(String... pairs) throws Exception {
		write("STRINGS/strings.xml", strings(pairs));
		ActivityMain main = startMain(false);
		main.findViewById(R.id.rl_xml).performClick();
		return next(main, ActivityFile.class);
	}

	/**
	 * Takes the i-th laid-out child, not adapter position i; the two match only while no rows
	 * above it are scrolled off.
	 */
	static View row(Activity a, int i) { return ((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(i); }
	/**
	 * Searches the static editor view, so a row click or translate tap must have opened the editor
	 * first.
	 */
	static View ed(int id) { return EditorDialog.editorView.findViewById(id); }
	static EditText edit() { return (EditText) ed(R.id.editText); }
	/**
	 * Returns the content of the popup window the application shadow recorded last, so it must be
	 * called after the tap that shows it; keep the view when a later tap may open another popup.
	 */
	static View popup() { return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(); }
	static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

	/**
	 * Types into the editor, taps save and idles so the pending write has finished before the
	 * caller reads the file.
	 */
	static void save(String text) {
		edit().setText(text);
		ed(R.id.bt_save).performClick();
		idle();
	}

	@Test
	public void editsOneString() throws Exception {
		ActivityFile f = open("hello", "Hello (world)", "bye", "Good bye", "ok", "OK");
		row(f, 1).performClick();
		assertEquals("bye", text(EditorDialog.editorView, R.id.text_title));
		save("Au revoir");
		assertTrue(read("STRINGS/strings.xml").contains("<string name=\"bye\">Au revoir</string>"));
		assertEquals("Au revoir", f.adapter.items.get(1).value);
		assertFalse(EditorDialog.editorDialog.isShowing());
		// a bad translation shows why; the retry applies it anyway, quotes escaped
		row(f, 0).performClick();
		// The source "Hello (world)" has parentheses the translation lacks. The popup names the
		// entry as "[1]  hello" before the message, and the file keeps the old value until the
		// confirm tap writes the text with backslash-escaped quotes.
		save("Bonjour \"monde\"");
		assertTrue(text(popup(), R.id.text_message).startsWith("[1]  hello\n\n" + f.getString(R.string.elements_appear_missing)));
		assertTrue(read("STRINGS/strings.xml").contains(">Hello (world)<"));
		popup().findViewById(R.id.bt_confirm).performClick();
		idle();
		assertTrue(read("STRINGS/strings.xml").contains("<string name=\"hello\">Bonjour \\\"monde\\\"</string>"));
		assertEquals("Bonjour \\\"monde\\\"", f.adapter.items.get(0).value);
		// a blank text is refused, and still refused on retry
		row(f, 2).performClick();
		// A text of two spaces counts as blank. Confirming does not write anything; it only toasts
		// the empty-translation message.
		save("  ");
		assertEquals(f.getString(R.string.empty_text_is_not_allowed), text(popup(), R.id.text_message));
		popup().findViewById(R.id.bt_confirm).performClick();
		idle();
		assertEquals(f.getString(R.string.empty_translation), ShadowToast.getTextOfLatestToast());
		assertTrue(EditorDialog.editorDialog.isShowing());
		assertTrue(read("STRINGS/strings.xml").contains(">OK<"));
		// a save while the last one is still being applied keeps the editor and its text
		EditorDialog.editorDialog.cancel();
		row(f, 1).performClick();
		edit().setText("Adieu");
		ed(R.id.bt_save).performClick();
		row(f, 2).performClick();
		edit().setText("Bien");
		ed(R.id.bt_save).performClick();
		assertEquals(f.getString(R.string.wait), ShadowToast.getTextOfLatestToast());
		assertTrue(EditorDialog.editorDialog.isShowing());
		idle();
		save("Bien");
		assertTrue(read("STRINGS/strings.xml").contains(">Adieu<"));
		assertFalse(read("STRINGS/strings.xml").contains(">OK<"));
	}

	@Test
	public void translatesCheckedStrings() throws Exception {
		// Rows 0 and 2 are checked, so the editor shows their sources joined by a blank line. The
		// saved text is split on blank lines back onto "a" and "c", and the whole file must equal
		// the rewritten strings(...) with every other entry unchanged.
		ActivityFile f = open("a", "One", "b", "Two", "c", "Three", "d", "Four", "e", "Five");
		row(f, 0).findViewById(R.id.checkBox).performClick();
		row(f, 2).findViewById(R.id.checkBox).performClick();
		f.findViewById(R.id.img_translate).performClick();
		assertEquals(f.getString(R.string.multiple_selection), text(EditorDialog.editorView, R.id.text_title));
		assertEquals("One\n\nThree", text(EditorDialog.editorView, R.id.text_source));
		assertFalse(DialogHelper.isShowing(PurchaseDialog.purchaseDialog));
		save("Un\n\nTrois");
		assertEquals(strings("a", "Un", "b", "Two", "c", "Trois", "d", "Four", "e", "Five"), read("STRINGS/strings.xml"));
		// five checked without premium: the editor opens, and the purchase dialog over it
		f.findViewById(R.id.img_checked).performClick();
		f.findViewById(R.id.img_translate).performClick();
		assertTrue(EditorDialog.editorDialog.isShowing());
		assertTrue(PurchaseDialog.purchaseDialog.isShowing());
		assertFalse(app.dialogs.BillingManager.premiumUnlocked);
	}

	@Test
	public void editorTools() throws Exception {
		ActivityFile f = open("hello", "Hello World", "bye", "Good bye");
		row(f, 0).performClick();
		// The paste button stays hidden until copy is tapped in the options popup. Paste then
		// fills the editor with "Hello World", the value of row 0.
		ed(R.id.img_options).performClick();
		assertEquals(View.GONE, ed(R.id.bt_paste).getVisibility());
		popup().findViewById(R.id.img_copy).performClick();
		assertEquals(View.VISIBLE, ed(R.id.bt_paste).getVisibility());
		ed(R.id.bt_paste).performClick();
		assertEquals("Hello World", edit().getText().toString());
		// find and replace: count and highlight, then the replace rule
		ed(R.id.img_options).performClick();
		popup().findViewById(R.id.img_replace).performClick();
		// r and w are kept because popup() would return a newer window later. Typing the target
		// recounts at once: "l" occurs three times in "Hello World" (two in Hello, one in World),
		// so the count reads 3, and three background spans lie within the 11 characters.
		View r = popup();
		EditText target = r.findViewById(R.id.editText_target), repl = r.findViewById(R.id.editText_replacement);
		target.setText("l");
		assertEquals(f.getString(R.string.found) + " 3", text(r, R.id.text_elements));
		assertEquals(3, ((Spanned) edit().getText()).getSpans(0, 11, BackgroundColorSpan.class).length);
		PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// With an empty replacement the tap leaves the text as it was. With "L" for target "x",
		// which matches nothing, the popup stays open. With target "l", all three matches become
		// "L" and the popup closes.
		r.findViewById(R.id.bt_replace).performClick();
		assertEquals("Hello World", edit().getText().toString());
		repl.setText("L");
		target.setText("x");
		r.findViewById(R.id.bt_replace).performClick();
		assertTrue(w.isShowing());
		target.setText("l");
		r.findViewById(R.id.bt_replace).performClick();
		assertEquals("HeLLo WorLd", edit().getText().toString());
		assertFalse(w.isShowing());
		// correct translation
		edit().setText(" hola   mundo (ᴎ) ok ");
		ed(R.id.img_options).performClick();
		popup().findViewById(R.id.img_assert).performClick();
		assertEquals("Hola   mundo\\nok", edit().getText().toString());
		assertEquals(f.getString(R.string.corrected_translation), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void translatorApps() throws Exception {
		// A fake app answering ACTION_SEND of text/plain is registered, so the options list has it
		// as entry 1 after the fixed "Translator" entry at 0, two items in all.
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = ri.activityInfo.name = "com.example.tr";
		ri.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
		ri.activityInfo.applicationInfo.packageName = "com.example.tr";
		ri.activityInfo.applicationInfo.nonLocalizedLabel = "Zed";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), ri);
		ActivityFile f = open("hello", "Hello\\nWorld", "bye", "Good bye");
		row(f, 0).performClick();
		ed(R.id.img_options).performClick();
		ListView list = popup().findViewById(R.id.listView);
		assertEquals(2, list.getCount());
		assertEquals("Translator", ((AppEntry) list.getItemAtPosition(0)).name);
		// Tapping the fake app sends the value with its escaped newline shown as " (ᴎ) ", plus the
		// source and target language extras checked below. The returned "hola (ᴎ) mundo" is mapped
		// back to \n and capitalised to follow the source "Hello\nWorld".
		list.getAdapter().getView(1, null, list).performClick();
		Intent sent = shadowOf(f).getNextStartedActivityForResult().intent;
		assertEquals("com.example.tr", sent.getPackage());
		assertEquals("Hello (ᴎ) World", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("translation.intent.extra.AUTO_DETECT", sent.getStringExtra("translation.intent.extra.SOURCE_LANGUAGE"));
		assertEquals("strings.xml", sent.getStringExtra("translation.intent.extra.TARGET_LANGUAGE"));
		shadowOf(f).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_TEXT, "hola (ᴎ) mundo"));
		assertEquals("Hola\\nMundo", edit().getText().toString());
		// Entry 0 starts no translator; it opens a store search for "Translator".
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals("market://search?q=Translator", shadowOf(f).peekNextStartedActivity().getDataString());
	}

	@Test
	public void languageAndPin() throws Exception {
		// Opening the French output file through ActivityOutput gives the file screen its
		// language, so the language bar toasts French's display name.
		write("STRINGS/strings.xml", strings("hello", "Hello", "bye", "Bye"));
		write("STRINGS/Output/values-fr/strings.xml", strings("hello", "Bonjour", "bye", "Salut"));
		ActivityMain main = startMain(false);
		main.findViewById(R.id.rl_output).performClick();
		ActivityOutput out = next(main, ActivityOutput.class);
		row(out, 0).performClick();
		ActivityFile f = next(out, ActivityFile.class);
		f.findViewById(R.id.linear_lang).performClick();
		idle();
		assertEquals(java.util.Locale.FRENCH.getDisplayName(), ShadowToast.getTextOfLatestToast());
		// In the first pass row 1 is "bye"; pin-top puts it first and records it in pinned. In the
		// second pass row 1 is therefore "hello"; after pin-down the list starts with "hello"
		// again and "bye" is no longer pinned.
		for (int rb : new int[]{R.id.rb_pin_top, R.id.rb_pin_down}) {
			row(f, 1).performLongClick();
			Dialog d = ShadowAlertDialog.getLatestDialog();
			d.findViewById(rb).performClick();
			d.findViewById(R.id.bt_apply_g1).performClick();
			assertFalse(d.isShowing());
			boolean pin = rb == R.id.rb_pin_top;
			assertEquals(pin, ActivityFile.pinned.containsKey("bye"));
			assertEquals(pin ? "bye" : "hello", f.adapter.items.get(0).key);
		}
	}

	@Test
	public void libraryFiles() throws Exception {
		write("STRINGS/strings.xml", strings("hello", "Hello", "bye", "Bye"));
		ActivityMain main = startMain(false);
		// The file screen reached through the library dialog's download button hides the translate
		// button. With only "bye" checked, the extract writes a string-array holding every entry,
		// with unchecked ones commented out, plus the two support files. Confirming the popup
		// copies the folder path it shows to the clipboard.
		main.findViewById(R.id.linear_lib).performClick();
		ShadowAlertDialog.getLatestDialog().findViewById(R.id.bt_download).performClick();
		ActivityFile f = next(main, ActivityFile.class);
		assertEquals(View.GONE, f.findViewById(R.id.img_translate).getVisibility());
		row(f, 1).findViewById(R.id.checkBox).performClick();
		f.findViewById(R.id.img_lib).performClick();
		idle();
		assertEquals("<resources>\n    <string-array name=\"translatable\">\n"
				+ "        <!-- <item>@string/hello</item> -->\n        <item>@string/bye</item>\n"
				+ "    </string-array>\n</resources>", read("STRINGS/Resources/string-array.xml"));
		assertTrue(file("STRINGS/Resources/MainActivity.java").length() > 0);
		assertTrue(file("STRINGS/Resources/Translation-1.0.1.aar").length() > 0);
		String where = f.getString(R.string.extract_internal_storage) + "STRINGS/Resources";
		assertEquals(where, text(popup(), R.id.text_message));
		popup().findViewById(R.id.bt_confirm).performClick();
		ClipboardManager cm = (ClipboardManager) f.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(where, cm.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void translationRules() throws Exception {
		// joinEntries with true unescapes \' and \", writes an escaped newline as " (ᴎ) " and
		// turns the all-caps "SAVE" into "Save"; with false it joins the raw values.
		// splitTranslations keeps keys by position and maps back, restoring all caps for "GUARDAR"
		// and \n for the marker. Errors report expected and received counts as "   3 -> 1", a
		// blank part, or the missing elements after the entry header. fixTranslation with false
		// returns the text untouched; with true it trims, follows the source's letter case, turns
		// "..." into "…" and drops the space before it.
		ActivityFile f = open("t", "Hi (1)");
		TranslationParser p = new TranslationParser(f, Arrays.asList(new StringEntry("a", "SAVE"),
				new StringEntry("b", "Line one\\nLine two"), new StringEntry("c", "Don\\'t \\\"go\\\"")));
		assertEquals("Save\n\nLine one (ᴎ) Line two\n\nDon't \"go\"", TranslationParser.joinEntries(p.entries, true));
		assertEquals("SAVE\n\nLine one\\nLine two", TranslationParser.joinEntries(p.entries.subList(0, 2), false));
		StringEntry[] out = (StringEntry[]) p.splitTranslations("guardar\n\nlínea uno (ᴎ) línea dos\n\nno vayas", true).toArray(new StringEntry[0]);
		assertEquals("GUARDAR|Línea uno\\nLínea dos|No vayas", out[0].value + "|" + out[1].value + "|" + out[2].value);
		assertEquals("b", out[1].key);
		assertThrowsMessage(f.getString(R.string.invalid_translation_format) + "   3 -> 1", () -> p.splitTranslations("uno", true));
		assertThrowsMessage(f.getString(R.string.empty_text_is_not_allowed), () -> p.splitTranslations("a\n\n \n\nc", false));
		TranslationParser one = new TranslationParser(f, Arrays.asList(new StringEntry("t", "Hi (1)")));
		assertThrowsMessage("[1]  t\n\n" + f.getString(R.string.elements_appear_missing) + "   (   )", () -> one.splitTranslations("Hola 1", true));
		assertEquals(" hola ", p.fixTranslation("Hello", " hola ", false));
		assertEquals("Hola", p.fixTranslation("Hello", "  hola ", true));
		assertEquals("hola mundo", p.fixTranslation("hello world", "Hola Mundo", true));
		assertEquals("Abrir El Archivo", p.fixTranslation("Open The File", "abrir el archivo", true));
		assertEquals("Espera…", p.fixTranslation("Wait...", "espera ...", true));
		assertThrowsMessage(f.getString(R.string.elements_appear_missing) + "   \\n   <   >", () -> p.fixTranslation("A\\n<b>B</b>", "a b", true));
	}

	@Test
	public void replaceEntryRule() throws Exception {
		TagDelimiters d = AppSettings.getTagDelimiters(RuntimeEnvironment.getApplication());
		String xml = strings("a", "Hi", "ab", "Hi", "b", "Hi there");
		// Only the entry named exactly "a" whose value is "Hi" changes; "ab" with the same value
		// and "b" stay as they were. When the given old value does not match, the same xml comes
		// back.
		assertEquals(strings("a", "Hola", "ab", "Hi", "b", "Hi there"), ResourceFiles.replaceEntry(xml, new StringEntry("a", "Hi"), "Hola", d));
		assertEquals(xml, ResourceFiles.replaceEntry(xml, new StringEntry("a", "Ho"), "Hola", d));
	}

	interface Thrower { Object run() throws Exception; }

	/**
	 * fail throws an AssertionError, an Error rather than an Exception, so the catch does not
	 * swallow it. Any thrown Exception must carry exactly the expected message.
	 */
	static void assertThrowsMessage(String message, Thrower t) {
		try {
			t.run();
			fail("no exception");
		} catch (Exception e) {
			assertEquals(message, e.getMessage());
		}
	}
}

/*
 * Drives ActivityFile the way a user does, reached from ActivityMain or from a row of
 * ActivityOutput, over strings files written under STRINGS. Each test checks three things: the
 * adapter's row order and flags as rows() spells them, the count text, and the files on disk after
 * a sort. ActivityFile.pinned and FileAdapter.wrapLines are static and outlive the activity, so
 * resetStatics clears them after every test. Otherwise pins or the wrap setting would leak into
 * the next test's row order and layout.
 */
package com.fenribex.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.Activities.ActivityLang;
import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.Activities.ActivityOutput;

import app.dialogs.DocumentEntry;
import app.dialogs.ResourceFiles;
import app.model.LangItem;
import app.model.StringEntry;
import app.model.StringItem;
import app.ui.FileAdapter;
import settings.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** The strings editor's list: open, check, selection options, sort, search. */
@Config(qualifiers = "h1000dp")
public class EditorTest extends HostTest {

	/**
	 * Pins are keyed by entry name, so a pin left over would move rows in a later test that uses
	 * the same keys.
	 */
	@After
	public void resetStatics() {
		ActivityFile.pinned.clear();
		FileAdapter.wrapLines = true;
	}

	/**
	 * The rl_xml tile opens the editor on the main strings file, STRINGS/strings.xml.
	 */
	static ActivityFile openMain(ActivityMain main) {
		main.findViewById(R.id.rl_xml).performClick();
		return next(main, ActivityFile.class);
	}

	/** The rows in list order: key, then + when checked and * when pinned. */
	static String rows(ActivityFile f) {
		StringBuilder sb = new StringBuilder();
		// Example: "a+* c+* b" means a and c are checked and pinned, and b is neither.
		for (StringItem i : f.adapter.items) sb.append(' ').append(i.key).append(i.checked ? "+" : "").append(i.special ? "*" : "");
		return sb.substring(1);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String count(ActivityFile f) {
		return text(f.getWindow().getDecorView(), R.id.text_count);
	}

	/** img_options, then the tab, then each view id given (radio buttons, check boxes, apply). */
	static void option(ActivityFile f, int tab, int... taps) {
		// Each call reads the newest popup window, so the helper works even when the options popup
		// is opened again for every option.
		f.findViewById(R.id.img_options).performClick();
		View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		v.findViewById(tab).performClick();
		for (int id : taps) v.findViewById(id).performClick();
		idle();
	}

	static View row(RecyclerView rv, int position) {
		return rv.findViewHolderForAdapterPosition(position).itemView;
	}

	/**
	 * Visible means inside the layout manager's first-to-last visible range. The h1000dp config
	 * fixes how many rows that is.
	 */
	static boolean shown(RecyclerView rv, int position) {
		LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
		return lm.findFirstVisibleItemPosition() <= position && position <= lm.findLastVisibleItemPosition();
	}

	/**
	 * A search match is drawn as a BackgroundColorSpan, so any such span on the text counts as
	 * highlighted.
	 */
	static boolean highlighted(View row, int id) {
		CharSequence t = ((TextView) row.findViewById(id)).getText();
		return t instanceof Spanned && ((Spanned) t).getSpans(0, t.length(), BackgroundColorSpan.class).length > 0;
	}

	@Test
	public void opensAndListsEntriesOrShowsInvalidFormat() throws Exception {
		// The entry x is marked translatable="false", so it is left out of the list. The other two
		// keep their file order, b then a, and none is checked, so the count is 0.
		write("STRINGS/strings.xml", strings("b", "Bee", "x\" translatable=\"false", "X", "a", "Apple"));
		ActivityMain main = startMain(false);
		ActivityFile f = openMain(main);
		assertEquals("b a", rows(f));
		RecyclerView rv = f.findViewById(R.id.recyclerview);
		assertEquals(2, rv.getChildCount());
		assertEquals("a", text(row(rv, 1), R.id.text_key_2));
		assertEquals("Apple", text(row(rv, 1), R.id.text_value));
		assertEquals("0", count(f));

		// Removing every closing tag makes the parse fail. The list stays empty and the
		// invalid-format toast is shown.
		write("STRINGS/strings.xml", strings("a", "Apple").replace("</string>", ""));
		f = openMain(main);
		assertTrue(f.adapter.items.isEmpty());
		assertEquals(f.getString(R.string.invalid_string_format), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkAllLeavesSpecialValuesUncheckedAndPinned() throws Exception {
		// The entries b to f have values of kinds that check-all skips: empty, CDATA, an ad unit
		// id, a "db-" prefix and a string reference. Those rows stay unchecked and are pinned, so
		// StringItem.compareTo puts them first. Only a and g are checked, which gives a count of
		// 2.
		write("STRINGS/strings.xml", strings("a", "Apple", "b", "", "c", "<![CDATA[x]]>", "d", "ca-app-pub-1/2",
				"e", "db-x", "f", "@string/a", "g", "Go"));
		ActivityFile f = openMain(startMain(false));
		f.findViewById(R.id.img_checked).performClick();
		idle();
		assertEquals("b* c* d* e* f* a+ g+", rows(f));
		assertEquals("2", count(f));
		assertEquals("[b, c, d, e, f]", new TreeSet<>(ActivityFile.pinned.keySet()).toString());
		assertEquals(View.VISIBLE, f.findViewById(R.id.img_checked_background).getVisibility());
		// the second tap unchecks all, though the special values were never checked
		f.findViewById(R.id.img_checked).performClick();
		assertEquals("b* c* d* e* f* a g", rows(f));
		assertEquals("0", count(f));
		assertEquals(View.GONE, f.findViewById(R.id.img_checked_background).getVisibility());
		((RecyclerView) f.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.checkBox).performClick();
		assertEquals("1", count(f));
	}

	@Test
	public void selectionOptionsPinCheckAndWrap() throws Exception {
		write("STRINGS/strings.xml", strings("a", "Apple", "b", "Bee", "c", "Cat"));
		// In the de output file, a and c differ from the main file's values and b is the same.
		// "Translated" below therefore checks a and c.
		write("STRINGS/Output/values-de/strings.xml", strings("a", "Apfel", "b", "Bee", "c", "Katze"));
		ActivityMain main = startMain(false);
		main.findViewById(R.id.rl_output).performClick();
		ActivityOutput out = next(main, ActivityOutput.class);
		((RecyclerView) out.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
		ActivityFile f = next(out, ActivityFile.class);
		assertEquals("de", text(f.getWindow().getDecorView(), R.id.text_country));
		assertEquals(R.mipmap.de, shadowOf(((ImageView) f.findViewById(R.id.img_icon)).getDrawable()).getCreatedFromResId());

		option(f, R.id.image_g2, R.id.rb_translated, R.id.bt_apply_g2);
		assertEquals("a+ b c+", rows(f));
		// Pin-top pins the checked rows and moves them up. The later pin-down unpins them, which
		// restores file order and empties pinned.
		option(f, R.id.image_g1, R.id.rb_pin_top, R.id.bt_apply_g1);
		assertEquals("a+* c+* b", rows(f));
		assertEquals("[a, c]", new TreeSet<>(ActivityFile.pinned.keySet()).toString());
		// "Not translated" checks b and unchecks a and c, while the pins stay. Selecting
		// pinned-top then checks exactly the pinned rows, a and c.
		option(f, R.id.image_g2, R.id.rb_dont_translated, R.id.bt_apply_g2);
		assertEquals("a* c* b+", rows(f));
		option(f, R.id.image_g2, R.id.rb_pinned_top, R.id.bt_apply_g2);
		assertEquals("a+* c+* b", rows(f));
		option(f, R.id.image_g1, R.id.rb_pin_down, R.id.bt_apply_g1);
		assertEquals("a+ b c+", rows(f));
		assertTrue(ActivityFile.pinned.isEmpty());
		// With no pins left, "pinned down" selects all three unpinned rows.
		option(f, R.id.image_g2, R.id.rb_pinned_down, R.id.bt_apply_g2);
		assertEquals("3", count(f));
		option(f, R.id.image_g2, R.id.rb_cancel_selection, R.id.bt_apply_g2);
		assertEquals("a b c", rows(f));
		assertEquals("0", count(f));
		// a selection made while a reload is still pending checks the rows on screen
		write("STRINGS/Output/values-de/strings.xml", strings("a", "Apfel", "b", "Bee"));
		f.loadStrings();
		option(f, R.id.image_g2, R.id.rb_translated, R.id.bt_apply_g2);
		assertEquals("a b", rows(f));

		// This option only switches row wrapping off. The row then shows the one-line key view,
		// text_key, in place of text_key_2.
		option(f, R.id.image_exp_rev);
		assertFalse(FileAdapter.wrapLines);
		View row = row((RecyclerView) f.findViewById(R.id.recyclerview), 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.text_key).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.text_key_2).getVisibility());
	}

	@Test
	public void sortRewritesTheFileOrAllOutputFilesAndReloads() throws Exception {
		// t is translatable="false". It is not listed, but the sort keeps it in its slot right
		// after the first entry.
		String t = "t\" translatable=\"false";
		write("STRINGS/strings.xml", strings("bb", "xyz", t, "k", "a", "zz", "ccc", "y"));
		write("STRINGS/Output/values-de/strings.xml", strings("a", "1", "bb", "123", "ccc", "12"));
		ActivityFile f = openMain(startMain(false));
		option(f, R.id.image_sort, R.id.rb_alpha, R.id.bt_apply_g3);
		// In alphabetical order, bb, a, ccc becomes a, bb, ccc around t. Without all-files, the de
		// output file is left as it was.
		assertEquals(strings("a", "zz", t, "k", "bb", "xyz", "ccc", "y"), read("STRINGS/strings.xml"));
		assertEquals("a bb ccc", rows(f));
		assertEquals(strings("a", "1", "bb", "123", "ccc", "12"), read("STRINGS/Output/values-de/strings.xml"));

		// Reverse length sorts by value length, longest first. In the main file that gives xyz(bb)
		// 3, zz(a) 2, y(ccc) 1. All-files applies the same rule to de's own values, 123(bb),
		// 12(ccc), 1(a), so its order differs from main's.
		option(f, R.id.image_sort, R.id.rb_length, R.id.cb_reverse, R.id.cb_all_files, R.id.bt_apply_g3);
		assertEquals(strings("bb", "xyz", t, "k", "a", "zz", "ccc", "y"), read("STRINGS/strings.xml"));
		assertEquals(strings("bb", "123", "ccc", "12", "a", "1"), read("STRINGS/Output/values-de/strings.xml"));
		assertEquals("bb a ccc", rows(f));
	}

	@Test
	public void searchHighlightsAndStepsThroughMatches() throws Exception {
		// There are 60 entries, and "find me" sits at indexes 19, 39 and 59. Row 19 starts off
		// screen, so scrolling to it can be observed.
		String[] pairs = new String[120];
		for (int i = 0; i < 60; i++) {
			pairs[2 * i] = "k" + i;
			pairs[2 * i + 1] = i % 20 == 19 ? "find me" : "v";
		}
		write("STRINGS/strings.xml", strings(pairs));
		write("STRINGS/Output/values-de/strings.xml", strings("a", "A"));
		write("STRINGS/Output/values-it/strings.xml", strings("a", "A"));
		ActivityMain main = startMain(false);
		ActivityFile f = openMain(main);
		RecyclerView rv = f.findViewById(R.id.recyclerview);
		assertFalse(shown(rv, 19));
		((EditText) f.findViewById(R.id.edit_search)).setText("FIND");
		f.findViewById(R.id.img_next).performClick();
		idle();
		assertTrue(shown(rv, 19));
		assertTrue(highlighted(row(rv, 19), R.id.text_value));
		assertFalse(highlighted(row(rv, 18), R.id.text_value));
		// Next moves from match 19 to match 39, and the screen shows neither 19 nor 59. Back then
		// returns to 19.
		f.findViewById(R.id.img_next).performClick();
		idle();
		assertTrue(shown(rv, 39));
		assertFalse(shown(rv, 19) || shown(rv, 59));
		f.findViewById(R.id.img_back).performClick();
		idle();
		assertTrue(shown(rv, 19));

		main.findViewById(R.id.rl_output).performClick();
		ActivityOutput out = next(main, ActivityOutput.class);
		((EditText) out.findViewById(R.id.edit_search)).setText("de");
		idle();
		rv = out.findViewById(R.id.recyclerview);
		for (int i = 0; i < 2; i++) {
			assertEquals(text(row(rv, i), R.id.text_code).equals("de"), highlighted(row(rv, i), R.id.text_code));
		}

		main.findViewById(R.id.rl_lang).performClick();
		ActivityLang lang = next(main, ActivityLang.class);
		rv = lang.findViewById(R.id.recyclerview);
		int fr = 0;
		while (!((LangItem) lang.adapter.items.get(fr)).info.code.equals("fr")) fr++;
		assertFalse(shown(rv, fr));
		((EditText) lang.findViewById(R.id.edit_search)).setText("French");
		lang.findViewById(R.id.img_next).performClick();
		idle();
		assertTrue(shown(rv, fr));
		assertTrue(highlighted(row(rv, fr), R.id.text_name));
	}

	@Test
	public void parserSorterAndKeyRules() throws Exception {
		write("STRINGS/strings.xml", strings("c", "11", "a", "22", "b", "1"));
		ActivityFile f = openMain(startMain(false));
		// The parser keeps inner markup as part of the value and drops the translatable="false"
		// entry.
		List<StringEntry> entries = ResourceFiles.EntryParser.parseEntries(f,
				strings("a", "<a href=\"u\">L</a>", "n\" translatable=\"false", "N", "b", "<b>B</b>"), AppSettings.getTagDelimiters(f));
		assertEquals(2, entries.size());
		assertEquals("a=<a href=\"u\">L</a>", entries.get(0).key + "=" + entries.get(0).value);
		assertEquals("b=<b>B</b>", entries.get(1).key + "=" + entries.get(1).value);
		assertTrue(ResourceFiles.EntryParser.parseEntries(f, strings(), AppSettings.getTagDelimiters(f)).isEmpty());
		try {
			// An entry with no end tag throws, with the invalid-format string as the exception
			// message.
			ResourceFiles.EntryParser.parseEntries(f, "<string name=\"a\">A", AppSettings.getTagDelimiters(f));
			fail();
		} catch (Exception e) {
			assertEquals(f.getString(R.string.invalid_string_format), e.getMessage());
		}

		DocumentEntry main = ResourceFiles.findMainStringsFile(f);
		// Mode 3 orders by value length: b (1) comes before a and c (2 each). Mode -3 gives
		// exactly the reverse, and mode 0 leaves the file unchanged.
		ResourceFiles.sortStrings(f, main, 3);
		assertEquals(strings("b", "1", "a", "22", "c", "11"), read("STRINGS/strings.xml"));
		ResourceFiles.sortStrings(f, main, -3);
		assertEquals(strings("c", "11", "a", "22", "b", "1"), read("STRINGS/strings.xml"));
		ResourceFiles.sortStrings(f, main, 0);
		assertEquals(strings("c", "11", "a", "22", "b", "1"), read("STRINGS/strings.xml"));

		// The keys must match as sets of equal size, whatever their order. A different key, a
		// different size or a duplicate key makes the result false.
		assertTrue(ActivityFile.hasSameKeys(f, items("a", "b"), items("b", "a")));
		assertFalse(ActivityFile.hasSameKeys(f, items("a", "b"), items("a", "c")));
		assertFalse(ActivityFile.hasSameKeys(f, items("a"), items("a", "b")));
		assertFalse(ActivityFile.hasSameKeys(f, items("a", "a"), items("a", "b")));
	}

	static ArrayList<StringItem> items(String... keys) {
		ArrayList<StringItem> list = new ArrayList<>();
		// These items have no file. The hasSameKeys checks above use only their keys.
		for (String k : keys) list.add(new StringItem(null, k, "", false));
		return list;
	}
}

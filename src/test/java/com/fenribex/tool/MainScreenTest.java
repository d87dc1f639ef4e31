/*
 * Checks the main screen's start-up, settings and links. Each test starts ActivityMain through
 * startMain, past first boot or not, and reads preferences through AppSettings. The tests also
 * check the dialogs the screen shows and the intents its buttons start. The first-boot tests set
 * the "_first_boot" preference before starting, because startMain(true) leaves it as it is. The
 * last two tests check the share chooser and the fallback from the store page to its web page.
 */
package com.fenribex.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.Activities.ActivityMain;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import settings.AppSettings;

public class MainScreenTest extends HostTest {

	private static String pref(String key) {
		return AppSettings.getPref(RuntimeEnvironment.getApplication(), key, null);
	}

	private static boolean shown(ActivityMain main, int id) {
		return main.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Clears the starts recorded so far, so the intent returned comes from this tap, or is null if
	 * it started nothing.
	 */
	private static Intent tap(ActivityMain main, int id) {
		shadowOf(main).clearNextStartedActivities();
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void firstStartNeedsTheTick() {
		ActivityMain main = startMain(true);
		assertTrue(shown(main, R.id.rl_about) && !shown(main, R.id.rl_main));
		main.findViewById(R.id.bt_start).performClick();
		assertNull(pref("_first_boot"));
		assertTrue(shown(main, R.id.rl_about));
		((CheckBox) main.findViewById(R.id.check_confirm_reading)).setChecked(true);
		main.findViewById(R.id.bt_start).performClick();
		assertEquals("false", pref("_first_boot"));
		assertTrue(shown(main, R.id.rl_main) && !shown(main, R.id.rl_about));
	}

	@Test
	public void firstBootValuesAndTheTranslateDialogOnce() throws Exception {
		startMain(false);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(pref("_lib"));
		write("STRINGS/strings.xml", strings("a", "A"));
		for (String value : new String[]{"", "true", "TRUE", "no"}) {
			AppSettings.setPref(RuntimeEnvironment.getApplication(), "_first_boot", value);
			ActivityMain main = startMain(true);
			assertEquals(value, !value.equals("no"), shown(main, R.id.rl_about));
			assertEquals(value, value.equals("no"), ShadowAlertDialog.getLatestAlertDialog() != null);
		}
		AlertDialog translate = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(translate.findViewById(R.id.bt_download));
		assertEquals("_lib", pref("_lib"));
		startMain(false);
		assertSame(translate, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void settingsStoreTheDelimitersAndParsingUsesThem() throws Exception {
		ActivityMain main = startMain(false);
		main.findViewById(R.id.img_settings).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText begin = dialog.findViewById(R.id.editText_begin), sep = dialog.findViewById(R.id.editText_separator),
				end = dialog.findViewById(R.id.editText_end);
		assertEquals("<string name=\"|\">|</string>", begin.getText() + "|" + sep.getText() + "|" + end.getText());
		begin.setText("{");
		sep.setText("=");
		end.setText("}");
		dialog.findViewById(R.id.button_save).performClick();
		assertFalse(dialog.isShowing());
		main.findViewById(R.id.img_settings).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("{=}", ((EditText) dialog.findViewById(R.id.editText_begin)).getText() + ""
				+ ((EditText) dialog.findViewById(R.id.editText_separator)).getText()
				+ ((EditText) dialog.findViewById(R.id.editText_end)).getText());
		write("STRINGS/strings.xml", "{a=Hello}\n{b=World}\n");
		main.findViewById(R.id.rl_xml).performClick();
		assertEquals(2, next(main, ActivityFile.class).adapter.items.size());
	}

	@Test
	public void shareOffersTheStoreLink() {
		Intent chooser = tap(startMain(false), R.id.img_share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.fenribex.tool"));
	}

	@Test
	public void aboutOpensTheStorePageOrItsWebPage() {
		ActivityMain main = startMain(false);
		assertEquals("market://details?id=com.fenribex.tool", tap(main, R.id.img_about).getDataString());
		String web = "https://play.google.com/store/apps/details?id=com.fenribex.tool";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = browser.activityInfo.name = "browser";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertEquals(web, tap(main, R.id.img_about).getDataString());
	}
}

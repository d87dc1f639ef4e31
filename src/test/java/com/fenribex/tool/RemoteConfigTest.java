/*
 * Checks how fetched remote config reaches the main screen. values writes a properties file and
 * names it in the remoteconfig.file system property, which the fetch step reads, so each test sets
 * what the next start or resume will see. The tests cover the message banner and its buttons,
 * filtering by network country and tier, a premium key in the file, and the values cached across
 * starts when no source is set.
 */
package com.fenribex.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.Activities.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dialogs.AppList;
import app.dialogs.EditorDialog;
import app.dialogs.PurchaseDialog;
import app.model.AppEntry;
import app.model.RemoteConfig;
import settings.AppSettings;

public class RemoteConfigTest extends HostTest {

	/**
	 * Without this the property and the static values would carry into the next test; with the
	 * property unset a fetch fails and leaves the cache as it is.
	 */
	@After
	public void clearValues() {
		System.clearProperty("remoteconfig.file");
		RemoteConfig.values = new HashMap<>();
	}

	static void values(String text) throws IOException {
		write("remote.properties", text);
		System.setProperty("remoteconfig.file", file("remote.properties").getPath());
	}

	static int banner(ActivityMain main) {
		return main.findViewById(R.id.linear_message).getVisibility();
	}

	@Test
	public void messageBanner() throws Exception {
		values("message_title=News\nmessage=Body text\nlink=https://example.com/x\n");
		ActivityMain main = startMain(false);
		assertEquals(View.VISIBLE, banner(main));
		assertEquals("News", ((TextView) main.findViewById(R.id.tv_ms_title)).getText().toString());
		assertEquals("Body text", ((TextView) main.findViewById(R.id.tv_ms)).getText().toString());
		main.findViewById(R.id.bt_link).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("https://example.com/x", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
		// The translate dialog's button starts an activity whose data holds title and body joined
		// by a blank line, URL-encoded.
		main.findViewById(R.id.img_translate).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_translate).performClick();
		assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains(Uri.encode("News\n\nBody text")));
		main.findViewById(R.id.img_close).performClick();
		assertEquals(View.GONE, banner(main));
		// Closing stores the body under _message_fb, and a fresh start with the same message is
		// expected to keep the banner hidden.
		assertEquals("Body text", AppSettings.getPref(main, "_message_fb", ""));
		assertEquals(View.GONE, banner(startMain(false)));
	}

	@Test
	public void premiumKeyIsNotHandedOn() throws Exception {
		// premium=true in the file must not unlock anything: after picking the strings file and
		// tapping translate, the purchase dialog still shows.
		values("message_title=Free\nmessage=Paid\npremium=true\n");
		ActivityMain main = startMain(false);
		assertEquals("Paid", ((TextView) main.findViewById(R.id.tv_ms)).getText().toString());
		write("STRINGS/strings.xml", strings("a", "1", "b", "2", "c", "3", "d", "4", "e", "5", "f", "6"));
		main.findViewById(R.id.rl_xml).performClick();
		ActivityFile f = next(main, ActivityFile.class);
		f.findViewById(R.id.img_checked).performClick();
		f.findViewById(R.id.img_translate).performClick();
		assertTrue(PurchaseDialog.purchaseDialog.isShowing());
		// Both dialogs sit in static fields, so they are cancelled here rather than left showing.
		PurchaseDialog.purchaseDialog.cancel();
		EditorDialog.editorDialog.cancel();
	}

	@Test
	public void bannerCountryAndTier() throws Exception {
		values("message_title=[FR] Salut\nmessage=m1\n");
		ActivityController<ActivityMain> c = Robolectric.buildActivity(ActivityMain.class).setup();
		idle();
		ActivityMain main = c.get();
		// The country is set after setup, so it only counts from the next pause and resume, which
		// reload the config; [FR] against de hides the banner and [DE] shows it, so the match
		// ignores case.
		shadowOf(main.getSystemService(TelephonyManager.class)).setNetworkCountryIso("de");
		c.pause().resume();
		idle();
		assertEquals(View.GONE, banner(main));
		values("message_title=[DE] Hallo\nmessage=m2\n");
		c.pause().resume();
		idle();
		assertEquals(View.VISIBLE, banner(main));
		values("message_title=Paid\nmessage=m3\ntier=premium_user\n");
		c.pause().resume();
		idle();
		assertEquals(View.GONE, banner(main));
	}

	@Test
	public void configCache() throws Exception {
		// Two apps that accept text/plain ACTION_SEND give the translator list candidates; a
		// package's config key is its name with dots turned into underscores.
		for (String p : new String[] {"com.example.app", "org.other.app"}) {
			ResolveInfo ri = new ResolveInfo();
			ri.activityInfo = new ActivityInfo();
			ri.activityInfo.name = p + ".Send";
			ri.activityInfo.packageName = p;
			ri.activityInfo.applicationInfo = new ApplicationInfo();
			ri.activityInfo.applicationInfo.packageName = p;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), ri);
		}
		values("com_example_app=false\n");
		startMain(false);
		// The second start has no source, so its fetch fails and com_example_app=false must come
		// from what the first start cached.
		System.clearProperty("remoteconfig.file");
		ActivityMain main = startMain(false);
		assertEquals("false", RemoteConfig.getValue("com_example_app"));
		write("STRINGS/strings.xml", strings("a", "Apple"));
		main.findViewById(R.id.rl_xml).performClick();
		next(main, ActivityFile.class);
		List<String> listed = new ArrayList<>();
		for (AppEntry e : AppList.translatorApps) listed.add(e.packageName);
		assertTrue(listed.contains("org.other.app") && listed.contains(main.getPackageName()));
		// A false value under a package's key keeps that app out of AppList.translatorApps, while
		// the other handler and the app itself stay listed.
		assertFalse(listed.contains("com.example.app"));

		SharedPreferences config = AppSettings.getPrefs(main, "database_config");
		// A value written straight into the database_config prefs is expected to make the next
		// start drop both those prefs and RemoteConfig.values.
		config.edit().putString("com_example_app", "true").commit();
		startMain(false);
		assertTrue(config.getAll().isEmpty());
		assertTrue(RemoteConfig.values.isEmpty());

		values("com_example_app=false\n");
		startMain(false);
		System.clearProperty("remoteconfig.file");
		// Overwriting _signature_date after a cached fetch is likewise expected to clear the
		// cached config on the next start.
		AppSettings.setPref(main, "_signature_date", "20000101");
		startMain(false);
		assertTrue(config.getAll().isEmpty());
	}
}

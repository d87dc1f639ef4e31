package com.fenribex.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.fenribex.tool.Activities.ActivityMain;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The host's part for the tests: one fixed external storage folder per test JVM (the app keeps its
 * roots in static fields), emptied before each test; background tasks run inline so a test can idle the
 * main looper and see their results; helpers to write and read files and to start screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
	public static final File STORAGE = new File(System.getProperty("java.io.tmpdir"),
			"fenribex-storage-" + ProcessHandle.current().pid());

	@Before
	public void setUpHost() throws IOException {
		deleteTree(STORAGE);
		STORAGE.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
		ShadowEnvironment.addExternalDir("external");
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	public static File file(String relative) {
		return new File(STORAGE, relative);
	}

	public static void write(String relative, String text) throws IOException {
		File f = file(relative);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static String read(String relative) throws IOException {
		return new String(Files.readAllBytes(file(relative).toPath()), StandardCharsets.UTF_8);
	}

	/** A strings.xml with the given name/value pairs. */
	public static String strings(String... pairs) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		for (int i = 0; i < pairs.length; i += 2) {
			sb.append("    <string name=\"").append(pairs[i]).append("\">").append(pairs[i + 1]).append("</string>\n");
		}
		return sb.append("</resources>\n").toString();
	}

	/** Runs the main looper past every delayed step the screens post (the longest is 4 s). */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	/** Starts ActivityMain as the launcher does; past the first boot unless firstBoot. */
	public static ActivityMain startMain(boolean firstBoot) {
		if (!firstBoot) {
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
					.edit().putString("_first_boot", "false").commit();
		}
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		idle();
		return main;
	}

	/** Starts the activity that `from` asked for last, with its intent, as the host would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	public static void deleteTree(File f) {
		File[] children = f.listFiles();
		if (children != null) for (File c : children) deleteTree(c);
		f.delete();
	}
}

/*
 * Main screen: onCreate wires nine views to MainClickListener, connects billing, picks the intro
 * or main panel, starts a BackgroundTask and may open a translate dialog. Each resume clears the
 * status text and refreshes the remote-message banner. Two seconds later it checks that the main
 * strings file exists, writing a notice into that same text view if it does not; onPause cancels a
 * check not yet run. The "_first_boot" preference drives both setupStartScreen and the dialog
 * test. onDestroy cancels every walker in DocumentWalker's class-level active list.
 */
package com.fenribex.tool.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenribex.tool.R;
import com.fenribex.tool.Utils.DocumentUtils;

import translation.TranslationDialog;
import translation.TranslationManager;
import translation.TranslationPrefs;
import app.billing.ui.AppActivity;
import app.billing.ui.DialogClickListener;
import app.billing.ui.MainClickListener;
import app.dialogs.BillingManager;
import app.dialogs.DocumentEntry;
import app.dialogs.ResourceFiles;
import app.dialogs.TranslateDialog;
import app.model.RemoteConfig;
import app.support.AppUtils;
import app.support.StoragePermissions;
import app.support.BackgroundTask;
import settings.AppSettings;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class ActivityMain extends AppActivity {

	@SuppressWarnings("PointlessBooleanExpression")
	private static final boolean DEFAULT_FLAG = false;
	public TranslationDialog popup;
	private final Handler handler = new Handler();
	/**
	 * One shared Runnable instance, so removeCallbacks in onPause matches exactly what onResume
	 * posted.
	 */
	private final Runnable storageCheck = () -> checkStorageFolder();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Integer[] ids = {
				R.id.rl_lang,
				R.id.rl_xml,
				R.id.rl_output,
				R.id.img_settings,
				R.id.img_about,
				R.id.img_buy,
				R.id.img_share,
				R.id.linear_lib,
				R.id.image_translate
		};
		for (Integer id : ids) {
			findViewById(id).setOnClickListener(new MainClickListener(this, 2));
		}

		connectBilling();
		setupStartScreen();
		new BackgroundTask().execute();
		try {
			// An empty value (never saved) or "true" in any letter case counts as first boot; any
			// other text, such as "false", does not.
			String firstBoot = AppSettings.getDefaultPrefs(this).getString("_first_boot", "");
			boolean isFirstBoot = firstBoot.isEmpty() || Boolean.parseBoolean(firstBoot);
			// The dialog is offered only once the intro is over, no translations are saved and
			// "_lib" is unset; storing "_lib" below keeps it from appearing again.
			if (
					!isFirstBoot &&
							TranslationPrefs.loadSavedTranslations(this).isEmpty() &&
							AppSettings.getPref(this, "_lib", null) == null
			) {
				String filePath = ResourceFiles.findMainStringsFile(this).getPath();
				// The main strings file must also exist; any exception in this block is swallowed
				// so start-up continues.
				if (DocumentUtils.DocumentWalker.exists(this, filePath)) {
					AppSettings.setPref(this, "_lib", "_lib");
					popup = new TranslationDialog(this, getWindow().getDecorView());
					TranslateDialog.showTranslateDialog(this, popup);
				}
			}
		} catch (Exception ignored) {
		}
		updateMessageBanner();
		TranslationManager.translateView(getWindow().getDecorView());
	}


	@Override
	public void onDestroy() {
		// Each walker and its root are flagged cancelled, then the shared list is emptied.
		ArrayList<DocumentUtils.DocumentWalker> walkers = DocumentUtils.DocumentWalker.activeWalkers;
		for (
				DocumentUtils.DocumentWalker walker : walkers
		) {
			walker.cancelled = true;
			if (walker.root != null) {
				walker.root.cancelled = true;
			}
		}
		walkers.clear();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		((TextView) findViewById(R.id.text_message)).setText("");
		if (popup != null) popup.translateAll(DEFAULT_FLAG);
		updateMessageBanner();
		// The status text cleared above is set again by checkStorageFolder if the strings file is
		// still missing after the delay.
		handler.postDelayed(storageCheck, 2000);
	}

	@Override
	public void onPause() {
		// A storage check still waiting is dropped; the next resume posts it again.
		handler.removeCallbacks(storageCheck);
		super.onPause();
	}

	/**
	 * Hides the banner, then shows it only if the remote message id differs from the stored
	 * "_message_fb", title and body are non-empty, an optional country tag matches, and the tier
	 * setting fits the user's premium state.
	 */
	public void updateMessageBanner() {
		View linear_message = findViewById(R.id.linear_message);
		linear_message.setVisibility(View.GONE);

		String currentMessageId = AppSettings.getPref(this, "_message_fb", "");
		boolean show = !RemoteConfig.getValue(RemoteConfig.messageKey).equals(currentMessageId)
				&& !TextUtils.isEmpty(RemoteConfig.RemoteMessages.current())
				&& !TextUtils.isEmpty(RemoteConfig.getValue(RemoteConfig.messageKey));

		if (show) {
			String currentMessage = RemoteConfig.RemoteMessages.current();
			show = true;
			// A leading "[CC]" tag limits the message to one country
			if (currentMessage.startsWith("[") && currentMessage.contains("]")) {
				// Example: "[US]Sale" splits to "[US", which matches when the network country ISO
				// upper-cased is "US"; if reading it throws, the default locale's country is
				// compared instead.
				String currentCountryCode = currentMessage.split("]")[0].toUpperCase();
				try {
					show = Objects.equals(currentCountryCode, "[" + (((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso() + "").toUpperCase() + "");
				} catch (Exception ignored) {
					show = Objects.equals(currentCountryCode, "[" + Locale.getDefault().getCountry().toUpperCase() + "");
				}
			}
			// Tier "premium_user" hides the banner from users without premium, "non_premium_user"
			// hides it from premium users; any other value keeps it.
			if (show &&
					(RemoteConfig.getValue(RemoteConfig.tierKey).equals("premium_user") && !BillingManager.premiumUnlocked
							|| RemoteConfig.getValue(RemoteConfig.tierKey).equals("non_premium_user") && BillingManager.premiumUnlocked)
			) {
				show = false;
			}
		}

		if (show) {
			linear_message.setVisibility(View.VISIBLE);
			((TextView) linear_message.findViewById(R.id.tv_ms_title)).setText(RemoteConfig.RemoteMessages.current());
			((TextView) linear_message.findViewById(R.id.tv_ms)).setText(RemoteConfig.getValue(RemoteConfig.messageKey));
			Button bt_link = (Button) linear_message.findViewById(R.id.bt_link);
			String urlLink = RemoteConfig.getValue(RemoteConfig.linkKey);
			// The link button appears only when a link URL is configured, and its listener
			// receives that URL.
			if (!TextUtils.isEmpty(urlLink)) {
				bt_link.setVisibility(View.VISIBLE);
				bt_link.setOnClickListener(new DialogClickListener(this, 0, urlLink));
			} else {
				bt_link.setVisibility(View.GONE);
			}
			linear_message.findViewById(R.id.img_close).setOnClickListener(new MainClickListener(this, 0));
			linear_message.findViewById(R.id.img_translate).setOnClickListener(new MainClickListener(this, 1));
		}
		TranslationManager.translateView(linear_message);
	}

	/** Hides the remote-message banner (its id is already stored as "_message_fb"). */
	public void dismissMessage() {
		findViewById(R.id.linear_message).setVisibility(View.GONE);
	}


	/**
	 * First boot shows rl_about and hides rl_main, later boots the reverse; bt_start gets its
	 * listener either way.
	 */
	public void setupStartScreen() {
		String firstBoot = AppSettings.getDefaultPrefs(this).getString("_first_boot", "");
		boolean isFirstBoot = firstBoot.isEmpty() || Boolean.parseBoolean(firstBoot);

		if (isFirstBoot) {
			AppUtils.setVisibilityById(this, View.GONE, R.id.rl_main);
			AppUtils.setVisibilityById(this, View.VISIBLE, R.id.rl_about);
		} else {
			AppUtils.setVisibilityById(this, View.VISIBLE, R.id.rl_main);
			AppUtils.setVisibilityById(this, View.GONE, R.id.rl_about);
		}

		findViewById(R.id.bt_start).setOnClickListener(new MainClickListener(this, 3));
	}

	/**
	 * Requests storage access, then, if the main strings file is missing, tries to create the
	 * output folder (failures ignored) and shows a translated notice ending in "/STRINGS/" plus
	 * the file name.
	 */
	public void checkStorageFolder() {
		StoragePermissions.requestStorageAccess(this);
		String filePath = ResourceFiles.findMainStringsFile(this).getPath();
		if (!DocumentUtils.DocumentWalker.exists(this, filePath)) {
			try {
				DocumentUtils.createDocumentPath(this, ResourceFiles.outputDir.getPath(), "vnd.android.document/directory");
			} catch (Exception e) {
			}
			String message = TranslationManager.translate(this, getString(R.string.info_string_dont_exists))
					+ "/STRINGS/" + ResourceFiles.findMainStringsFile(this).getName();
			((TextView) findViewById(R.id.text_message)).setText(message);
		}
	}

	/**
	 * Only an OK result with request code RESULT_FIRST_USER and a non-null URI takes persistable
	 * read and write permission, so access to that URI survives restarts.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		super.onActivityResult(requestCode, resultCode, resultData);
		if (resultCode == Activity.RESULT_OK) {
			Uri uri;
			if (resultData != null) {
				uri = resultData.getData();
				if (requestCode == android.app.Activity.RESULT_FIRST_USER && uri != null) {
					getContentResolver().takePersistableUriPermission(uri,
							Intent.FLAG_GRANT_READ_URI_PERMISSION |
									Intent.FLAG_GRANT_WRITE_URI_PERMISSION
					);
				}
			}
		}
	}
}

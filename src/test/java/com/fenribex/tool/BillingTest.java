/*
 * Robolectric tests of the premium purchase flow as ActivityMain drives it. They cover the plan
 * dialog, how BillingManager.processPurchases decides from a purchase's JSON whether to unlock
 * premium, and how the billing connection follows whichever activity is in front. BillingManager
 * keeps premiumUnlocked, activity and billingClient as static fields that every test shares. Each
 * test therefore starts from a fresh activity, and premiumUnlocked is reset after each one.
 */
package com.fenribex.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.android.billingclient.api.Purchase;
import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.Activities.ActivityOutput;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import app.dialogs.BillingManager;
import app.dialogs.PurchaseDialog;
import settings.AppSettings;

public class BillingTest extends HostTest {

	/**
	 * Without this reset, an unlock in processPurchases would carry over, and choosePlan's
	 * assertFalse would depend on the order the tests run in.
	 */
	@After
	public void unpaid() {
		BillingManager.premiumUnlocked = false;
	}

	/**
	 * Builds a purchase from bare JSON with an empty signature. The assertions below depend only
	 * on the JSON fields each purchase is given.
	 */
	static Purchase purchase(String json) throws Exception {
		return new Purchase(json, "");
	}

	@Test
	public void choosePlan() {
		ActivityMain main = startMain(false);
		main.findViewById(R.id.img_buy).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The plan dialog offers items 1, 2 and 4 as views. Tapping item 3 only shows the wait
		// toast and leaves premium locked.
		for (int id : new int[] {R.id.rl_item1, R.id.rl_item2, R.id.rl_item4}) assertNotNull(dialog.findViewById(id));
		dialog.findViewById(R.id.rl_item3).performClick();
		idle();
		assertEquals(main.getString(R.string.wait), ShadowToast.getTextOfLatestToast());
		assertFalse(BillingManager.premiumUnlocked);
	}

	@Test
	public void processPurchases() throws Exception {
		ActivityMain main = startMain(false);
		main.findViewById(R.id.img_buy).performClick();
		// Neither purchase unlocks: the first names another product, and the second names a
		// premium id but carries purchaseState 4.
		BillingManager.processPurchases(Arrays.asList(purchase("{\"productId\":\"other.product\"}"),
				purchase("{\"productId\":\"v1.premium.com.fenribex.tool\",\"purchaseState\":4}")));
		assertFalse(BillingManager.premiumUnlocked);
		// The productIds array form, unacknowledged and with a token, does unlock. It closes the
		// purchase dialog, logs one acknowledge response, toasts thanks and stores "false" under
		// _notify_purchased.
		BillingManager.processPurchases(Collections.singletonList(purchase(
				"{\"productIds\":[\"v2.premium.com.fenribex.tool\"],\"acknowledged\":false,\"purchaseToken\":\"t\"}")));
		assertTrue(BillingManager.premiumUnlocked);
		assertFalse(PurchaseDialog.purchaseDialog.isShowing());
		assertEquals(1, ShadowLog.getLogsForTag("Billing_onAcknowledgePurchaseResponse").size());
		assertEquals(main.getString(R.string.thank_you_for_buying), ShadowToast.getTextOfLatestToast());
		assertEquals("false", AppSettings.getPref(main, "_notify_purchased", ""));
		// A further premium purchase once premium is unlocked must add no toast, so the count is
		// taken first.
		int toasts = ShadowToast.shownToastCount();
		BillingManager.processPurchases(Collections.singletonList(purchase("{\"productId\":\"v4.premium.com.fenribex.tool\"}")));
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void connection() {
		ActivityController<ActivityMain> c = Robolectric.buildActivity(ActivityMain.class).setup();
		idle();
		ActivityMain main = c.get();
		assertNotNull(main.billing);
		assertEquals(0, BillingManager.billingClient.b);
		// Connecting registers a receiver for the Play billing purchases-updated broadcast.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.anyMatch(r -> r.getIntentFilter().hasAction("com.android.vending.billing.PURCHASES_UPDATED")));
		main.findViewById(R.id.rl_output).performClick();
		// Main is paused before ActivityOutput is collected, so output becomes
		// BillingManager.activity. Resuming main takes it back.
		c.pause();
		ActivityOutput output = next(main, ActivityOutput.class);
		assertNotNull(output.billing);
		assertSame(output, BillingManager.activity);
		c.resume();
		assertSame(main, BillingManager.activity);
	}
}

/*
 * Drives the messaging service under Robolectric: a message with both later constructor arguments
 * null posts nothing, one with them set posts a notification that opens ActivityMain, and a new
 * token must stay out of the Firebase log tag.
 */
package com.fenribex.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.Core.Firebase$Messaging$Service;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import z2.x_2;

public class PushTest extends HostTest {

	@Test
	public void message() {
		Firebase$Messaging$Service service = Robolectric.buildService(Firebase$Messaging$Service.class).create().get();
		NotificationManager manager = service.getSystemService(NotificationManager.class);
		Bundle bundle = new Bundle();
		bundle.putString("from", "sender");
		bundle.putString("key", "value");
		service.d(new x_2(bundle, null, null));
		assertEquals(0, shadowOf(manager).size());
		// The second and third arguments are expected as the notification's title and text, on the
		// default_notification_channel_id channel.
		service.d(new x_2(bundle, "Title", "Body"));
		Notification n = shadowOf(manager).getNotification(0);
		assertEquals("default_notification_channel_id", n.getChannelId());
		assertEquals("Title", shadowOf(n).getContentTitle());
		assertEquals("Body", shadowOf(n).getContentText());
		assertEquals(ActivityMain.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		service.e("secret-token");
		// Every entry logged under the tag Firebase is checked, so the token passed to e must
		// never appear in any of them.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Firebase")) assertFalse(item.msg.contains("secret-token"));
	}
}

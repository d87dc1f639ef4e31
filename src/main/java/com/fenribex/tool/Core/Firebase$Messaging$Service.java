/*
 * Firebase messaging service that logs each incoming message, raises a local notification through
 * AppActions when the message has a notification part, and logs token refreshes without the token
 * value.
 */
package com.fenribex.tool.Core;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.support.AppActions;

import androidx.collection.SimpleArrayMap;

import settings.AppSettings;

import z2.x_2;

@SuppressWarnings("NullableProblems")
public class Firebase$Messaging$Service extends FirebaseMessagingService {

	public Firebase$Messaging$Service() {
		super();
	}

	/**
	 * Logs the sender, then the payload when non-empty; when c() is non-null its b is logged and
	 * its a and b go to AppActions.showNotification.
	 */
	@Override
	public void d(final x_2 remoteMessage) {
		AppSettings.logTag("From: " + remoteMessage.b.getString("from"), "Firebase");
		// The data payload is logged only when it holds at least one pair.
		if (((SimpleArrayMap) remoteMessage.b()).size() > 0) {
			AppSettings.logTag("Message data payload: " + remoteMessage.b(), "Firebase");
		}
		if (remoteMessage.c() != null) {
			AppSettings.logTag("Message Notification Body: " + remoteMessage.c().b, "Firebase");
			AppActions.showNotification(this, remoteMessage.c().a, remoteMessage.c().b);
		}
	}

	@Override
	public void e(String token) {
		AppSettings.logTag("Refreshed token: [redacted]", "Firebase");
		AppSettings.logTag("token: [redacted]", "Firebase");
	}


}

/*
 * Helpers that start other screens from a Context. A tapped notification reopens the main
 * activity, a store listing opens by package name, and a file opens in the file activity. The file
 * path goes under the "extra_file_path" key, which AppUtils.fileFromIntent reads back, so both
 * places must use the same key.
 */
package app.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fenribex.tool.Activities.ActivityFile;
import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.R;

import app.dialogs.DocumentEntry;

public final class AppActions {

	public static void showNotification(Context context, String titulo, String texto) {
		Intent notificationIntent = new Intent(context, ActivityMain.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_ONE_SHOT lets this pending intent fire only once. CLEAR_TOP
		// brings an existing main activity forward instead of stacking a new one on top.
		PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
		
		Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder myNotification = new NotificationCompat.Builder(context, "default_notification_channel_id");
		myNotification.setContentTitle(titulo);
		myNotification.setSmallIcon(R.drawable.app_icon);
		myNotification.setColor(Color.YELLOW);
		myNotification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon));
		myNotification.setContentText(texto);
		myNotification.setAutoCancel(true);
		myNotification.setSound(alarmSound);
		myNotification.setContentIntent(intent);
		// The first value is a delay, so the pattern waits 1000 ms and then vibrates for 1000 ms.
		myNotification.setVibrate(new long[]{1000, 1000});
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from API 26. The channel id must match the one given to the builder,
		// or the notification is not shown on those versions. Creating a channel that already
		// exists again is harmless.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("default_notification_channel_id", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
			notificationManager.createNotificationChannel(channel);
		}
		// The fixed id 0 makes each call replace the previous notification instead of adding
		// another one.
		notificationManager.notify(0, myNotification.build());
	}

	public static void openStore(Context context, String appPackageName){
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}

	public static void openFile(Context context, DocumentEntry file, boolean isLibCreation) {
		Intent intent = new Intent(context, ActivityFile.class);
		intent.putExtra("extra_file_path", file.getPath());
		intent.putExtra("extra_lib_creation", isLibCreation);
		context.startActivity(intent);
	}

}

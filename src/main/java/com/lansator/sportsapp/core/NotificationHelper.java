/*
 * Posts a single app notification that shows a message and reopens the calling component when
 * tapped, adding vibration and sound from stored preferences when asked; it can also cancel all of
 * the app's notifications. Every post uses id 0, so each call replaces the previous one.
 */
package com.lansator.sportsapp.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.lansator.bstapplib.R;

public class NotificationHelper {

	private Context context;
	private AppPreferences settings;

	public NotificationHelper(Context context) {
		this.context = context;
		this.settings = AppPreferences.getInstance(context);
	}
	
	public void showNotification(String message, Boolean withSound)
	{
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		// Ongoing here, plus FLAG_ONGOING_EVENT below, keeps the notification from being swiped
		// away; setAutoCancel removes it when tapped.
		builder.setOngoing(true);
		builder.setSmallIcon(R.drawable.icon_notification_small);
		builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
		builder.setContentTitle(context.getResources().getString(R.string.app_name));
		builder.setContentText(message);
		// Targets the context's own runtime class with a launcher MAIN action.
		Intent resultIntent = new Intent(context, context.getClass());
		resultIntent.setAction(Intent.ACTION_MAIN);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
		// updates it in place.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
		builder.setAutoCancel(true);
		Notification notification = builder.build();

		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		// withSound is a boxed Boolean, so passing null throws NullPointerException when it is
		// unboxed.
		if (withSound) {
			// A stored value of 0 turns vibration on, and any other value leaves it off; audible
			// below works the same way.
			if (settings.getInt("vibrate") == 0) {
				notification.defaults |= Notification.DEFAULT_VIBRATE;
			}
			if (settings.getInt("audible") == 0) {
				notification.defaults |= Notification.DEFAULT_SOUND;
			}
		}
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		// Opaque blue LED; lights are added whether or not sound was requested.
		notification.ledARGB = 0xff0000ff;
		notification.ledOnMS = 5000;
		nm.notify(0, notification);
	}

	public void cancelAllNotifications()
	{
    	NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); 
        // Clears every notification this app has posted, not only the one from showNotification.
        nm.cancelAll();
	}

}

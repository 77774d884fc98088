// Stand-in for the runtime's Notification: an Android notification whose click opens an activity with the tag as the extra "Notification_Tag".
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private int icon;
	private boolean light, autoCancel;
	private CharSequence title, body;
	private Intent intent;

	public void Initialize() {
		light = autoCancel = false;
	}

	/** The icon is the drawable resource of that name. */
	public void setIcon(String name) {
		Context c = BA.applicationContext;
		icon = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
	}

	public void setLight(boolean light) {
		this.light = light;
	}

	public void setAutoCancel(boolean autoCancel) {
		this.autoCancel = autoCancel;
	}

	public void SetInfo2New(BA ba, CharSequence title, CharSequence body, CharSequence tag, Object activity) {
		this.title = title;
		this.body = body;
		intent = new Intent(ba.context, (Class<?>) activity).putExtra("Notification_Tag", String.valueOf(tag));
	}

	public void Notify(int id) {
		Context c = BA.applicationContext;
		NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationChannel channel = new NotificationChannel("default", "Notificações", NotificationManager.IMPORTANCE_DEFAULT);
		channel.enableLights(light);
		nm.createNotificationChannel(channel);
		// Each notification gets its own pending intent (request code = id), so each opens with its own tag.
		nm.notify(id, new Notification.Builder(c, "default").setSmallIcon(icon).setContentTitle(title).setContentText(body)
				.setAutoCancel(autoCancel).setContentIntent(PendingIntent.getActivity(c, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
	}
}

/*
 * Posts a notification each time this receiver gets a broadcast, with no check of the intent's
 * contents. The notification is low-importance, goes on the "location" channel and is titled with
 * the locate_me string. Tapping it opens LocateMeActivity, and onResume there cancels it by the
 * same id.
 */
package uk.co.bririlia.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridatro.bririlia.R;

import uk.co.bririlia.android.custom.BririliaActivity;

public class BririliaBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        BririliaActivity.doNothing();

        intent.getSerializableExtra("com.littlefluffytoys.littlefluffylocationlibrary.LocationInfo");
        // Request code 0 and FLAG_UPDATE_CURRENT make every broadcast reuse one PendingIntent
        // rather than adding a new one each time.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, LocateMeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Notification 1234 opens LocateMeActivity, which cancels it when it comes to the foreground.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second channel, so doing this
        // on every broadcast keeps a single "location" channel.
        manager.createNotificationChannel(new NotificationChannel("location", context.getString(R.string.locate_me), NotificationManager.IMPORTANCE_LOW));
        // A fixed id means later broadcasts replace the earlier notification instead of stacking
        // more of them.
        manager.notify(1234, new Notification.Builder(context, "location").setSmallIcon(R.drawable.actionbar_home_icon)
                .setContentTitle(context.getString(R.string.locate_me)).setContentIntent(contentIntent).build());

    }
}

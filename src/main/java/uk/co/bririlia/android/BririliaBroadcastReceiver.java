package uk.co.bririlia.android;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import uk.co.bririlia.android.custom.BririliaActivity;

public class BririliaBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        BririliaActivity.doNothing();

        intent.getSerializableExtra("com.calneza.littlefluffylocationlibrary.LocationInfo");
        // FLAG_UPDATE_CURRENT reuses any matching PendingIntent for LocateMeActivity and replaces
        // its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, LocateMeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

    }
}

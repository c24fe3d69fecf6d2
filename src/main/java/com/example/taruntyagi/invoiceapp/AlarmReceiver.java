/*
 * Handles the alarm broadcast scheduled by BootCompleteReceiver and posts a reminder notification
 * whose tap opens PrivacyPolicy. It posts only when the "noti" flag in "MyPref" is true, which is
 * also its value when never set, and when the current hour is 9 or later. On Android 8.0 and above
 * it registers the notification channel before posting, because notifications there must name a
 * channel.
 */
package com.example.taruntyagi.invoiceapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import invoice.pdf.maker.R;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Used both to create the channel and as the builder's channel id, so the two stay equal.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "invoice.pdf.maker1";


    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        boolean isnotification = pref.getBoolean("noti", true);
        Calendar calendar = Calendar.getInstance();
        int hr = calendar.get(Calendar.HOUR_OF_DAY);
        long when = System.currentTimeMillis();
        // The hour test skips alarms that fire before 9:00; at 8:59, for example, hr is 8 and
        // nothing is posted.
        if (isnotification && hr >= 9) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent i = new Intent(context, PrivacyPolicy.class);
            i.putExtra("mynoti", 1);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras instead of making a new one each time.
            PendingIntent pi = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri notificationsound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.bell)
                    .setLargeIcon(bitmap)
                    .setContentTitle("Don't miss to Subscribe!")
                    .setContentText("We have cool YouTube Channel.")
                    .setSound(notificationsound)
                    .setAutoCancel(true)
                    .setWhen(when)
                    .setContentIntent(pi)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

            // Creating a channel that already exists leaves its stored settings unchanged, so new
            // lights or vibration values here reach only fresh installs or a channel with a new
            // id. On these versions the channel's settings, not the builder's vibration pattern,
            // apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME2", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                nm.createNotificationChannel(notificationChannel);
            }
            // Posted once the channel is set, under id 0, so each day's reminder replaces the
            // previous one.
            nm.notify(0, mBuilder.build());
        }
    }
}

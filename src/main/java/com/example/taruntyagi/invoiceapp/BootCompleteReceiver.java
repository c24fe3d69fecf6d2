/*
 * On a received broadcast, schedules the repeating daily alarm that wakes AlarmReceiver.
 */
package com.example.taruntyagi.invoiceapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("devtag","boot");
        // Daily reminder at 9:00, starting tomorrow
        Calendar updateTime = Calendar.getInstance();
        updateTime.set(Calendar.HOUR_OF_DAY, 9);
        // Milliseconds keep their value from the moment of the call, so the first trigger can fall
        // up to one second after 9:00:00.
        updateTime.set(Calendar.MINUTE, 00);
        updateTime.set(Calendar.SECOND, 00);
        updateTime.add(Calendar.DATE, 1);
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT matches the same PendingIntent on every run, so
        // setRepeating replaces any earlier schedule instead of adding a second alarm.
        PendingIntent recurringAlarm =
                PendingIntent.getBroadcast(context, 0, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, updateTime.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, recurringAlarm);
    }
}

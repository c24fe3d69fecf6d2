/*
 * Checks the daily reminder end to end: launching the app or a boot broadcast must leave a
 * repeating alarm for 09:00 tomorrow aimed at AlarmReceiver, and delivering that alarm must post
 * or skip the notification. Tests move the wall clock by swapping the default time zone, not the
 * real time, and the saved zone is restored after each test. Each broadcast is followed by idling
 * the main looper, so its receiver has run before anything is checked.
 */
package com.example.taruntyagi.invoiceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import invoice.pdf.maker.R;

/** The launcher, the daily reminder set after boot, and its notification. */
@RunWith(RobolectricTestRunner.class)
public class StartAndReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test object is built, before any setHour call, so it is the zone to
     * restore.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Also the README's start command: prints what the launcher's screen shows. */
    @Test
    public void launcherShowsItsScreenAndSetsTheDailyReminder() throws Exception {
        Activity main = Screens.launch();
        // Runs the broadcast that onCreate sends, so its receiver has set the alarm before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = Screens.texts(main.getWindow().getDecorView());
        System.out.println(main.getClass().getSimpleName() + " shows: " + texts);
        assertTrue(texts.contains(main.getString(R.string.add_item)));
        assertReminderSet();
    }

    @Test
    public void bootSetsTheDailyReminderAtNineTomorrow() {
        // An implicit system broadcast, delivered to the receivers that declare it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertReminderSet();
    }

    @Test
    public void reminderFromNineOpensThePrivacyPolicy() throws Exception {
        setHour(9);
        receiveAlarm();

        Notification notification = shadowOf(notificationManager()).getNotification(0);
        assertEquals(AlarmReceiver.NOTIFICATION_CHANNEL_ID, notification.getChannelId());
        notification.contentIntent.send();
        Intent opened = Screens.started();
        assertEquals(PrivacyPolicy.class.getName(), opened.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(1, opened.getIntExtra("mynoti", 0));
    }

    @Test
    public void noReminderBeforeNineOrWhenTurnedOff() {
        // Before nine, no notification is posted.
        setHour(8);
        receiveAlarm();
        assertEquals(0, shadowOf(notificationManager()).size());

        setHour(12);
        // At noon, "noti" set to false under "MyPref" blocks the notification; commit() writes the
        // value before the broadcast is sent.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("noti", false).commit();
        receiveAlarm();
        assertEquals(0, shadowOf(notificationManager()).size());
    }

    private void assertReminderSet() {
        ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Tomorrow's date by the current default zone; add rolls over month and year ends, so the
        // last day of a year is compared against day 1.
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DATE, 1);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        // The fields are unpadded, so nine o'clock reads "9:0:0", not "09:00:00".
        assertEquals("9:0:0", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE) + ":" + at.get(Calendar.SECOND));
    }

    /** Makes the wall clock read the given hour now, whatever the real time of day. */
    private static void setHour(int hour) {
        // Milliseconds since UTC midnight, taking every day as exactly 24 hours from the epoch.
        long intoDay = System.currentTimeMillis() % AlarmManager.INTERVAL_DAY;
        // The offset makes local time read exactly the hour: at 15:30 UTC intoDay is 55,800,000,
        // and for hour 9 the offset is 32,400,000 − 55,800,000 = −23,400,000 ms, or −6.5 h, giving
        // 09:00. For hours 0 to 23 the offset stays under a day either way, so the cast to int
        // cannot overflow.
        TimeZone.setDefault(new SimpleTimeZone((int) (hour * AlarmManager.INTERVAL_HOUR - intoDay), "test"));
    }

    private void receiveAlarm() {
        // An explicit intent for AlarmReceiver, so the receiver runs at once instead of waiting
        // for the scheduled alarm.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

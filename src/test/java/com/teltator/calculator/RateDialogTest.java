/*
 * Tests the rate-this-app dialog that MainActivity shows at launch by writing the rater's
 * preferences directly, launching the activity and reading the latest AlertDialog. Each test
 * clears the rater's static instance, then sets the install date and launch count so that a launch
 * falls before or after the wait. Clicking a dialog button then changes the stored values that
 * decide whether a later launch asks again.
 */
package com.teltator.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * A long, so installDaysAgo * DAY is computed in long; in int, 25 days (2,160,000,000 ms)
     * would overflow.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private SharedPreferences prefs;
    private MainActivity activity;

    @Before
    public void setUp() {
        f.a.a.a_2.g = null;
        // The file name and keys used below must match the ones the rater stores, or the test
        // would write values the rater never reads.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }

    /** Launches MainActivity and returns the rate dialog it shows, or null. */
    private AlertDialog launch() {
        // Reset so that a dialog left over from an earlier launch isn't returned as this one's.
        ShadowAlertDialog.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A second launch, installed the given number of days ago. */
    private AlertDialog launchAgain(int installDaysAgo) {
        // Counts one launch as done, so this one is the second, and puts the install date back;
        // for example, 6 days is 6 × DAY = 518,400,000 ms back.
        prefs.edit().putLong("android_rate_install_date", System.currentTimeMillis() - installDaysAgo * DAY)
                .putInt("android_rate_launch_times", 1).apply();
        return launch();
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The button's effects are let through the main looper before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchStoresInstallDateAndShowsNoDialog() {
        // The first launch only records state and shows no dialog.
        assertNull(launch());
        assertEquals(1, prefs.getInt("android_rate_launch_times", 0));
        assertTrue(prefs.getLong("android_rate_install_date", 0L) > 0L);
    }

    @Test
    public void noDialogBeforeFiveDays() {
        // 4 days gives no dialog, while 6 days in the other tests does.
        assertNull(launchAgain(4));
    }

    @Test
    public void rateOpensTheStorePageAndStopsAsking() {
        AlertDialog dialog = launchAgain(6);
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.rate_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.rate_dialog_message), shadowOf(dialog).getMessage().toString());
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
            assertEquals(View.VISIBLE, dialog.getButton(which).getVisibility());
        }

        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.teltator.calculator", store.getDataString());
        // The default is true, so reading false proves that the button stored it.
        assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
        assertNull(launch());
    }

    @Test
    public void laterAsksAgainAfterThreeDays() {
        click(launchAgain(6), AlertDialog.BUTTON_NEUTRAL);
        // Later stores the click time as the start of the remind wait.
        long remind = prefs.getLong("android_rate_remind_interval", 0L);
        assertTrue(remind > 0L);
        // Straight after the click, the remind wait hasn't passed.
        assertNull(launch());

        // Moving the stored time back three days makes the wait look elapsed; the install date
        // still lies six days back.
        prefs.edit().putLong("android_rate_remind_interval", remind - 3 * DAY).apply();
        assertNotNull(launch());
    }

    @Test
    public void noStopsAsking() {
        click(launchAgain(6), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
        assertNull(launch());
    }
}

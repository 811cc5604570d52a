/*
 * Drives MainActivity under Robolectric and checks its toolbar, date pickers, age calculation,
 * error toasts and its share and rate-us menu actions. Each test gets a fresh activity from start.
 * The helpers find views, open a date dialog by clicking a field, and confirm a picked date. They
 * also fill both date fields directly before pressing the result button. Intents that the activity
 * starts are read back in order from its shadow's queue.
 */
package com.caldeno.quantam4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The share text must equal this web page, and rate-us falls back to it when the market link
     * cannot open.
     */
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.caldeno.quantam4";

    private MainActivity activity;

    /** Starts the launcher activity that the manifest declares. */
    @Before
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.caldeno.quantam4");
        // Fails before any test body runs if the manifest's launcher entry names a class other
        // than MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views and toolbar
        // menu exist before any test touches them.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private Menu menu() {
        return ((MaterialToolbar) activity.findViewById(R.id.toolBar)).getMenu();
    }

    private DatePickerDialog open(int field) {
        text(field).performClick();
        // Relies on the click having just shown a dialog, and casts the latest one, so a dialog of
        // another type throws ClassCastException here.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private void choose(DatePickerDialog dialog, int year, int month, int day) {
        // Months are zero-based as in Calendar, so 0 is January and 11 is December.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work that is still queued on the main thread, so the field holds the chosen date
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes day/month/year text straight into the fields, skipping the pickers, so a test can
     * pass any string, including an empty one.
     */
    private void calculate(String start, String end) {
        text(R.id.edBirth).setText(start);
        text(R.id.edEndDate).setText(end);
        text(R.id.resultButton).performClick();
    }

    @Test
    public void startShowsTheScreen() {
        MaterialToolbar toolbar = activity.findViewById(R.id.toolBar);
        assertEquals("My Age", toolbar.getTitle().toString());
        assertNotNull(menu().findItem(R.id.share));
        assertNotNull(menu().findItem(R.id.rate_us));
        for (int id : new int[] {R.id.edBirth, R.id.edEndDate, R.id.resultButton,
                R.id.tvBirthday, R.id.tvAge, R.id.tvTotalDay, R.id.totalMonth}) {
            assertNotNull(text(id));
        }
    }

    @Test
    public void pickingDatesOpensOnTodayAndFillsEachField() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = open(R.id.edBirth);
        assertEquals(today.get(Calendar.YEAR), dialog.getDatePicker().getYear());
        assertEquals(today.get(Calendar.MONTH), dialog.getDatePicker().getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), dialog.getDatePicker().getDayOfMonth());
        choose(dialog, 2000, 0, 1);
        // Year 2000, month 0, day 1 must show as day/(month+1)/year without zero padding.
        assertEquals("1/1/2000", text(R.id.edBirth).getText().toString());

        choose(open(R.id.edEndDate), 2024, 11, 25);
        assertEquals("25/12/2024", text(R.id.edEndDate).getText().toString());
        // Choosing the end date must leave the birth field unchanged.
        assertEquals("1/1/2000", text(R.id.edBirth).getText().toString());
    }

    @Test
    public void calculateShowsAgeAndTotals() {
        calculate("1/1/2000", "1/3/2001");
        assertEquals("1/1/2000", text(R.id.tvBirthday).getText().toString());
        // From 1/1/2000 a whole year reaches 1/1/2001, two more months reach 1/3/2001 and no days
        // remain; the totals are 366 + 31 + 28 = 425 days and 12 + 2 = 14 months.
        assertEquals("1 Years, 2 Month, 0 Days", text(R.id.tvAge).getText().toString());
        assertEquals("425 Days", text(R.id.tvTotalDay).getText().toString());
        assertEquals("14 Month", text(R.id.totalMonth).getText().toString());

        // Months count their real length, and a leap day only where 29 February is in the range.
        calculate("1/2/2023", "1/3/2023");
        assertEquals("28 Days", text(R.id.tvTotalDay).getText().toString());
        calculate("1/6/2024", "1/7/2024");
        assertEquals("30 Days", text(R.id.tvTotalDay).getText().toString());
        calculate("29/2/2000", "1/3/2001");
        // One day reaches 1/3/2000, and 365 more reach 1/3/2001, because February 2001 has 28
        // days.
        assertEquals("366 Days", text(R.id.tvTotalDay).getText().toString());
    }

    @Test
    public void calculateRejectsAnEmptyFieldAndAReversedRange() {
        calculate("1/1/2000", "");
        assertEquals("Invalid Input", ShadowToast.getTextOfLatestToast());

        calculate("2/1/2000", "1/1/2000");
        assertEquals("Invalid End Date", ShadowToast.getTextOfLatestToast());
        // A rejected range must leave the age field as it was, which is empty here.
        assertEquals("", text(R.id.tvAge).getText().toString());
    }

    @Test
    public void shareStartsAChooserWithTheStoreLink() {
        menu().performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsOpensTheMarketOrElseTheStorePage() {
        menu().performIdentifierAction(R.id.rate_us, 0);
        // With activity checks still off, the market intent is recorded even though no app handles
        // it.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.caldeno.quantam4", market.getDataString());

        // Only a browser is there now: the market link is refused and the web page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only this exact web intent resolves once checks are on, so it is the only one that can
        // start.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        menu().performIdentifierAction(R.id.rate_us, 0);
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        // The second tap must queue exactly one intent, which means the refused market attempt
        // records nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

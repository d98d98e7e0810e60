/*
 * Robolectric tests that drive the app through the Bradano_Device rule and read its stored values
 * back. They cover three things: the offer list built from the server's reply, the dialogs for an
 * empty reply and for a failed request, and the install-and-earn path. On that path, Earn Now
 * stores the pending points and package and schedules an alarm. The alarm then credits EarnPoint
 * and records the package in the database when that package is installed by then, and adds nothing
 * when it is not. Steps in the last test must stay in order, since each builds on the preferences,
 * database rows and device.external left by the one before.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity.Bradano_InstallOfferAppActivity;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity.Bradano_MainActivity;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DbHelper.Bradano_SqlLiteDatabaseHelper;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Constant_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Utils_Data;

/** The offer lists from the offers server stand-in, and install-and-earn through the alarm. */
@RunWith(RobolectricTestRunner.class)
public class Bradano_InstallOfferAppActivityTest {

    /**
     * Each test gets its own device from this rule, and every screen, tap and stored value goes
     * through it.
     */
    @Rule
    public Bradano_Device device = new Bradano_Device();

    /**
     * Gives "" for a key never written, so the tests can tell "never set" apart from a stored "0".
     */
    private String value(String key) {
        return Bradano_Utils_Data.getValue(device.app, key, "");
    }

    @Test
    public void offerCardListsItsOffersWithoutThisApp() {
        device.launch();
        device.tap("Super Offers");
        Activity list = device.top();
        assertTrue(list instanceof Bradano_InstallOfferAppActivity);
        // Two items in the list; the checks below match their titles and a +40 reward, and require
        // that "This app itself" is absent from the screen.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        device.find("Word Puzzle");
        device.find("Photo Editor");
        device.find("+40");
        assertFalse(device.screen().contains("This app itself"));
    }

    @Test
    public void noOffersAndFailedRequestShowTheirDialogs() {
        Activity main = device.launch();
        // Opens the list directly from main with PARAM "none", an action that yields no offers, so
        // the reply carries STATUS 0 and an empty DATA.
        main.startActivity(new Intent(main, Bradano_InstallOfferAppActivity.class).putExtra(Bradano_Constant_Data.PARAM, "none"));
        device.settle();
        device.find("Offer not available right now");
        // Dismissing the no-offer dialog closes the list, which leaves main on top again.
        device.tap("OK");
        assertTrue(device.top() instanceof Bradano_MainActivity);

        // Points OFFERS_URL at /apis/missing.php, a path the local HttpServer has no context for,
        // so the request gets a 404 and the list must show the failure dialog with an empty
        // adapter.
        Bradano_Constant_Data.OFFERS_URL = device.server.url().replace("bradano.php", "missing.php");
        device.tap("Top Offers");
        device.find("Opps Something went wrong plz try again");
        assertEquals(0, ((RecyclerView) device.top().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void installedOfferEarnsItsPointsOnce() {
        device.launch();
        device.tap("Super Offers");
        device.tap("Word Puzzle");
        device.find("Complete Condition and get +50 Points");
        // Earn Now sends the store link and stores the offer's points and package as pending, with
        // an alarm to check the install later.
        device.tap("Earn Now.");
        // device.external holds intents sent outside the app, oldest first, so index 0 is this
        // store link.
        assertEquals("market://details?id=com.example.wordpuzzle", device.external.get(0).getData().toString());
        assertEquals("50", value(Bradano_Constant_Data.LastPoint));
        assertEquals("com.example.wordpuzzle", value(Bradano_Constant_Data.Last_package));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) device.app.getSystemService(Context.ALARM_SERVICE));
        // Checks that the alarm is due Alarm_Timer seconds after now. For example, an Alarm_Timer
        // of 30 gives now + 30000 ms, and the 2000 ms tolerance covers the time spent since the
        // tap.
        assertEquals(System.currentTimeMillis() + Bradano_Constant_Data.Alarm_Timer * 1000, alarms.peekNextScheduledAlarm().triggerAtTime, 2000);

        // Not installed when the alarm fires: nothing is added.
        assertTrue(device.alarm());
        // Both keys stay unset rather than "0": an alarm that finds the package missing writes
        // neither of them.
        assertEquals("", value(Bradano_Constant_Data.EarnPoint));
        assertEquals("", value(Bradano_Constant_Data.AppIsInstalled));

        // Second try: the same tap and Earn Now, but this time the package is installed before the
        // alarm fires.
        device.tap("Word Puzzle");
        device.tap("Earn Now.");
        // Installs the package of the last offer tapped, com.example.wordpuzzle here.
        device.install();
        assertTrue(device.alarm());
        // Credited from the LastPoint stored at Earn Now, so the balance goes from nothing to 50.
        assertEquals("50", value(Bradano_Constant_Data.EarnPoint));
        // The credited package is also written to the installed-apps table, exactly one row.
        Cursor cursor = new Bradano_SqlLiteDatabaseHelper(device.app).getAllInstalledApps();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("com.example.wordpuzzle", cursor.getString(cursor.getColumnIndex(Bradano_SqlLiteDatabaseHelper.PACKAGE)));
        cursor.close();

        // Back on Earn Coins the earned dialog shows once.
        device.back();
        device.find("You have earn +50 point");
        device.tap("Okay");
        device.tap("Super Offers");
        // device.dialog() gives null when no dialog is open, so the earned message did not come
        // back on this visit.
        assertNull(device.dialog());

        // An offer whose package is already in the installed table shows the already-earned dialog
        // instead of offering the points again.
        device.tap("Word Puzzle");
        device.find("You have already earn +50 coins");
        device.tap("Open");
        // Open sends the same market URI as the first Earn Now, shown by comparing the first and
        // last recorded intents.
        assertEquals(device.external.get(0).getData(), device.external.get(device.external.size() - 1).getData());
        // Still 50, so the second visit credited nothing.
        assertEquals("50", value(Bradano_Constant_Data.EarnPoint));
    }
}

/*
 * Runs the Earn Coins cards under Robolectric. Each video card must add VIDEO_POINT, and the
 * balance must survive a new launch. Rate App must open a store intent with a web fallback.
 * Offline, every network card must stop at the internet dialog.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.ads.MobileAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Constant_Data;

/** The Earn Coins cards: rewarded videos, rate the app, and no network. */
@RunWith(RobolectricTestRunner.class)
public class Bradano_EarnCoinTest {

    @Rule
    public Bradano_Device device = new Bradano_Device();

    /** Okay on the watch-video dialog plays a video; its reward shows the earned dialog over the new balance. */
    private void watchVideo(String card, int expected) {
        device.tap(card);
        device.find("Watch video completed and earn +" + Bradano_Constant_Data.VIDEO_POINT + " point");
        device.tap("Okay");
        // No progress dialog may still be open once the reward has come in and settle has
        // returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
        // balance() reads the shown text, so the expected number is compared as a string.
        assertEquals("" + expected, device.balance());
        device.find("You have earn +" + Bradano_Constant_Data.VIDEO_POINT + " point");
        device.tap("Okay");
        assertNull(device.dialog());
    }

    @Test
    public void rewardedVideosAlternateNetworksAndAddPoints() {
        device.launch();
        int point = Bradano_Constant_Data.VIDEO_POINT;
        watchVideo("Watch Video", point); // StartApp
        // No rewarded-video listener set on the Mobile Ads instance yet shows that the first
        // card's video did not go through Mobile Ads.
        assertNull(MobileAds.getRewardedVideoAdInstance(device.app).getRewardedVideoAdListener());
        watchVideo("Bonus Video", 2 * point); // AdMob

        // Leaving the app through the AdMob video: the failed dialog, nothing added.
        MobileAds.getRewardedVideoAdInstance(device.app).getRewardedVideoAdListener().onRewardedVideoAdLeftApplication();
        device.find("You left the video before it ended: no points earned.");
        device.tap("Okay");
        // Still 20 with VIDEO_POINT at 10, because leaving the video adds nothing.
        assertEquals("" + 2 * point, device.balance());

        watchVideo("Daily Video", 3 * point); // StartApp again

        // The balance is kept when the app is opened again.
        device.launch();
        // The new main screen on top shows 3 × 10 = 30, read back from storage.
        assertEquals("" + 3 * point, device.balance());
    }

    @Test
    public void rateOpensTheStorePageElseTheWebPage() {
        Activity main = device.launch();
        String page = "details?id=" + main.getPackageName();
        device.tap("Rate App");
        // Activities are not checked yet, so this start succeeds and the market intent is recorded
        // as external intent 0.
        assertEquals("market://" + page, device.external.get(0).getData().toString());

        // No app handles market: links, the browser handles https ones.
        shadowOf(device.app).checkActivities(true);
        // With activity checks on, startActivity throws ActivityNotFoundException for an intent
        // nothing resolves. Registering a resolver for this https intent lets only it go through.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        device.tap("Rate App");
        assertEquals(web.getData(), device.external.get(1).getData());
    }

    @Test
    public void withoutNetworkCardsShowTheInternetDialog() {
        Activity main = device.launch();
        device.offline();
        // Position 3, Rate App, is not part of this check.
        for (int position : new int[]{0, 1, 2, 4, 5, 6, 7}) {
            device.tap(Bradano_Constant_Data.button_name[position]);
            device.find("No Internet Connection");
            device.tap("OK");
            assertNull(device.dialog());
            // Each dialog must close and leave the same main screen on top, with no intent leaving
            // the app.
            assertSame(main, device.top());
        }
        assertEquals(0, device.external.size());
    }
}

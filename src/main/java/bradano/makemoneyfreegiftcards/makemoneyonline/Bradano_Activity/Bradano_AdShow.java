/*
 * Keeps one shared interstitial ad in static fields. loadInterstitialAd replaces it with a new ad
 * and starts loading. showInterstitialAd displays the current ad only if it has finished loading,
 * so callers show first and then load the next one.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Bradano_AdShow {

    static String interstitialid = "ca-app-pub-0000000000000000/0000000000";
    static InterstitialAd interstitialAds;


    public static void loadInterstitialAd(final Context context) {
        interstitialAds = new InterstitialAd(context);
        interstitialAds.setAdUnitId(interstitialid);
        interstitialAds.loadAd(new AdRequest.Builder().build());
    }

    public static void showInterstitialAd(final Context context) {
        try {
            if (interstitialAds != null) {
                if (interstitialAds.isLoaded()) {
                    interstitialAds.show();
                }
            }
        } catch (Exception e) {

        }
    }

}

/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members this app calls,
   answering as the ad network would (asynchronously, on the main looper), with no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shown and closed at once: an interstitial is used up by showing it. */
    public void show() {
        // Nothing is displayed here, while the SDK's show opens a full-screen ad.
        loaded = false;
    }
}

/* Stand-in for the StartApp SDK, which cannot be had here: only the members this app calls,
   answering as the ad network would (asynchronously, on the main looper), with no network. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** Loads at once; a shown rewarded video plays to its end, any other ad is displayed, then hidden. */
public class StartAppAd extends Ad {

    public enum AdMode {
        REWARDED_VIDEO
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoListener videoListener;
    private AdMode loadedMode;

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(final AdMode mode, final AdEventListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadedMode = mode;
                listener.onReceiveAd(StartAppAd.this);
            }
        });
    }

    public boolean showAd() {
        if (loadedMode != AdMode.REWARDED_VIDEO) {
            return false;
        }
        loadedMode = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (videoListener != null) {
                    videoListener.onVideoCompleted();
                }
            }
        });
        return true;
    }

    /**
     * Reports displayed then hidden and returns true even if no ad was loaded; the SDK calls
     * adNotDisplayed when it has no ad ready.
     */
    public boolean showAd(final AdDisplayListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.adDisplayed(StartAppAd.this);
                listener.adHidden(StartAppAd.this);
            }
        });
        return true;
    }
}

/* Stand-in for the StartApp SDK, which cannot be had here: only the members this app calls,
   answering as the ad network would (asynchronously, on the main looper), with no network. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * Empty here; the SDK's init sets up ads for the given app ID.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}

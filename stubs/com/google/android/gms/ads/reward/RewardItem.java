/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members this app calls,
   answering as the ad network would (asynchronously, on the main looper), with no network. */
package com.google.android.gms.ads.reward;

/**
 * Declares no methods, while the SDK's RewardItem has getType and getAmount.
 */
public interface RewardItem {
}

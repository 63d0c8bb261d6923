package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener (play-services-ads is not served here): the callbacks that
 * AdView reports to.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

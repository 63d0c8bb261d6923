package com.renrebex.whatsappstatus;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Makes its banner visible in onAdLoaded(). On load failure the view keeps the GONE state set by
 * loadBannerAd.
 */
public final class BannerAdListener extends AdListener {

    private final AdView adView;

    BannerAdListener(AdView adView) {
        super();
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}

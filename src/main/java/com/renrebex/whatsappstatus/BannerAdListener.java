package com.renrebex.whatsappstatus;

import android.view.View;

import com.renrebex.whatsappstatus.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Makes its banner visible in a(). On load failure the view keeps the GONE state set by
 * loadBannerAd.
 */
public final class BannerAdListener extends AdListener {

    private final AdView adView;

    BannerAdListener(AdView adView) {
        super();
        this.adView = adView;
    }

    @Override
    public void a() {
        super.a();
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}

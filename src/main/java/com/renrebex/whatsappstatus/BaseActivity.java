/*
 * Gives every subclass a banner-ad loader and otherwise leaves activity creation to
 * AppCompatActivity.
 */
package com.renrebex.whatsappstatus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BaseActivity extends AppCompatActivity {

    public final void loadBannerAd(AdView adView) {
        // Hiding the banner before the request means it takes no space unless BannerAdListener
        // later reports a successful load.
        adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener(adView));
    }

    @Override protected void onCreate(@org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onCreate(bundle);
    }
}

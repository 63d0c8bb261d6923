package com.renrebex.whatsappstatus;

/**
 * The app's ad listener: hands the SDK's loaded callback on to a().
 */
public class AdListener extends com.google.android.gms.ads.AdListener {

    public void a() {
    }

    @Override
    public void onAdLoaded() {
        a();
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request (play-services-ads is not served here); it carries nothing.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for the ad service's full-screen ad: there is no ad network here, so nothing ever
// loads, isLoaded() answers false and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows nothing, unlike the real show(), which displays a loaded ad.
     */
    public void show() {
    }
}

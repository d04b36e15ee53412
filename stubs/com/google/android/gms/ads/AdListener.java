// Stand-in for the ad service's listener: with no ad network here, no ad ever loads to call it.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}

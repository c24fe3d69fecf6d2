// Stand-in for the ad SDK's AdListener: there is no ad network here, so no ad ever loads and
// onAdLoaded is never called.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}

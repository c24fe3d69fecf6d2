package com.example.taruntyagi.invoiceapp;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner into an activity's ad placeholder and requests an ad for it.
 */
public class AdMethod {

    public static void ShowAds(Activity activity, FrameLayout adPlaceholder) {
        AdView adView = new AdView(activity);
        adPlaceholder.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}

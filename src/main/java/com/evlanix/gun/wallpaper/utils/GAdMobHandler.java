/*
 * Wraps AdMob requests. It either builds an interstitial on the application context, using the ad
 * unit id from resources, and starts loading it, or it loads a plain request into a banner view
 * the caller passes in.
 */
package com.evlanix.gun.wallpaper.utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evlanix.gun.wallpaper.AppController;
import com.evlanix.gun.wallpaper.R;

public class GAdMobHandler {

    public static InterstitialAd loadInterstitialAd(AdListener adListener) {
        Context context = AppController.getInstance().getApplicationContext();
        // The ad is backed by the application context rather than by an activity.
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.Interstitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(adListener);
        // Returned while still loading; the caller learns through the listener when it can be
        // shown.
        return interstitialAd;
    }

    public static void loadBannerAd(AdView adView) {
        // The view must already carry its ad unit id and size, since only the request is set here.
        adView.loadAd(new AdRequest.Builder().build());
    }
}

/*
 * STAND-IN for the ad SDK (not on any registry; an ad service is not rebuilt here). It has only the
 * members the app calls, keeps what it is given, and never loads or clicks an ad by itself: an ad
 * counts as loaded only while a test sets `loaded`, and only a test clicks it, through `callbacks`.
 */
package com.appodeal.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
    public static boolean loaded = false;
    public static InterstitialCallbacks callbacks;
    public static int bannerViewId;
    /** The ad types asked for through show(), in order. */
    public static final List<Integer> shown = new ArrayList<>();

    /**
     * Does nothing here, unlike the real SDK, which starts loading ads when initialized.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static boolean show(Activity activity, int adTypes) {
        shown.add(adTypes);
        return loaded;
    }

    public static boolean isLoaded(int adTypes) {
        return loaded;
    }

    public static void onResume(Activity activity, int adTypes) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks interstitialCallbacks) {
        callbacks = interstitialCallbacks;
    }
}

/*
 * Stand-in for the ad SDK (com.pesonal.adsdk), which no registry serves and which is not rebuilt
 * here. There is no ad network behind it: native ads fail and leave their container empty, the
 * banner shows nothing, the resume ad fails, and the interstitial closes at once so the change of
 * screen that waits on it goes on.
 */
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {

    public interface NativeAdListener {
        void onAdLoaded();

        void onAdFailed();
    }

    public interface InterstitialAdListener {
        void onAdClosed();
    }

    public interface ResumeAdListener {
        void onAdShown();

        void onAdFailed();
    }

    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showNativeAd(Activity activity, ViewGroup container, NativeAdListener listener) {
        listener.onAdFailed();
    }

    public void showSmallNativeAd(Activity activity, ViewGroup container, NativeAdListener listener) {
        listener.onAdFailed();
    }

    public void showNativeBanner(Activity activity, ViewGroup container) {
    }

    public void showInterstitialAd(Activity activity, InterstitialAdListener listener) {
        listener.onAdClosed();
    }

    public void showResumeAd(Activity activity, ResumeAdListener listener) {
        listener.onAdFailed();
    }
}

/*
 * Holds one process-wide ad proxy and passes each show request to it unchanged, so callers never
 * deal with the ad provider directly. Registering again simply replaces the earlier proxy. Until a
 * proxy is registered, every request is dropped, and any callback passed in is never invoked.
 */
package com.garleria.base;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

// Forwards ad requests to the registered ADProxy; does nothing when none is registered.
public class ADManager {
    private static final ADManager INSTANCE = new ADManager();
    /**
     * Set by registerADProxy and null until then; every show method checks it before forwarding.
     */
    private ADProxy proxy;

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void registerADProxy(ADProxy proxy) {
        this.proxy = proxy;
    }

    public void showFeedAd(Activity activity, ViewGroup container, ImageView imgClose) {
        if (proxy != null) {
            proxy.showFeedAd(activity, container, imgClose);
        }
    }

    public void showFullScreenVideoAd(Activity activity, ADCallBack callback) {
        if (proxy != null) {
            proxy.showFullScreenVideoAd(activity, callback);
        }
    }

    public void showInteractionAd(Activity activity) {
        if (proxy != null) {
            proxy.showInteractionAd(activity);
        }
    }

    public void showRewardAd(Activity activity, ADCallBack callback) {
        if (proxy != null) {
            proxy.showRewardAd(activity, callback);
        }
    }

    public void showSplashAD(Activity activity, ViewGroup container, ADCallBack callback) {
        if (proxy != null) {
            proxy.showSplashAD(activity, container, callback);
        }
    }

    /**
     * Implemented by the ad provider; each method receives the caller's arguments exactly as
     * given.
     */
    public interface ADProxy {
        void showFeedAd(Activity activity, ViewGroup container, ImageView imgClose);
        void showFullScreenVideoAd(Activity activity, ADCallBack callback);
        void showInteractionAd(Activity activity);
        void showRewardAd(Activity activity, ADCallBack callback);
        void showSplashAD(Activity activity, ViewGroup container, ADCallBack callback);
    }

    /**
     * Reported by the proxy for splash, reward and full-screen video requests; the feed and
     * interaction requests take no callback.
     */
    public interface ADCallBack {
        void onError();
        void onAdDismiss();
        void onReward();
    }
}

/*
 * Reads ad unit ids from string resources through the application context, so no Activity is
 * needed, and reports from the system config whether express ads are enabled. showJiliAd first
 * asks the user in a confirm dialog and only after confirmation requests a reward ad from
 * ADManager, answering its outcomes with toasts.
 */
package com.garleria.base.utils;

import android.app.Activity;

import com.garleria.base.ADManager;
import com.garleria.base.App;
import com.garleria.base.R;
import com.garleria.base.aar.base.utils.DialogUtils;
import com.garleria.base.aar.base.utils.ToastUtils;

// Ad ids from res/values/ad_settings.xml and the reward-ad prompt.
public class ADUtils {
    public static String getAppId() {
        return App.context.getString(R.string.ad_app_id);
    }

    public static String getSplashAdId() {
        return App.context.getString(R.string.ad_splash_id);
    }

    public static String getExpressAdId() {
        return App.context.getString(R.string.ad_express_id);
    }

    public static String getFullScreenAdId() {
        return App.context.getString(R.string.ad_full_screen_id);
    }

    public static String getInsertAdId() {
        return App.context.getString(R.string.ad_insert_id);
    }

    public static String getJiLiAdId() {
        return App.context.getString(R.string.ad_jili_id);
    }

    public static boolean isShowExpressAd() {
        // Read through SystemConfigUtils, so before any successful config load this returns the
        // default entity's value.
        return SystemConfigUtils.getSystemConfig().isShowExpressAd();
    }

    public static void showJiliAd(Activity activity, DialogUtils dialogUtils) {
        // The ad request sits inside the dialog's confirm action, so declining shows no ad.
        dialogUtils.show(activity, "观看一段激励视频？", () -> ADManager.getInstance().showRewardAd(activity, new ADManager.ADCallBack() {
            @Override
            public void onError() {
                ToastUtils.show("广告加载失败");
            }

            @Override
            public void onAdDismiss() {
            }

            @Override
            public void onReward() {
                ToastUtils.show("奖励已发放");
            }
        }));
    }
}

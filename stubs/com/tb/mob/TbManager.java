// Stand-in for the TB ad SDK, which cannot be had here: placeholder views and dialogs.
package com.tb.mob;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tb.mob.bean.FeedPosition;
import com.tb.mob.bean.RewardPosition;
import com.tb.mob.config.TbFeedConfig;
import com.tb.mob.config.TbInteractionConfig;
import com.tb.mob.config.TbRewardVideoConfig;
import com.tb.mob.config.TbSplashConfig;

public class TbManager {
    private static final String NO_ID = "codeId为空";

    public static void loadFeed(TbFeedConfig config, Activity activity, FeedLoadListener listener) {
        if (TextUtils.isEmpty(config.getCodeId())) {
            listener.onFail(NO_ID);
            return;
        }
        listener.onLoad(new FeedPosition(listener));
    }

    public static void loadInteraction(TbInteractionConfig config, Activity activity, InteractionLoadListener listener) {
        if (TextUtils.isEmpty(config.getCodeId())) {
            listener.onFail(NO_ID);
            return;
        }
        showDialog(activity, "广告", () -> {
            listener.onVideoComplete();
            listener.onDismiss();
        });
        listener.onExposure(1);
    }

    public static void loadRewardVideo(TbRewardVideoConfig config, Activity activity, RewardVideoLoadListener listener) {
        if (TextUtils.isEmpty(config.getCodeId())) {
            listener.onFail(NO_ID);
            return;
        }
        listener.onRewardVideoCached(new RewardPosition());
        showDialog(activity, "激励视频广告", () -> {
            listener.onRewardVerify();
            listener.onClose();
        });
        listener.onExposure("reward", 1);
    }

    public static void loadSplash(TbSplashConfig config, Activity activity, SplashLoadListener listener) {
        if (TextUtils.isEmpty(config.getCodeId())) {
            listener.onFail(NO_ID);
            return;
        }
        TextView view = new TextView(activity);
        view.setText("广告 3");
        config.getContainer().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onExposure(1);
        tick(new Handler(Looper.getMainLooper()), config.getContainer(), view, listener, 3);
    }

    private static void tick(Handler handler, ViewGroup container, TextView view, SplashLoadListener listener, int left) {
        if (left == 0) {
            container.removeView(view);
            listener.onDismiss();
            return;
        }
        view.setText("广告 " + left);
        listener.onTick(left * 1000L);
        handler.postDelayed(() -> tick(handler, container, view, listener, left - 1), 1000);
    }

    private static void showDialog(Activity activity, String message, Runnable onClose) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("关闭", (dialog, which) -> onClose.run())
                .show();
    }

    public enum Orientation { VIDEO_VERTICAL, VIDEO_HORIZONTAL }

    public interface FeedLoadListener {
        void onFail(String errorMsg);
        void onLoad(FeedPosition position);
        void onExposure(int type);
        void onClicked();
        void onVideoReady();
        void onVideoComplete();
        void onDismiss();
    }

    public interface InteractionLoadListener {
        void getSDKID(Integer sdkId, String msg);
        void onFail(String errorMsg);
        void onVideoReady();
        void onDismiss();
        void onClicked();
        void onExposure(int type);
        void onVideoComplete();
    }

    public interface RewardVideoLoadListener {
        void getSDKID(Integer sdkId, String msg);
        void onFail(String errorMsg);
        void onClick();
        void onRewardVerify();
        void onClose();
        void onSkippedVideo();
        void onRewardVideoCached(RewardPosition loader);
        void onExposure(String tag, int type);
    }

    public interface SplashLoadListener {
        void onClicked();
        void onDismiss();
        void onFail(String errorMsg);
        void onTick(long millisUntilFinished);
        void onExposure(int type);
    }
}

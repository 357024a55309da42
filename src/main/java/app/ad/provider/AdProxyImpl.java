/*
 * Implements ADManager.ADProxy on top of TbManager, turning each ad request into a TbManager load
 * call with an ad id read from ADUtils. Feed and interstitial requests take no caller callback, so
 * their listeners only show, log or ignore events. Full-screen, reward and splash requests forward
 * failure, dismissal and reward events to the caller's ADManager.ADCallBack. Splash results go
 * through SplashListener, and the splash load starts after a one-second delay on the container,
 * while the permission request goes out first.
 */
package app.ad.provider;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garleria.base.ADManager;
import com.garleria.base.utils.ADUtils;
import com.tb.mob.TbManager;
import com.tb.mob.bean.FeedPosition;
import com.tb.mob.bean.RewardPosition;
import com.tb.mob.config.TbFeedConfig;
import com.tb.mob.config.TbInteractionConfig;
import com.tb.mob.config.TbRewardVideoConfig;
import com.tb.mob.config.TbSplashConfig;
import com.tb.mob.utils.RequestPermission;

public class AdProxyImpl implements ADManager.ADProxy {
    @Override
    public void showFeedAd(final Activity activity, final ViewGroup container, ImageView imgClose) {
        TbManager.loadFeed(
                new TbFeedConfig.Builder()
                        .codeId(ADUtils.getExpressAdId())
                        .build(),
                activity, new TbManager.FeedLoadListener() {
                    @Override
                    public void onFail(String errorMsg) {

                    }

                    @Override
                    public void onLoad(FeedPosition position) {
                        if (container != null) {
                            position.showFeed(activity, container);
                        }
                    }

                    @Override
                    public void onExposure(int type) {

                    }

                    @Override
                    public void onClicked() {

                    }

                    @Override
                    public void onVideoReady() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, final ADManager.ADCallBack callback) {
        TbManager.loadInteraction(
                new TbInteractionConfig.Builder()
                        .codeId(ADUtils.getFullScreenAdId())
                        .build(),
                activity, new TbManager.InteractionLoadListener() {
                    @Override
                    public void getSDKID(Integer sdkId, String msg) {
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        Log.e("ADProvider", "全屏广告加载失败:" + errorMsg);
                        callback.onError();
                    }

                    @Override
                    public void onVideoReady() {
                    }

                    @Override
                    public void onDismiss() {
                        callback.onAdDismiss();
                    }

                    @Override
                    public void onClicked() {
                    }

                    @Override
                    public void onExposure(int type) {
                    }

                    @Override
                    public void onVideoComplete() {
                        // The caller sees completion of the video as the reward, not exposure or a
                        // click.
                        callback.onReward();
                    }
                });
    }


    @Override
    public void showInteractionAd(Activity activity) {
        RequestPermission.RequestPermissionIfNecessary(activity);
        Log.e("ADProvider", "showInteractionAd：" + ADUtils.getAppId());
        TbManager.loadInteraction(
                new TbInteractionConfig.Builder()
                        .codeId(ADUtils.getInsertAdId())
                        .build(),
                activity, new TbManager.InteractionLoadListener() {
                    @Override
                    public void getSDKID(Integer sdkId, String msg) {
                        Log.e("ADProvider", "插屏广告.getSDKID");
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        Log.e("ADProvider", "插屏广告加载失败:" + errorMsg);
                    }

                    @Override
                    public void onVideoReady() {
                        Log.e("ADProvider", "插屏广告.onVideoReady");

                    }

                    @Override
                    public void onDismiss() {
                        Log.e("ADProvider", "插屏广告.onDismiss");

                    }

                    @Override
                    public void onClicked() {
                        Log.e("ADProvider", "插屏广告.onClicked");

                    }

                    @Override
                    public void onExposure(int type) {

                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("ADProvider", "插屏广告.onVideoComplete");

                    }
                });
    }

    @Override
    public void showRewardAd(Activity activity, final ADManager.ADCallBack callback) {
        TbManager.loadRewardVideo(
                new TbRewardVideoConfig.Builder()
                        .codeId(ADUtils.getJiLiAdId())
                        .userId("userId")
                        .orientation(TbManager.Orientation.VIDEO_VERTICAL)
                        .build(),
                activity, new TbManager.RewardVideoLoadListener() {
                    @Override
                    public void getSDKID(Integer sdkId, String msg) {
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        Log.e("ADProvider", "激励广告加载失败:-----------------" + errorMsg);
                        callback.onError();

                    }


                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onRewardVerify() {
                        Log.e("ADProvider", "激励广告完成--------------:");
                        callback.onReward();
                    }


                    @Override
                    public void onClose() {
                        Log.e("ADProvider", "激励广告关闭:------------------");
                        callback.onAdDismiss();
                    }


                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onRewardVideoCached(RewardPosition loader) {

                    }

                    @Override
                    public void onExposure(String tag, int type) {
                    }
                });
    }

    @Override
    public void showSplashAD(final Activity activity, final ViewGroup container, final ADManager.ADCallBack callback) {
        Log.e("ADProvider", "广告初始化appId：" + ADUtils.getAppId());
        container.postDelayed(() -> {
            TbManager.loadSplash(
                    new TbSplashConfig.Builder()
                            .codeId(ADUtils.getSplashAdId())
                            .container(container)
                            .build(),
                    activity, new SplashListener(AdProxyImpl.this, callback));
        }, 1000);
        RequestPermission.RequestPermissionIfNecessary(activity);
    }
}

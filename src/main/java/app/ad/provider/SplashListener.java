/*
 * Adapts TbManager splash events to an ADManager.ADCallBack. Dismissal becomes onAdDismiss and
 * load failure becomes onError, while clicks and countdown ticks are only logged and exposure is
 * ignored. The callback is fixed at construction and must be non-null for those two events.
 */
package app.ad.provider;

import android.util.Log;

import com.garleria.base.ADManager;
import com.tb.mob.TbManager;

public class SplashListener implements TbManager.SplashLoadListener {
    public final ADManager.ADCallBack callback;

    public SplashListener(AdProxyImpl adProxyImpl, ADManager.ADCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onClicked() {
        Log.e("ADProvider", "开屏广告.onClicked");
    }

    @Override
    public void onDismiss() {
        Log.e("ADProvider", "开屏广告.onDismiss");
        callback.onAdDismiss();
    }

    @Override
    public void onFail(String errorMsg) {
        Log.e("ADProvider", "开屏广告加载失败:" + errorMsg);
        callback.onError();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.e("ADProvider", "开屏广告.onTick");
    }

    @Override
    public void onExposure(int type) {

    }
}

package com.garleria.base.utils;

import com.garleria.base.aar.base.Constants;
import com.garleria.base.aar.base.http.RetrofitManager;
import com.garleria.base.aar.base.utils.SPUtils;
import com.garleria.base.entity.SystemConfigEntity;
import com.garleria.base.http.HttpService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// Holds the backend's system config; defaults apply until load() succeeds.
public class SystemConfigUtils {
    private static SystemConfigEntity config = new SystemConfigEntity();

    public static SystemConfigEntity getSystemConfig() {
        return config;
    }

    public static void load() {
        RetrofitManager.getInstance().create(HttpService.class).getSystemConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                    if (root.getCode() == 200) {
                        config = root.getData();
                        SPUtils.getInstance().put(Constants.YK_State, config.getYk_state());
                        SPUtils.getInstance().put(Constants.Jlsp_State, config.getJlsp_state());
                    }
                }, e -> {
                });
    }
}

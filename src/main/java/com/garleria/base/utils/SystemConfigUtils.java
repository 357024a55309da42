/*
 * Keeps the config in a static field that is filled lazily from SPUtils on first read and replaced
 * by a network load. load() fetches on the io scheduler and applies the result on the main thread,
 * so readers on the main thread see either the whole old object or the whole new one.
 */
package com.garleria.base.utils;

import com.garleria.base.aar.base.Constants;
import com.garleria.base.aar.base.http.RetrofitManager;
import com.garleria.base.aar.base.utils.SPUtils;
import com.garleria.base.entity.SystemConfigEntity;
import com.garleria.base.http.HttpService;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// Holds the backend's system config, kept in SPUtils as JSON under "system_config"; defaults apply until a load() ever succeeds.
public class SystemConfigUtils {
    private static SystemConfigEntity config;

    /**
     * Never returns null: when parsing the saved entry yields null, a new default entity is cached
     * instead.
     */
    public static SystemConfigEntity getSystemConfig() {
        if (config == null) {
            SystemConfigEntity saved = new Gson().fromJson(SPUtils.getInstance().getString("system_config"), SystemConfigEntity.class);
            config = saved != null ? saved : new SystemConfigEntity();
        }
        return config;
    }

    public static void load() {
        RetrofitManager.getInstance().create(HttpService.class).getSystemConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                    // Only code 200 changes anything; other codes and request errors leave both
                    // the cached and the saved config as they were.
                    if (root.getCode() == 200) {
                        config = root.getData();
                        SPUtils.getInstance().put("system_config", new Gson().toJson(config));
                        // Two flags are also written under their own Constants keys, so code that
                        // reads SPUtils directly sees them without parsing the JSON.
                        SPUtils.getInstance().put(Constants.YK_State, config.getYk_state());
                        SPUtils.getInstance().put(Constants.Jlsp_State, config.getJlsp_state());
                    }
                }, e -> {
                });
    }
}

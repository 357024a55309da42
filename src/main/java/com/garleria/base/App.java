/*
 * Sets up process-wide state once at startup, before any activity is created.
 */
package com.garleria.base;

import android.app.Application;

import app.ad.provider.AdRegistrar;

import com.garleria.base.aar.base.manager.ActivityStackManager;
import com.garleria.base.utils.SystemConfigUtils;

/**
 * The application: holds the context the utilities use, tracks the activity stack, registers the
 * ad proxy and loads the system config.
 */
public class App extends Application {
    public static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the calls below, so anything they reach through App.context finds it
        // already set.
        context = this;
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        AdRegistrar.register();
        SystemConfigUtils.load();
    }
}

/*
 * Base for Robolectric tests run with TestApp. Before each test it makes every media source a
 * 60-second clip, grants overlay permission and empties the activity stack. After each test it
 * tears down any launched PlayActivity and resets the floating window, the player and the login.
 * Helpers launch PlayActivity from an intent, wait on the main looper for a condition, and log in
 * through the HTTP service.
 */
package com.garleria.base;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garleria.base.aar.base.http.RetrofitManager;
import com.garleria.base.aar.base.manager.ActivityStackManager;
import com.garleria.base.aar.base.manager.UserManager;
import com.garleria.base.http.HttpService;
import com.garleria.base.manager.WindowViewManager;
import com.garleria.base.play.PlayManager;
import com.garleria.base.ui.activity.PlayActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/** Runs the app under Robolectric against the backend replacement; media urls play as 60 s clips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public abstract class AppTest {
    public ActivityController<PlayActivity> controller;

    @Before
    public void setUpHost() {
        // Every data source reports a 60 000 ms duration and no preparation delay, so duration
        // asserts have a fixed value.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Lets code that checks overlay permission go on and show its floating window.
        ShadowSettings.setCanDrawOverlays(true);
        ReflectionHelpers.<List<?>>getField(ActivityStackManager.getInstance(), "activities").clear(); // each test a new process
    }

    @After
    public void tearDownHost() {
        // Null when the test never launched PlayActivity, so only tests that did get the lifecycle
        // wound down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        WindowViewManager.getInstance().dismiss();
        PlayManager.getInstance().clear();
        UserManager.get().logout();
    }

    public static void waitFor(BooleanSupplier condition) {
        // Polls for up to 10 s of wall time, draining the main looper between checks. The 10 ms
        // sleep gives background threads time to post their results back.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public PlayActivity play(Intent intent) {
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        return controller.get();
    }

    public PlayActivity playMovie(int id) {
        PlayActivity activity = play(new Intent().putExtra("movies_id", id));
        // Blocks until PlayManager's state equals 3, failing the test after 10 s.
        waitFor(() -> PlayManager.getInstance().getState() == 3);
        return activity;
    }

    /**
     * Logs in with a fixed password, blocking on the first emission of the login call and handing
     * its data to UserManager.
     */
    public static void login(String account) {
        UserManager.get().login(RetrofitManager.getInstance().create(HttpService.class)
                .login(account, "123456").blockingFirst().getData());
    }
}

/*
 * Drives ADManager's feed, splash, full-screen, reward and interaction ads inside a Robolectric
 * activity. A shared log records one letter per callback: E for error, D for dismiss, R for
 * reward. Dialog-style ads are closed by pressing their positive button, and the test then
 * compares and clears the log after each ad.
 */
package com.garleria.base;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.FrameLayout;

import app.ad.provider.SplashListener;
import com.tb.mob.TbManager;
import com.tb.mob.config.TbSplashConfig;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Ads through ADManager with the proxy App registers at start. */
public class AdTest extends AppTest {
    final StringBuilder log = new StringBuilder();
    final ADManager.ADCallBack cb = new ADManager.ADCallBack() {
        public void onError() { log.append("E"); }
        public void onAdDismiss() { log.append("D"); }
        public void onReward() { log.append("R"); }
    };
    final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout c = new FrameLayout(a);

    /**
     * Advances the main looper's clock by ms and runs any delayed tasks that fall due in that
     * span.
     */
    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    AlertDialog dialog(String text) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals(text, shadowOf(d).getMessage().toString());
        return d;
    }

    /**
     * Checks that the latest dialog is showing the given text, then clicks its positive button and
     * runs pending main-thread work. It returns the log and resets it, so each assertion sees only
     * that ad's events.
     */
    String closed(String text) {
        dialog(text).getButton(BUTTON_POSITIVE).performClick();
        idle(0);
        String s = log.toString();
        log.setLength(0);
        return s;
    }

    @Test
    public void showsEachAdKind() {
        a.setContentView(c);
        ADManager m = ADManager.getInstance();
        m.showFeedAd(a, c, null);
        assertEquals("ad", c.getChildAt(0).getTag());
        c.removeAllViews();
        m.showSplashAD(a, c, cb);
        // The splash view stays attached with no callback through 3.5 s in total (1000 + 2500 ms).
        // By 4.1 s it has been removed and has reported D exactly once.
        idle(1000);
        assertEquals(1, c.getChildCount());
        idle(2500);
        assertEquals(1, c.getChildCount());
        assertEquals("", log.toString());
        idle(600);
        assertEquals(0, c.getChildCount());
        assertEquals("D", log.toString());
        log.setLength(0);
        m.showFullScreenVideoAd(a, cb);
        assertEquals("RD", closed("广告"));
        m.showRewardAd(a, cb);
        assertEquals("RD", closed("激励视频广告"));
        m.showInteractionAd(a);
        // The interaction ad takes no callback, so closing it logs nothing.
        assertEquals("", closed("广告"));
    }

    @Test
    public void emptyIdFails() {
        // An empty code id makes the splash load fail straight away: the listener reports E and
        // nothing is added to the container.
        TbManager.loadSplash(new TbSplashConfig.Builder().codeId("").container(c).build(), a, new SplashListener(null, cb));
        assertEquals("E", log.toString());
        assertEquals(0, c.getChildCount());
    }
}

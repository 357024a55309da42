/*
 * Runs PlayActivity through the shared controller and the PlayManager singleton against the
 * backend. It covers start extras, event-driven reloads, screen flags across the lifecycle,
 * rotation and back handling, the small window, barrage sending and the guest login rule. find
 * searches the view tree by text, height reads the player's layout height and flag tests window
 * flags. rotate changes the Robolectric qualifiers and then hands the new configuration to the
 * running activity.
 */
package com.garleria.base.ui.activity;

import static android.content.pm.ActivityInfo.*;
import static android.view.WindowManager.LayoutParams.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garleria.base.AppTest;
import com.garleria.base.aar.base.Constants;
import com.garleria.base.aar.base.utils.DisplayUtil;
import com.garleria.base.aar.base.utils.SPUtils;
import com.garleria.base.entity.VideoEntity;
import com.garleria.base.event.*;
import com.garleria.base.manager.WindowViewManager;
import com.garleria.base.play.PlayManager;
import com.garleria.base.play.SimplePlayCallBack;
import com.garleria.base.widget.dialog.CommentsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** PlayActivity: start paths, screen flag, back, rotation, small window, events, barrage, guest rules, lifecycle. */
public class PlayActivityTest extends AppTest {
    PlayManager pm = PlayManager.getInstance();
    EventBus bus = EventBus.getDefault();

    /**
     * Depth-first search that returns the first TextView, at any depth, whose text equals the
     * given string, or null.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    static int height(PlayActivity a) {
        return a.hdPlayer.getLayoutParams().height;
    }

    static boolean flag(Activity a, int f) {
        return (a.getWindow().getAttributes().flags & f) != 0;
    }

    /**
     * The qualifiers alone don't reach the activity, so the resulting configuration is also passed
     * through the controller.
     */
    void rotate(String q) {
        RuntimeEnvironment.setQualifiers(q);
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
    }

    @Test
    public void startsAtPlayerEpisodeAndProgressThenReloadsOnEvents() {
        StringBuilder episodes = new StringBuilder();
        SimplePlayCallBack cb = new SimplePlayCallBack() {
            public void onPlayEpisodesChanged(int i) { episodes.append(i); }
        };
        pm.setOnPlayCallBack(cb);
        // The extras ask for the source named mp4, episode string 2 and a 30 s resume point. The
        // assertions expect source index 1, episode index 1 and a position of at least 30 000 ms.
        PlayActivity a = play(new Intent().putExtra("movies_id", 1).putExtra("movies_players_id", "mp4")
                .putExtra("episodes_num", "2").putExtra("watch_time", 30_000L));
        waitFor(() -> pm.getState() == 3);
        pm.removePlayCallBack(cb);
        assertEquals("1", episodes.toString());
        assertEquals(1, pm.getCurrentSourceIndex());
        assertEquals(1, pm.getCurrentPos());
        assertTrue(pm.getCurrentDuration() >= 30_000);

        // Right after the post, watch_time still holds the resume point. After the reload it is
        // reset to 0 while the source and position are kept.
        bus.post(new PlayEvent.Refresh());
        assertTrue(a.watch_time >= 30_000);
        waitFor(() -> a.watch_time == 0 && pm.getState() == 3);
        assertEquals(1, pm.getCurrentSourceIndex());
        assertTrue(pm.getCurrentDuration() >= 30_000);

        VideoEntity old = a.mVideoEntity;
        login("user");
        // Logging in and posting UserInfoChanged must replace mVideoEntity with a newly loaded
        // object.
        bus.post(new LoginEvent.UserInfoChanged());
        waitFor(() -> a.mVideoEntity != old);

        // SetView makes the player fill its parent, and SetDefaultView returns it to 213 dp.
        bus.post(new PlayEvent.SetView());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, height(a));
        bus.post(new PlayEvent.SetDefaultView());
        assertEquals(DisplayUtil.dip2px(a, 213), height(a));
    }

    @Test
    public void screenFlagLifecycleRotationBackAndDownload() {
        PlayActivity a = playMovie(3);
        assertTrue(flag(a, FLAG_KEEP_SCREEN_ON));
        // Preparing while paused and then stopping must leave state 4 and drop keep-screen-on.
        // Starting and resuming restores state 3 and the flag.
        controller.pause();
        pm.prepareEpisode(1);
        controller.stop();
        waitFor(() -> pm.getState() > 2);
        assertEquals(4, pm.getState());
        assertFalse(flag(a, FLAG_KEEP_SCREEN_ON));
        controller.start().resume();
        assertEquals(3, pm.getState());
        assertTrue(flag(a, FLAG_KEEP_SCREEN_ON));

        // In landscape the player's height equals screenWidth and the window goes fullscreen.
        rotate("+land");
        assertEquals(a.screenWidth, height(a));
        assertTrue(flag(a, FLAG_FULLSCREEN));
        // Back in landscape asks for sensor portrait instead of leaving.
        a.onBackPressed();
        assertEquals(SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        rotate("+port");
        assertEquals(DisplayUtil.dip2px(a, 213), height(a));
        assertFalse(flag(a, FLAG_FULLSCREEN));

        // DownloadEvent clears the orientation request and then, asynchronously, switches the
        // lower panel from 0 to 3.
        bus.post(new DownloadEvent());
        assertEquals(SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());
        assertEquals(0, a.switcherHelper.getCurrentIndex());
        waitFor(() -> a.switcherHelper.getCurrentIndex() == 3);
        // The first back closes the panel without finishing, and only the second back finishes.
        a.onBackPressed();
        assertEquals(0, a.switcherHelper.getCurrentIndex());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void smallWindowKeepsPlayingAndReopensFromEntity() {
        PlayActivity a = playMovie(4);
        pm.prepareEpisode(2);
        waitFor(() -> pm.getState() == 3);
        VideoEntity v = pm.getVideo();
        // Tapping the small-window control finishes the activity and shows the floating window,
        // and playback stays in state 3 even after destroy.
        find(a.hdPlayer, "小窗").performClick();
        assertTrue(a.isFinishing());
        assertTrue(WindowViewManager.getInstance().isShow());
        controller.pause().stop().destroy();
        controller = null;
        assertEquals(3, pm.getState());

        // The floating window is the last view added to the shadow window manager. Tapping it
        // hides the window and starts PlayActivity with the same VideoEntity under the video
        // extra.
        ShadowWindowManagerImpl wm = Shadow.extract(a.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        List<View> views = wm.getViews();
        views.get(views.size() - 1).performClick();
        assertFalse(WindowViewManager.getInstance().isShow());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertSame(v, next.getSerializableExtra("video"));

        // Opening from the entity must take over the running playback: same video, episode 2,
        // state 3, keep-screen-on and the pause control shown.
        PlayActivity b = play(next);
        waitFor(() -> b.mVideoEntity == v);
        assertEquals(3, pm.getState());
        assertEquals(2, pm.getCurrentPos());
        assertSame(v, pm.getVideo());
        assertTrue(flag(b, FLAG_KEEP_SCREEN_ON));
        assertNotNull(find(b.hdPlayer, "暂停"));
        waitFor(() -> v.getVod_name().contentEquals(b.playFragment.tvMovieName.getText()));
    }

    @Test
    public void barrageDrawnOnlyWhenBackendAccepts() {
        PlayActivity a = playMovie(5);
        // Every view added under the player's child 1 is recorded as drawn barrage text.
        List<String> drawn = new ArrayList<>();
        ((ViewGroup) a.hdPlayer.getChildAt(1)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View p, View c) {
                drawn.add(((TextView) c).getText().toString());
            }

            public void onChildViewRemoved(View p, View c) {
            }
        });
        // While logged out the backend refuses the barrage, so only the toast appears and nothing
        // is drawn.
        bus.post(new BarrageEvent.Send("b1"));
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(drawn.isEmpty());

        login("user");
        bus.post(new BarrageEvent.Send("b2"));
        waitFor(() -> drawn.contains("b2"));
        // sendBarrage opens a CommentsDialog whose EditText is the send button's first sibling.
        // Sending closes the dialog before the text is drawn.
        a.sendBarrage();
        CommentsDialog d = (CommentsDialog) ShadowDialog.getLatestDialog();
        View send = find(d.getWindow().getDecorView(), "发送");
        ((EditText) ((ViewGroup) send.getParent()).getChildAt(0)).setText("b3");
        send.performClick();
        assertFalse(d.isShowing());
        waitFor(() -> drawn.contains("b3"));
    }

    @Test
    public void guestRulesSendLoggedOutUserToLogin() {
        SPUtils sp = SPUtils.getInstance();
        // The test waits for the saved Jlsp_State of 1 before setting YK_State to 0 and ADD_TYPE
        // to true.
        waitFor(() -> "1".equals(sp.getString(Constants.Jlsp_State)));
        sp.put(Constants.YK_State, "0");
        Constants.ADD_TYPE = true;
        PlayActivity a = play(new Intent().putExtra("movies_id", 2));
        // With that setup a logged-out start opens LoginActivity and clears ADD_TYPE, while after
        // a vip login no activity starts and ADD_TYPE stays true.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Constants.ADD_TYPE);
        // The first activity is torn down by hand before a second one is started.
        controller.pause().stop().destroy();
        controller = null;

        login("vip");
        a = play(new Intent().putExtra("movies_id", 2));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(Constants.ADD_TYPE);
    }
}

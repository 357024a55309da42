/*
 * Exercises PlayDetailFragment inside PlayActivity. The tests cover labels, the ad slot and VIP
 * icon, the source tabs with their underline bar and change-source dialog, and episode taps that
 * play and save the index. They also cover recommendations, the VIP button, collect and follow
 * toggles, and sharing. open waits for the fragment's detail and then idles a second so the views
 * are bound, and click idles after every tap so posted work settles before the assertions. The
 * test is registered for CollectedEvent.Success only while collecting, and the last event is kept
 * in ev.
 */
package com.garleria.base.ui.fragmet;

import static org.greenrobot.eventbus.EventBus.getDefault;
import static org.junit.Assert.*;
import static com.garleria.base.aar.base.utils.DisplayUtil.dip2px;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.base.AppTest;
import com.garleria.base.R;
import com.garleria.base.aar.base.Constants;
import com.garleria.base.aar.base.utils.SPUtils;
import com.garleria.base.entity.VideoEntity;
import com.garleria.base.event.CollectedEvent;
import com.garleria.base.event.LoginEvent;
import com.garleria.base.play.PlayManager;
import com.garleria.base.ui.activity.LoginActivity;
import com.garleria.base.ui.activity.PlayActivity;
import com.garleria.base.utils.SystemConfigUtils;

import java.time.Duration;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The detail panel of the play screen. */
public class PlayDetailFragmentTest extends AppTest {
    PlayActivity a;
    PlayDetailFragment f;
    CollectedEvent.Success ev;

    void open(int id) {
        a = playMovie(id);
        f = a.playFragment;
        waitFor(() -> f.detail != null);
        idle();
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); }
    void click(int id) { click(f.getView().findViewById(id)); }
    static void click(View v) { v.performClick(); idle(); }
    static String t(View v) { return ((TextView) v).getText().toString(); }
    /**
     * The collect item's second child holds its label.
     */
    String col() { return t(f.itemCollected.getChildAt(1)); }
    static AlertDialog dlg() { return ShadowAlertDialog.getLatestAlertDialog(); }
    /**
     * Reads which drawable resource the ImageView was given, so icons compare by id.
     */
    static int res(ImageView v) { return shadowOf(v.getDrawable()).getCreatedFromResId(); }
    View ep(int p) { return f.rvCount.findViewHolderForAdapterPosition(p).itemView; }
    @Subscribe public void on(CollectedEvent.Success e) { ev = e; }

    @Test
    public void labelsAdVipIconPanels() {
        waitFor(() -> "1".equals(SPUtils.getInstance().getString(Constants.Jlsp_State)));
        // This must follow the wait above so that the saved config already holds the flag.
        ReflectionHelpers.setStaticField(SystemConfigUtils.class, "config", null); // a new process: the saved config answers
        open(3);
        // With that config the ad container is shown and holds a view tagged ad.
        assertEquals(View.VISIBLE, f.flContainer.getVisibility());
        assertNotNull(f.flContainer.findViewWithTag("ad"));
        assertEquals("疯狂的外星人", t(f.tvMovieName));
        assertEquals("2019 | 喜剧 科幻 | 中国", t(f.tvSecondTitle));
        ReflectionHelpers.setField(f.detail, "vod_class", null); // a detail with no class
        // Both panels are re-bound from the changed detail, and the second title keeps both
        // separators around an empty middle part.
        f.onMovieDetailsChanged(f.detail);
        a.introduceFragment.onMovieDetailsChanged(f.detail);
        assertEquals("2019 |  | 中国", t(f.tvSecondTitle));
        assertEquals("6.8分", t(f.tvScore));
        assertEquals(f.detail.getVod_blurb(), t(f.tv_introduce_text));
        assertEquals("收藏", col());
        assertEquals("追更", t(f.tvZhuigeng));
        // A guest shows the no-VIP icon, and a vip login plus UserInfoChanged switches it.
        assertEquals(R.drawable.icon_play_detail_no_vip, res(f.ivVip));
        login("vip");
        getDefault().post(new LoginEvent.UserInfoChanged());
        assertEquals(R.drawable.icon_play_detail_vip, res(f.ivVip));
        // Each tap opens panel i + 1: introduce 1, choose episode 2, download 3.
        int[] ids = {R.id.tv_introduce, R.id.tv_choose_count, R.id.item_download};
        for (int i = 0; i < 3; i++) {
            click(ids[i]);
            assertEquals(i + 1, a.switcherHelper.getCurrentIndex());
        }
    }

    @Test
    public void sourceTabsBarAndDialog() {
        open(1);
        // The tab strip's first child is a frame holding the tab row at index 0 and the underline
        // bar at index 1.
        ViewGroup fr = (ViewGroup) f.tabPlay.getChildAt(0), tabs = (ViewGroup) fr.getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        for (int i = 0; i < 2; i++) {
            click(tabs.getChildAt(i));
            View bar = fr.getChildAt(1), tab = tabs.getChildAt(i);
            assertEquals(i, PlayManager.getInstance().getCurrentSourceIndex());
            // The bar spans the tab minus 4 dp on each side, is 6 dp tall and sits on the frame's
            // bottom. At density 1 a 100 px tab gives a 92 px bar starting 4 px in.
            assertEquals(tab.getWidth() - dip2px(a, 8), bar.getWidth());
            assertEquals(dip2px(a, 6), bar.getHeight());
            assertEquals(tab.getLeft() + dip2px(a, 4), bar.getLeft());
            assertEquals(fr.getHeight(), bar.getBottom());
            assertNotNull(bar.getBackground());
        }
        // The change-source dialog lists both sources, and picking item 0 also moves the tab pager
        // to 0.
        click(R.id.item_change_source);
        assertEquals(2, shadowOf(dlg()).getItems().length);
        shadowOf(dlg()).clickOnItem(0);
        assertEquals(0, PlayManager.getInstance().getCurrentSourceIndex());
        assertEquals(0, f.tabPlay.getCurrentItem());
    }

    @Test
    public void episodeTapPlaysAndSaves() {
        open(1);
        // Each tap saves the episode index under PLAY_INDEX and the movie id under PLAY_VIDEO_ID,
        // and only the tapped item is selected.
        click(ep(2));
        assertEquals(2, PlayManager.getInstance().getCurrentPos());
        assertEquals(2, SPUtils.getInstance().getInt("PLAY_INDEX"));
        assertEquals("1", SPUtils.getInstance().getString("PLAY_VIDEO_ID"));
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 2, ep(i).isSelected());
        }
        click(ep(0));
        assertEquals(0, SPUtils.getInstance().getInt("PLAY_INDEX"));
        assertTrue(ep(0).isSelected());
        a.showFragmentByIndex(2);
        idle();
        // A tap in the choose-episode panel must also move this fragment's saved index and
        // selection.
        click(((RecyclerView) a.chooseEpisodeFragment.getView().findViewById(R.id.rv_episodes)).findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, SPUtils.getInstance().getInt("PLAY_INDEX"));
        assertTrue(ep(1).isSelected());
        // An automatic advance must save and select just as a tap does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // episode 2 follows
        assertEquals(2, SPUtils.getInstance().getInt("PLAY_INDEX"));
        assertTrue(ep(2).isSelected());
    }

    @Test
    public void recommendationsScrollUp() {
        open(3);
        waitFor(() -> f.movieItemAdapter.getItemCount() > 0);
        idle();
        // Recommendations use a 3-column grid and share the detail's class, and movie 3 yields two
        // of them.
        assertEquals(3, ((GridLayoutManager) f.rvRecommend.getLayoutManager()).getSpanCount());
        assertEquals(2, f.movieItemAdapter.getItemCount());
        for (VideoEntity v : f.movieItemAdapter.getData()) {
            assertTrue(v.getVod_class().contains("喜剧"));
        }
        f.scroll.scrollTo(0, 300);
        assertTrue(f.scroll.getScrollY() > 0);
        // Tapping a recommendation scrolls back to the top, and computeScroll moves the pending
        // scroll along before the offset is read.
        click(f.rvRecommend.findViewHolderForAdapterPosition(1).itemView);
        f.scroll.computeScroll();
        assertEquals(0, f.scroll.getScrollY());
    }

    @Test
    public void vipButton() {
        open(1);
        // A guest is sent to LoginActivity, and a non-VIP user gets a confirm dialog and then an
        // ad dialog. For a vip the tap opens no new dialog.
        click(f.ivVip);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        login("user");
        click(f.ivVip);
        assertEquals("观看一段激励视频？", shadowOf(dlg()).getMessage());
        click(dlg().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("激励视频广告", shadowOf(dlg()).getMessage());
        AlertDialog d = dlg();
        login("vip");
        click(f.ivVip);
        assertSame(d, dlg());
    }

    @Test
    public void collectAndFollow() {
        open(4);
        getDefault().register(this);
        // While logged out, collecting shows the login toast, keeps the label and posts no event.
        click(f.itemCollected);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", col());
        assertNull(ev);
        login("vip");
        VideoEntity d = f.detail;
        // After login the detail reloads, and waiting for the new object makes the flags reflect
        // the vip's state.
        getDefault().post(new LoginEvent.UserInfoChanged());
        waitFor(() -> f.detail != d);
        // Two rounds turn each state on and off from whatever the backend held. c and o are the
        // states expected after each tap.
        for (int i = 0; i < 2; i++) {
            boolean c = !f.detail.isCollect(), o = !f.detail.isFollow();
            click(f.itemCollected);
            waitFor(() -> ev != null);
            assertEquals(c, ev.collected);
            assertEquals(c ? "取消收藏" : "收藏", col());
            ev = null;
            click(f.tvZhuigeng);
            waitFor(() -> t(f.tvZhuigeng).equals(o ? "取消追更" : "追更"));
            assertEquals(o ? "追更成功" : "取消追更成功", ShadowToast.getTextOfLatestToast());
        }
        getDefault().unregister(this);
        f.detail = null; // follow tapped before the detail arrives
        // The test passes if this tap completes without an exception.
        click(f.tvZhuigeng);
    }

    @Test
    public void share() {
        open(2);
        click(R.id.item_share);
        shadowOf(dlg()).clickOnItem(0);
        click(dlg().getButton(AlertDialog.BUTTON_POSITIVE));
        // Choosing item 0 and confirming starts a chooser wrapping a text intent that names the
        // movie.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        assertTrue(((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("速度与激情"));
        AlertDialog d = dlg();
        f.detail = null; // share tapped before the detail arrives: no dialog
        click(R.id.item_share);
        assertSame(d, dlg());
    }
}

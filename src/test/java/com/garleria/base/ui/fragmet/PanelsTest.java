/*
 * Checks the play screen's lower panels for movies opened through playMovie. The introduce panel
 * shows the name and blurb. In the choose-episode list a tap plays that episode and returns to
 * panel 0, and in the cache list a tap queues one DownloadManager request. show switches to a
 * panel by index and idles the main looper so the fragment's list is laid out before it is read.
 */
package com.garleria.base.ui.fragmet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.base.AppTest;
import com.garleria.base.R;
import com.garleria.base.play.PlayManager;
import com.garleria.base.ui.activity.PlayActivity;

import org.junit.Test;

/** The introduce, choose-episode and cache panels of the play screen. */
public class PanelsTest extends AppTest {
    PlayActivity a;

    RecyclerView show(int i, Fragment p) {
        a.showFragmentByIndex(i);
        shadowOf(Looper.getMainLooper()).idle();
        return p.getView().findViewById(R.id.rv_episodes);
    }

    String t(int id) { return ((TextView) a.introduceFragment.getView().findViewById(id)).getText().toString(); }

    @Test
    public void introduce() {
        a = playMovie(2);
        assertEquals("速度与激情", t(R.id.tv_name));
        assertEquals(a.mVideoEntity.getVod_blurb(), t(R.id.tv_content));
    }

    @Test
    public void chooseEpisode() {
        a = playMovie(1);
        RecyclerView rv = show(2, a.chooseEpisodeFragment);
        // Movie 1 has three episodes.
        assertEquals(3, rv.getAdapter().getItemCount());
        // Tapping position 1 plays episode index 1 and closes the panel back to index 0.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, PlayManager.getInstance().getCurrentPos());
        assertEquals(0, a.switcherHelper.getCurrentIndex());
    }

    @Test
    public void cacheEpisode() {
        a = playMovie(1);
        // Tapping cache position 2 queues exactly one request.
        show(3, a.cacheEpisodeFragment).findViewHolderForAdapterPosition(2).itemView.performClick();
        var dm = shadowOf(a.getSystemService(DownloadManager.class));
        assertEquals(1, dm.getRequestCount());
        // The request's URL ends in the file for movie 1's third item.
        assertTrue(shadowOf(dm.getRequest(0)).getUri().toString().endsWith("/media/1-m3u8-3.mp4"));
    }
}

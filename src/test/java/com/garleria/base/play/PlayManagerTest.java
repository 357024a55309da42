/*
 * Drives the PlayManager singleton with movies from the backend and records its callbacks as
 * compact strings. Each event is written as a short token: S plus the source index, the episode
 * count text, the loaded flag, L when the list load completes, and E plus the episode index.
 * Idling the shadow main looper lets posted callbacks and simulated playback run. The manager is
 * shared, so the @After hook unregisters both recorders before the next test.
 */
package com.garleria.base.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garleria.base.AppTest;
import com.garleria.base.aar.base.http.RetrofitManager;
import com.garleria.base.entity.EpisodesEntity;
import com.garleria.base.entity.PlayerBean;
import com.garleria.base.http.HttpService;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** PlayManager's rules: callback order, listeners, source change, completion, clear. */
public class PlayManagerTest extends AppTest {
    final PlayManager pm = PlayManager.getInstance();
    final StringBuilder a = new StringBuilder(), b = new StringBuilder();
    /**
     * Each recorder writes to its own builder, so comparing a with b checks that every registered
     * callback gets the same sequence.
     */
    final SimplePlayCallBack ca = rec(a), cb = rec(b);

    static SimplePlayCallBack rec(StringBuilder s) {
        return new SimplePlayCallBack() {
            public void onMovieSourceChanged(List<PlayerBean> l, int i) { s.append("S" + i); }
            public void onEpisodesCountChanged(String n) { s.append(n); }
            public void onEpisodesListPrepared(List<EpisodesEntity> l, boolean loaded) { s.append(loaded); }
            public void onEpisodesListLoadComplete(List<EpisodesEntity> l) { s.append("L"); }
            public void onPlayEpisodesChanged(int i) { s.append("E" + i); }
        };
    }

    @After
    public void unregister() {
        pm.removePlayCallBack(ca);
        pm.removePlayCallBack(cb);
    }

    @Test
    public void preparesChangesSourceAndClears() {
        pm.setOnPlayCallBack(ca);
        pm.setOnPlayCallBack(cb);
        pm.prepare(RetrofitManager.getInstance().create(HttpService.class).getMoviesDetails(1).blockingFirst().getData(), 0);
        pm.prepareEpisode(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Expected trace: source 0, the count text, the list not yet loaded, load complete, then
        // episode 1.
        assertEquals("S0共3集falseLE1", a.toString());
        pm.changeMovieSource(1);
        // The second change to the same source adds nothing, since only one S1 group follows.
        pm.changeMovieSource(1);
        shadowOf(Looper.getMainLooper()).idle();
        // After the change the prepared flag is true, and the episode position 1 is kept.
        assertEquals("S0共3集falseLE1S1共3集trueLE1", a.toString());
        assertEquals(a.toString(), b.toString());
        assertEquals(1, pm.getCurrentSourceIndex());
        // Clearing returns the state to 0 and empties the episode list.
        pm.clear();
        assertEquals(0, pm.getState());
        assertTrue(pm.getEpisodesList().isEmpty());
    }

    @Test
    public void completionPlaysNextEpisode() {
        // Every media file reports 2000 ms, so 3 s of idling outlasts episode 1 and playback moves
        // to episode 2.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        pm.prepare(RetrofitManager.getInstance().create(HttpService.class).getMoviesDetails(2).blockingFirst().getData(), 0);
        pm.prepareEpisode(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, pm.getCurrentPos());
        assertEquals(3, pm.getState());
        // Another 3 s ends episode 2 without advancing, so the position stays 2 and the state goes
        // from 3 to 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, pm.getCurrentPos());
        assertEquals(5, pm.getState());
    }
}

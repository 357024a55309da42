/*
 * Owns one MediaPlayer for the whole app and the episodes being played, so every screen shares the
 * same playback. prepare picks a video and source, loadEpisodes announces the episode list, and
 * prepareEpisode resets the player and prepares an episode asynchronously. The prepared listener
 * then starts playback unless pause was called in the meantime. Every state change goes through
 * setState, which tells all registered callbacks. While playing, a main-thread tick reports
 * progress once a second. The state number guards the player calls, since MediaPlayer throws when
 * called in the wrong state.
 */
package com.garleria.base.play;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.garleria.base.entity.EpisodesEntity;
import com.garleria.base.entity.PlayerBean;
import com.garleria.base.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// Single MediaPlayer for the app. States: 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 error, 7 cleared.
public class PlayManager {
    private static PlayManager instance;
    /**
     * Listeners in registration order. Each notification loops over a copy, so a callback may add
     * or remove listeners while it is being notified.
     */
    private final List<SimplePlayCallBack> callBacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private SurfaceHolder holder;
    private VideoEntity video;
    private List<PlayerBean> sources = new ArrayList<>();
    private List<EpisodesEntity> episodes = new ArrayList<>();
    private int sourceIndex;
    private int currentPos;
    private int state;
    private long duration;
    private boolean held; // pause() asked while preparing: once prepared, it stays paused
    /**
     * Re-posts itself every 1000 ms only while the state is 3, so pausing or finishing stops the
     * ticks.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state == 3) {
                long position = player.getCurrentPosition();
                each(cb -> cb.onProgress(position, duration));
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static synchronized PlayManager getInstance() {
        if (instance == null) {
            instance = new PlayManager();
        }
        return instance;
    }

    /**
     * Null and duplicate listeners are ignored. A new listener immediately hears the current
     * state, so it need not ask for it.
     */
    public void setOnPlayCallBack(SimplePlayCallBack callBack) {
        if (callBack != null && !callBacks.contains(callBack)) {
            callBacks.add(callBack);
            callBack.onPlayStatusChanged(state);
        }
    }

    public void removePlayCallBack(SimplePlayCallBack callBack) {
        callBacks.remove(callBack);
    }

    private void each(Consumer<SimplePlayCallBack> action) {
        for (SimplePlayCallBack cb : new ArrayList<>(callBacks)) {
            action.accept(cb);
        }
    }

    private void setState(int newState) {
        state = newState;
        each(cb -> cb.onPlayStatusChanged(newState));
    }

    public void prepare(VideoEntity video, int playerIndex) {
        this.video = video;
        sources = video.getPlayer() != null ? video.getPlayer() : new ArrayList<>();
        // An out-of-range index falls back to source 0: index 3 with two sources gives 0.
        sourceIndex = playerIndex >= 0 && playerIndex < sources.size() ? playerIndex : 0;
        loadEpisodes(false);
    }

    private void loadEpisodes(boolean isLoaded) {
        List<EpisodesEntity> list = sourceIndex < sources.size() ? sources.get(sourceIndex).getEpisodes() : null;
        episodes = list != null ? list : new ArrayList<>();
        each(cb -> cb.onMovieSourceChanged(sources, sourceIndex));
        each(cb -> cb.onEpisodesCountChanged("共" + episodes.size() + "集"));
        each(cb -> cb.onEpisodesListPrepared(episodes, isLoaded));
        // Captured so the posted callback reports this list even if a later call replaces episodes
        // first.
        List<EpisodesEntity> loaded = episodes;
        handler.post(() -> each(cb -> cb.onEpisodesListLoadComplete(loaded)));
    }

    public void changeMovieSource(int index) {
        if (video == null || index == sourceIndex || index < 0 || index >= sources.size()) {
            return;
        }
        sourceIndex = index;
        loadEpisodes(true);
        if (!episodes.isEmpty()) {
            // Keeps the same episode number on the new source, clamped to its last episode: index
            // 5 on a source with 3 episodes plays index 2.
            prepareEpisode(Math.min(currentPos, episodes.size() - 1));
        }
    }

    public void prepareEpisode(int index) {
        if (index < 0 || index >= episodes.size()) {
            return;
        }
        currentPos = index;
        // Posted, so listeners hear of the change after the caller's call returns (and its saves).
        handler.post(() -> each(cb -> cb.onPlayEpisodesChanged(index)));
        handler.removeCallbacks(tick);
        duration = 0;
        // Listeners are attached only when the player is created; after that, the same player is
        // reset and reused.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> {
                setState(2);
                duration = mp.getDuration();
                each(cb -> cb.onTotalDurationChanged(duration));
                // held means pause was called during preparation, so the episode stops in the
                // paused state instead of starting.
                if (held) {
                    setState(4);
                } else {
                    start();
                }
            });
            player.setOnCompletionListener(mp -> {
                setState(5);
                if (currentPos + 1 < episodes.size()) {
                    prepareEpisode(currentPos + 1);
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                setState(6);
                // Returning true marks the error as handled, so the completion listener does not
                // run and the player does not move to the next episode.
                return true;
            });
        } else {
            player.reset();
        }
        try {
            player.setDataSource(episodes.get(index).getUrl());
            player.setDisplay(holder);
            setState(1);
            player.prepareAsync();
        } catch (Exception e) {
            setState(6);
        }
    }

    public void start() {
        // held is cleared before the state check, so a start during preparation cancels an earlier
        // pause and the prepared listener will begin playback.
        held = false;
        if (state != 2 && state != 4) {
            return;
        }
        player.start();
        each(SimplePlayCallBack::onStartPlay);
        setState(3);
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pause() {
        // Example: a pause in state 1 sets held; a pause in state 3 clears held and pauses at
        // once; in any other state it only clears held.
        held = state == 1;
        if (state == 3) {
            player.pause();
            setState(4);
        }
    }

    public boolean isPlaying() {
        return state == 3;
    }

    public void seekTo(long ms) {
        if (state >= 2 && state <= 5) {
            player.seekTo((int) ms);
        }
    }

    public void clear() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        video = null;
        sources = new ArrayList<>();
        episodes = new ArrayList<>();
        sourceIndex = 0;
        currentPos = 0;
        duration = 0;
        held = false;
        // Reports 7 and then 0, so listeners can tell an explicit clear from the idle state that
        // follows it.
        setState(7);
        setState(0);
    }

    public long getCurrentDuration() {
        return state >= 2 && state <= 4 ? player.getCurrentPosition() : 0;
    }

    public long getTotalDuration() {
        return duration;
    }

    public List<EpisodesEntity> getEpisodesList() {
        return episodes;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public List<PlayerBean> getMovieSources() {
        return sources;
    }

    public int getCurrentSourceIndex() {
        return sourceIndex;
    }

    public VideoEntity getVideo() {
        return video;
    }

    /**
     * Kept even when there is no player yet, so the next prepareEpisode attaches this surface.
     */
    public void setDisplay(SurfaceHolder holder) {
        this.holder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    // Drops the display only if it is still the given surface (another surface may have taken over).
    public void clearDisplay(SurfaceHolder holder) {
        if (this.holder == holder) {
            setDisplay(null);
        }
    }

    public int getState() {
        return state;
    }
}

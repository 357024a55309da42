/*
 * Declares the player events a PlayManager listener can receive: start, duration, status, episode
 * index, episode list loading, episode count, play sources and progress. Subclasses here override
 * only the events they react to.
 */
package com.garleria.base.play;

import com.garleria.base.entity.EpisodesEntity;
import com.garleria.base.entity.PlayerBean;

import java.util.List;

// PlayManager listener with no-op defaults; override what is needed.
public class SimplePlayCallBack {

    public void onStartPlay() {
    }

    public void onTotalDurationChanged(long duration) {
    }

    public void onPlayStatusChanged(int state) {
    }

    public void onPlayEpisodesChanged(int index) {
    }

    public void onEpisodesListLoadComplete(List<EpisodesEntity> episodes) {
    }

    public void onEpisodesListPrepared(List<EpisodesEntity> episodes, boolean isLoaded) {
    }

    public void onEpisodesCountChanged(String episodesCount) {
    }

    public void onMovieSourceChanged(List<PlayerBean> movieSources, int currentIndex) {
    }

    /**
     * Position and duration share one unit; HDPlayer formats both as milliseconds.
     */
    public void onProgress(long position, long duration) {
    }
}

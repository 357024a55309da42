/*
 * Reuses the ChooseEpisodeFragment episode grid, but retitles it and turns a tap into a system
 * DownloadManager request instead of playback. The movie details arrive through
 * onMovieDetailsChanged and must be set before any tap, because the request's title and file name
 * are read from them.
 */
package com.garleria.base.ui.fragmet;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.garleria.base.aar.base.utils.ToastUtils;
import com.garleria.base.entity.EpisodesEntity;
import com.garleria.base.entity.VideoEntity;
import com.garleria.base.manager.OnMovieDetailsChanged;

// Episode grid whose tap queues the episode for download.
public class CacheEpisodeFragment extends ChooseEpisodeFragment implements OnMovieDetailsChanged {
    private VideoEntity video;

    public static CacheEpisodeFragment newInstance() {
        return new CacheEpisodeFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Runs after super.initViews(), so it overwrites the title the base class sets.
        tvTitle.setText("缓存");
    }

    @Override
    public void onMovieDetailsChanged(VideoEntity detail) {
        video = detail;
    }

    @Override
    protected void onEpisodeClick(int position, EpisodesEntity e) {
        // Example: vod_id 12 and ju_id 5 are saved as 12_5.mp4 in the app's external Movies
        // directory, and the download is titled with the movie name and episode number.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(e.getUrl()))
                .setTitle(video.getVod_name() + " 第" + e.getDrama() + "集")
                .setDestinationInExternalFilesDir(getContext(), Environment.DIRECTORY_MOVIES, video.getVod_id() + "_" + e.getJu_id() + ".mp4");
        ((DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        ToastUtils.show("已加入缓存");
    }
}

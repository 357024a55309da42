/*
 * Shows PlayManager's current episode list in a four-column grid and keeps it in step with
 * playback through a SimplePlayCallBack that is registered in initViews and removed in onDestroy.
 * A tap asks PlayManager to prepare that episode, stores the video id and index in SPUtils, and
 * sends the host PlayActivity back to panel 0; the close view also returns to panel 0. Subclasses
 * retitle the panel through tvTitle and replace onEpisodeClick.
 */
package com.garleria.base.ui.fragmet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.base.R;
import com.garleria.base.aar.base.Constants;
import com.garleria.base.aar.base.http.fragment.BaseFragment;
import com.garleria.base.aar.base.utils.SPUtils;
import com.garleria.base.entity.EpisodesEntity;
import com.garleria.base.play.PlayManager;
import com.garleria.base.play.SimplePlayCallBack;
import com.garleria.base.ui.activity.PlayActivity;
import com.garleria.base.ui.adapter.MovieCountAdapter;

import java.util.List;

// Panel with a 4-column grid of episodes; a tap plays the episode.
public class ChooseEpisodeFragment extends BaseFragment {
    /**
     * Protected so subclasses such as CacheEpisodeFragment can change the title after
     * super.initViews().
     */
    protected TextView tvTitle;
    private MovieCountAdapter adapter;
    private SimplePlayCallBack onPlayCallBack;

    public static ChooseEpisodeFragment newInstance() {
        return new ChooseEpisodeFragment();
    }

    @Override
    public int getResId() {
        return R.layout.fragment_choose_episode;
    }

    @Override
    public void initViews() {
        View root = requireView();
        tvTitle = root.findViewById(R.id.tv_title);
        tvTitle.setText("选集");
        root.findViewById(R.id.tv_close).setOnClickListener(this);
        RecyclerView rvEpisodes = root.findViewById(R.id.rv_episodes);
        rvEpisodes.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new MovieCountAdapter(false);
        // Fills the grid with whatever list PlayManager already holds; a list that loads later
        // replaces this data through onEpisodesListLoadComplete.
        adapter.setNewData(PlayManager.getInstance().getEpisodesList());
        // position is the adapter index, and it matches PlayManager's list index only while both
        // hold the same list.
        adapter.setOnItemClickListener((a, view, position) -> onEpisodeClick(position, adapter.getItem(position)));
        rvEpisodes.setAdapter(adapter);
        onPlayCallBack = new SimplePlayCallBack() {
            @Override
            public void onEpisodesListLoadComplete(List<EpisodesEntity> episodes) {
                adapter.setNewData(episodes);
            }

            @Override
            public void onPlayEpisodesChanged(int i) {
                // The entity is taken from PlayManager's list rather than the adapter's, and
                // MovieCountAdapter compares by reference, so the highlight shows only when both
                // lists hold the same objects.
                adapter.setCurrentItem(PlayManager.getInstance().getEpisodesList().get(i));
            }
        };
        // The callback is kept in a field so onDestroy can remove this same instance.
        PlayManager.getInstance().setOnPlayCallBack(onPlayCallBack);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        ((PlayActivity) getActivity()).showFragmentByIndex(0);
    }

    protected void onEpisodeClick(int position, EpisodesEntity e) {
        PlayManager.getInstance().prepareEpisode(position);
        // Stored after the episode is prepared, under Constants.PLAY_VIDEO_ID and PLAY_INDEX.
        SPUtils.getInstance().put(Constants.PLAY_VIDEO_ID, e.getVideo_id());
        SPUtils.getInstance().put(Constants.PLAY_INDEX, position);
        ((PlayActivity) getActivity()).showFragmentByIndex(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayManager.getInstance().removePlayCallBack(onPlayCallBack);
    }
}

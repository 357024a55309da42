/*
 * Fills the detail panel shown beside the player with a video's title, score, second title,
 * episode strip, source tabs, related videos and the collect, follow, share, download and source
 * buttons. The host passes a VideoEntity to onMovieDetailsChanged, which stores it, builds the
 * source tabs, fills the views and loads related videos from its first class tag. Playback news
 * comes the other way through a SimplePlayCallBack registered with the PlayManager singleton in
 * initViews and removed in onDestroy. That callback moves the episode highlight and saves the
 * playing video id and episode index in SPUtils, so reopening the same video restores its episode.
 * onMovieDetailsChanged relies on the adapters and views that initViews sets up.
 */
package com.garleria.base.ui.fragmet;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleria.base.ADManager;
import com.garleria.base.R;
import com.garleria.base.aar.base.BaseActivity;
import com.garleria.base.aar.base.Constants;
import com.garleria.base.aar.base.http.HttpObserver;
import com.garleria.base.aar.base.http.HttpTransformer;
import com.garleria.base.aar.base.http.RetrofitManager;
import com.garleria.base.aar.base.http.Root;
import com.garleria.base.aar.base.http.fragment.BaseFragment;
import com.garleria.base.aar.base.manager.UserManager;
import com.garleria.base.aar.base.utils.DialogUtils;
import com.garleria.base.aar.base.utils.DisplayUtil;
import com.garleria.base.aar.base.utils.ProgressTransformer;
import com.garleria.base.aar.base.utils.SPUtils;
import com.garleria.base.aar.base.utils.ToastUtils;
import com.garleria.base.entity.EpisodesEntity;
import com.garleria.base.entity.ListRoot;
import com.garleria.base.entity.PlayerBean;
import com.garleria.base.entity.SimpleEntity;
import com.garleria.base.entity.UserInfoEntity;
import com.garleria.base.entity.VideoEntity;
import com.garleria.base.event.CollectedEvent;
import com.garleria.base.event.LoginEvent;
import com.garleria.base.http.HttpService;
import com.garleria.base.manager.CallBack;
import com.garleria.base.manager.OnMovieDetailsChanged;
import com.garleria.base.play.PlayManager;
import com.garleria.base.play.SimplePlayCallBack;
import com.garleria.base.ui.activity.PlayActivity;
import com.garleria.base.ui.adapter.MovieCountAdapter;
import com.garleria.base.ui.adapter.MovieItemAdapter;
import com.garleria.base.ui.adapter.PlayerIndicatorAdapter;
import com.garleria.base.utils.ADUtils;
import com.garleria.base.utils.SystemConfigUtils;
import com.garleria.base.widget.MineTabItemView;
import com.garleria.base.widget.MyScrollIndicatorView;
import com.garleria.base.widget.dialog.ChooseShareDialog;
import com.garleria.base.widget.dialog.ChooseSourceDialog;
import com.garleria.base.widget.dialog.ShareDialog;

import com.shizhefei.view.indicator.Indicator;
import app.ui.slide.SlideBar;
import app.ui.slide.Slider;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayDetailFragment extends BaseFragment implements OnMovieDetailsChanged {
    public static final String TAG = "PlayDetailFragment";
    @BindView(R.id.rv_count)
    public RecyclerView rvCount; // 集合
    @BindView(R.id.rv_recommend)
    public RecyclerView rvRecommend; // 推荐
    @BindView(R.id.tv_movie_name)
    public TextView tvMovieName; // 名称
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_second_title)
    public TextView tvSecondTitle;
    @BindView(R.id.tv_choose_count)
    public TextView tv_choose_count; // 选集
    @BindView(R.id.tv_introduce_text)
    public TextView tv_introduce_text; // 简介
    @BindView(R.id.tv_zhuigeng)
    public TextView tvZhuigeng; // 追更
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.scroll)
    public NestedScrollView scroll;
    @BindView(R.id.tab_play)
    public MyScrollIndicatorView tabPlay;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.ll_xuanji)
    public LinearLayoutCompat llXuanji;
    @BindView(R.id.item_collected)
    public MineTabItemView itemCollected;
    @BindView(R.id.iv_ad)
    public ImageView ivAd;

    /**
     * Current video; stays null until onMovieDetailsChanged runs, which is why collect, share and
     * follow return early on null.
     */
    public VideoEntity detail;
    public MovieCountAdapter movieCountAdapter;
    public MovieItemAdapter movieItemAdapter;
    public DialogUtils dialogUtils;
    /**
     * Kept as a field so onDestroy can unregister this exact instance from PlayManager.
     */
    public SimplePlayCallBack onPlayCallBack;

    public static PlayDetailFragment newInstance() {
        return new PlayDetailFragment();
    }

    @Override
    public int getResId() {
        return R.layout.fragment_play_detail;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initViews() {
        // Runs first because the playback callback built below writes into movieCountAdapter.
        initRvCount();
        dialogUtils = new DialogUtils();
        rvRecommend.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // With nested scrolling off, the three-column grid moves with the outer NestedScrollView
        // instead of scrolling on its own.
        rvRecommend.setNestedScrollingEnabled(false);
        movieItemAdapter = new MovieItemAdapter();
        movieItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped recommendation only scrolls the page back to the top over 500 ms;
                // nothing here opens the tapped video.
                scroll.smoothScrollTo(0,0,500);
            }
        });
        rvRecommend.setAdapter(movieItemAdapter);
        onPlayCallBack = new SimplePlayCallBack() {
            @Override
            public void onEpisodesCountChanged(String episodesCount) {
                tv_choose_count.setText(episodesCount);
            }

            @Override
            public void onEpisodesListLoadComplete(List<EpisodesEntity> episodesList) {
                movieCountAdapter.setNewData(episodesList);
                // 同一部影片时恢复上次播放的集数
                if (SPUtils.getInstance().getString(Constants.PLAY_VIDEO_ID).equals(episodesList.get(0).getVideo_id())) {
                    if (SPUtils.getInstance().getInt(Constants.PLAY_INDEX, 0) > 0) {
                        rvCount.scrollToPosition(SPUtils.getInstance().getInt(Constants.PLAY_INDEX));
                    }
                    movieCountAdapter.setCurrentItem(episodesList.get(SPUtils.getInstance().getInt(Constants.PLAY_INDEX)));
                }
            }

            @Override
            public void onMovieSourceChanged(List<PlayerBean> movieSources, int currentIndex) {
                tabPlay.setCurrentItem(currentIndex);
            }

            @Override
            public void onPlayEpisodesChanged(int playingEpisodesIndex) {
                // For the saved video, the playing index is stored first, so the highlight below
                // follows the episode that plays.
                if (SPUtils.getInstance().getString(Constants.PLAY_VIDEO_ID).equals(PlayManager.getInstance().getEpisodesList().get(playingEpisodesIndex).getVideo_id())) {
                    SPUtils.getInstance().put(Constants.PLAY_INDEX, playingEpisodesIndex);
                    rvCount.scrollToPosition(playingEpisodesIndex);
                    movieCountAdapter.setCurrentItem(PlayManager.getInstance().getEpisodesList().get(playingEpisodesIndex));
                } else {
                    movieCountAdapter.setCurrentItem(PlayManager.getInstance().getEpisodesList().get(playingEpisodesIndex));
                    if (playingEpisodesIndex != 0) {
                        SPUtils.getInstance().put(Constants.PLAY_INDEX, playingEpisodesIndex);
                        SPUtils.getInstance().put(Constants.PLAY_VIDEO_ID, PlayManager.getInstance().getEpisodesList().get(playingEpisodesIndex).getVideo_id());
                        rvCount.scrollToPosition(playingEpisodesIndex);
                    }
                }
            }
        };
        // From here on PlayManager calls back into this fragment until onDestroy removes the
        // callback.
        PlayManager.getInstance().setOnPlayCallBack(onPlayCallBack);

        // When the system config turns video features off, both the VIP badge and the
        // episode-picker row are hidden.
        if (!SystemConfigUtils.getSystemConfig().isShowVideo()) {
            ivVip.setVisibility(View.GONE);
            llXuanji.setVisibility(View.GONE);
        }
    }

    private void initRvCount() {
        LinearLayoutManager linearManager = new LinearLayoutManager(getContext());
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCount.setLayoutManager(linearManager);
        // Horizontal single-row strip of episodes; its click handler is set on the adapter after
        // it is attached.
        movieCountAdapter = new MovieCountAdapter(true);
        rvCount.setAdapter(movieCountAdapter);
        movieCountAdapter.setOnItemClickListener((adapter, view, position) -> {
            EpisodesEntity episode = (EpisodesEntity) adapter.getItem(position);
            // Looks the clicked episode up in PlayManager's list by ju_id, not by adapter
            // position, so prepareEpisode gets the index in the player's own list. The first match
            // wins and its video id and index are saved; with no match nothing happens.
            List<EpisodesEntity> episodesList = PlayManager.getInstance().getEpisodesList();
            for (int i = 0; i < episodesList.size(); i++) {
                if (episodesList.get(i).getJu_id() == episode.getJu_id()) {
                    PlayManager.getInstance().prepareEpisode(i);
                    SPUtils.getInstance().put(Constants.PLAY_VIDEO_ID, episode.getVideo_id());
                    SPUtils.getInstance().put(Constants.PLAY_INDEX, i);
                    break;
                }

            }
        });
    }

    @Override
    public void loadData() {
        // The feed ad container is made visible only when ADUtils allows it; otherwise it keeps
        // its layout visibility.
        if(ADUtils.isShowExpressAd()){
            flContainer.setVisibility(View.VISIBLE);
            ADManager.getInstance().showFeedAd(getActivity(),flContainer,ivAd);
        }
    }

    @OnClick({R.id.tv_introduce, R.id.tv_choose_count, R.id.iv_vip, R.id.item_collected, R.id.item_change_source, R.id.item_download, R.id.item_share,R.id.tv_zhuigeng})
    @Override
    public void onClick(View view) {
        // Dispatches on view id. The introduce, choose-count and download entries ask the host to
        // show fragment 1, 2 or 3, which needs the host activity to be a PlayActivity.
        switch (view.getId()) {
            case R.id.tv_introduce:
                ((PlayActivity) getActivity()).showFragmentByIndex(1);
                break;
            case R.id.tv_choose_count:
                ((PlayActivity) getActivity()).showFragmentByIndex(2);
                break;
            case R.id.iv_vip:
                // Returns without action when the login check fails. Logged-in non-VIP users get
                // ADUtils.showJiliAd, and VIP users get nothing.
                if (!UserManager.get().isLoginIfNotToLoginActivity()) {
                    return;
                }
                if (!((UserInfoEntity) UserManager.get().getUserInfo()).isVip()) {
                    ADUtils.showJiliAd(getActivity(), dialogUtils);
                }
                break;
            case R.id.item_change_source:
                ChooseSourceDialog sourceDialog = new ChooseSourceDialog(getContext());
                sourceDialog.show();
                break;
            case R.id.item_collected:
                collect();
                break;
            case R.id.item_download:
                ((PlayActivity) getActivity()).showFragmentByIndex(3);
                break;
            case R.id.item_share:
                share();
                break;
            case R.id.tv_zhuigeng:
                zhuigeng();
                break;
        }
    }

    /**
     * Sends followVideo for the current vod id behind a progress bar. On success the follow flag
     * is true only when the server message is exactly the follow-success text, so any other
     * message sets it false; the label and selection state then follow that flag.
     */
    private void zhuigeng() {
        if (detail == null) {
            return;
        }
        RetrofitManager.getInstance().create(HttpService.class).followVideo(detail.getVod_id())
                .compose(ProgressTransformer.applyProgressBar(getActivity()))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<List>(this) {
                    @Override
                    public void onSuccess(Root<List> root) {
                        ToastUtils.show(root.getMsg());
                        detail.setFollow(TextUtils.equals("追更成功",root.getMsg()));
                        tvZhuigeng.setText(detail.isFollow() ? "取消追更" : "追更");
                        tvZhuigeng.setSelected(detail.isFollow());
                    }
                });
    }

    private void share() {
        if (detail == null) {
            return;
        }
        // Two steps: the chooser's callback opens a ShareDialog for the current detail and ignores
        // the object it is given. The host is cast to BaseActivity.
        ChooseShareDialog chooseShareDialog = new ChooseShareDialog(getActivity());
        chooseShareDialog.setCallBack(new CallBack() {
            @Override
            public void onCallBack(Object obj) {
                new ShareDialog((BaseActivity) getActivity(), detail).show();
            }
        });
        chooseShareDialog.show();
    }

    private void collect() {
        if (detail == null) {
            return;
        }

        // Chooses add or delete from the current collect flag. The local flag and the button
        // change only after the server succeeds, and then a CollectedEvent.Success with the new
        // state goes to EventBus subscribers.
        if (!detail.isCollect()) {
            RetrofitManager.getInstance().create(HttpService.class).collect(String.valueOf(detail.getVod_id()),"add")
                    .compose(ProgressTransformer.applyProgressBar(getActivity()))
                    .compose(new HttpTransformer<SimpleEntity>(this))
                    .subscribe(new HttpObserver<SimpleEntity>(this) {
                        @Override
                        public void onSuccess(Root<SimpleEntity> root) {
                            detail.setCollect(true);
                            itemCollected.setSelected(detail.isCollect());
                            itemCollected.setText("取消收藏");
                            EventBus.getDefault().post(new CollectedEvent.Success(true));
                        }
                    });
        } else {
            RetrofitManager.getInstance().create(HttpService.class).deleteCollect(String.valueOf(detail.getVod_id()))
                    .compose(ProgressTransformer.applyProgressBar(getActivity()))
                    .compose(new HttpTransformer<SimpleEntity>(this))
                    .subscribe(new HttpObserver<SimpleEntity>(this) {
                        @Override
                        public void onSuccess(Root<SimpleEntity> root) {
                            detail.setCollect(false);
                            itemCollected.setSelected(detail.isCollect());
                            itemCollected.setText("收藏");
                            EventBus.getDefault().post(new CollectedEvent.Success(false));
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(LoginEvent.UserInfoChanged event) {
        // Delivered on the main thread after login or profile changes, so setUpViews can refresh
        // the VIP icon and any detail text.
        setUpViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same callback instance, so PlayManager stops calling into this fragment once
        // it is destroyed.
        PlayManager.getInstance().removePlayCallBack(onPlayCallBack);
    }

    /**
     * 详情变化回调
     */
    @Override
    public void onMovieDetailsChanged(VideoEntity detail) {
        // The source tabs are rebuilt only when the detail carries a player list; the text views
        // and recommendations are refreshed in every case.
        this.detail = detail;
        if (detail.getPlayer() != null) {
            setTab(detail.getPlayer());
        }
        setUpViews();
        loadMoreData();
    }

    private void loadMoreData() {
        if (TextUtils.isEmpty(detail.getVod_class())) {
            return;
        }
        // Only the first comma-separated class is used; for "A,B", classes[0] is "A".
        String[] classes = detail.getVod_class().split(",");
        // Still needed after the empty check: ",".split(",") yields an empty array because split
        // drops trailing empty strings.
        if (classes.length == 0) {
            return;
        }
        RetrofitManager.getInstance().create(HttpService.class)
                .getMoviesList(1, 6, 0, "", "", classes[0], "","")
                .compose(new HttpTransformer<ListRoot<VideoEntity>>(this))
                .subscribe(new HttpObserver<ListRoot<VideoEntity>>(this) {
                    @Override
                    public void onSuccess(Root<ListRoot<VideoEntity>> root) throws Exception {
                        // Replaces the whole grid with the returned list; this request shows no
                        // progress bar.
                        movieItemAdapter.setNewData(root.getData().getList());
                    }
                });
    }

    private void setUpViews() {
        if (detail != null) {
            tvMovieName.setText(detail.getVod_name());
            // For year 2020, class "A,B" and area X, this shows "2020 | A B | X"; a null class
            // leaves the middle part empty.
            tvSecondTitle.setText(detail.getVod_year() + " | " + (detail.getVod_class() == null ? "" : detail.getVod_class().replace(",", " ")) + " | " + detail.getVod_area());
            tvScore.setText(detail.getVod_score() + "分");
            tv_introduce_text.setText(detail.getVod_blurb());
            itemCollected.setSelected(detail.isCollect());
            itemCollected.setText(detail.isCollect() ? "取消收藏" : "收藏");
            tvZhuigeng.setText(detail.isFollow() ? "取消追更" : "追更");
            tvZhuigeng.setSelected(detail.isFollow());
        }

        // The VIP drawable appears only for a logged-in VIP user. This part runs even when detail
        // is still null.
        if (UserManager.get().isLogin()) {
            if (((UserInfoEntity) UserManager.get().getUserInfo()).isVip()) {
                ivVip.setImageResource(R.drawable.icon_play_detail_vip);
            } else {
                ivVip.setImageResource(R.drawable.icon_play_detail_no_vip);
            }
        } else {
            ivVip.setImageResource(R.drawable.icon_play_detail_no_vip);
        }
    }

    /**
     * 配置播放源tab
     */
    private void setTab(List<PlayerBean> tabs) {
        tabPlay.setAdapter(new PlayerIndicatorAdapter(tabs));
        // The indicator bar is a fixed 6dp tall and is 8dp narrower than its tab. For example, a
        // 100px tab at a DisplayUtil scale of 2 gives an 84px bar.
        tabPlay.setScrollBar(new SlideBar(getContext(), getContext().getDrawable(R.drawable.shape_home_indicator), Slider.Gravity.BOTTOM) {
            @Override
            public int getHeight(int tabHeight) {
                return DisplayUtil.dip2px(PlayDetailFragment.this.getContext(), 6);
            }

            @Override
            public int getWidth(int tabWidth) {
                Log.e("garleria", "tabWidth:" + tabWidth);
                return tabWidth - DisplayUtil.dip2px(PlayDetailFragment.this.getContext(), 8);
            }
        });
        // Both states use size 14, so only the colour changes between the selected tab and the
        // rest.
        int selectColor = Color.parseColor("#333333");
        int normalColor = Color.parseColor("#7D7A7A");
        tabPlay.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public void onTransition(View view, int position, float selectRatio) {
                super.onTransition(view, position, selectRatio);
                TextView textView = getTextView(view, position);
                // Set after super, so every tab's text is drawn in the normal typeface whatever
                // the parent listener applied.
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }.setColor(selectColor, normalColor)
                .setSize(14, 14));

        tabPlay.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // Passes the tab index straight to PlayManager; onMovieSourceChanged later sets
                // the selected tab from PlayManager's current index.
                PlayManager.getInstance().changeMovieSource(select);
            }
        });
    }

}

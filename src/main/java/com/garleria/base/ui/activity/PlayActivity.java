/*
 * Runs the video playback screen. It reads a movie id, an episode label, a start position and a
 * player code from the launching intent, or takes a VideoEntity passed whole. It gets movie
 * details either from that entity or from HttpService, then hands them to the four switcher
 * fragments and to the PlayManager singleton. The SimplePlayCallBack registered on PlayManager
 * does the rest: it picks the requested episode once the episode list arrives, seeks to the saved
 * position once the duration is known, and toggles keep-screen-on. EventBus handlers reload data,
 * resize the player, open the cache fragment and send barrage messages. Playback is paused on stop
 * and cleared on destroy unless the small floating window is showing.
 */
package com.garleria.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garleria.base.R;
import com.garleria.base.aar.base.BaseActivity;
import com.garleria.base.aar.base.Constants;
import com.garleria.base.aar.base.http.HttpObserver;
import com.garleria.base.aar.base.http.HttpTransformer;
import com.garleria.base.aar.base.http.RetrofitManager;
import com.garleria.base.aar.base.http.Root;
import com.garleria.base.aar.base.http.fragment.BaseFragment;
import com.garleria.base.aar.base.manager.ActivityStackManager;
import com.garleria.base.aar.base.manager.UserManager;
import com.garleria.base.aar.base.utils.DisplayUtil;
import com.garleria.base.aar.base.utils.FastBlurUtils;
import com.garleria.base.aar.base.utils.SPUtils;
import com.garleria.base.aar.base.utils.glide.GlideUtils;
import com.garleria.base.entity.BarrageEntity;
import com.garleria.base.entity.EpisodesEntity;
import com.garleria.base.entity.PlayerBean;
import com.garleria.base.entity.VideoEntity;
import com.garleria.base.event.BarrageEvent;
import com.garleria.base.event.DownloadEvent;
import com.garleria.base.event.LoginEvent;
import com.garleria.base.event.PlayEvent;
import com.garleria.base.http.HttpService;
import com.garleria.base.manager.WindowViewManager;
import com.garleria.base.play.PlayManager;
import com.garleria.base.play.SimplePlayCallBack;
import com.garleria.base.ui.fragmet.CacheEpisodeFragment;
import com.garleria.base.ui.fragmet.ChooseEpisodeFragment;
import com.garleria.base.ui.fragmet.IntroduceFragment;
import com.garleria.base.ui.fragmet.PlayDetailFragment;
import com.garleria.base.utils.SystemConfigUtils;
import com.garleria.base.widget.HDPlayer;
import com.garleria.base.widget.dialog.CommentsDialog;
import com.garleria.library.ViewSwitcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import view.switcher.helper.SwitcherHelper;

public class PlayActivity extends BaseActivity {

    /**
     * Read only when the screen returns to portrait. With the initial 0, exitFullScreen gets 1 and
     * restores the 213dp height; a value of 1 makes the player fill its parent instead.
     */
    public int lin_type = 0;
    public String TAG = "PlayActivity";
    /**
     * Read once in initViews and used as the player's height when the screen turns to landscape.
     */
    public int screenWidth;
    public SwitcherHelper switcherHelper;

    @BindView(R.id.iv_video_bg)
    public ImageView ivVideoBg;
    @BindView(R.id.iv_video)
    public ImageView ivVideo;
    @BindView(R.id.rl_placeholder)
    public RelativeLayout rlPlaceholder;
    @BindView(R.id.vs_play)
    public ViewSwitcher vsPlay;
    @BindView(R.id.hd_player)
    public HDPlayer hdPlayer;
    /**
     * Zero when the intent has no "movies_id" extra; loadData skips the network request for any
     * value <= 0.
     */
    public int movies_id;
    public VideoEntity mVideoEntity;
    public PlayDetailFragment playFragment;
    public IntroduceFragment introduceFragment;
    public ChooseEpisodeFragment chooseEpisodeFragment;
    public CacheEpisodeFragment cacheEpisodeFragment;
    /**
     * Drama label of the episode to open first. It is matched against EpisodesEntity.getDrama()
     * and set to null after the first episode change, so later list loads no longer jump back to
     * it.
     */
    public String episodes_num;
    /**
     * Position to seek to once PlayManager reports a total duration; it is reset to 0 after that
     * one seek.
     */
    public long watch_time;
    /**
     * Compared with PlayerBean.getCode() to pick the player source. A null or unmatched code falls
     * back to index 0.
     */
    public String playerCode;
    public SimplePlayCallBack onPlayCallBack;

    /**
     * Opens with only a movie id. Details come from the network, and with no episode label the
     * first episode is prepared unless the list was already loaded.
     */
    public static void start(Context context, int moviesId) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("movies_id", moviesId);
        context.startActivity(intent);
    }

    /**
     * Opens at a given episode label and position, using the player whose code equals playerId.
     */
    public static void start(Context context, String playerId, int moviesId, String num, long progress) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("movies_id", moviesId);
        intent.putExtra("episodes_num", num);
        intent.putExtra("watch_time", progress);
        intent.putExtra("movies_players_id", playerId);
        context.startActivity(intent);
    }

    /**
     * Opens with details already at hand, so no request is made and PlayManager is not
     * re-prepared; the small-window return path uses this overload.
     */
    public static void start(Context context, VideoEntity videoEntity) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("video", videoEntity);
        context.startActivity(intent);
    }

    @Override
    public int getResId() {
        return R.layout.activity_play;
    }

    @Override
    public void initViews() {
        showStatusBar();
        hideActionBar();
        setStatusBarBackgroundColor(Color.BLACK);
        restoreStatusBarMode();
        hdPlayer.setPlayDelegate(PlayManager.getInstance());
        // The placeholder covers the player only when the system config says video should not be
        // shown.
        rlPlaceholder.setVisibility(SystemConfigUtils.getSystemConfig().isShowVideo() ? View.GONE : View.VISIBLE);
        screenWidth = DisplayUtil.getScreenWidth(this);// 屏幕宽度
        movies_id = getIntent().getIntExtra("movies_id", 0);
        episodes_num = getIntent().getStringExtra("episodes_num");
        watch_time = getIntent().getLongExtra("watch_time", 0);
        playerCode = getIntent().getStringExtra("movies_players_id");
        Log.e(TAG, "episodes_num:" + episodes_num);
        Log.e(TAG, "watch_time:" + watch_time);

        // The order of addFragment calls fixes the switcher indices: 0 play detail, 1 introduce, 2
        // choose episode, 3 cache. onBackPressed and downloadEvent rely on indices 0 and 3.
        switcherHelper = vsPlay.getSwitcherHelper();
        playFragment = PlayDetailFragment.newInstance();
        switcherHelper.addFragment(playFragment, getSupportFragmentManager());

        introduceFragment = IntroduceFragment.newInstance();
        switcherHelper.addFragment(introduceFragment, getSupportFragmentManager())
                .setMode(2);

        chooseEpisodeFragment = ChooseEpisodeFragment.newInstance();
        switcherHelper.addFragment(chooseEpisodeFragment, getSupportFragmentManager())
                .setMode(2);

        cacheEpisodeFragment = CacheEpisodeFragment.newInstance();
        switcherHelper.addFragment(cacheEpisodeFragment, getSupportFragmentManager())
                .setMode(2);

        onPlayCallBack = new SimplePlayCallBack() {
            @Override
            public void onStartPlay() {
                Log.e(TAG, "onStartPlay: +++++++++++");
            }

            @Override
            public void onTotalDurationChanged(long duration) {
                Log.e(TAG, "onTotalDurationChanged: ++++++++++");
                // Without the reset, every later duration change, such as switching episodes,
                // would seek back to the same position.
                if (watch_time != 0) {
                    PlayManager.getInstance().seekTo(watch_time);
                    watch_time = 0;
                }
            }

            @Override
            public void onPlayStatusChanged(int state) {
                Log.e(TAG, "onPlayStatusChanged: ++++++++++++state=" + state);
                // Only state 3 keeps the screen on. Every other listed state clears the flag, and
                // unlisted states leave it unchanged.
                switch (state) {
                    case 0:
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        break;
                    case 3:
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        break;
                }
            }

            @Override
            public void onPlayEpisodesChanged(int i) {
                Log.e(TAG, "onPlayEpisodesChanged:+++++++++" + i);
                // For example, a start with episodes_num "3" prepares the episode labelled "3";
                // the resulting change clears the label, so a later reload keeps the episode the
                // user moved to.
                if (!TextUtils.isEmpty(episodes_num)) {
                    episodes_num = null;
                }
            }

            @Override
            public void onEpisodesListLoadComplete(List<EpisodesEntity> episodes) {
                Log.e(TAG, "onEpisodesListLoadComplete: " + episodes.toString());
                // Only the first episode whose label equals episodes_num is prepared. With no
                // match, nothing is prepared here.
                if (!TextUtils.isEmpty(episodes_num)) {
                    for (int i = 0; i < episodes.size(); i++) {
                        if (TextUtils.equals(episodes.get(i).getDrama(), episodes_num)) {
                            PlayManager.getInstance().prepareEpisode(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onEpisodesListPrepared(List<EpisodesEntity> episodes, boolean isLoaded) {
                Log.e(TAG, "onPlayEpisodesPrepared:" + episodes_num);
                // A requested label takes priority. Without one, episode 0 is prepared only if
                // isLoaded is false, so an already loaded list keeps its current episode; a label
                // with no match prepares nothing.
                if (!TextUtils.isEmpty(episodes_num)) {
                    for (int i = 0; i < episodes.size(); i++) {
                        if (TextUtils.equals(episodes.get(i).getDrama(), episodes_num)) {
                            PlayManager.getInstance().prepareEpisode(i);
                            break;
                        }
                    }
                } else {
                    if (!isLoaded) {
                        PlayManager.getInstance().prepareEpisode(0);
                    }
                }
            }
        };
        // The same callback instance is removed in onDestroy, so it must stay in this field.
        PlayManager.getInstance().setOnPlayCallBack(onPlayCallBack);
        hdPlayer.setOnClickSmallWindowListener(new Runnable() {
            @Override
            public void run() {
                // 显示小悬浮窗
                boolean result = WindowViewManager.getInstance().showSmallWindow(PlayActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        start(ActivityStackManager.getInstance().getTopActivity(), mVideoEntity);
                    }
                });
                if (result) {
                    finish();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // This gate runs only when YK_State is non-empty. With YK_State "0", a logged-out user is
        // sent to LoginActivity whether Jlsp_State is "0" or "1". With YK_State "1", no login
        // screen opens. In both cases Constants.ADD_TYPE ends up equal to the login state, and any
        // other Jlsp_State value leaves it untouched.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(Constants.YK_State))) {
            switch (SPUtils.getInstance().getString(Constants.YK_State)) {
                case "0":
                    String jlsp_state = SPUtils.getInstance().getString(Constants.Jlsp_State);
                    if (jlsp_state.equals("1") && !UserManager.get().isLogin()) {
                        Constants.ADD_TYPE = false;
                        startNext(LoginActivity.class);
                    } else if (jlsp_state.equals("1") && UserManager.get().isLogin()) {
                        Constants.ADD_TYPE = true;
                    } else if (jlsp_state.equals("0") && !UserManager.get().isLogin()) {
                        Constants.ADD_TYPE = false;
                        startNext(LoginActivity.class);
                    } else if (jlsp_state.equals("0") && UserManager.get().isLogin()) {
                        Constants.ADD_TYPE = true;
                    }
                    break;
                case "1":
                    String jlsp_state1 = SPUtils.getInstance().getString(Constants.Jlsp_State);
                    if (jlsp_state1.equals("1") && !UserManager.get().isLogin()) {
                        Constants.ADD_TYPE = false;
                    } else if (jlsp_state1.equals("1") && UserManager.get().isLogin()) {
                        Constants.ADD_TYPE = true;
                    } else if (jlsp_state1.equals("0") && !UserManager.get().isLogin()) {
                        Constants.ADD_TYPE = false;
                    } else if (jlsp_state1.equals("0") && UserManager.get().isLogin()) {
                        Constants.ADD_TYPE = true;
                    }
                    break;
            }
        }

        // The entity passed whole is used once. Posting to vsPlay defers the setup to the view's
        // message queue, and removing the extra afterwards stops later loadData calls from reusing
        // it. Such a start has movies_id 0, so those later calls return at the id check.
        VideoEntity videoEntity = (VideoEntity) getIntent().getSerializableExtra("video");
        if (videoEntity != null) {
            vsPlay.post(new Runnable() {
                @Override
                public void run() {
                    setUpViewsWithData(videoEntity, true);
                    getIntent().putExtra("video", (Serializable) null);
                }
            });
            return;
        }
        if (movies_id <= 0) {
            return;
        }
        // observeOn comes before map, so showContent runs on the main thread before the response
        // reaches HttpObserver.
        RetrofitManager.getInstance().create(HttpService.class)
                .getMoviesDetails(movies_id)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Root<VideoEntity>, Root<VideoEntity>>() {

                    @Override
                    public Root<VideoEntity> apply(Root<VideoEntity> videoEntityRoot) throws Exception {
                        return showContentAndReturn(videoEntityRoot);
                    }
                })
                .compose(new HttpTransformer<Root<VideoEntity>>(this))
                .subscribe(new HttpObserver<VideoEntity>(this) {

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        showError();
                    }

                    @Override
                    public void onSuccess(Root<VideoEntity> root) {
                        // Network data passes spareData false, so PlayManager is cleared and
                        // prepared again for this movie.
                        if (root != null) {
                            VideoEntity videoEntity = root.getData();
                            setUpViewsWithData(videoEntity, false);
                        }
                    }
                });
    }

    private Root<VideoEntity> showContentAndReturn(Root<VideoEntity> root) throws Exception {
        showContent();
        return root;
    }

    /**
     * Always updates the blurred background, the rounded cover and three fragments;
     * chooseEpisodeFragment is not called here. doOnInitFinish delays each update until that
     * fragment has been created. PlayManager is reset only when spareData is false, which lets
     * playback from the small window carry on when the screen is reopened.
     */
    private void setUpViewsWithData(final VideoEntity videoEntity, boolean spareData) {
        mVideoEntity = videoEntity;
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        requestBuilder.load(videoEntity.getVod_pic());
        requestBuilder.into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The full cover bitmap is blurred and used as the page backdrop behind the
                // rounded cover.
                ivVideoBg.setImageBitmap(FastBlurUtils.startBlurBackground(resource));
            }
        });
        GlideUtils.showImageViewToRound(this, R.drawable.img_movie_placeholder, videoEntity.getVod_pic(), ivVideo, 4);
        playFragment.doOnInitFinish(new BaseFragment.CreateCompleteListener() {
            @Override
            public void onCreateComplete() {
                playFragment.onMovieDetailsChanged(videoEntity);
            }
        });
        introduceFragment.doOnInitFinish(new BaseFragment.CreateCompleteListener() {
            @Override
            public void onCreateComplete() {
                introduceFragment.onMovieDetailsChanged(videoEntity);
            }
        });
        cacheEpisodeFragment.doOnInitFinish(new BaseFragment.CreateCompleteListener() {
            @Override
            public void onCreateComplete() {
                cacheEpisodeFragment.onMovieDetailsChanged(videoEntity);
            }
        });

        if (!spareData) {
            PlayManager.getInstance().clear();
            List<PlayerBean> players = videoEntity.getPlayer();
            if (players != null) {
                // The first player whose code equals playerCode wins, and the return skips the
                // index 0 fallback below.
                for (int i = 0; i < players.size(); i++) {
                    if (Objects.equals(players.get(i).getCode(), playerCode)) {
                        PlayManager.getInstance().prepare(videoEntity, i);
                        return;
                    }
                }
            }
            PlayManager.getInstance().prepare(videoEntity, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves landscape, then returns the switcher to index 0, and only from there
        // closes the activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (switcherHelper.getCurrentIndex() != 0) {
            switcherHelper.setCurrentIndex(0);// 退回到PlayFragment
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape, rl_container is shown, the window goes fullscreen with immersive sticky
        // flags, and the player height is set to the width captured in initViews.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏状态
            findViewById(R.id.rl_container).setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hdPlayer.getLayoutParams().height = screenWidth;
            hdPlayer.requestLayout();
            hdPlayer.setOrientation(true);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            hideStatusBar();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullScreen(lin_type != 1 ? 1 : 0);
        }
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
        }
    }

    // Leaves fullscreen; a non-zero defaultHeight restores the 213dp player height, zero fills the parent
    private void exitFullScreen(int defaultHeight) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Masks out only the fullscreen bit and keeps the other window flags.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Content is still laid out as if the status bar were hidden, while showStatusBar below
        // makes the bar visible again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ViewGroup.LayoutParams params = hdPlayer.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 213dp is converted with the screen density; at density 3, for example, this is about 639
        // pixels.
        params.height = (defaultHeight != 0) ? DisplayUtil.dip2px(this, 213) : ViewGroup.LayoutParams.MATCH_PARENT;
        hdPlayer.requestLayout();
        showStatusBar();
        hdPlayer.setOrientation(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is removed after the player is destroyed, so this activity gets no more
        // PlayManager events. Clearing is skipped while the floating window plays, so that
        // playback continues.
        hdPlayer.destroy();
        PlayManager.getInstance().removePlayCallBack(onPlayCallBack);
        boolean isShowSmallWindow = WindowViewManager.getInstance().isShow();
        if (!isShowSmallWindow) {
            PlayManager.getInstance().clear();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing extras reset these fields to 0 or null. loadData still reads the "video" extra
        // from getIntent(), which this method does not replace.
        movies_id = intent.getIntExtra("movies_id", 0);
        episodes_num = intent.getStringExtra("episodes_num");
        watch_time = intent.getLongExtra("watch_time", 0);
        playerCode = intent.getStringExtra("movies_players_id");
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(PlayEvent.Refresh refresh) {
        // Saves the current position so that, after the reload prepares playback again,
        // onTotalDurationChanged seeks back to it.
        watch_time = PlayManager.getInstance().getCurrentDuration();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(LoginEvent.UserInfoChanged changed) {
        // Reloads only after a login. A logout event changes nothing here.
        if (UserManager.get().isLogin()) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDefaultView(PlayEvent.SetDefaultView setDefaultView) {
        // Restores the 213dp portrait height.
        exitFullScreen(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setView(PlayEvent.SetView setView) {
        // Lets the player fill its parent.
        exitFullScreen(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadEvent(DownloadEvent event) {
        // Drops any forced orientation. The 500 ms delay gives the rotation time to settle before
        // the cache fragment at index 3 is shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new HttpTransformer<Long>(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        showFragmentByIndex(3);
                    }
                });
    }


    /**
     * Indices follow the addFragment order in initViews, from 0 to 3.
     */
    public void showFragmentByIndex(int index) {
        switcherHelper.setCurrentIndex(index);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback every time the activity comes to the foreground.
        PlayManager.getInstance().start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing is skipped while the floating window is showing, so playback there keeps going
        // after this activity stops.
        boolean isShowSmallWindow = WindowViewManager.getInstance().isShow();
        if (!isShowSmallWindow) {
            PlayManager.getInstance().pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendBarrage(BarrageEvent.Send send) {
        sendBarrage(send.content);
    }

    public void sendBarrage() {
        CommentsDialog dialog = new CommentsDialog(this, true);
        dialog.setOnCommentBack(new CommentsDialog.OnCommentBack() {
            @Override
            public void onCommentBack(String m) {
                sendBarrage(m);
            }
        });
        dialog.show();
    }

    /**
     * Finds the episode at PlayManager's current position. Any failure, such as an empty list or a
     * position out of range, is swallowed and the message is not sent.
     */
    private void sendBarrage(String m) {
        EpisodesEntity videoPlayEntity = null;
        try {
            videoPlayEntity = PlayManager.getInstance().getEpisodesList().get(PlayManager.getInstance().getCurrentPos());
        } catch (Exception e) {
        }
        if (videoPlayEntity == null) return;

        RetrofitManager.getInstance().create(HttpService.class)
                .sendBarrage(videoPlayEntity.getVideo_id(), videoPlayEntity.getJu_id(), m, PlayManager.getInstance().getCurrentDuration() / 1000)
                .compose(new HttpTransformer<Root<String>>(this))
                .subscribe(new HttpObserver<String>(this) {

                    @Override
                    public void onSuccess(Root<String> root) {
                        // On success the message is drawn at once with the current user's id,
                        // without fetching the barrage list again.
                        BarrageEntity barrageEntity = new BarrageEntity(m);
                        barrageEntity.setUser_id(UserManager.get().getUserId());
                        hdPlayer.send(barrageEntity);
                        hdPlayer.requestLayout();
                    }
                });
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

}

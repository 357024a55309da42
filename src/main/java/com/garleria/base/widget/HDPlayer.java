/*
 * Builds a player view entirely in code: a SurfaceView handed to PlayManager as its display, a
 * transparent layer for scrolling barrage text, and a translucent bottom bar with play, seek,
 * time, barrage, small-window and full-screen controls. Playback state comes in through a
 * SimplePlayCallBack that setPlayDelegate registers with the manager, and user actions go out as
 * manager calls or calls on the host activity. The host must call setPlayDelegate to receive
 * updates, setOrientation on every rotation to keep the full-screen label right, and destroy to
 * unregister and detach the surface.
 */
package com.garleria.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garleria.base.aar.base.utils.DisplayUtil;
import com.garleria.base.entity.BarrageEntity;
import com.garleria.base.play.PlayManager;
import com.garleria.base.play.SimplePlayCallBack;
import com.garleria.base.ui.activity.PlayActivity;

import java.util.Locale;

// Video surface with a barrage layer and a bottom control bar, driven by PlayManager.
public class HDPlayer extends FrameLayout {
    private SurfaceView surfaceView;
    private FrameLayout barrageLayer;
    private LinearLayout bar;
    private TextView tvPlay;
    private SeekBar seekBar;
    private TextView tvTime;
    private TextView tvFull;
    /**
     * Defaults to the singleton, so the surface callbacks have a target even before
     * setPlayDelegate is called.
     */
    private PlayManager manager = PlayManager.getInstance();
    private Runnable smallWindowListener;
    /**
     * Set only through setOrientation; the full-screen button reads it to request the opposite
     * orientation.
     */
    private boolean landscape;
    private final SimplePlayCallBack callBack = new SimplePlayCallBack() {
        @Override
        public void onPlayStatusChanged(int state) {
            // Only state 3 shows the pause label; every other state shows the play label.
            tvPlay.setText(state == 3 ? "暂停" : "播放");
        }

        @Override
        public void onProgress(long position, long duration) {
            // The long values are cast to int for the seek bar, and those same units go back to
            // manager.seekTo when the user drags.
            seekBar.setMax((int) duration);
            seekBar.setProgress((int) position);
            tvTime.setText(format(position) + "/" + format(duration));
        }
    };

    public HDPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The display is attached only once the surface exists, and surfaceDestroyed
                // detaches it again.
                manager.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                manager.clearDisplay(holder);
            }
        });
        // Child order sets the stacking: video at the back, barrage above it, and the control bar
        // added last, on top.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        barrageLayer = new FrameLayout(context);
        addView(barrageLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Half-transparent black, so the video shows through the bar.
        bar.setBackgroundColor(0x80000000);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        tvPlay = addButton("播放", v -> {
            // Toggles on the manager's actual state rather than the button label, so the action
            // matches playback even if the label lags.
            if (manager.isPlaying()) {
                manager.pause();
            } else {
                manager.start();
            }
        });
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Setting progress from onProgress also fires this listener, with fromUser false;
                // without this check every progress tick would trigger a seek.
                if (fromUser) {
                    manager.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Zero width with weight 1 gives the seek bar all the space the buttons leave.
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvTime = addButton("00:00/00:00", null);
        // The context must be a PlayActivity, or this cast fails on tap.
        addButton("弹幕", v -> ((PlayActivity) getContext()).sendBarrage());
        addButton("小窗", v -> {
            if (smallWindowListener != null) {
                smallWindowListener.run();
            }
        });
        // Only requests the opposite sensor orientation; the label changes when the host later
        // calls setOrientation.
        tvFull = addButton("全屏", v -> ((Activity) getContext()).setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE));
    }

    /**
     * Appends to the bar in call order, so the constructor's order is the left-to-right order of
     * the controls.
     */
    private TextView addButton(String text, OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        int pad = DisplayUtil.dip2px(getContext(), 8);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(listener);
        bar.addView(tv);
        return tv;
    }

    /**
     * Minutes are not folded into hours: 3725000 ms gives s = 3725, shown as 62:05.
     */
    private static String format(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public void setPlayDelegate(PlayManager playManager) {
        // destroy later unregisters the callback and releases the display on whichever manager was
        // set last.
        manager = playManager;
        manager.setOnPlayCallBack(callBack);
    }

    public void setOrientation(boolean landscape) {
        this.landscape = landscape;
        tvFull.setText(landscape ? "退出全屏" : "全屏");
    }

    public void setOnClickSmallWindowListener(Runnable listener) {
        smallWindowListener = listener;
    }

    public void send(BarrageEntity barrage) {
        TextView tv = new TextView(getContext());
        tv.setText(barrage.getContent());
        tv.setTextColor(Color.WHITE);
        tv.setSingleLine();
        // Rows are 24dp tall over the height above the control bar, with at least one. Example: a
        // 600px view, a 100px bar and 72px rows give 500 / 72 = 6 rows, so topMargin is one of 0,
        // 72 … 360.
        int rowHeight = DisplayUtil.dip2px(getContext(), 24);
        int rows = Math.max(1, (getHeight() - bar.getHeight()) / rowHeight);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (Math.random() * rows) * rowHeight;
        barrageLayer.addView(tv, lp);
        // Measured by hand because the text isn't laid out yet, and the end position needs its
        // width.
        tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Starts just past the right edge and slides at constant speed for 6 seconds until it is
        // fully past the left edge, then removes itself from the layer.
        tv.setTranslationX(getWidth());
        tv.animate().translationX(-tv.getMeasuredWidth()).setDuration(6000).setInterpolator(new LinearInterpolator())
                .withEndAction(() -> barrageLayer.removeView(tv));
    }

    public void destroy() {
        // Undoes setPlayDelegate and surfaceCreated on the current manager.
        manager.removePlayCallBack(callBack);
        manager.clearDisplay(surfaceView.getHolder());
    }
}

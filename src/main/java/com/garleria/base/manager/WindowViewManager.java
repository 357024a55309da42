/*
 * Puts a small window at the bottom right of the screen whose surface shows PlayManager's video.
 * showSmallWindow first checks the overlay permission and sends the user to system settings if it
 * is missing. It then replaces any existing window. Tapping the window closes it and runs the
 * caller's action, while the close mark also clears the player. view is non-null exactly while a
 * window is attached.
 */
package com.garleria.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garleria.base.aar.base.utils.DisplayUtil;
import com.garleria.base.aar.base.utils.ToastUtils;
import com.garleria.base.play.PlayManager;

// Floating small-window player shown over other apps while the play screen is closed.
public class WindowViewManager {
    private static WindowViewManager instance;
    private WindowManager windowManager;
    private View view;

    public static synchronized WindowViewManager getInstance() {
        if (instance == null) {
            instance = new WindowViewManager();
        }
        return instance;
    }

    public boolean showSmallWindow(Activity activity, Runnable onTap) {
        // Returns false without showing anything; the caller must try again once the permission is
        // granted.
        if (!Settings.canDrawOverlays(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            ToastUtils.show("请开启悬浮窗权限");
            return false;
        }
        dismiss();
        // Uses the application context, so the window does not hold the activity that opened it.
        Context context = activity.getApplicationContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(context);
        // The player gets the surface only once it exists and lets go of it when it is destroyed.
        // clearDisplay ignores the call if another surface has since taken over.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                PlayManager.getInstance().setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                PlayManager.getInstance().clearDisplay(holder);
            }
        });
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(18);
        close.setPadding(16, 0, 16, 0);
        // The close mark handles its own click, so the root's tap action does not also run.
        close.setOnClickListener(v -> {
            dismiss();
            PlayManager.getInstance().clear();
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.setOnClickListener(v -> {
            dismiss();
            onTap.run();
        });
        // 160 x 90 dp gives a 16:9 frame. The overlay type depends on the platform level, and
        // not-focusable leaves key input to the app underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(DisplayUtil.dip2px(context, 160), DisplayUtil.dip2px(context, 90),
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        windowManager.addView(root, lp);
        view = root;
        return true;
    }

    public boolean isShow() {
        return view != null;
    }

    public void dismiss() {
        if (view != null) {
            // Cleared after removal, so isShow turns false and a repeated dismiss does nothing.
            windowManager.removeView(view);
            view = null;
        }
    }
}

/*
 * Gives every screen the same start-up order: inflate the layout from getResId, bind views,
 * optionally join EventBus, then initViews and loadData. Subclasses opt into EventBus by
 * overriding isRegisterEventBus. The same answer decides unregistration in onDestroy, so it must
 * not change during the activity's life. showError and showContent add and remove a full-screen
 * retry view over whatever layout is shown.
 */
package com.garleria.base.aar.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

// Base screen: layout, view binding, EventBus, status bar helpers and an error overlay.
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Non-null only while the error overlay is attached; showError and showContent use it as the
     * shown flag.
     */
    private TextView errorView;

    public abstract int getResId();

    public abstract void initViews();

    public abstract void loadData();

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResId());
        // Binding needs the inflated layout, so it must follow setContentView; initViews then sees
        // bound fields.
        ButterKnife.bind(this);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setStatusBarBackgroundColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void restoreStatusBarMode() {
        View decor = getWindow().getDecorView();
        // Clears only the light-status-bar bit and leaves the other system UI flags as they were,
        // so the status bar icons go back to their light style.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void showContent() {
        if (errorView != null) {
            ((ViewGroup) errorView.getParent()).removeView(errorView);
            errorView = null;
        }
    }

    public void showError() {
        if (errorView != null) {
            return;
        }
        errorView = new TextView(this);
        errorView.setText("加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
        errorView.setBackgroundColor(Color.WHITE);
        // Removes the overlay before reloading, so a reload that fails again can call showError
        // and get a fresh overlay.
        errorView.setOnClickListener(v -> {
            showContent();
            loadData();
        });
        // Added to the window's content frame rather than the layout root, so it covers any layout
        // a subclass uses.
        FrameLayout content = findViewById(android.R.id.content);
        content.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void startNext(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}

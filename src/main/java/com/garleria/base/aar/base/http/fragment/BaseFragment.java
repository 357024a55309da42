/*
 * Runs a fixed sequence once the view exists: bind views, optionally register with EventBus, run
 * initViews, flush the queued ready callbacks, then loadData. Callers that need the views use
 * doOnInitFinish, which runs the callback at once when the views are ready, or queues it until the
 * next onViewCreated. onDestroyView unbinds and marks the views not ready. EventBus registration
 * lasts until onDestroy, so it survives view recreation.
 */
package com.garleria.base.aar.base.http.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// Base fragment: layout, view binding, EventBus and callbacks run once the views are ready.
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Listeners queued before the views exist; the list is emptied after each flush, so no
     * listener runs twice.
     */
    private final List<CreateCompleteListener> pending = new ArrayList<>();
    private Unbinder unbinder;
    private boolean viewsReady;

    public interface CreateCompleteListener {
        void onCreateComplete();
    }

    public abstract int getResId();

    public abstract void initViews();

    public abstract void loadData();

    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * An empty default, so subclasses can pass this as a click listener and override it only when
     * needed.
     */
    @Override
    public void onClick(View v) {
    }

    public void doOnInitFinish(CreateCompleteListener l) {
        if (viewsReady) {
            l.onCreateComplete();
        } else {
            pending.add(l);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check avoids a second registration when the view is recreated while the
        // fragment, still registered, lives on.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        // Set before the flush, so a listener that calls doOnInitFinish runs immediately instead
        // of changing the list being iterated.
        viewsReady = true;
        for (CreateCompleteListener l : pending) {
            l.onCreateComplete();
        }
        pending.clear();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewsReady = false;
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}

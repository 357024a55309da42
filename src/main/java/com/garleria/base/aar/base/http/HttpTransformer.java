/*
 * Moves subscription work to the io scheduler and delivery to the main thread. When the owner is a
 * LifecycleOwner, the subscription is also tied to its lifecycle. Any other owner, including null,
 * gets only the thread switch.
 */
package com.garleria.base.aar.base.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// Work on io, results on main; disposed when a LifecycleOwner owner is destroyed. Raw on purpose.
@SuppressWarnings("rawtypes")
public class HttpTransformer<T> implements ObservableTransformer {
    private final Object owner;

    public HttpTransformer(Object owner) {
        this.owner = owner;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        Observable<?> o = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (!(owner instanceof LifecycleOwner)) {
            return o;
        }
        Lifecycle lifecycle = ((LifecycleOwner) owner).getLifecycle();
        // The lifecycle is read and observed on the main thread, so the check is scheduled there.
        // An owner that is already destroyed disposes the subscription at once; otherwise the
        // ON_DESTROY event disposes it.
        return o.doOnSubscribe(d -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                d.dispose();
            } else {
                lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        d.dispose();
                    }
                });
            }
        }));
    }
}

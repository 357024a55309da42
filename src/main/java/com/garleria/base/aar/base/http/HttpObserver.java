/*
 * Adapts an RxJava observer to the Root envelope. A reply with code 200 goes to onSuccess. Any
 * other code, any exception thrown by onSuccess and any stream error end in onError(int, String),
 * which by default shows the message as a toast.
 */
package com.garleria.base.aar.base.http;

import com.garleria.base.aar.base.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Splits a Root reply into onSuccess (code 200) and onError.
public abstract class HttpObserver<T> implements Observer<Root<T>> {

    public HttpObserver(Object owner) {
    }

    public abstract void onSuccess(Root<T> root) throws Exception;

    public void onError(int errorCode, String errorMessage) {
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Root<T> root) {
        if (root.getCode() != 200) {
            onError(root.getCode(), root.getMsg());
            return;
        }
        try {
            onSuccess(root);
        } catch (Exception e) {
            // Exceptions from onSuccess are reported with code -1, the same code used for stream
            // errors.
            onError(-1, e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(-1, "网络错误，请稍后重试");
    }

    @Override
    public void onComplete() {
    }
}

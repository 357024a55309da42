/*
 * Wraps a stream so that a modal progress dialog appears on subscribe and is dismissed when the
 * stream ends or is disposed.
 */
package com.garleria.base.aar.base.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.ObservableTransformer;

// Shows a "加载中..." dialog while the request runs.
public class ProgressTransformer {

    public static <T> ObservableTransformer<T, T> applyProgressBar(Activity activity) {
        return upstream -> {
            // The array lets both lambdas share the dialog shown on the UI thread; the null check
            // covers a stream that ends before the dialog exists.
            ProgressDialog[] dialog = new ProgressDialog[1];
            return upstream.doOnSubscribe(d -> activity.runOnUiThread(() -> {
                dialog[0] = ProgressDialog.show(activity, null, "加载中...");
            })).doFinally(() -> activity.runOnUiThread(() -> {
                if (dialog[0] != null) {
                    dialog[0].dismiss();
                }
            }));
        };
    }
}

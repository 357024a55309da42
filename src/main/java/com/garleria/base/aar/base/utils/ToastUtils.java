/*
 * Shows a short toast through App.context, so callers need no activity.
 */
package com.garleria.base.aar.base.utils;

import android.widget.Toast;

import com.garleria.base.App;

// Short toast with the application context.
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show();
    }
}

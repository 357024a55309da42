/*
 * Shows a message with confirm and cancel buttons; only confirm runs the callback, while cancel
 * just closes the dialog.
 */
package com.garleria.base.aar.base.utils;

import android.app.AlertDialog;
import android.content.Context;

// Confirm dialog.
public class DialogUtils {

    public void show(Context ctx, String message, Runnable onConfirm) {
        new AlertDialog.Builder(ctx)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> onConfirm.run())
                .setNegativeButton("取消", null)
                .show();
    }
}

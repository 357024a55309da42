/*
 * Offers three fixed share targets in a system list dialog and hands the tapped item's label to
 * the CallBack set through the chaining setter, which has to be called before show.
 */
package com.garleria.base.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.garleria.base.manager.CallBack;

// Share target list; the chosen item's text goes to the CallBack.
public class ChooseShareDialog {
    private final Activity activity;
    private CallBack callBack;

    public ChooseShareDialog(Activity activity) {
        this.activity = activity;
    }

    public ChooseShareDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void show() {
        // The callback receives the label string from this array rather than the index, so
        // renaming an item changes what callers get.
        String[] items = {"微信", "朋友圈", "QQ"};
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(items, (d, i) -> callBack.onCallBack(items[i]))
                .show();
    }
}

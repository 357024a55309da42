/*
 * Shows the video's name and blurb as the dialog message. On the positive button it sends that
 * same text through the system share chooser as a plain-text ACTION_SEND.
 */
package com.garleria.base.widget.dialog;

import android.app.AlertDialog;
import android.content.Intent;

import com.garleria.base.aar.base.BaseActivity;
import com.garleria.base.entity.VideoEntity;

// Shows the share text and sends it through the system chooser.
public class ShareDialog {
    private final BaseActivity activity;
    private final VideoEntity video;

    public ShareDialog(BaseActivity activity, VideoEntity video) {
        this.activity = activity;
        this.video = video;
    }

    public void show() {
        // The text is built once, so the preview the user reads and the text actually shared are
        // identical.
        String text = "我正在看《" + video.getVod_name() + "》，" + video.getVod_blurb();
        new AlertDialog.Builder(activity)
                .setTitle("分享")
                .setMessage(text)
                .setPositiveButton("分享", (d, w) -> activity.startActivity(Intent.createChooser(
                        new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), "分享到")))
                .show();
    }
}

/*
 * Builds in code a title-less dialog pinned to the bottom of the screen, holding a text field and
 * a send button. Pressing send trims the text and refuses blank input with a toast. Otherwise it
 * passes the text to the OnCommentBack listener, if one is set, and closes.
 */
package com.garleria.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garleria.base.aar.base.utils.ToastUtils;

// Bottom input dialog for sending a barrage.
public class CommentsDialog extends Dialog {
    private OnCommentBack onCommentBack;

    public interface OnCommentBack {
        void onCommentBack(String m);
    }

    public CommentsDialog(Context context, boolean isBarrage) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(24, 16, 24, 16);
        EditText editText = new EditText(context);
        editText.setHint("发个弹幕吧");
        // Width 0 with weight 1 lets the field take all the width the button leaves over.
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            // Trimming means input of only spaces counts as empty, so it is refused and the dialog
            // stays open.
            String text = editText.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.show("请输入内容");
                return;
            }
            // The dialog works without a listener, but then the sent text is simply dropped.
            if (onCommentBack != null) {
                onCommentBack.onCommentBack(text);
            }
            dismiss();
        });
        root.addView(send);
        setContentView(root);
        // Full width plus bottom gravity turn the window into a strip along the lower edge of the
        // screen, not the default centred box.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setOnCommentBack(OnCommentBack onCommentBack) {
        this.onCommentBack = onCommentBack;
    }
}

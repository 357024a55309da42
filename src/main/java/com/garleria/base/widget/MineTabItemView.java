/*
 * Builds a vertically centered icon above a label from the tabIcon and tabText attributes.
 * Selection is mirrored onto the label colour, while the icon gets the selected state through the
 * normal dispatch to children, so a selector drawable can switch it.
 */
package com.garleria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garleria.base.R;

// Icon over text (app:tabIcon / app:tabText); the text turns orange when selected.
public class MineTabItemView extends LinearLayout {
    private final TextView textView;

    /**
     * Only the attribute-set constructor exists, so the view is built from XML or with explicit
     * attrs.
     */
    public MineTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Both values are read before recycle(); the TypedArray must not be used after that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MineTabItemView);
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(a.getDrawable(R.styleable.MineTabItemView_tabIcon));
        textView = new TextView(context);
        textView.setText(a.getString(R.styleable.MineTabItemView_tabText));
        textView.setTextColor(0xFF333333);
        textView.setGravity(Gravity.CENTER);
        a.recycle();
        addView(imageView);
        addView(textView);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        textView.setTextColor(selected ? 0xFFFF6A00 : 0xFF333333);
    }
}

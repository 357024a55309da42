/*
 * A FrameLayout that owns one SwitcherHelper bound to itself. Callers add fragment panels and
 * switch between them through getSwitcherHelper, which always returns that same instance.
 */
package com.garleria.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import view.switcher.helper.SwitcherHelper;

// Container of fragment panels, switched through its SwitcherHelper.
public class ViewSwitcher extends FrameLayout {
    private final SwitcherHelper switcherHelper = new SwitcherHelper(this);

    public ViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitcherHelper getSwitcherHelper() {
        return switcherHelper;
    }
}

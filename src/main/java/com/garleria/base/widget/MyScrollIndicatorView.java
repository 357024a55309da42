/*
 * Lays out tabs from an Indicator.IndicatorAdapter in a horizontal LinearLayout inside a
 * FrameLayout, with a Slider's view placed over them by gravity and left margin. setCurrentItem
 * marks one tab selected, reports 1 or 0 to the transition listener for every tab and moves the
 * bar. A tap goes through setCurrentItem and then the item-select listener. Placing the bar needs
 * measured tabs, so layoutBar runs again after every layout pass.
 */
package com.garleria.base.widget;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.ui.slide.Slider;

import com.shizhefei.view.indicator.Indicator;

// Scrollable row of tabs with the slide bar under the selected one.
public class MyScrollIndicatorView extends HorizontalScrollView {
    /**
     * Holds both the tab row and the slide bar, so the bar can be positioned over the row by
     * margin and gravity.
     */
    private final FrameLayout frame;
    private final LinearLayout tabs;
    private Slider slider;
    private Indicator.OnTransitionListener onTransitionListener;
    private Indicator.OnItemSelectedListener onItemSelectedListener;
    /**
     * Index of the selected tab; layoutBar checks it against the tab count, and setAdapter resets
     * it to 0 when it no longer fits.
     */
    private int currentItem;

    public MyScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        frame = new FrameLayout(context);
        tabs = new LinearLayout(context);
        frame.addView(tabs, WRAP_CONTENT, MATCH_PARENT);
        addView(frame, WRAP_CONTENT, MATCH_PARENT);
    }

    public void setAdapter(Indicator.IndicatorAdapter adapter) {
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            // Tabs are built once per setAdapter, so a changed adapter needs another setAdapter
            // call.
            View tab = adapter.getView(i, null, tabs);
            tab.setOnClickListener(v -> {
                // previous is read before setCurrentItem overwrites currentItem, so the listener
                // receives both the new and the old index.
                int previous = currentItem;
                setCurrentItem(index);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(v, index, previous);
                }
            });
            tabs.addView(tab, WRAP_CONTENT, MATCH_PARENT);
        }
        // Keeps the selection when it still fits, otherwise falls back to 0; an empty adapter also
        // ends at 0 with no tab selected.
        setCurrentItem(currentItem < adapter.getCount() ? currentItem : 0);
    }

    public void setScrollBar(Slider slider) {
        // Removes the previous slider's view so that replacing the slider never leaves two bars.
        if (this.slider != null) {
            frame.removeView(this.slider.getSlideView());
        }
        this.slider = slider;
        // The zeros are width and height, not an index; layoutBar replaces them, and adding after
        // the tabs draws the bar above them.
        frame.addView(slider.getSlideView(), 0, 0);
        layoutBar();
    }

    public void setOnTransitionListener(Indicator.OnTransitionListener listener) {
        onTransitionListener = listener;
        // Reapplies the current selection so the new listener gets the 1 and 0 states at once.
        setCurrentItem(currentItem);
    }

    public void setOnItemSelectListener(Indicator.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    // Not reported to the item-select listener, so PlayManager.changeMovieSource isn't re-entered.
    public void setCurrentItem(int item) {
        currentItem = item;
        for (int j = 0; j < tabs.getChildCount(); j++) {
            View tab = tabs.getChildAt(j);
            tab.setSelected(j == item);
            if (onTransitionListener != null) {
                // Only the end states 1 and 0 are sent, never fractions in between.
                onTransitionListener.onTransition(tab, j, j == item ? 1f : 0f);
            }
        }
        layoutBar();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Posted rather than called directly, so changing the bar's layout params happens after
        // this layout pass instead of during it.
        post(this::layoutBar);
    }

    private void layoutBar() {
        // Returns while there is no slider, the index is out of range or the tab is not measured
        // yet; the post after the next layout tries again.
        if (slider == null || currentItem >= tabs.getChildCount() || tabs.getChildAt(currentItem).getWidth() == 0) {
            return;
        }
        View tab = tabs.getChildAt(currentItem);
        View bar = slider.getSlideView();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bar.getLayoutParams();
        // The Slider sizes the bar from the selected tab's size.
        int w = slider.getWidth(tab.getWidth());
        int h = slider.getHeight(tab.getHeight());
        // TOP maps to top, CENTENT to vertical centre, and any other value to bottom.
        int gravity = slider.getGravity() == Slider.Gravity.TOP ? Gravity.TOP
                : slider.getGravity() == Slider.Gravity.CENTENT ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM;
        // Centres the bar under the tab. Example: tab left 200 and width 120 with a bar width of
        // 40 gives 200 + (120 - 40) / 2 = 240.
        int left = tab.getLeft() + (tab.getWidth() - w) / 2;
        // Only a change asks for a new layout, so the post from onLayout doesn't loop.
        if (lp.width != w || lp.height != h || lp.gravity != gravity || lp.leftMargin != left) {
            lp.width = w;
            lp.height = h;
            lp.gravity = gravity;
            lp.leftMargin = left;
            bar.setLayoutParams(lp);
        }
    }
}

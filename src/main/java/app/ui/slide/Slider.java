/*
 * Describes a bar view that an indicator sizes from its parent's size, places by gravity and moves
 * as the pages scroll.
 */
package app.ui.slide;

import android.view.View;

// A bar view that an indicator places under its selected tab.
public interface Slider {
    enum Gravity { TOP, CENTENT, BOTTOM }

    Gravity getGravity();

    View getSlideView();

    int getHeight(int parentHeight);

    int getWidth(int parentWidth);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}

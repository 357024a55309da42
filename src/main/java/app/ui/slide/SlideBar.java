/*
 * Abstract base for a Slider that wraps a plain View whose background is the given drawable, or a
 * solid color after setColor. Every constructor funnels into the Drawable-and-Gravity one,
 * defaulting gravity to BOTTOM and resolving resource ids through the context. Subclasses size the
 * view from the parent's dimensions through getWidth and getHeight, and may override the empty
 * onPageScrolled.
 */
package app.ui.slide;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public abstract class SlideBar implements Slider {
    public View view;
    public Drawable drawable;
    public Gravity gravity;
    public int color;

    public int getColor() {
        return color;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    /**
     * Replaces the view's background with a solid color. The drawable field keeps the earlier
     * drawable, so it no longer matches what is drawn.
     */
    public void setColor(int color) {
        this.color = color;
        view.setBackgroundColor(color);
    }

    @Override
    public abstract int getHeight(int parentHeight);

    @Override
    public abstract int getWidth(int parentWidth);

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    public SlideBar setGravity(Gravity gravity) {
        this.gravity = gravity;
        return this;
    }

    public SlideBar(Context context, int drawableId) {
        this(context, drawableId, Gravity.BOTTOM);
    }

    public SlideBar(Context context, Drawable drawable) {
        this(context, drawable, Gravity.BOTTOM);
    }

    public SlideBar(Context context, int drawableId, Gravity gravity) {
        this(context, context.getResources().getDrawable(drawableId), gravity);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public SlideBar(Context context, Drawable drawable, Gravity gravity) {
        view = new View(context);
        this.drawable = drawable;
        // setBackground exists only from API 16, so older releases fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
        this.gravity = gravity;
    }
}

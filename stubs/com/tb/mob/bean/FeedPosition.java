// Stand-in for the TB ad SDK, which cannot be had here.
package com.tb.mob.bean;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tb.mob.TbManager;

public class FeedPosition {
    private final TbManager.FeedLoadListener listener;

    public FeedPosition(TbManager.FeedLoadListener listener) {
        this.listener = listener;
    }

    public void showFeed(Activity activity, ViewGroup container) {
        TextView view = new TextView(activity);
        view.setText("广告");
        view.setBackgroundColor(Color.parseColor("#DDDDDD"));
        view.setTag("ad");
        int height = (int) (80 * activity.getResources().getDisplayMetrics().density + 0.5f);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        listener.onExposure(1);
    }
}

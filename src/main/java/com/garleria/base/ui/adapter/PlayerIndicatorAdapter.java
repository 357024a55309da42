/*
 * Supplies MyScrollIndicatorView with one text tab per PlayerBean: the tab count is the list size
 * and each tab shows the bean's name. The list is held by reference, so changes to it appear only
 * when the indicator asks the adapter again.
 */
package com.garleria.base.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleria.base.aar.base.utils.DisplayUtil;
import com.garleria.base.entity.PlayerBean;
import com.shizhefei.view.indicator.Indicator;

import java.util.List;

// One text tab per play source.
public class PlayerIndicatorAdapter extends Indicator.IndicatorAdapter {
    private final List<PlayerBean> players;

    public PlayerIndicatorAdapter(List<PlayerBean> players) {
        this.players = players;
    }

    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on every call and convertView is ignored; MyScrollIndicatorView
        // passes null anyway. Padding is 12dp horizontally and 8dp vertically.
        TextView textView = new TextView(parent.getContext());
        int h = DisplayUtil.dip2px(parent.getContext(), 12);
        int v = DisplayUtil.dip2px(parent.getContext(), 8);
        textView.setPadding(h, v, h, v);
        textView.setText(players.get(position).getName());
        return textView;
    }
}

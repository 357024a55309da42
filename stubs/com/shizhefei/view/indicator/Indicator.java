// Stand-in for shizhefei ViewPagerIndicator's Indicator: only the nested types this app uses.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library interface, declares no methods such as setAdapter.
 */
public interface Indicator {

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    abstract class IndicatorAdapter {
        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }
}

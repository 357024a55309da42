/*
 * Binds each EpisodesEntity to one item_movie_count text button and marks the entry matching
 * currentItem as selected. The horizontal flag picks wrap-content width for a scrolling row, or
 * match-parent width so each grid cell fills its column.
 */
package com.garleria.base.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.R;
import com.garleria.base.entity.EpisodesEntity;

// Episode buttons "第N集"; the current episode is shown selected in orange.
public class MovieCountAdapter extends BaseQuickAdapter<EpisodesEntity, BaseViewHolder> {
    private final boolean horizontal;
    /**
     * Matched by reference in convert, so only the same object from the adapter's list is
     * highlighted; an equal copy does not match, and null highlights nothing.
     */
    private EpisodesEntity currentItem;

    public MovieCountAdapter(boolean horizontal) {
        super(R.layout.item_movie_count);
        this.horizontal = horizontal;
    }

    public void setCurrentItem(EpisodesEntity item) {
        currentItem = item;
        // Rebinds every row, because both the old and the new selection have to change appearance.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, EpisodesEntity item) {
        TextView tvCount = helper.getView(R.id.tv_count);
        tvCount.getLayoutParams().width = horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        tvCount.setText("第" + item.getDrama() + "集");
        boolean selected = item == currentItem;
        tvCount.setSelected(selected);
        tvCount.setTextColor(selected ? 0xFFFF6A00 : 0xFF333333);
    }
}

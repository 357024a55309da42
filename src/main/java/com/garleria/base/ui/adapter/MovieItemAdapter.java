/*
 * Binds each VideoEntity to an item_movie cell: the name goes into tv_name and the cover URL is
 * loaded into iv_cover through GlideUtils, with img_movie_placeholder and a rounding value of 4.
 */
package com.garleria.base.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.R;
import com.garleria.base.aar.base.utils.glide.GlideUtils;
import com.garleria.base.entity.VideoEntity;

// Movie cover and name grid item.
public class MovieItemAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    public MovieItemAdapter() {
        super(R.layout.item_movie);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        helper.setText(R.id.tv_name, item.getVod_name());
        GlideUtils.showImageViewToRound(helper.itemView.getContext(), R.drawable.img_movie_placeholder, item.getVod_pic(), helper.getView(R.id.iv_cover), 4);
    }
}

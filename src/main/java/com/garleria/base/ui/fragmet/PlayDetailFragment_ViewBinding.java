/*
 * Connects PlayDetailFragment to its layout. The constructor finds each required view by id under
 * source, assigns it to the fragment's public fields, and gives eight clickable views a
 * DebouncingOnClickListener that forwards to target.onClick. The clickable views are also kept
 * here so unbind can detach their listeners. unbind nulls every bound field and reference and
 * works only once; a second call throws IllegalStateException.
 */
package com.garleria.base.ui.fragmet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleria.base.R;
import com.garleria.base.widget.MineTabItemView;
import com.garleria.base.widget.MyScrollIndicatorView;

public class PlayDetailFragment_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; null here means the bindings are already cleared.
     */
    public PlayDetailFragment target;
    /**
     * These eight references exist only so unbind can remove the click listeners they carry.
     */
    public View chooseCountView;
    public View itemCollectedView;
    public View ivVipView;
    public View introduceView;
    public View changeSourceView;
    public View downloadView;
    public View shareView;
    public View zhuigengView;

    @UiThread
    public PlayDetailFragment_ViewBinding(final PlayDetailFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn, while the per-view fields keep lasting
        // references.
        View view;

        target.rvCount = Utils.findRequiredViewAsType(source, R.id.rv_count, "field \'rvCount\'", RecyclerView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field \'rvRecommend\'", RecyclerView.class);
        target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field \'tvMovieName\'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field \'tvScore\'", TextView.class);
        target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field \'tvSecondTitle\'", TextView.class);
        // A clickable field is looked up once as a plain View and then cast with castView, so the
        // field and the listener share one object.
        view = Utils.findRequiredView(source, R.id.tv_choose_count, "field \'tv_choose_count\' and method \'onClick\'");
        target.tv_choose_count = Utils.castView(view, R.id.tv_choose_count, "field \'tv_choose_count\'", TextView.class);
        chooseCountView = view;
        // Drops further clicks that arrive in quick succession, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_introduce_text = Utils.findRequiredViewAsType(source, R.id.tv_introduce_text, "field \'tv_introduce_text\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zhuigeng, "field \'tvZhuigeng\' and method \'onClick\'");
        target.tvZhuigeng = Utils.castView(view, R.id.tv_zhuigeng, "field \'tvZhuigeng\'", TextView.class);
        zhuigengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field \'flContainer\'", FrameLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field \'scroll\'", NestedScrollView.class);
        target.tabPlay = Utils.findRequiredViewAsType(source, R.id.tab_play, "field \'tabPlay\'", MyScrollIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.iv_vip, "field \'ivVip\' and method \'onClick\'");
        target.ivVip = Utils.castView(view, R.id.iv_vip, "field \'ivVip\'", ImageView.class);
        ivVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llXuanji = Utils.findRequiredViewAsType(source, R.id.ll_xuanji, "field \'llXuanji\'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.item_collected, "field \'itemCollected\' and method \'onClick\'");
        target.itemCollected = Utils.castView(view, R.id.item_collected, "field \'itemCollected\'", MineTabItemView.class);
        itemCollectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field \'ivAd\'", ImageView.class);
        // The introduce, change-source, download and share views have no field in the fragment;
        // only their click is wired.
        view = Utils.findRequiredView(source, R.id.tv_introduce, "method \'onClick\'");
        introduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_change_source, "method \'onClick\'");
        changeSourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_download, "method \'onClick\'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_share, "method \'onClick\'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled, so a repeated unbind hits the
        // IllegalStateException above.
        PlayDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields stay null until a new binding assigns them.
        target.rvCount = null;
        target.rvRecommend = null;
        target.tvMovieName = null;
        target.tvScore = null;
        target.tvSecondTitle = null;
        target.tv_choose_count = null;
        target.tv_introduce_text = null;
        target.tvZhuigeng = null;
        target.flContainer = null;
        target.scroll = null;
        target.tabPlay = null;
        target.ivVip = null;
        target.llXuanji = null;
        target.itemCollected = null;
        target.ivAd = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the fragment.
        chooseCountView.setOnClickListener(null);
        chooseCountView = null;
        itemCollectedView.setOnClickListener(null);
        itemCollectedView = null;
        ivVipView.setOnClickListener(null);
        ivVipView = null;
        introduceView.setOnClickListener(null);
        introduceView = null;
        changeSourceView.setOnClickListener(null);
        changeSourceView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        zhuigengView.setOnClickListener(null);
        zhuigengView = null;
    }
}

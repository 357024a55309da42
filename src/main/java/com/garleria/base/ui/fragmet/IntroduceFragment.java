/*
 * Shows the movie's name, a year, class and area line, and the blurb in a panel of the play
 * screen; the close view sends the host PlayActivity back to panel 0. onMovieDetailsChanged writes
 * to the views bound in initViews, so it has to run after initViews.
 */
package com.garleria.base.ui.fragmet;

import android.view.View;
import android.widget.TextView;

import com.garleria.base.R;
import com.garleria.base.aar.base.http.fragment.BaseFragment;
import com.garleria.base.entity.VideoEntity;
import com.garleria.base.manager.OnMovieDetailsChanged;
import com.garleria.base.ui.activity.PlayActivity;

// Panel with the movie's name, year/class/area line and blurb.
public class IntroduceFragment extends BaseFragment implements OnMovieDetailsChanged {
    private TextView tvName;
    private TextView tvInfo;
    private TextView tvContent;

    public static IntroduceFragment newInstance() {
        return new IntroduceFragment();
    }

    @Override
    public int getResId() {
        return R.layout.fragment_introduce;
    }

    @Override
    public void initViews() {
        View root = requireView();
        tvName = root.findViewById(R.id.tv_name);
        tvInfo = root.findViewById(R.id.tv_info);
        tvContent = root.findViewById(R.id.tv_content);
        ((TextView) root.findViewById(R.id.tv_title)).setText("简介");
        root.findViewById(R.id.tv_close).setOnClickListener(this);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        ((PlayActivity) getActivity()).showFragmentByIndex(0);
    }

    @Override
    public void onMovieDetailsChanged(VideoEntity detail) {
        tvName.setText(detail.getVod_name());
        // A null class gives an empty middle part, and commas in the class become spaces; year and
        // area are concatenated as they are. Example: 2020, "Drama,Action", "US" gives "2020 |
        // Drama Action | US".
        tvInfo.setText(detail.getVod_year() + " | " + (detail.getVod_class() == null ? "" : detail.getVod_class().replace(",", " ")) + " | " + detail.getVod_area());
        tvContent.setText(detail.getVod_blurb());
    }
}

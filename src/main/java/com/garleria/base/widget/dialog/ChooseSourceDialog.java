/*
 * Lists the names of PlayManager's movie sources in a single-choice dialog with the current source
 * preselected. A tap tells PlayManager to switch to that source and closes the dialog.
 */
package com.garleria.base.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.garleria.base.entity.PlayerBean;
import com.garleria.base.play.PlayManager;

import java.util.List;

// Single-choice list of play sources; a choice switches PlayManager to it.
public class ChooseSourceDialog {
    private final Context context;

    public ChooseSourceDialog(Context context) {
        this.context = context;
    }

    public void show() {
        List<PlayerBean> sources = PlayManager.getInstance().getMovieSources();
        // Names are copied in list order, so list position i matches sources.get(i) and is passed
        // unchanged to changeMovieSource.
        String[] names = new String[sources.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = sources.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle("切换播放源")
                .setSingleChoiceItems(names, PlayManager.getInstance().getCurrentSourceIndex(), (d, i) -> {
                    // The switch happens on the first tap, with no confirm button, and the dismiss
                    // keeps the dialog from staying open over the new source.
                    PlayManager.getInstance().changeMovieSource(i);
                    d.dismiss();
                })
                .show();
    }
}

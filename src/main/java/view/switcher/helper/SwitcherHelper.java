/*
 * Stacks one full-size FrameLayout panel per added fragment inside the parent and shows panels by
 * index. Each panel gets mode 1 by default. setMode changes only the most recently added panel, so
 * it must follow its addFragment. setCurrentIndex shows the chosen panel, plus panel 0 when the
 * chosen panel has mode 2.
 */
package view.switcher.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

// One panel per fragment; mode 2 panels show over panel 0, mode 1 panels replace it.
public class SwitcherHelper {
    private final ViewGroup parent;
    private final List<View> panels = new ArrayList<>();
    private final List<Integer> modes = new ArrayList<>();
    private int currentIndex;

    public SwitcherHelper(ViewGroup parent) {
        this.parent = parent;
    }

    public SwitcherHelper addFragment(Fragment fragment, FragmentManager fm) {
        FrameLayout panel = new FrameLayout(parent.getContext());
        panel.setId(View.generateViewId());
        // Only the first panel starts visible, so panel 0 shows until setCurrentIndex is called.
        panel.setVisibility(panels.isEmpty() ? View.VISIBLE : View.GONE);
        parent.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        panels.add(panel);
        modes.add(1);
        // commitNow attaches the fragment at once, so its view is inside the panel when this
        // returns.
        fm.beginTransaction().add(panel.getId(), fragment).commitNow();
        return this;
    }

    public SwitcherHelper setMode(int mode) {
        modes.set(modes.size() - 1, mode);
        return this;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
        for (int i = 0; i < panels.size(); i++) {
            // Example: with modes [1,1,2], index 2 shows panels 0 and 2, while index 1 shows panel
            // 1 alone.
            boolean shown = i == index || (i == 0 && modes.get(index) == 2);
            panels.get(i).setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}

/*
 * Reads a movie id from the movies_id system property and opens PlayActivity for it once the
 * system config enables express ads. It then waits for the background image and the movie item
 * list to load. After checking the shown entity, title, position, the 60 s duration and the
 * keep-screen-on flag, it renders the whole window to target/play.png. Finally it prints every
 * visible non-empty text in view-tree order.
 */
package com.garleria.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.garleria.base.play.PlayManager;
import com.garleria.base.ui.activity.PlayActivity;
import com.garleria.base.utils.SystemConfigUtils;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The start command: opens a movie by id, saves target/play.png and prints the texts on screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void opensMovieById() throws Exception {
        // A missing or non-numeric property throws NumberFormatException, so the test fails before
        // anything starts.
        int id = Integer.parseInt(System.getProperty("movies_id"));
        waitFor(() -> SystemConfigUtils.getSystemConfig().isShowExpressAd());
        PlayActivity activity = playMovie(id);
        waitFor(() -> activity.ivVideoBg.getDrawable() != null && activity.playFragment.movieItemAdapter.getItemCount() > 0);
        assertEquals(id, activity.mVideoEntity.getVod_id());
        assertEquals(activity.mVideoEntity.getVod_name(), activity.playFragment.tvMovieName.getText().toString());
        assertEquals(0, PlayManager.getInstance().getCurrentPos());
        // The 60 000 comes from the media info that AppTest installs for every source.
        assertEquals(60_000, PlayManager.getInstance().getTotalDuration());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertNotNull(activity.ivVideo.getDrawable());

        View root = activity.getWindow().getDecorView();
        // Native graphics mode makes the draw produce real pixels, and the bitmap takes the decor
        // view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/play.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A matching TextView ends the descent; only ViewGroups are recursed into, so nested texts
        // print depth first.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

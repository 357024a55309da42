/*
 * Makes a soft background by scaling the bitmap down to one eighth per side and running a box blur
 * of radius 8 across, then down. It returns a new bitmap at the reduced size.
 */
package com.garleria.base.aar.base.utils;

import android.graphics.Bitmap;

// Blurred background: 1/8 downscale plus a box blur.
public class FastBlurUtils {
    private static final int RADIUS = 8;

    public static Bitmap startBlurBackground(Bitmap bitmap) {
        // Clamped to 1, so a bitmap narrower or shorter than 8 pixels still gets a valid size.
        int w = Math.max(1, bitmap.getWidth() / 8);
        int h = Math.max(1, bitmap.getHeight() / 8);
        // copy: a hardware bitmap cannot give its pixels
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, false);
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        pass(pixels, tmp, w, h);
        // The first pass writes its output transposed, so passing h and w here blurs the former
        // columns and transposes back to w x h.
        pass(tmp, pixels, h, w);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    // Blurs each row of in (w x h) and writes the result transposed into out (h x w).
    private static void pass(int[] in, int[] out, int w, int h) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window shrinks at the edges, so n counts only the pixels summed: at x = 0
                // with w of at least 9, it covers 0..8 and n is 9.
                for (int k = Math.max(0, x - RADIUS); k <= Math.min(w - 1, x + RADIUS); k++, n++) {
                    int c = in[y * w + k];
                    // The unsigned shift keeps alpha in 0..255; a signed shift would turn opaque
                    // alpha negative.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                out[x * h + y] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}

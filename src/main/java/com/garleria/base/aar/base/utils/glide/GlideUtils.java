/*
 * Loads a URL into an image view with a placeholder, center-cropped and then given rounded corners
 * of the given radius in dp.
 */
package com.garleria.base.aar.base.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.garleria.base.aar.base.utils.DisplayUtil;

// Glide helpers.
public class GlideUtils {

    public static void showImageViewToRound(Context context, int placeholderRes, String url, ImageView imageView, int radiusDp) {
        // The crop runs first, so the corners are rounded on the final cropped image.
        Glide.with(context).load(url).placeholder(placeholderRes)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, radiusDp)))
                .into(imageView);
    }
}

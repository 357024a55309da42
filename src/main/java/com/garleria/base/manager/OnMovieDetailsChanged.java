/*
 * A listener handed the video whose details changed.
 */
package com.garleria.base.manager;

import com.garleria.base.entity.VideoEntity;

public interface OnMovieDetailsChanged {
    void onMovieDetailsChanged(VideoEntity detail);
}

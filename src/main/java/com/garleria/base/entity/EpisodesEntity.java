/*
 * Serializable episode record filled by Gson; PlayManager uses its url as the player's data
 * source.
 */
package com.garleria.base.entity;

import java.io.Serializable;

public class EpisodesEntity implements Serializable {
    private String drama, video_id, url;
    private int ju_id;

    public String getDrama() {
        return drama;
    }

    public String getVideo_id() {
        return video_id;
    }

    public int getJu_id() {
        return ju_id;
    }

    public String getUrl() {
        return url;
    }
}

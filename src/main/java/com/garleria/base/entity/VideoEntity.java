/*
 * Serializable video detail from the server. It holds display strings, collect and follow flags
 * that screens can change locally, and the playback sources that PlayManager reads.
 */
package com.garleria.base.entity;

import java.io.Serializable;
import java.util.List;

public class VideoEntity implements Serializable {
    private int vod_id;
    private String vod_name, vod_pic, vod_year, vod_class, vod_area, vod_score, vod_blurb;
    private boolean collect, follow;
    /**
     * May be null after parsing; PlayManager.prepare substitutes an empty list.
     */
    private List<PlayerBean> player;

    public int getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_year() {
        return vod_year;
    }

    public String getVod_class() {
        return vod_class;
    }

    public String getVod_area() {
        return vod_area;
    }

    public String getVod_score() {
        return vod_score;
    }

    public String getVod_blurb() {
        return vod_blurb;
    }

    public boolean isCollect() {
        return collect;
    }

    /**
     * Changes only this object; nothing here tells the server.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public List<PlayerBean> getPlayer() {
        return player;
    }
}

/*
 * Server config. show_video starts as true, so it stays true when the reply omits it, because Gson
 * builds the object through its no-argument constructor.
 */
package com.garleria.base.entity;

public class SystemConfigEntity {
    private boolean show_video = true, show_express_ad;
    private String yk_state, jlsp_state;

    public boolean isShowVideo() {
        return show_video;
    }

    public boolean isShowExpressAd() {
        return show_express_ad;
    }

    public String getYk_state() {
        return yk_state;
    }

    public String getJlsp_state() {
        return jlsp_state;
    }
}

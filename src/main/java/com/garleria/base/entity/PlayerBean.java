/*
 * One playback source with its episodes; PlayManager selects a source by index and plays from its
 * list.
 */
package com.garleria.base.entity;

import java.io.Serializable;
import java.util.List;

public class PlayerBean implements Serializable {
    private String code, name;
    private List<EpisodesEntity> episodes;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<EpisodesEntity> getEpisodes() {
        return episodes;
    }
}

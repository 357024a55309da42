// Stand-in for the TB ad SDK, which cannot be had here.
package com.tb.mob.config;

import com.tb.mob.TbManager;

public class TbRewardVideoConfig {
    private String codeId;
    private String userId;
    private TbManager.Orientation orientation;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final TbRewardVideoConfig config = new TbRewardVideoConfig();

        public Builder codeId(String codeId) {
            config.codeId = codeId;
            return this;
        }

        public Builder userId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder orientation(TbManager.Orientation orientation) {
            config.orientation = orientation;
            return this;
        }

        public TbRewardVideoConfig build() {
            return config;
        }
    }
}

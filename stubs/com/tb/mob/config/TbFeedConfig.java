// Stand-in for the TB ad SDK, which cannot be had here.
package com.tb.mob.config;

public class TbFeedConfig {
    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final TbFeedConfig config = new TbFeedConfig();

        public Builder codeId(String codeId) {
            config.codeId = codeId;
            return this;
        }

        public TbFeedConfig build() {
            return config;
        }
    }
}

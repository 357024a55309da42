// Stand-in for the TB ad SDK, which cannot be had here.
package com.tb.mob.config;

public class TbInteractionConfig {
    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final TbInteractionConfig config = new TbInteractionConfig();

        public Builder codeId(String codeId) {
            config.codeId = codeId;
            return this;
        }

        public TbInteractionConfig build() {
            return config;
        }
    }
}

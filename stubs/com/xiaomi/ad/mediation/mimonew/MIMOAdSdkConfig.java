package com.xiaomi.ad.mediation.mimonew;

/** Stand-in for Xiaomi's ad-mediation SDK: its debug and staging switches change nothing here. */
public class MIMOAdSdkConfig {
    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setStaging(boolean staging) {
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig();
        }
    }
}

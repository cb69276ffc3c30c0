package com.oppo.mobad.api;

/** Stand-in for the OPPO ad SDK's init parameters: plain. */
public final class InitParams {

    public static final class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public InitParams build() {
            return new InitParams();
        }
    }
}

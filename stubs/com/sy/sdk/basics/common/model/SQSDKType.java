// Stand-in for the China SDK.
package com.sy.sdk.basics.common.model;

public enum SQSDKType {
    CHINA;

    public int getValue() {
        return ordinal();
    }
}

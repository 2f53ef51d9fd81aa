// Ad SDK stand-in (ad service: not rebuilt). How an ad is to be loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}

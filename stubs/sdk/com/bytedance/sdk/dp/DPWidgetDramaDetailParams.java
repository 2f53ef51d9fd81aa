// Content SDK stand-in (ad/content service: not rebuilt).
package com.bytedance.sdk.dp;

public class DPWidgetDramaDetailParams {
    public enum DPDramaEnterFrom {
        DEFAULT
    }
}

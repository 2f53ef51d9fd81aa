// Content SDK stand-in (ad/content service: not rebuilt). How a drama's detail page opens.
package com.bytedance.sdk.dp;

import android.content.Context;

public class DPDramaDetailConfig {
    public interface EnterDelegate {
        void onEnter(Context context, DPDrama drama, DPWidgetDramaDetailParams.DPDramaEnterFrom enterFrom);
    }

    private EnterDelegate enterDelegate;

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig();
    }

    public DPDramaDetailConfig setEnterDelegate(EnterDelegate delegate) {
        this.enterDelegate = delegate;
        return this;
    }
}

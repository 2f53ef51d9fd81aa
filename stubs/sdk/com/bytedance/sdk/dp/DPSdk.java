// Content SDK stand-in (ad/content service: not rebuilt): init and start succeed.
package com.bytedance.sdk.dp;

import android.content.Context;

public class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    public static class Factory {
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new IDPWidget(params);
        }
    }

    private static final Factory FACTORY = new Factory();
    private static boolean initialized;

    /**
     * Every argument is ignored here, whereas the SDK uses them to set itself up.
     */
    public static void init(Context context, String settingFile, DPSdkConfig config) {
        initialized = true;
    }

    public static void start(StartListener listener) {
        listener.onStartComplete(initialized, initialized ? "" : "not initialized");
    }

    public static Factory factory() {
        return FACTORY;
    }
}

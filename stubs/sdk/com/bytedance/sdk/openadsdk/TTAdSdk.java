// Ad SDK stand-in (ad service: not rebuilt): init and start succeed; ads load only after init.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(-1, "sdk not initialized");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** The settings' data pushed last, as the SDK would apply them to its next ads. */
    public static String configData;

    public static void updateAdConfig(TTAdConfig adConfig) {
        configData = adConfig.getData();
    }
}

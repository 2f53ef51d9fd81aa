// Ad SDK stand-in (ad service: not rebuilt). A splash ad: a plain view with a skip button, closed
// by the skip button (code 1) or when its countdown ends (code 2).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CSJSplashAd {
    public static final long COUNTDOWN_MS = 5000;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final FrameLayout view;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(255, 224, 178));
        TextView text = new TextView(context);
        text.setText("开屏广告");
        text.setTextColor(Color.BLACK);
        view.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button skip = new Button(context);
        skip.setText("跳过");
        // Nothing here calls onSplashAdClick, even on a tap on the view, while the SDK's splash ad
        // reports taps on the ad through it.
        skip.setOnClickListener(v -> close(1));
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        new Handler(Looper.getMainLooper()).postDelayed(() -> close(2), COUNTDOWN_MS);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
        listener.onSplashAdShow(this);
    }

    private void close(int closeType) {
        if (!closed && listener != null) {
            closed = true;
            listener.onSplashAdClose(this, closeType);
        }
    }
}

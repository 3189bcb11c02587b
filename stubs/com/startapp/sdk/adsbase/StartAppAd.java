// Stand-in for the StartApp ads SDK (not served): every ad loads at once, shows nothing and counts
// as watched to the end.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VideoListener videoListener;

    public enum AdMode {
        REWARDED_VIDEO
    }

    public StartAppAd(Context context) {
    }

    public static void showAd(Context context) {
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    /**
     * Every load succeeds in this stub without any network request, so onFailedToReceiveAd is
     * never called.
     */
    public void loadAd(AdMode mode, final AdEventListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveAd(StartAppAd.this);
            }
        });
    }

    /**
     * Nothing is shown in this stub; any set video listener is just told the video completed.
     */
    public boolean showAd() {
        final VideoListener listener = videoListener;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onVideoCompleted();
                }
            });
        }
        return true;
    }
}

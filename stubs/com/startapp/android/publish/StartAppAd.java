package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.video.VideoListener;

/**
 * Stand-in for the StartApp ad SDK's ad: the ad network is not rebuilt here. A rewarded-video
 * load always succeeds, and showAd() of a loaded video completes it at once. Callbacks come on
 * the main thread after the call that caused them has returned.
 */
public class StartAppAd {
    public enum AdMode {
        REWARDED_VIDEO
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VideoListener videoListener;
    private boolean videoLoaded;

    public StartAppAd(Context context) {
    }

    public static void showAd(Context context) {
    }

    public void loadAd() {
    }

    public void loadAd(AdMode mode, final AdEventListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                videoLoaded = true;
                listener.onReceiveAd(new Ad());
            }
        });
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void showAd() {
        if (!videoLoaded) {
            return;
        }
        videoLoaded = false;
        final VideoListener listener = videoListener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoCompleted();
                }
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onBackPressed() {
    }
}

package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's entry point: the ad network is not rebuilt here, so there is
 * nothing to set up.
 */
public final class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}

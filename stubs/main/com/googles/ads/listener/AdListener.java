/*
 * Stand-in for the ad SDK, which is not rebuilt here: it shows no ads and logs the call.
 */
package com.googles.ads.listener;

import android.app.Activity;
import android.util.Log;

public class AdListener {
    private static final String TAG = "AdListener";

    public static void init(Activity activity, boolean flag) {
        Log.i(TAG, "init " + flag);
    }
}

// Stand-in for the ads SDK: its start call; no ad service is reachable here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Starts the ads SDK with the app id; the stand-in has nothing to start. */
    public static void initialize(Context context, String applicationCode) {
    }
}

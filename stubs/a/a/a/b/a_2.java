// Stand-in for the ads SDK's start call (obfuscated a.a.a.b.a_2); no ad service is reachable here.
package a.a.a.b;

import android.content.Context;

public class a_2 {
    /** Starts the ads SDK with the app id; the stand-in has nothing to start. */
    public static void k0(Context context, String appId) {
    }
}

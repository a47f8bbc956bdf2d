// Stand-in for the ads SDK: the callback the app subclasses; onAdClosed() is called when a shown ad is closed.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}

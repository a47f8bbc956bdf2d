// Stand-in for the ads SDK: ad sizes; l is the banner size.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize l = new AdSize();
}

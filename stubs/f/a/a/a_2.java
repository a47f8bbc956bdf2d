// Stand-in for the rate-this-app library's internals (obfuscated f.a.a; private in the served
// hotchemi.android.rate): the rater the app sets up at launch.
package f.a.a;

import android.content.Context;

public class a_2 {
    public static a_2 g;

    public final Context a;
    public final e_2 b = new e_2();
    /** Days after install, launch times, days after "remind me later". */
    public int c, d, e;
    /** Debug: show the dialog on every launch. */
    public boolean f;

    public a_2(Context context) {
        a = context.getApplicationContext();
    }

    /** Whether at least {@code days} days have passed since {@code date} (milliseconds since the epoch). */
    public static boolean a(long date, int days) {
        return System.currentTimeMillis() - date >= days * 24L * 60 * 60 * 1000;
    }
}

// Stand-in for the rate-this-app library's internals (obfuscated f.a.a; private in the served
// hotchemi.android.rate): the positive ("rate now") button, which like the negative one stops the
// dialog from asking again.
package f.a.a;

import android.content.Context;

import hotchemi.android.rate.OnClickButtonListener;

public class b_2 extends d_2 {
    /**
     * The options are ignored and no store page opens here, unlike the library's rate button.
     */
    public b_2(e_2 options, Context context, OnClickButtonListener listener) {
        super(context, listener);
    }
}

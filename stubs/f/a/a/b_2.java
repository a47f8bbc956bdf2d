// Stand-in for the rate-this-app library (obfuscated f.a.a): the positive ("rate now") button, which
// like the negative one stops the dialog from asking again.
package f.a.a;

import android.content.Context;

public class b_2 extends d_2 {
    public b_2(e_2 options, Context context, f_2 listener) {
        super(context, listener);
    }
}

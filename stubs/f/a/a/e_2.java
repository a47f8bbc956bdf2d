// Stand-in for the rate-this-app library's internals (obfuscated f.a.a; private in the served
// hotchemi.android.rate): the dialog's options.
package f.a.a;

import hotchemi.android.rate.OnClickButtonListener;
import hotchemi.android.rate.R;

import java.lang.ref.Reference;

public class e_2 {
    /** Show the neutral ("later") button, the negative ("no") button, the title; cancelable. */
    public boolean a = true, b = true, c = true, d = false;
    /** String resource ids of the title, message and the positive, neutral and negative buttons. */
    public int f_4 = R.string.rate_dialog_title, g = R.string.rate_dialog_message, h = R.string.rate_dialog_ok,
            i = R.string.rate_dialog_cancel, j = R.string.rate_dialog_no;
    /** Texts that replace the title, message and button texts above when not null. */
    public String k, l, m, n, o;
    public Reference<OnClickButtonListener> p;
}

// Stand-in for the rate-this-app library's internals (obfuscated f.a.a; private in the served
// hotchemi.android.rate): the negative ("no, thanks") button.
package f.a.a;

import android.content.Context;
import android.content.DialogInterface;

import hotchemi.android.rate.OnClickButtonListener;

public class d_2 implements DialogInterface.OnClickListener {
    private final Context context;
    private final OnClickButtonListener listener;

    public d_2(Context context, OnClickButtonListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putBoolean("android_rate_is_agree_show_dialog", false).apply();
        if (listener != null) {
            listener.onClickButton(which);
        }
    }
}

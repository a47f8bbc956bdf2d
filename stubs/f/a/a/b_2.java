// Stand-in for the rate-this-app library (obfuscated f.a.a): the positive ("rate now") button.
package f.a.a;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final Context context;
    private final f_2 listener;

    public b_2(e_2 options, Context context, f_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        d_2.neverAsk(context);
        if (listener != null) {
            listener.a(which);
        }
    }
}

// Stand-in for the rate-this-app library (obfuscated f.a.a): its dialog style on API 21 and 22.
package f.a.a;

import com.teltator.calculator.R;

public class h_2 {
    public static final int CustomLollipopDialogStyle = R.style.CustomLollipopDialogStyle;
}

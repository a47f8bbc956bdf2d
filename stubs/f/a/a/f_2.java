// Stand-in for the rate-this-app library (obfuscated f.a.a): the listener of the dialog's buttons.
package f.a.a;

public interface f_2 {
    void a(int which);
}

// Stands in for the ads SDK's LoadAdError; the stand-in loads give NO_FILL when they do not fill.
package com.google.android.gms.ads;

public class e_2 extends a_2 {
    public static final e_2 NO_FILL = new e_2(3, "No fill.");

    public e_2(int code, String message) {
        super(code, message);
    }
}

// Stands in for the StartApp ad network: nothing is shown, each request is counted.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppAd {
    public static int shown;
    public static boolean splashDisabled;

    public static void showAd(Context context) {
        shown++;
    }

    public static void disableSplash() {
        splashDisabled = true;
    }
}

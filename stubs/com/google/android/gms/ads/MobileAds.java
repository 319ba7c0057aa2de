// Stands in for the mobile-ads SDK's entry point. No ad is served here: every load answers
// "no fill" unless a test sets fill, then it answers with an ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /** Set by a test to make ad loads fill. */
    public static boolean fill;
    public static boolean initialized;

    /**
     * onComplete runs at once, not later as in the SDK.
     */
    public static void initialize(Context context, Runnable onComplete) {
        initialized = true;
        onComplete.run();
    }
}

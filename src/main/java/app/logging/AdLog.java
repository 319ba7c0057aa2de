/*
 * Logs ad failures as warnings, with stack trace, under the "Ads" tag.
 */
package app.logging;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    public static void report(String msg, Throwable e) {
        Log.w(TAG, msg, e);
    }
}

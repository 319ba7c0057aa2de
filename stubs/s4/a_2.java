// Stands in for the billing client's logger.
package s4;

import android.util.Log;

public final class a_2 {
    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}

package app.adutil;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler for the process; posted work runs on the main looper, in posting order.
 */
public final class UiThreadUtil {
    /**
     * Runs work on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
}

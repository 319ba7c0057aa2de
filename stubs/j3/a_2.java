// Stands in for the ads SDK's app-open ad (a_3 its load callback); loads go through m4.qf.
// Showing reports the ad shown, then dismissed.
package j3;

import android.app.Activity;

import com.google.android.gms.ads.e_2;

import h3.h_2;

public class a_2 {
    public h_2 callback;

    public void a(h_2 callback) {
        this.callback = callback;
    }

    /**
     * Nothing shows; both callbacks fire at once.
     */
    public void b(Activity activity) {
        if (callback != null) {
            callback.d();
            callback.a();
        }
    }

    public abstract static class a_3 {
        /** The load failed. */
        public void a(e_2 error) {
        }

        /** The load gave an ad. */
        public void b(Object ad) {
        }
    }
}

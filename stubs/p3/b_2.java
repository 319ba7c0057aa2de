// Stands in for the ads SDK's interstitial load callback.
package p3;

import com.google.android.gms.ads.e_2;

public abstract class b_2 {
    /** The load failed. */
    public void a(e_2 error) {
    }

    /** The load gave an ad. */
    public void b(Object ad) {
    }
}

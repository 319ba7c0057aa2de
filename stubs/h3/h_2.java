// Stands in for the ads SDK's full-screen content callback of a shown ad.
package h3;

import com.google.android.gms.ads.a_2;

public abstract class h_2 {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 error) {
    }

    /** The ad was shown. */
    public void d() {
    }
}

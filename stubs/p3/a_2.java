// Stands in for the ads SDK's interstitial ad. A load answers "no fill" unless a test set
// MobileAds.fill; showing a loaded ad reports it shown, then dismissed.
package p3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.e_2;

import h3.d_2;
import h3.h_2;

public class a_2 {
    public h_2 callback;

    public static void a(Context context, String adUnitId, d_2 request, b_2 loadCallback) {
        // Answers before a() returns; the SDK answers later.
        if (MobileAds.fill) {
            loadCallback.b(new a_2());
        } else {
            loadCallback.a(e_2.NO_FILL);
        }
    }

    public void b(h_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.d();
            callback.a();
        }
    }
}

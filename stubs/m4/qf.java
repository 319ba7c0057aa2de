// Stands in for the ads SDK's builder of an app-open ad loader. Its loader answers "no fill"
// unless a test set MobileAds.fill.
package m4;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.internal.ads.la;
import com.google.android.gms.internal.ads.r5_2;

public final class qf {
    public qf(Object clientApi, Context context, if_ adSize, String adUnitId, la adapterCreator, int format) {
    }

    public Object d(Context context, boolean remote) {
        return new r5_2() {
            hc callback;

            @Override
            public void p1(nf config) {
            }

            @Override
            public void b4(hc callback) {
                this.callback = callback;
            }

            @Override
            public void V2(Object request) {
                // Answers synchronously inside V2; the SDK's load answers later.
                if (MobileAds.fill) {
                    callback.listener.b(new j3.a_2());
                } else {
                    callback.listener.a(e_2.NO_FILL);
                }
            }
        };
    }
}

// Stands in for the ads SDK's factory that turns an ad request's info into the request sent.
package m4;

import android.content.Context;

public final class hf {
    public static final hf a = new hf();

    /**
     * Returns the info unchanged.
     */
    public Object a(Context context, Object requestInfo) {
        return requestInfo;
    }
}

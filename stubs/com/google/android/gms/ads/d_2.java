// Stands in for the ads SDK's banner AdView: records its unit, size and request; nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import app.adsdk.BannerSize;

public class d_2 extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;
    public h3.d_2 request;

    public d_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    /** Loads a banner for the request. */
    public void a(h3.d_2 request) {
        this.request = request;
    }
}

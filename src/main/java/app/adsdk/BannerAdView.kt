package app.adsdk

import android.content.Context
import com.google.android.gms.ads.d_2

/**
 * The banner view that BannerLayoutListener sizes and loads.
 */
class BannerAdView(context: Context) : d_2(context)

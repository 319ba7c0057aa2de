package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.adsdk.BannerAdView;
import app.adsdk.BannerSize;
import app.adutil.UiThreadUtil;
import app.checks.NullChecks;
import app.flags.BooleanHolder;
import app.nerita.adopt.me.pets.R;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BooleanHolder initialLayoutState;
    public final BannerAdView adView;
    public final Activity activity;
    public final FrameLayout bannerLayout;

    public BannerLayoutListener(BooleanHolder initialLayoutComplete, BannerAdView adView, Activity activity, FrameLayout bannerLayout) {
        this.initialLayoutState = initialLayoutComplete;
        this.adView = adView;
        this.activity = activity;
        this.bannerLayout = bannerLayout;
    }

    @Override
    public final void onGlobalLayout() {
        BooleanHolder initialLayoutComplete = this.initialLayoutState;
        com.google.android.gms.ads.d_2 adView = this.adView;
        Context activity = this.activity;
        FrameLayout bannerLayout = this.bannerLayout;
        NullChecks.checkParameterNotNull(initialLayoutComplete, "$initialLayoutComplete");
        NullChecks.checkParameterNotNull(adView, "$adView");
        NullChecks.checkParameterNotNull(activity, "$activity");
        NullChecks.checkParameterNotNull(bannerLayout, "$bannerLayout");
        if (!initialLayoutComplete.value) {
            // Set the ad unit ID and the ad size only on the first layout pass.
            initialLayoutComplete.value = true;
            adView.setAdUnitId(this.activity.getString(R.string.banner_ad_unit_id));

            // Get the ad size.
            Display display = this.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = bannerLayout.getWidth();

            // If the ad hasn't been laid out, default to the full screen width.
            if (widthPixels == 0.0f) {
                widthPixels = outMetrics.widthPixels;
            }

            int adWidth = (int) (widthPixels / outMetrics.density);
            int portraitWidth = adWidth;
            int landscapeWidth = adWidth;

            BannerSize defaultSize = BannerSize.DEFAULT;
            Handler handler = UiThreadUtil.handler;

            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null) activity = applicationContext;
            Resources resources = activity.getResources();
            int portraitHeight = -1;
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null && resources.getConfiguration() != null)
                    portraitHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            }

            // Height follows the width, capped at 15% of the screen height (at most 90) and never below 50.
            BannerSize maxAdSize = portraitHeight == -1 ? BannerSize.INVALID : new BannerSize(portraitWidth, Math.max(Math.min(
                    landscapeWidth > 655 ? Math.round(landscapeWidth / 728.0f * 90.0f)
                            : landscapeWidth > 632 ? 81
                            : landscapeWidth > 526 ? Math.round(landscapeWidth / 468.0f * 60.0f)
                            : landscapeWidth > 432 ? 68 : Math.round(landscapeWidth / 320.0f * 50.0f),
                    Math.min(90, Math.round(portraitHeight * 0.15f))), 50));

            maxAdSize.adaptive = true;
            adView.setAdSize(maxAdSize);
            adView.a(AdManager.adRequest);
        }
    }
}

/*
 * Configures a banner ad once, on the first global layout pass: it sets the ad unit ID from
 * resources and derives an adaptive banner size from the container width and the screen height. It
 * then passes AdManager.adRequest to the view. The shared BooleanHolder is the one-shot flag and
 * is set before any other work, so later layout passes return without doing anything.
 */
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
        Context context = this.activity;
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

            // Converts pixels to dp, truncating: a 1080-px layout at density 2.75 gives 392 dp.
            int adWidth = (int) (widthPixels / outMetrics.density);

            Handler handler = UiThreadUtil.handler;

            // The application context is preferred for resources; when it is null the activity
            // itself is used.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) context = applicationContext;
            Resources resources = context.getResources();
            // -1 remains when resources or display metrics are missing and selects
            // BannerSize.INVALID. Otherwise, for adWidth 392 on a 780-dp-tall screen: 392 is not
            // above 432, so the width-based height is round(392 / 320 * 50) = 61, the cap is
            // min(90, round(117)) = 90, and the result is max(min(61, 90), 50) = 61.
            int screenHeightDp = -1;
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null && resources.getConfiguration() != null)
                    screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            }

            // Height follows the width, capped at 15% of the screen height (at most 90) and never below 50.
            BannerSize adSize = screenHeightDp == -1 ? BannerSize.INVALID : new BannerSize(adWidth, Math.max(Math.min(
                    adWidth > 655 ? Math.round(adWidth / 728.0f * 90.0f)
                            : adWidth > 632 ? 81
                            : adWidth > 526 ? Math.round(adWidth / 468.0f * 60.0f)
                            : adWidth > 432 ? 68 : Math.round(adWidth / 320.0f * 50.0f),
                    Math.min(90, Math.round(screenHeightDp * 0.15f))), 50));

            adSize.adaptive = true;
            adView.setAdSize(adSize);
            adView.a(AdManager.adRequest);
        }
    }
}

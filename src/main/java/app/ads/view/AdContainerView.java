/*
 * Lays out an ad container that sizes itself from its first child, or from the configured banner
 * size when that child is missing or GONE, and centers that child within its bounds. onMeasure
 * measures child 0 and raises the result to the suggested minimum before resolving it against the
 * parent's specs. onLayout then centers the same child using the measured width and height, so it
 * relies on a measure pass having run first.
 */
package app.ads.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.adsdk.AdEventListener;
import app.adsdk.BannerSize;
import app.logging.AdLog;

public final class AdContainerView extends ViewGroup {

    protected AdContainerView(Context context) {
        super(context);
    }

    @RecentlyNonNull
    public String getAdUnitId() {
        throw null;
    }

    public void setAdUnitId(@RecentlyNonNull String adUnitId) {
        throw null;
    }

    public void setAdSize(@RecentlyNonNull BannerSize adSize) {
        throw null;
    }

    @RecentlyNullable
    public BannerSize getAdSize() {
        throw null;
    }

    @RecentlyNonNull
    public AdEventListener getAdListener() {
        throw null;
    }

    public void setAdListener(@RecentlyNonNull AdEventListener adListener) {
        throw null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != View.GONE) {
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // Offsets are relative to this view's own bounds: a 300-wide child in a 360-wide
            // container starts at (360 - 300) / 2 = 30, and a child wider than the container gets
            // a negative offset and overflows equally on both sides.
            int childLeft = (right - left - width) / 2;
            int childTop = (bottom - top - height) / 2;
            child.layout(childLeft, childTop, childLeft + width, childTop + height);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View child = getChildAt(0);
        // A GONE child counts as no child, so the banner size decides the footprint instead.
        if (child != null && child.getVisibility() != View.GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            BannerSize adSize = null;
            // A NullPointerException from getAdSize is logged and leaves the size at 0 by 0, so
            // measurement still completes and only the suggested minimum applies.
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                AdLog.report("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            }
        }

        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        // resolveSize keeps an EXACTLY spec's size, caps the desired size at an AT_MOST limit, and
        // uses the desired size when the spec is UNSPECIFIED.
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec),
                View.resolveSize(height, heightMeasureSpec));
    }
}

package app.adsdk;

import android.content.Context;

/**
 * The size of a banner in dp; adaptive banners may be given a height that fits their width.
 */
public final class BannerSize {
    /**
     * DEFAULT is a 320 by 50 dp banner; INVALID gives zero pixels at any density.
     */
    public static final BannerSize DEFAULT = new BannerSize(320, 50);
    public static final BannerSize INVALID = new BannerSize(0, 0);

    private final int width;
    private final int height;
    /**
     * Setting adaptive on DEFAULT or INVALID changes it for every user of that constant.
     */
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 320 dp at density 2.75 gives 880 px, rounded to the nearest pixel.
     */
    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}

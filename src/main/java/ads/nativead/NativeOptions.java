/*
 * Options with final fields, copied one by one from a mutable Builder when the constructor runs,
 * so later edits to the builder don't reach a built instance. Builder defaults are: no URL return
 * for images, image orientation -1, aspect ratio 0, not muted, AdChoices placement 1, no video
 * settings, no multiple images.
 */
package ads.nativead;

import admedia.VideoSettings;

@Deprecated
public final class NativeOptions {
    public final boolean returnUrlsForImages;
    public final int imageOrientation;
    public final int mediaAspectRatio;
    public final boolean startMuted;
    public final int adChoicesPlacement;
    /**
     * Only the reference is copied, so the builder and this object share one VideoSettings.
     */
    public final VideoSettings videoOptions;
    public final boolean requestMultipleImages;

    public NativeOptions(Builder builder) {
        this.returnUrlsForImages = builder.returnUrlsForImages;
        this.imageOrientation = builder.imageOrientation;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.startMuted = builder.startMuted;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.videoOptions = builder.videoOptions;
        this.requestMultipleImages = builder.requestMultipleImages;
    }

    public static final class Builder {
        public boolean returnUrlsForImages = false;
        public int imageOrientation = -1;
        public int mediaAspectRatio = 0;
        public boolean startMuted = false;
        public int adChoicesPlacement = 1;
        public VideoSettings videoOptions;
        public boolean requestMultipleImages = false;
    }
}

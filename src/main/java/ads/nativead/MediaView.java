/*
 * A FrameLayout built from a Context alone, with setters for an image scale type and a
 * MediaContent. Neither setter changes the view.
 */
package ads.nativead;

import admedia.MediaContent;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public class MediaView extends FrameLayout {
    public MediaView(@RecentlyNonNull Context context) {
        super(context);
    }

    public void setImageScaleType(@RecentlyNonNull ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(@RecentlyNonNull MediaContent mediaContent) {
    }
}

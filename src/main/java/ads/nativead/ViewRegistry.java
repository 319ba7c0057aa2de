/*
 * Shares one static map from each View to a ViewRegistry, with View keys held weakly.
 */
package ads.nativead;

import android.view.View;

import java.util.WeakHashMap;

@Deprecated
public final class ViewRegistry {
    public static final WeakHashMap<View, ViewRegistry> viewBindings = new WeakHashMap<View, ViewRegistry>();
}

package app.viewability;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

import app.geometry.ViewBoundsJson;
import app.registry.SessionRegistry;
import app.session.TrackedSession;
import app.walker.ViewTreeWalker;

/**
 * Traverses through views hierarchically.
 */
public class RootViewTraverser implements ViewTraverser {

    /**
     * The delegate traverser used for child views.
     */
    public final ViewTraverser delegate;

    /**
     * Creates a RootViewTraverser with the given delegate.
     *
     * @param delegate The delegate traverser
     */
    public RootViewTraverser(ViewTraverser delegate) {
        // The delegate is passed to the callback so that it can descend into each root's children.
        this.delegate = delegate;
    }

    /**
     * Gets information about the given view.
     *
     * @param v The view, not used
     * @return A JSONObject containing the view information
     */
    @Override
    public JSONObject getViewInfo(View v) {
        // Returns zero bounds whatever view is passed.
        return ViewBoundsJson.create(0, 0, 0, 0);
    }

    /**
     * Traverses the root views of all visible tracked views.
     *
     * @param rootView Not used
     * @param viewInfo JSON object to be populated with view information
     * @param callback Callback to receive traversed views
     * @param byElevation Not used
     */
    @Override
    public void traverse(View rootView, JSONObject viewInfo, ViewTraverser.TraversalCallback callback, boolean byElevation) {
        /*
         * Collect the root views of all tracked views
         */
        ArrayList<View> rootViews = new ArrayList<>();

        SessionRegistry sessionRegistry = SessionRegistry.instance;
        // Without a registry, nothing is visited.
        if (sessionRegistry != null) {
            Collection<TrackedSession> sessions = sessionRegistry.getSessions();
            // Identity comparison counts each root once regardless of equals. The capacity is
            // sized from the session count.
            final IdentityHashMap<View, View> viewIdentityHashMap = new IdentityHashMap<>((sessions.size() * 2) + 3);

            for (TrackedSession session : sessions) {
                View curView = session.getView();
                // Sessions without a view are skipped.
                if (curView == null) {
                    continue;
                }

                /*
                 * Filter out views that are not visible to the user
                 */
                boolean isAttachedAndShown = curView.isAttachedToWindow() && curView.isShown();
                if (isAttachedAndShown) {
                    View ancestor = curView;
                    // Traverse up through linear hierarchy checking for 0 alpha
                    while (ancestor != null && ancestor.getAlpha() != 0) {
                        ViewParent parent = ancestor.getParent();
                        // A parent that is not a View ends the walk.
                        if (parent instanceof View) {
                            ancestor = (View) parent;
                        } else {
                            ancestor = null;
                        }
                    }

                    // A non-null ancestor means something on the path has alpha 0, so the tracked
                    // view counts as hidden.
                    if (ancestor != null) {
                        // View with 0 alpha detected, skip this view
                        isAttachedAndShown = false;
                    }
                }

                if (isAttachedAndShown) {
                    /*
                     * Track the root view once
                     */
                    View trackedView = curView.getRootView();
                    // Several tracked views can share one window root, and that root is visited
                    // only once.
                    if (trackedView == null || viewIdentityHashMap.containsKey(trackedView)) {
                        continue;
                    }
                    viewIdentityHashMap.put(trackedView, trackedView);
                    float elevation = trackedView.getZ();
                    // Insertion keeps the list sorted by ascending z. Equal z values keep arrival
                    // order because the scan stops at the first value not greater than the new
                    // one. For example, inserting z 4 into [0, 4, 8] gives [0, 4, 4(new), 8].
                    int insertIndex = rootViews.size();
                    // Iterate backwards to preserve the invariant that every element
                    // beyond insertIndex must have z-order greater than elevation.
                    while (insertIndex > 0) {
                        if (rootViews.get(insertIndex - 1).getZ() > elevation) {
                            --insertIndex;
                        } else {
                            break;
                        }
                    }
                    rootViews.add(insertIndex, trackedView);
                }
            }
        }

        // Roots are visited lowest z first, each with the delegate to walk its children.
        for (View root : rootViews) {
            ((ViewTreeWalker) callback).visit(root, delegate, viewInfo);
        }
    }
}

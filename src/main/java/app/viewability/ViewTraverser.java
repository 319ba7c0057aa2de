package app.viewability;

import android.view.View;

import org.json.JSONObject;

/**
 * Interface for view traversal.
 */
public interface ViewTraverser {
    /**
     * Callback interface for receiving traversed views.
     */
    interface TraversalCallback {
    }

    /**
     * Traverses through the view hierarchy starting from the given view.
     *
     * @param view        The root view to start traversal from
     * @param viewInfo    JSON object to be populated with view information
     * @param callback    Callback to receive traversed views
     * @param byElevation Whether children are visited in order of elevation
     */
    void traverse(View view, JSONObject viewInfo, TraversalCallback callback, boolean byElevation);

    /**
     * Gets information about the given view.
     *
     * @param view The view to get information about
     * @return JSON object containing view information
     */
    JSONObject getViewInfo(View view);
}

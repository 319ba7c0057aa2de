package app.walker;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.viewability.ViewTraverser;

/**
 * Builds the JSON tree of view bounds: each visited view's bounds go into its parent's
 * "childViews", then the view's own children are visited.
 */
public final class ViewTreeWalker implements ViewTraverser.TraversalCallback {
    /**
     * Whether children are visited in order of elevation.
     */
    public final boolean byElevation;

    public ViewTreeWalker(boolean byElevation) {
        this.byElevation = byElevation;
    }

    public void visit(View view, ViewTraverser traverser, JSONObject parentJson) {
        // The JSON for the view itself is built first, so its children can nest under it.
        JSONObject viewJson = traverser.getViewInfo(view);
        JSONArray children = parentJson.optJSONArray("childViews");
        try {
            // The first child creates the parent's childViews; later siblings append to it in
            // visit order.
            if (children == null) {
                children = new JSONArray();
                parentJson.put("childViews", children);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        children.put(viewJson);
        // viewJson is passed as the parent, so the children of this view nest inside its entry.
        traverser.traverse(view, viewJson, this, byElevation);
    }
}

package app.viewability;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

import app.geometry.ViewBoundsJson;
import app.walker.ViewTreeWalker;

/**
 * Traverses through the child views of a given view, passing each one to the callback.
 */
public class ChildViewTraverser implements ViewTraverser {

    /**
     * Buffer for the location of the view on the screen.
     */
    public final int[] location = new int[2];

    /**
     * Traverses through the view hierarchy starting from the given view.
     *
     * @param view        The root view to start traversal from
     * @param viewInfo    JSON object to be populated with view information
     * @param callback    Callback to receive traversed views
     * @param byElevation Whether children are visited in order of elevation
     */
    @Override
    public void traverse(View view, JSONObject viewInfo, ViewTraverser.TraversalCallback callback, boolean byElevation) {
        // Check if this view is a ViewGroup
        if (!(view instanceof ViewGroup)) {
            // A view that is not a group has no children, so nothing is visited.
            return;
        }

        // The callback is cast to ViewTreeWalker for each child visited. Any other callback type
        // fails only when there is at least one child.
        ViewGroup viewGroup = (ViewGroup) view;

        // Children are grouped by getZ() and the groups are visited lowest first. Children that
        // share a z keep their index order.
        if (byElevation) {
            /*
             * Check elevation and put it to correct layer.
             */
            HashMap<Float, ArrayList<View>> viewsByElevation = new HashMap<>();
            // There is no visibility filter, so hidden and gone children are visited too.
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                View childView = viewGroup.getChildAt(i);
                // Float keys compare by value, but 0.0f and -0.0f form separate groups, and the
                // sort puts -0.0f first.
                ArrayList<View> viewList = viewsByElevation.get(childView.getZ());
                if (viewList == null) {
                    viewList = new ArrayList<>();
                    viewsByElevation.put(childView.getZ(), viewList);
                }
                viewList.add(childView);
            }

            ArrayList<Float> elevations = new ArrayList<>(viewsByElevation.keySet());
            Collections.sort(elevations);
            for (Float elevation : elevations) {
                ArrayList<View> viewList = viewsByElevation.get(elevation);
                for (View v : viewList) {
                    ((ViewTreeWalker) callback).visit(v, this, viewInfo);
                }
            }
        } else {
            // Traverse through each child view
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);

                // Apply the callback to the child view
                ((ViewTreeWalker) callback).visit(childView, this, viewInfo);
            }
        }
    }

    /**
     * Gets information about the given view.
     *
     * @param view The view to get information about
     * @return A JSONObject containing the view information
     */
    @Override
    public JSONObject getViewInfo(View view) {
        // A null view yields all-zero bounds instead of failing.
        if (view == null) {
            return ViewBoundsJson.create(0, 0, 0, 0);
        }

        // Get the width and height of the view
        int width = view.getWidth();
        int height = view.getHeight();

        // Get the location of the view on the screen
        view.getLocationOnScreen(this.location);
        // The location buffer is shared and overwritten on every call, so its values are copied
        // out straight away.
        return ViewBoundsJson.create(location[0], location[1], width, height);
    }
}

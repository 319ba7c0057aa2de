/*
 * Builds a flat JSON object with keys x, y, width and height from four ints.
 */
package app.geometry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bounds of a view on screen as JSON.
 */
public final class ViewBoundsJson {
    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            // With literal keys and int values put does not fail, so the checked exception is just
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return json;
    }
}

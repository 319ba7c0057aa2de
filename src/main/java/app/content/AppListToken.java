package app.content;

import com.google.gson.reflect.TypeToken;
import com.jalvatia.quarbonus.server.model.AppModel;

import java.lang.reflect.Type;
import java.util.List;

/** Gson's type for a page response, read by PostsResponseHandler. */
public final class AppListToken {
    /**
     * The anonymous TypeToken subclass keeps the element type of List, which erasure would
     * otherwise drop.
     */
    public final Type type = new TypeToken<List<AppModel>>() {}.getType();
}

package app.content;

import com.google.gson.reflect.TypeToken;
import com.jalvatia.quarbonus.server.model.PostContentModel;

import java.lang.reflect.Type;
import java.util.List;

/** Gson's type for a post response, read by ObjectContentHandler. */
public final class PostContentListToken {
    /**
     * The anonymous subclass keeps the element type of the List through erasure.
     */
    public final Type type = new TypeToken<List<PostContentModel>>() {}.getType();
}

package app.content;

import com.jalvatia.quarbonus.server.model.PostsModel;

import java.lang.reflect.Type;

/** Gson's type for a page's list of post ids. */
public final class PostsToken {
    /**
     * A plain class suffices because the model has no type arguments.
     */
    public final Type type = PostsModel.class;
}

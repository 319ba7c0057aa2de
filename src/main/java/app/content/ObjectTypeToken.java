package app.content;

import com.jalvatia.quarbonus.server.model.ObjectTypeModel;

import java.lang.reflect.Type;

/** Gson's type for a post's object type. */
public final class ObjectTypeToken {
    /**
     * A plain class is enough, since the model takes no type arguments.
     */
    public final Type type = ObjectTypeModel.class;
}

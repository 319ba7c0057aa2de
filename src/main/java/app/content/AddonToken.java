package app.content;

import com.jalvatia.quarbonus.server.model.AddonModel;

import java.lang.reflect.Type;

/** Gson's type for a game post. */
public final class AddonToken {
    /**
     * A plain class is enough because the model has no type arguments.
     */
    public final Type type = AddonModel.class;
}

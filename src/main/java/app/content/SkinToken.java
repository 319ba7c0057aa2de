package app.content;

import com.jalvatia.quarbonus.server.model.SkinModel;

import java.lang.reflect.Type;

/** Gson's type for a skin post. */
public final class SkinToken {
    /**
     * No TypeToken is needed because the model has no type arguments.
     */
    public final Type type = SkinModel.class;
}

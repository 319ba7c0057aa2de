/*
 * Parses JSON text into the given reflected type with a new Gson per call.
 */
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonMapper {
    public Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}

package network;

import com.android.volley.Response;

/**
 * Holds only the Listener type and has no members of its own.
 */
public final class NetResponse {
    /** A Volley listener of any response type (the handlers take a JSONArray). */
    public interface Listener extends Response.Listener<Object> {
    }
}

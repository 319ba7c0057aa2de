package app.content;

import android.content.Context;

import app.nerita.adopt.me.pets.R;

import billing.PurchaseState;

import callback.ResultCallback;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import network.NetResponse;

/**
 * Loads the addons from the content server, a WordPress site whose REST address is the
 * content_server string: the free and the premium page each list post ids, and each post holds
 * one skin or game. Results and errors arrive on the main thread; a handler's exception is passed
 * to onError as a VolleyError.
 */
public final class ContentOwner {
    /**
     * One queue serves every request of this owner.
     */
    private final RequestQueue queue;
    private final String server;

    public ContentOwner(Context context) {
        queue = Volley.newRequestQueue(context);
        // Paths are appended directly to this string, so it must end with a slash.
        server = context.getString(R.string.content_server);
    }

    /** Gives onFinish the post ids (a List of Integer) of the free or the premium page. */
    public void loadPostIds(boolean premium, ResultCallback onFinish, Response.ErrorListener onError) {
        // The query becomes "pages?slug=premium" or "pages?slug=free".
        send("pages?slug=" + (premium ? "premium" : "free"), new PostsResponseHandler(this, onFinish), onError);
    }

    /**
     * Gives onFinish the post's addon record. A premium page's addon keeps its premium flag only
     * while the subscription is not purchased, or the billing check has not answered yet.
     */
    public void loadPost(int id, boolean premium, ResultCallback onFinish, Response.ErrorListener onError) {
        // A null purchased flag counts as not purchased. For example, premium true with purchased
        // null gives true, and premium true with purchased true gives false.
        boolean flag = !Boolean.TRUE.equals(PurchaseState.purchased) && premium;
        send("posts?include=" + id, new ObjectContentHandler(this, onFinish, flag), onError);
    }

    private void send(String path, NetResponse.Listener handler, Response.ErrorListener onError) {
        queue.add(new JsonArrayRequest(server + path, response -> {
            // A handler's RuntimeException goes to onError instead of escaping on the main thread.
            try {
                handler.onResponse(response);
            } catch (RuntimeException e) {
                onError.onErrorResponse(new VolleyError(e));
            }
        }, onError));
    }
}

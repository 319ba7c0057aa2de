/*
 * Turns a network response, a JSON array of apps, into the posts it embeds. The first app's
 * content loses 3 leading and 5 trailing characters, is parsed as a PostsModel, and its posts list
 * goes to onFinish.
 */
package app.content;

import callback.ResultCallback;

import com.jalvatia.quarbonus.server.model.AppModel;
import com.jalvatia.quarbonus.server.model.PostsModel;

import java.lang.reflect.Type;
import java.util.List;

import json.JsonMapper;

import network.NetResponse;

import org.json.JSONArray;

public final class PostsResponseHandler implements NetResponse.Listener {
    public final ContentOwner owner;
    public final ResultCallback onFinish;

    public PostsResponseHandler(ContentOwner owner, ResultCallback onFinish) {
        this.owner = owner;
        this.onFinish = onFinish;
    }

    @Override
    public final void onResponse(Object response) {
        ResultCallback onFinish = this.onFinish;
        JSONArray jSONArray = (JSONArray) response;
        Object apps = new JsonMapper().fromJson(jSONArray.toString(), new AppListToken().type);
        // Only element 0 is used; an empty array makes get(0) throw.
        String content = ((AppModel)((List)apps).get(0)).getContentModel().getContent();

        Type type2 = new PostsToken().type;
        JsonMapper mapper = new JsonMapper();
        // strips the surrounding paragraph tags
        String postsJson = content.substring(3, content.length() - 5);
        // If the content is shorter than 8 characters, the substring above throws before parsing.
        Object posts = mapper.fromJson(postsJson, type2);

        // The list is passed on as returned by the model, with no copying or filtering here.
        onFinish.onResult(((PostsModel)posts).getPosts());
    }
}

/*
 * Handles a network response that holds a JSON array of posts. The first post's content, trimmed
 * of its wrapper, is JSON that is parsed once for its object type and again as a skin or game
 * model. The result goes to onFinish as a ContentItem. A skin gives a SKIN item with empty
 * achievement and product lists, and a game gives an ADDON item with achievements, products and
 * stats. Any other type returns without calling onFinish.
 */
package app.content;

import callback.ResultCallback;

import collections.CollectionSizes;
import collections.EmptyItemList;

import com.jalvatia.quarbonus.server.model.AchievementModel;
import com.jalvatia.quarbonus.server.model.AddonModel;
import com.jalvatia.quarbonus.server.model.ObjectTypeModel;
import com.jalvatia.quarbonus.server.model.PostContentModel;
import com.jalvatia.quarbonus.server.model.ProductModel;
import com.jalvatia.quarbonus.server.model.SkinModel;

import items.AchievementItem;
import items.ContentItem;
import items.ContentType;
import items.ProductItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import json.JsonMapper;

import network.NetResponse;

import org.json.JSONArray;

public final class ObjectContentHandler implements NetResponse.Listener {
    public final ContentOwner owner;
    public final ResultCallback onFinish;
    /**
     * Passed unchanged as the last argument of every ContentItem built here.
     */
    public final boolean enableFlag;

    public ObjectContentHandler(ContentOwner owner, ResultCallback onFinish, boolean enableFlag) {
        this.owner = owner;
        this.onFinish = onFinish;
        this.enableFlag = enableFlag;
    }

    @Override
    public final void onResponse(Object response) {
        ResultCallback onFinish = this.onFinish;
        boolean premium = this.enableFlag;
        JSONArray jSONArray = (JSONArray) response;
        Object contents = new JsonMapper().fromJson(jSONArray.toString(), new PostContentListToken().type);
        // Only element 0 is read; an empty array makes get(0) throw before anything is parsed.
        String content = ((PostContentModel)((List)contents).get(0)).getContentModel().getContent();
        // strips the surrounding paragraph tags
        String json = content.substring(3, content.length() - 5);

        // json had exactly 3 leading and 5 trailing characters cut: "<p>{}</p>" plus a newline,
        // length 10, becomes substring(3, 5) = "{}". It is parsed here only to learn objectType,
        // then parsed again below into the matching model.
        Object objectTypeModel = new JsonMapper().fromJson(json, new ObjectTypeToken().type);
        String objectType = ((ObjectTypeModel)objectTypeModel).getObjectType();

        // Objects.equals lets a null objectType match neither branch instead of throwing.
        if (Objects.equals(objectType, "skin")) {
            SkinModel skinModel = (SkinModel) new JsonMapper().fromJson(json, new SkinToken().type);

            // Description is taken from the second field entry when there are at least two, else
            // it is an empty string.
            String description = (skinModel.getFields().size() > 1) ?
                    skinModel.getFields().get(1).get("Description") : "";
            List<String> favorites = skinModel.getFavorites();
            // The item needs the first favorite, so an empty list ends handling with an exception
            // and onFinish never runs.
            if (favorites.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }

            // Skins carry no achievements, products or stats, so those go in as empty lists and
            // nulls.
            onFinish.onResult(new ContentItem(ContentType.SKIN, skinModel.getTitle(), skinModel.getAuthor(), description,
                    skinModel.getUrl(), favorites.get(0),
                    skinModel.getImageUrls(), EmptyItemList.INSTANCE, EmptyItemList.INSTANCE, null, null, null, premium)
            );
        } else if (Objects.equals(objectType, "game")){
            AddonModel addonModel = (AddonModel) new JsonMapper().fromJson(json, new AddonToken().type);

            String title = addonModel.getTitle();
            String author = addonModel.getAuthor();

            String description = addonModel.getDescription();
            String url = addonModel.getUrl();
            // Stats are read by fixed position: index 1 holds Favorites, 0 Active, 2 Visits and 4
            // Updated. A null value makes requireNonNull throw before onFinish is called.
            String favorites = addonModel.getStats().get(1).get("Favorites");
            Objects.requireNonNull(favorites);

            List<String> imageUrls = addonModel.getImageUrls();
            List<AchievementModel> achievements = addonModel.getAchievements();
            ArrayList<AchievementItem> achievementItems = new ArrayList<AchievementItem>(CollectionSizes.sizeOrDefault(achievements, 10));

            Iterator it = achievements.iterator();

            while (it.hasNext()) {
                AchievementModel achievementModel = (AchievementModel) it.next();

                String achievementTitle = achievementModel.getTitle();
                // Each achievement's Rarity comes from its first stats entry and must be non-null,
                // or the whole response fails.
                String rarity = achievementModel.getStats().get(0).get("Rarity");
                Objects.requireNonNull(rarity);

                achievementItems.add(new AchievementItem(achievementTitle, rarity, achievementModel.getImgUrl()));
            }
            List<ProductModel> products = addonModel.getProducts();
            ArrayList<ProductItem> productItems = new ArrayList<ProductItem>(CollectionSizes.sizeOrDefault(products, 10));

            Iterator it2 = products.iterator();
            while (it2.hasNext()) {
                ProductModel productModel = (ProductModel) it2.next();

                // Products map one to one, in list order, to ProductItems.
                productItems.add(new ProductItem(
                            productModel.getTitle(),
                            productModel.getPrice(),
                            productModel.getImgUrl()
                        )
                );
            }

            String active = addonModel.getStats().get(0).get("Active");
            Objects.requireNonNull(active);
            String visits = addonModel.getStats().get(2).get("Visits");
            Objects.requireNonNull(visits);
            String updated = addonModel.getStats().get(4).get("Updated");
            Objects.requireNonNull(updated);
            // Reached only after every stat and rarity check has passed.
            onFinish.onResult(new ContentItem(ContentType.ADDON, title, author, description, url,
                    favorites, imageUrls, achievementItems, productItems,
                    active, visits, updated, premium));
        }
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The category screen's data (CategoryResponse): the display category tree of data/catalog.json,
 * top categories at depth 1 and their children at depth 2, names in the request's language, in
 * the catalogue's order; each with an on and an off icon.
 */
final class CategoryHandlers {

    private final Data data;

    private CategoryHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        CategoryHandlers h = new CategoryHandlers(data);
        d.get("header/sub/getCategoryList.json", ex -> ex.ok(h.categoryList(ex)));
    }

    private JsonObject categoryList(Exchange ex) {
        String lang = ex.lang();
        List<JsonObject> categories = data.catalog().categories();
        JsonArray list = new JsonArray();
        for (int i = 0; i < categories.size(); i++) {
            JsonObject category = categories.get(i);
            String parent = Data.str(category, "parent");
            JsonObject item = new JsonObject();
            item.addProperty("dispShopNo", Data.str(category, "dispShopNo"));
            item.addProperty("hgrnkShopNo", parent);
            item.addProperty("dispShopNm", Data.text(category.get("name"), lang));
            item.addProperty("treDpth", parent.isEmpty() ? 1 : 2);
            item.addProperty("expTrn", i + 1);
            item.add("cateIconOnImg", icon(category, "on"));
            item.add("cateIconOffImg", icon(category, "off"));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("pImgUrl", ex.origin());
        result.add("cateList", list);
        result.add("dispConrInfoRsltList", new JsonArray());
        return result;
    }

    /** The tile's icon as ImageHandlers draws it (path and file name joined, relative to pImgUrl). */
    private static JsonObject icon(JsonObject category, String state) {
        JsonObject image = new JsonObject();
        image.addProperty("imgPath", "images/category/");
        image.addProperty("imgSysFileNm", Data.str(category, "dispShopNo") + "_" + state + "_96x96.png");
        return image;
    }
}

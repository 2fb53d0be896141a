package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen's tab pages beside home (data/pan.json over the catalogue): the ranking tab's
 * corners and best sellers by top category (RankingTrendMain), the sale tab's operated-sale corners
 * of discounted products (EventBaseModel) and its list of them (PridaNiaBrandList), the
 * new-arrivals page's corners of the newest products (HomeInfo, as a shop page) and the home
 * new-brand corner's brands by top category (HomeNewBrandPrd). Texts follow the request's
 * language, prices its currency.
 */
final class PanHandlers {

    /** The code the app gives the "all categories" entry of the best and new-brand lists. */
    private static final String TOTAL_CD = "02";

    private final Data data;

    private PanHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        PanHandlers h = new PanHandlers(data);
        d.get("shopmain/rankingTrending/mainForApp.json", ex -> ex.ok(h.ranking(ex)));
        d.get("onSalePan/indexForApp.json", ex -> ex.ok(h.sale(ex)));
        d.post("onSalePan/onLineSaleAjax.json", ex -> ex.ok(h.saleList(ex)));
        d.get("newarrival", ex -> ex.ok(h.newArrival(ex)));
        d.get("homeNewBrandPrdList.json", ex -> ex.ok(h.newBrand(ex)));
    }

    private JsonObject pan(String part) {
        return data.file("pan.json").getAsJsonObject(part);
    }

    private static JsonObject category(String name, String code) {
        JsonObject item = new JsonObject();
        item.addProperty("catNm", name);
        item.addProperty("catCd", code);
        item.addProperty("iconClsNm", "");
        return item;
    }

    /** A corner (DispConrInfoRsltListItem) with one group holding the given contents, and holding them itself. */
    private static JsonObject corner(String conrId, String name, JsonArray contents) {
        JsonObject group = new JsonObject();
        group.addProperty("conrId", conrId);
        group.addProperty("dispConrNm", name);
        group.add("dispConrContInfoLst", contents);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject info = new JsonObject();
        info.addProperty("conrId", conrId);
        info.addProperty("dispConrNm", name);
        info.addProperty("dispConrTmplNo", conrId);
        info.addProperty("conrHideYn", "N");
        info.add("dispConrGrpInfoLst", groups);
        // the corner's own contents (the shop corners read these) are its group's
        info.add("dispConrContInfoLst", contents);
        JsonObject item = new JsonObject();
        item.add("dispConrInfo", info);
        return item;
    }

    /** A product of these pages: its sale price is shown as the price after the discount. */
    private JsonObject saleProduct(JsonObject product, String lang) {
        JsonObject item = data.catalog().cornerProduct(product, lang, "");
        item.addProperty("dscntPrcExpWyCd", "01");
        return item;
    }

    private JsonObject productContent(List<JsonObject> products, String lang) {
        JsonArray list = new JsonArray();
        for (JsonObject product : products) {
            list.add(saleProduct(product, lang));
        }
        JsonObject content = new JsonObject();
        content.addProperty("contsTpCd", "01");
        content.add("dispConrContPrdInfoList", list);
        return content;
    }

    private static JsonObject textContent(String text) {
        JsonObject txt = new JsonObject();
        txt.addProperty("contsNm", text);
        JsonArray texts = new JsonArray();
        texts.add(txt);
        JsonObject content = new JsonObject();
        content.addProperty("contsTpCd", "03");
        content.add("dispConrContTxtInfoList", texts);
        return content;
    }

    /**
     * RankingTrendMain: pan.json's ranking corners, the best-seller categories ("all" first, then
     * each top category) and the best sellers by rank, each under the category it is listed in
     * (dispShopLrclNo: "all" for every product, then its top category).
     */
    private JsonObject ranking(Exchange ex) {
        String lang = ex.lang();
        JsonObject def = pan("ranking");
        JsonArray categories = new JsonArray();
        categories.add(category(Data.text(def.get("total"), lang), TOTAL_CD));
        List<JsonObject> best = data.catalog().best(Integer.MAX_VALUE);
        JsonArray products = new JsonArray();
        for (JsonObject product : best) {
            JsonObject item = saleProduct(product, lang);
            item.addProperty("dispShopLrclNo", TOTAL_CD);
            products.add(item);
        }
        for (JsonObject top : data.catalog().topCategories()) {
            String number = Data.str(top, "dispShopNo");
            List<JsonObject> inCategory = data.catalog().inCategory(number);
            boolean listed = false;
            for (JsonObject product : best) {
                if (inCategory.contains(product)) {
                    JsonObject item = saleProduct(product, lang);
                    item.addProperty("dispShopLrclNo", number);
                    products.add(item);
                    listed = true;
                }
            }
            if (listed) {
                categories.add(category(Data.text(top.get("name"), lang), number));
            }
        }
        JsonArray corners = new JsonArray();
        for (JsonElement element : def.getAsJsonArray("corners")) {
            JsonObject c = element.getAsJsonObject();
            corners.add(corner(Data.str(c, "conrId"), Data.text(c.get("dispConrNm"), lang), new JsonArray()));
        }
        JsonObject result = new JsonObject();
        result.add("bestCatList", categories);
        result.add("bestPrdList", products);
        result.add("bestPrdListAll", products);
        result.add("dispConrInfoRsltList", corners);
        return result;
    }

    /**
     * EventBaseModel of the sale tab: each operated-sale corner of pan.json with its label and the
     * catalogue's most discounted products (count), the same products as the corner's time-sale
     * list.
     */
    private JsonObject sale(Exchange ex) {
        String lang = ex.lang();
        JsonArray corners = new JsonArray();
        JsonObject bradaRoList = new JsonObject();
        for (JsonElement element : pan("sale").getAsJsonArray("corners")) {
            JsonObject c = element.getAsJsonObject();
            List<JsonObject> products = data.catalog().discounted(c.get("count").getAsInt());
            JsonObject productContent = productContent(products, lang);
            JsonArray contents = new JsonArray();
            contents.add(textContent(Data.text(c.get("label"), lang)));
            contents.add(productContent);
            String conrId = Data.str(c, "conrId");
            corners.add(corner(conrId, Data.text(c.get("dispConrNm"), lang), contents));
            // onSaleManageSale01 -> evtNoOpSaleList01
            bradaRoList.add("evtNoOpSaleList" + conrId.substring(conrId.length() - 2),
                    productContent.get("dispConrContPrdInfoList"));
        }
        JsonObject result = new JsonObject();
        result.add("dispConrInfoRsltList", corners);
        result.add("bradaRoList", bradaRoList);
        result.addProperty("bradaRoYn", "N");
        return result;
    }

    /**
     * PridaNiaBrandList of the sale tab's product list: the catalogue's discounted products in the
     * request's sort order (sortStdCd), the page of the request's pagingInfo.
     */
    private JsonObject saleList(Exchange ex) {
        String lang = ex.lang();
        JsonObject body = ex.json() == null ? new JsonObject() : ex.json();
        List<JsonObject> products = data.catalog().discounted(Integer.MAX_VALUE);
        Catalog.sortBy(products, Data.str(body, "sortStdCd"));
        return Data.page(body, products, 20, product -> saleProduct(product, lang), "prdList");
    }

    /** HomeInfo of the new-arrivals page: pan.json's corners, each of the newest products (count). */
    private JsonObject newArrival(Exchange ex) {
        String lang = ex.lang();
        JsonArray corners = new JsonArray();
        int order = 1;
        for (JsonElement element : pan("newArrival").getAsJsonArray("corners")) {
            JsonObject c = element.getAsJsonObject();
            JsonArray contents = new JsonArray();
            contents.add(productContent(data.catalog().newest(c.get("count").getAsInt()), lang));
            JsonObject corner = corner(Data.str(c, "conrId"), Data.text(c.get("dispConrNm"), lang), contents);
            corner.getAsJsonObject("dispConrInfo").addProperty("expTrn", String.valueOf(order++));
            corners.add(corner);
        }
        JsonObject result = new JsonObject();
        result.add("dispConrInfoRsltList", corners);
        result.addProperty("dispImgUrl", ex.origin());
        return result;
    }

    /**
     * HomeNewBrandPrd: the brands with new products, as banners of their new products; catList is
     * "all" and then each top category holding a new product, and newBrndPrdRsltList pairs with it
     * by index (all the banners, then the banners of each category's brands).
     */
    private JsonObject newBrand(Exchange ex) {
        String lang = ex.lang();
        List<JsonObject> newest = data.catalog().newest(Integer.MAX_VALUE);
        JsonArray catList = new JsonArray();
        JsonArray results = new JsonArray();
        catList.add(category(Data.text(pan("newBrand").get("total"), lang), TOTAL_CD));
        results.add(brandResult(newest, lang));
        for (JsonObject top : data.catalog().topCategories()) {
            List<JsonObject> inCategory = new ArrayList<>(data.catalog().inCategory(Data.str(top, "dispShopNo")));
            inCategory.retainAll(newest);
            if (!inCategory.isEmpty()) {
                catList.add(category(Data.text(top.get("name"), lang), Data.str(top, "dispShopNo")));
                results.add(brandResult(inCategory, lang));
            }
        }
        JsonObject result = new JsonObject();
        result.add("catList", catList);
        result.add("newBrndPrdRsltList", results);
        return result;
    }

    /** One banner per brand of the products, listing its products (NewBrndPrdRslt). */
    private JsonObject brandResult(List<JsonObject> products, String lang) {
        Map<String, JsonArray> byBrand = new LinkedHashMap<>();
        for (JsonObject product : products) {
            JsonObject item = saleProduct(product, lang);
            item.addProperty("cmpsPrdNm", Data.str(item, "prdNm"));
            item.addProperty("mastImgYn", "Y");
            item.addProperty("prdImgFilePathNm", Data.str(item.getAsJsonObject("prdMastImg"), "prdImgFilePathNm"));
            item.addProperty("prdImgNm", Data.str(item.getAsJsonObject("prdMastImg"), "prdImgNm"));
            byBrand.computeIfAbsent(Data.str(product, "brndNo"), b -> new JsonArray()).add(item);
        }
        JsonArray banners = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : byBrand.entrySet()) {
            JsonObject brand = data.catalog().brand(entry.getKey());
            JsonObject banner = new JsonObject();
            banner.addProperty("brndNo", entry.getKey());
            banner.addProperty("brndNm", brand == null ? "" : Data.text(brand.get("name"), lang));
            banner.addProperty("brndNmGlbl", brand == null ? "" : Data.text(brand.get("name"), "en"));
            banner.addProperty("contsCnctUrl", "/brand/brandMain?brndNo=" + entry.getKey());
            // the banner shows its first new product's image and the brand's logo (as the brand search's rows)
            JsonObject first = entry.getValue().get(0).getAsJsonObject();
            JsonObject image = new JsonObject();
            image.addProperty("imgPath", Data.str(first, "prdImgFilePathNm"));
            image.addProperty("imgSysFileNm", Data.str(first, "prdImgNm"));
            image.addProperty("logobTypeImgPathNm", "images/brand/");
            image.addProperty("logobTypeImgSysFileNm", entry.getKey() + ".png");
            banner.add("bnrImg", image);
            banner.add("newBrndPrdList", entry.getValue());
            banners.add(banner);
        }
        JsonObject result = new JsonObject();
        result.add("banner", banners);
        result.addProperty("expCnt", String.valueOf(banners.size()));
        return result;
    }
}

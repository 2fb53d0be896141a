package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The 'more' lists of the main tabs (data/more.json): the recommended (theme) rankings, and the
 * products of one of them, page by page: the catalogue's products of the theme's category by
 * bestRank.
 */
final class MoreHandlers {

    private final Data data;

    private MoreHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        MoreHandlers h = new MoreHandlers(data);
        d.post("shopmain/rankingTrending/getRecomBestListAjaxForApp.json", h::recomRankings);
        d.post("shopmain/rankingTrending/getRecomBestPageListAjaxForApp.json", h::recomRankingPage);
        d.post("shopmain/rankingTrending/getBestLangPrdListAjaxForApp.json", h::languageBest);
        d.get("shopmain/rankingTrending/best.json", h::bestData);
        d.get("newHomeRecommGift01ListAjax.json", h::recommGift);
        d.post("shopmain/rankingTrending/getBestPageListAjaxForApp.json", ex -> h.bestPage(ex, false));
        d.post("shopmain/rankingTrending/getPlrtySoPrdListAjaxForApp.json", ex -> h.bestPage(ex, true));
    }

    private JsonArray themes() {
        return data.file("more.json").getAsJsonArray("recomRankings");
    }

    /** The theme rankings (recomBestList), their names in the request's language. */
    private void recomRankings(Exchange ex) throws IOException {
        String lang = ex.lang();
        JsonArray list = new JsonArray();
        for (JsonElement element : themes()) {
            JsonObject theme = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("recommRnkSn", Data.str(theme, "recommRnkSn"));
            item.addProperty("recommRnkNm", Data.text(theme.get("name"), lang));
            item.addProperty("imgFilePathFullNm", Data.str(theme, "img"));
            item.addProperty("useYn", "Y");
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("recomBestList", list);
        ex.ok(out);
    }

    /** One page (pagingInfo.curPageNo, cntPerPage) of the theme recommRnkSn's products; an unknown theme has none. */
    private void recomRankingPage(Exchange ex) throws IOException {
        String lang = ex.lang();
        String sn = ex.param("recommRnkSn", "");
        JsonObject paging = ex.json() != null && ex.json().has("pagingInfo") ? ex.json().getAsJsonObject("pagingInfo") : new JsonObject();
        int page = Math.max(1, paging.has("curPageNo") ? paging.get("curPageNo").getAsInt() : 1);
        int perPage = Math.max(1, paging.has("cntPerPage") ? paging.get("cntPerPage").getAsInt() : 20);

        List<JsonObject> products = new ArrayList<>();
        for (JsonElement element : themes()) {
            JsonObject theme = element.getAsJsonObject();
            if (Data.str(theme, "recommRnkSn").equals(sn)) {
                products = data.catalog().best(Integer.MAX_VALUE);
                products.retainAll(data.catalog().inCategory(Data.str(theme, "dispShopNo")));
            }
        }
        JsonArray list = new JsonArray();
        int from = Math.min(products.size(), (page - 1) * perPage);
        for (JsonObject product : products.subList(from, Math.min(products.size(), from + perPage))) {
            list.add(data.catalog().cornerProduct(product, lang, ""));
        }
        JsonObject pagingInfo = new JsonObject();
        pagingInfo.addProperty("curPageNo", page);
        pagingInfo.addProperty("cntPerPage", perPage);
        pagingInfo.addProperty("totCnt", products.size());
        pagingInfo.addProperty("totPageCnt", (products.size() + perPage - 1) / perPage);
        JsonObject out = new JsonObject();
        out.add("pagingInfo", pagingInfo);
        out.add("bestProductInfoList", list);
        ex.ok(out);
    }

    /**
     * The best sellers among the customers of one language (useLangcd, more.json languageBest: the
     * products in rank order), one page of them (pagingInfo), named in the request's language.
     */
    private void languageBest(Exchange ex) throws IOException {
        String lang = ex.lang();
        JsonObject body = ex.json() == null ? new JsonObject() : ex.json();
        JsonObject ranks = data.file("more.json").getAsJsonObject("languageBest");
        String target = Data.str(body, "useLangcd").toUpperCase();
        List<JsonObject> products = new ArrayList<>();
        if (ranks.has(target)) {
            for (JsonElement prdNo : ranks.getAsJsonArray(target)) {
                JsonObject product = data.catalog().product(prdNo.getAsString());
                if (product != null) {
                    products.add(product);
                }
            }
        }
        ex.ok(page(body, products, lang, "prdBestList"));
    }

    /** The best list's filters: the brands of the ranked products (brndFilterListByLang, named in the request's language). */
    private void bestData(Exchange ex) throws IOException {
        String lang = ex.lang();
        JsonArray brands = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject product : data.catalog().best(Integer.MAX_VALUE)) {
            String brndNo = Data.str(product, "brndNo");
            JsonObject brand = data.catalog().brand(brndNo);
            if (brand != null && !seen.contains(brndNo)) {
                seen.add(brndNo);
                JsonObject item = new JsonObject();
                item.addProperty("brndNo", brndNo);
                item.addProperty("brndNm", Data.text(brand.get("name"), lang));
                brands.add(item);
            }
        }
        JsonObject filters = new JsonObject();
        filters.add("brndFilterListByLang", brands);
        JsonObject out = new JsonObject();
        out.add("dispConrInfoRsltList", new JsonArray());
        out.add("filterList", filters);
        ex.ok(out);
    }

    /**
     * One page of the best sellers by rank: of the categories srchSctNo (all for none), of the
     * brands brndNoList, priced (sale price, USD) from startAmt to endAmt, without the sold-out
     * ones when soYn is Y; soldOut: of the sold-out products alone (the popular sold-out ranking).
     */
    private void bestPage(Exchange ex, boolean soldOut) throws IOException {
        String lang = ex.lang();
        JsonObject body = ex.json() == null ? new JsonObject() : ex.json();
        List<JsonObject> products = data.catalog().best(Integer.MAX_VALUE);
        List<String> categories = Data.strings(body, "srchSctNo");
        if (!categories.isEmpty()) {
            List<JsonObject> wanted = new ArrayList<>();
            for (String category : categories) {
                wanted.addAll(data.catalog().inCategory(category));
            }
            products.retainAll(wanted);
        }
        List<String> brands = Data.strings(body, "brndNoList");
        String start = Data.str(body, "startAmt");
        String end = Data.str(body, "endAmt");
        boolean inStock = "Y".equals(Data.str(body, "soYn"));
        products.removeIf(p -> (!brands.isEmpty() && !brands.contains(Data.str(p, "brndNo")))
                || (!start.isEmpty() && Catalog.salePriceUsd(p).compareTo(new java.math.BigDecimal(start)) < 0)
                || (!end.isEmpty() && Catalog.salePriceUsd(p).compareTo(new java.math.BigDecimal(end)) > 0)
                || (inStock && p.get("stock").getAsInt() <= 0)
                || (soldOut && p.get("stock").getAsInt() > 0));
        ex.ok(page(body, products, lang, "prdBestList"));
    }

    /**
     * The gift recommendation corner (more.json recommGift01): its groups (dispConrGrpInfoLst) and
     * price ranges (prcCdList), and the products of group recommCd (the first group when it names
     * none) whose sale price (USD) lies in the range prcCd (all for none).
     */
    private void recommGift(Exchange ex) throws IOException {
        String lang = ex.lang();
        JsonObject gift = data.file("more.json").getAsJsonObject("recommGift01");
        JsonArray groups = gift.getAsJsonArray("groups");
        JsonObject chosen = groups.get(0).getAsJsonObject();
        JsonArray groupList = new JsonArray();
        for (JsonElement element : groups) {
            JsonObject group = element.getAsJsonObject();
            if (Data.str(group, "dispConrNm").equals(ex.param("recommCd", ""))) {
                chosen = group;
            }
            JsonObject item = new JsonObject();
            item.addProperty("dispConrNm", Data.str(group, "dispConrNm"));
            item.addProperty("dispConrDesc", Data.text(group.get("name"), lang));
            groupList.add(item);
        }
        JsonObject range = null;
        JsonArray prices = new JsonArray();
        for (JsonElement element : gift.getAsJsonArray("prices")) {
            JsonObject price = element.getAsJsonObject();
            if (Data.str(price, "comCd").equals(ex.param("prcCd", ""))) {
                range = price;
            }
            JsonObject item = new JsonObject();
            item.addProperty("comCd", Data.str(price, "comCd"));
            item.addProperty("comCdTrns", Data.text(price.get("name"), lang));
            prices.add(item);
        }
        JsonArray products = new JsonArray();
        for (JsonElement prdNo : chosen.getAsJsonArray("prdNos")) {
            JsonObject product = data.catalog().product(prdNo.getAsString());
            if (product == null) {
                continue;
            }
            java.math.BigDecimal sale = Catalog.salePriceUsd(product);
            if (range != null && (sale.compareTo(range.get("min").getAsBigDecimal()) < 0
                    || sale.compareTo(range.get("max").getAsBigDecimal()) >= 0)) {
                continue;
            }
            products.add(data.catalog().cornerProduct(product, lang, ""));
        }
        JsonObject info = new JsonObject();
        info.add("dispConrGrpInfoLst", groupList);
        JsonObject out = new JsonObject();
        out.add("prdList", products);
        out.add("dispConrInfo", info);
        out.add("prcCdList", prices);
        ex.ok(out);
    }

    /** The page pagingInfo (curPageNo, cntPerPage) of the products, under listName, with its pagingInfo. */
    private JsonObject page(JsonObject body, List<JsonObject> products, String lang, String listName) {
        JsonObject paging = body.has("pagingInfo") ? body.getAsJsonObject("pagingInfo") : new JsonObject();
        int page = Math.max(1, paging.has("curPageNo") ? paging.get("curPageNo").getAsInt() : 1);
        int perPage = Math.max(1, paging.has("cntPerPage") ? paging.get("cntPerPage").getAsInt() : 20);
        JsonArray list = new JsonArray();
        int from = Math.min(products.size(), (page - 1) * perPage);
        for (JsonObject product : products.subList(from, Math.min(products.size(), from + perPage))) {
            list.add(data.catalog().cornerProduct(product, lang, ""));
        }
        JsonObject pagingInfo = new JsonObject();
        pagingInfo.addProperty("curPageNo", page);
        pagingInfo.addProperty("cntPerPage", perPage);
        pagingInfo.addProperty("totCnt", products.size());
        pagingInfo.addProperty("totPageCnt", (products.size() + perPage - 1) / perPage);
        JsonObject out = new JsonObject();
        out.add("pagingInfo", pagingInfo);
        out.add(listName, list);
        return out;
    }
}

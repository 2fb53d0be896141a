package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The hot sale corner (the main screen's GNB menu /display/hotSale, data/corner.json): the corner
 * (its shop number, corner numbers and filters: the top categories and brands of the sale's
 * products, the price ranges), its product list (the catalogue's discounted products, narrowed by
 * the request's categories, brands, price ranges, sale rate and sold-out exclusion, sorted and
 * paged as asked) and the brand filter reloaded for a category; the goods benefit corner (the top
 * menu's /display/event/goodsBenefit, data/corner.json goodsBenefit): its tabs and banner, a tab's
 * events narrowed by the request's brands and categories (the brand sales: one per brand of the
 * catalogue's discounted products; the gifts with purchase: product.json's running gift events) and
 * the brand and category filter of a tab's events.
 */
final class CornerHandlers {

    private final Data data;

    private CornerHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        CornerHandlers h = new CornerHandlers(data);
        d.get("display/hotSale.json", h::hotSale);
        d.post("display/hotSale/getHotSaleListAjax.json", h::hotSaleList);
        d.post("display/hotSale/getReloadBrndFilter.json", h::reloadBrandFilter);
        d.get("display/event/goodsBenefit.json", h::goodsBenefit);
        d.post("display/event/getGoodsEvtList.json", h::goodsEventList);
        d.post("display/event/fillterBrandInfo.json", h::goodsFilter);
    }

    private JsonObject config() {
        return data.file("corner.json").getAsJsonObject("hotSale");
    }

    /** The hot sale's products: the catalogue's discounted ones. */
    private List<JsonObject> saleProducts() {
        return data.catalog().discounted(Integer.MAX_VALUE);
    }

    private void hotSale(Exchange ex) throws IOException {
        String lang = ex.lang();
        JsonObject out = new JsonObject();
        JsonObject locale = new JsonObject();
        locale.addProperty("language", lang);
        locale.addProperty("app", true);
        out.add("commonLocale", locale);
        out.addProperty("dispImgUrl", ex.origin());
        out.addProperty("baseUrl", ex.origin() + ex.country());
        JsonObject shop = new JsonObject();
        shop.addProperty("dispShopNo", Data.str(config(), "dispShopNo"));
        shop.addProperty("dispShopNm", Data.text(config().get("name"), lang));
        out.add("dispShopInfo", shop);
        out.add("hotSaleConrNo", config().getAsJsonObject("conrNo").deepCopy());
        out.addProperty("today", Data.now().substring(0, 8));
        out.add("dispConrInfoRsltList", new JsonArray());

        List<JsonObject> products = saleProducts();
        JsonObject filters = brandFilters(products, lang);
        JsonArray categories = new JsonArray();
        for (JsonObject category : data.catalog().categories()) {
            String no = Data.str(category, "dispShopNo");
            if (Data.str(category, "parent").isEmpty()) {
                List<JsonObject> in = data.catalog().inCategory(no);
                in.retainAll(products);
                if (!in.isEmpty()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("dispShopNo", no);
                    item.addProperty("dispShopNm", Data.text(category.get("name"), lang));
                    item.addProperty("categoryCnt", in.size());
                    categories.add(item);
                }
            }
        }
        filters.add("category", categories);
        JsonArray ranges = new JsonArray();
        for (JsonElement element : config().getAsJsonArray("priceRanges")) {
            JsonObject range = element.getAsJsonObject();
            JsonObject detail = new JsonObject();
            detail.addProperty("filterKey", Data.str(range, "prcRngCd"));
            detail.addProperty("filterValue", Data.text(range.get("name"), lang));
            ranges.add(detail);
        }
        JsonObject price = new JsonObject();
        price.addProperty("filterSct", "prcRngCd");
        price.addProperty("filterSctNm", Data.text(config().get("priceRangeTitle"), lang));
        price.add("filterDtlInfoList", ranges);
        JsonArray groups = new JsonArray();
        groups.add(price);
        filters.add("filterInfoList", groups);
        out.add("filterList", filters);
        ex.ok(out);
    }

    /** The brands of the products (with their product counts), in the language and in English. */
    private JsonObject brandFilters(List<JsonObject> products, String lang) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject product : products) {
            counts.merge(Data.str(product, "brndNo"), 1, Integer::sum);
        }
        JsonArray byLang = new JsonArray();
        JsonArray byEng = new JsonArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            JsonObject brand = data.catalog().brand(entry.getKey());
            for (JsonArray list : new JsonArray[] {byLang, byEng}) {
                JsonObject item = new JsonObject();
                item.addProperty("brndNo", entry.getKey());
                item.addProperty("brndNm", brand == null ? "" : Data.text(brand.get("name"), list == byEng ? "en" : lang));
                item.addProperty("brndCnt", entry.getValue());
                list.add(item);
            }
        }
        JsonObject filters = new JsonObject();
        filters.add("brndFilterListByLang", byLang);
        filters.add("brndFilterListByEng", byEng);
        return filters;
    }

    private void hotSaleList(Exchange ex) throws IOException {
        String lang = ex.lang();
        JsonObject body = ex.json() == null ? new JsonObject() : ex.json();
        List<JsonObject> products = saleProducts();
        List<String> categories = Data.strings(body, "cateNoList");
        if (!categories.isEmpty()) {
            List<JsonObject> in = new ArrayList<>();
            for (String category : categories) {
                in.addAll(data.catalog().inCategory(category));
            }
            products.retainAll(in);
        }
        List<String> brands = Data.strings(body, "brndNoList");
        if (!brands.isEmpty()) {
            products.removeIf(p -> !brands.contains(Data.str(p, "brndNo")));
        }
        List<String> ranges = codes(Data.str(body, "prcRngCd"));
        if (!ranges.isEmpty()) {
            products.removeIf(p -> !inPriceRanges(Catalog.salePriceUsd(p), ranges));
        }
        List<String> rates = codes(Data.str(body, "saleRate"));
        if (!rates.isEmpty()) {
            int least = rates.stream().mapToInt(Integer::parseInt).min().getAsInt();
            products.removeIf(p -> p.get("dscntRt").getAsInt() < least);
        }
        if (Data.strings(body, "soExclList").contains("01")) {
            products.removeIf(p -> p.get("stock").getAsInt() <= 0);
        }
        Catalog.sortBy(products, Data.str(body, "sortStdCd"));
        JsonObject out = Data.page(body, products, 8, product -> {
            JsonObject item = data.catalog().cornerProduct(product, lang, "");
            item.addProperty("dscntPrcExpWyCd", "01");
            return item;
        }, "prdList");
        out.addProperty("totalCnt", products.size());
        ex.ok(out);
    }

    /** The brand filter of the sale's products in the categories of catNoList (all when empty). */
    private void reloadBrandFilter(Exchange ex) throws IOException {
        JsonObject body = ex.json() == null ? new JsonObject() : ex.json();
        List<JsonObject> products = saleProducts();
        List<String> categories = Data.strings(body, "catNoList");
        if (!categories.isEmpty()) {
            List<JsonObject> in = new ArrayList<>();
            for (String category : categories) {
                in.addAll(data.catalog().inCategory(category));
            }
            products.retainAll(in);
        }
        JsonObject out = new JsonObject();
        out.add("filterList", brandFilters(products, ex.lang()));
        ex.ok(out);
    }

    private JsonObject goodsConfig() {
        return data.file("corner.json").getAsJsonObject("goodsBenefit");
    }

    /** The goods benefit corner: its tabs (tabMenuCodeList) and its banner corner (goodsMainInfo.conrNo1). */
    private void goodsBenefit(Exchange ex) throws IOException {
        String lang = ex.lang();
        JsonObject out = RankingHandlers.cornerInfo(ex, lang);
        JsonArray tabs = new JsonArray();
        for (JsonElement element : goodsConfig().getAsJsonArray("tabs")) {
            JsonObject tab = element.getAsJsonObject();
            JsonObject code = new JsonObject();
            code.addProperty("comCd", Data.str(tab, "comCd"));
            code.addProperty("comCdTrns", Data.text(tab.get("name"), lang));
            tabs.add(code);
        }
        JsonObject tabList = new JsonObject();
        tabList.add("cmCodeInfoLst", tabs);
        out.add("tabMenuCodeList", tabList);
        JsonObject banner = goodsConfig().getAsJsonObject("banner");
        JsonObject mainInfo = new JsonObject();
        mainInfo.addProperty("conrNo1", Data.str(banner, "conrNo"));
        out.add("goodsMainInfo", mainInfo);
        out.add("dispConrInfoRsltList", RankingHandlers.bannerCorners(banner, lang));
        ex.ok(out);
    }

    /** A goods benefit event (an EventDisplayCont row) and the catalogue products it is for. */
    private static final class GoodsEvent {
        final JsonObject row = new JsonObject();
        final List<JsonObject> products = new ArrayList<>();
    }

    /**
     * The events of the tab evtDispTpCd: a "sale" tab has one per brand of the discounted products
     * (their largest discount in saleTitle), a "gift" tab the gift events of product.json that are
     * running now; none for an unknown tab.
     */
    private List<GoodsEvent> goodsEvents(String tabCd, String lang) {
        String kind = "";
        for (JsonElement element : goodsConfig().getAsJsonArray("tabs")) {
            if (Data.str(element.getAsJsonObject(), "comCd").equals(tabCd)) {
                kind = Data.str(element.getAsJsonObject(), "kind");
            }
        }
        List<GoodsEvent> events = new ArrayList<>();
        if ("sale".equals(kind)) {
            Map<String, GoodsEvent> byBrand = new LinkedHashMap<>();
            for (JsonObject product : saleProducts()) {
                String brndNo = Data.str(product, "brndNo");
                GoodsEvent event = byBrand.get(brndNo);
                if (event == null) {
                    // the largest discount first, so the brand's first product has its largest
                    event = new GoodsEvent();
                    JsonObject brand = data.catalog().brand(brndNo);
                    String name = brand == null ? brndNo : Data.text(brand.get("name"), lang);
                    event.row.addProperty("evtDispNo", "GB" + brndNo);
                    event.row.addProperty("evtDispNm", name);
                    event.row.addProperty("dispTit", name);
                    event.row.addProperty("dispSubTit", String.format(Data.text(goodsConfig().get("saleTitle"), lang),
                            product.get("dscntRt").getAsInt()));
                    byBrand.put(brndNo, event);
                }
                event.products.add(product);
            }
            events.addAll(byBrand.values());
        } else if ("gift".equals(kind)) {
            String now = Data.now().substring(0, 12);
            JsonObject all = data.file("product.json").getAsJsonObject("giftEvents");
            for (Map.Entry<String, JsonElement> entry : all.entrySet()) {
                JsonObject product = data.catalog().product(entry.getKey());
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    JsonObject gift = element.getAsJsonObject();
                    if (product == null || Data.str(gift, "evtStrtDtime").compareTo(now) > 0
                            || now.compareTo(Data.str(gift, "evtEndDtime")) > 0) {
                        continue;
                    }
                    GoodsEvent event = new GoodsEvent();
                    event.row.addProperty("evtDispNo", Data.str(gift, "evtNo"));
                    event.row.addProperty("evtDispNm", Data.text(gift.get("name"), lang));
                    event.row.addProperty("dispTit", Data.text(gift.get("name"), lang));
                    event.row.addProperty("dispSubTit", Data.text(gift.get("gift"), lang));
                    event.row.addProperty("evtStrtDtime", RankingHandlers.stamp(Data.str(gift, "evtStrtDtime")));
                    event.row.addProperty("evtEndDtime", RankingHandlers.stamp(Data.str(gift, "evtEndDtime")));
                    event.products.add(product);
                    events.add(event);
                }
            }
        }
        for (GoodsEvent event : events) {
            event.row.addProperty("evtDispTpCd", tabCd);
            JsonObject image = new JsonObject();
            image.addProperty("evtDispNo", Data.str(event.row, "evtDispNo"));
            image.addProperty("evtDispImgTpCd", "02");
            image.addProperty("imgFilePathNm", "images/event/");
            image.addProperty("imgSysFileNm", "goods-" + Data.str(event.row, "evtDispNo") + ".png");
            JsonArray images = new JsonArray();
            images.add(image);
            event.row.add("eventDisplayImageList", images);
        }
        return events;
    }

    /** A tab's events for which a product is of the brands of brandNoList and in a category of categoryNoList (each "a,b"; all when empty). */
    private void goodsEventList(Exchange ex) throws IOException {
        List<String> brands = codes(ex.param("brandNoList", ""));
        List<String> categories = codes(ex.param("categoryNoList", ""));
        List<JsonObject> inCategories = new ArrayList<>();
        for (String category : categories) {
            inCategories.addAll(data.catalog().inCategory(category));
        }
        JsonArray list = new JsonArray();
        for (GoodsEvent event : goodsEvents(ex.param("evtDispTpCd", ""), ex.lang())) {
            if (event.products.stream().anyMatch(p -> (brands.isEmpty() || brands.contains(Data.str(p, "brndNo")))
                    && (categories.isEmpty() || inCategories.contains(p)))) {
                list.add(event.row);
            }
        }
        JsonObject contents = new JsonObject();
        contents.add("eventDisplayContList", list);
        JsonObject out = new JsonObject();
        out.add("evtDispList", contents);
        ex.ok(out);
    }

    /** The filter of a tab's events: the top categories and the brands of their products, with product counts. */
    private void goodsFilter(Exchange ex) throws IOException {
        String lang = ex.lang();
        List<GoodsEvent> events = goodsEvents(ex.param("evtDispTpCd", ""), lang);
        List<JsonObject> products = new ArrayList<>();
        for (GoodsEvent event : events) {
            for (JsonObject product : event.products) {
                if (!products.contains(product)) {
                    products.add(product);
                }
            }
        }
        JsonArray categories = new JsonArray();
        for (JsonObject category : data.catalog().topCategories()) {
            List<JsonObject> in = data.catalog().inCategory(Data.str(category, "dispShopNo"));
            in.retainAll(products);
            if (!in.isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("categoryNo", Data.str(category, "dispShopNo"));
                item.addProperty("categoryNm", Data.text(category.get("name"), lang));
                item.addProperty("categoryCnt", in.size());
                categories.add(item);
            }
        }
        JsonObject brands = brandFilters(products, lang);
        JsonObject out = new JsonObject();
        out.add("filterCateList", categories);
        out.addProperty("allCnt", events.size());
        out.add("filterBrandList", brands.get("brndFilterListByLang"));
        out.add("filterEnBrandList", brands.get("brndFilterListByEng"));
        ex.ok(out);
    }

    private boolean inPriceRanges(BigDecimal usd, List<String> codes) {
        for (JsonElement element : config().getAsJsonArray("priceRanges")) {
            JsonObject range = element.getAsJsonObject();
            if (codes.contains(Data.str(range, "prcRngCd"))
                    && usd.compareTo(range.get("minUsd").getAsBigDecimal()) >= 0
                    && (!range.has("maxUsd") || usd.compareTo(range.get("maxUsd").getAsBigDecimal()) < 0)) {
                return true;
            }
        }
        return false;
    }

    /** "01,03" as its codes; none for an empty text. */
    private static List<String> codes(String text) {
        List<String> values = new ArrayList<>();
        for (String code : text.split(",")) {
            if (!code.trim().isEmpty()) {
                values.add(code.trim());
            }
        }
        return values;
    }
}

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
 * paged as asked) and the brand filter reloaded for a category.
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
            for (String language : new String[] {lang, "en"}) {
                JsonObject item = new JsonObject();
                item.addProperty("brndNo", entry.getKey());
                item.addProperty("brndNm", brand == null ? "" : Data.text(brand.get("name"), language));
                item.addProperty("brndCnt", entry.getValue());
                ("en".equals(language) ? byEng : byLang).add(item);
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

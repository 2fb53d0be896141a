package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The category screen's data (CategoryResponse): the display category tree of data/catalog.json,
 * top categories at depth 1 and their children at depth 2, names in the request's language, in
 * the catalogue's order; each with an on and an off icon. The category menu (CategoryNewItem) with
 * the catalogue's brand count, and the brand search: the catalogue's brands grouped by the initial
 * of their name (isndLang 01 the Latin letter of the English name, 02 the Hangul initial consonant
 * of the Korean name, "99" for any other), narrowed to the brands with products in the chosen top
 * categories (tcatCD, codes joined by "^"), and the brands whose name contains a typed word.
 * A brand's display shop is its brndNo, as in the search's brand links. A category's product page
 * (display/category/first, second) lists the catalogue's products in it.
 */
final class CategoryHandlers {

    private final Data data;

    private CategoryHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        CategoryHandlers h = new CategoryHandlers(data);
        d.get("header/sub/getCategoryList.json", ex -> ex.ok(h.categoryList(ex)));
        d.get("display/category/view.json", ex -> ex.ok(h.categoryMenu(ex)));
        d.get("search/brand/brandCateSearch.json", ex -> ex.ok(h.brandSearch(ex)));
        d.get("search/brand/brandSearchAutoCmpl.json", ex -> ex.ok(h.brandAutoComplete(ex)));
        d.get("display/category/first", h::categoryPage);
        d.get("display/category/second", h::categoryPage);
    }

    /**
     * A category's product page (the menu's links: dispShopNo1 a top category, dispShopNo2 one of
     * its subcategories): its name and the catalogue's products in it, subcategories included, each
     * with its sale price in the language's currency and a link to its product page.
     */
    private void categoryPage(Exchange ex) throws IOException {
        String dispShopNo = ex.param("dispShopNo2", ex.param("dispShopNo1", ""));
        JsonObject category = data.catalog().category(dispShopNo);
        if (category == null) {
            ex.error(404, "no such category: " + dispShopNo);
            return;
        }
        String lang = ex.lang();
        String crc = data.catalog().currency(lang);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        html.append("<h1 data-disp-shop-no=\"").append(Data.escapeHtml(dispShopNo)).append("\">")
                .append(Data.escapeHtml(Data.text(category.get("name"), lang))).append("</h1><ul class=\"products\">");
        for (JsonObject product : data.catalog().inCategory(dispShopNo)) {
            String prdNo = Data.str(product, "prdNo");
            html.append("<li data-prd-no=\"").append(Data.escapeHtml(prdNo)).append("\"><a href=\"/product/productDetail?prdNo=")
                    .append(Data.escapeHtml(prdNo)).append("\">").append(Data.escapeHtml(Data.text(product.get("name"), lang))).append("</a> <span class=\"price\">")
                    .append(Catalog.format(data.catalog().convert(Catalog.salePriceUsd(product), crc), crc))
                    .append("</span></li>");
        }
        html.append("</ul></body></html>");
        ex.bytes("text/html; charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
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

    /** The category menu: the top categories (children under them) and the number of brands. */
    private JsonObject categoryMenu(Exchange ex) {
        String lang = ex.lang();
        JsonArray top = new JsonArray();
        for (JsonObject category : data.catalog().categories()) {
            if (Data.str(category, "parent").isEmpty()) {
                JsonObject item = menuCategory(category, lang, "1");
                JsonArray children = new JsonArray();
                for (JsonObject child : data.catalog().categories()) {
                    if (Data.str(child, "parent").equals(Data.str(category, "dispShopNo"))) {
                        children.add(menuCategory(child, lang, "2"));
                    }
                }
                item.add("children", children);
                top.add(item);
            }
        }
        JsonObject menu = new JsonObject();
        menu.addProperty("menuNm", "");
        menu.addProperty("treDpth", 1);
        menu.addProperty("brandCnt", brands().size());
        menu.add("prdCateList", top);
        menu.add("cateSubList", new JsonArray());
        JsonObject result = new JsonObject();
        result.add("prdCateCommDispCate", menu);
        result.add("subCateCommDispCateList", new JsonArray());
        return result;
    }

    private static JsonObject menuCategory(JsonObject category, String lang, String depth) {
        JsonObject item = new JsonObject();
        item.addProperty("dispShopNo", Data.str(category, "dispShopNo"));
        item.addProperty("hgrnkShopNo", Data.str(category, "parent"));
        item.addProperty("dispShopNm", Data.text(category.get("name"), lang));
        item.addProperty("treDpth", depth);
        item.addProperty("shopCnctSctCd", "01");
        return item;
    }

    /** The brand search (BrandSearchList): tabs of top categories, initials, and the brands. */
    private JsonObject brandSearch(Exchange ex) {
        String lang = ex.lang();
        boolean latin = !"02".equals(ex.param("isndLang", "01"));
        String nameLang = latin ? "en" : "ko";
        List<JsonObject> brands = brands();
        String codes = ex.param("tcatCD", "");
        if (!codes.isEmpty()) {
            Set<String> chosen = new LinkedHashSet<>();
            for (String code : codes.split("\\^")) {
                for (JsonObject product : data.catalog().inCategory(code)) {
                    chosen.add(Data.str(product, "brndNo"));
                }
            }
            brands.removeIf(b -> !chosen.contains(Data.str(b, "brndNo")));
        }
        brands.sort(Comparator.comparing((JsonObject b) -> "99".equals(initial(Data.text(b.get("name"), nameLang))))
                .thenComparing(b -> Data.text(b.get("name"), nameLang)));
        JsonArray list = new JsonArray();
        Set<String> initials = new LinkedHashSet<>();
        for (JsonObject brand : brands) {
            String own = initial(Data.text(brand.get("name"), nameLang));
            initials.add(own);
            JsonObject row = new JsonObject();
            row.addProperty("BRND_NO", Data.str(brand, "brndNo"));
            row.addProperty("BRND_NM", Data.text(brand.get("name"), lang));
            row.addProperty("BASE_BRND_NM", Data.text(brand.get("name"), "en"));
            row.addProperty("LANG_ISND_CHR_CD", own);
            row.addProperty("ISND_CHR_CD", own);
            row.addProperty("DISP_SHOP_NO", Data.str(brand, "brndNo"));
            row.addProperty("SHOP_CNCT_SCT_CD", "01");
            list.add(row);
        }
        JsonArray categories = new JsonArray();
        for (JsonObject category : data.catalog().categories()) {
            if (Data.str(category, "parent").isEmpty()) {
                JsonObject tab = new JsonObject();
                tab.addProperty("DispName", Data.text(category.get("name"), lang));
                tab.addProperty("Name", Data.str(category, "dispShopNo"));
                categories.add(tab);
            }
        }
        JsonObject result = new JsonObject();
        result.add("categoryList", categories);
        result.add("brandList", list);
        result.addProperty("brandTotalCount", String.valueOf(list.size()));
        result.add("brandIsndList", initialList(initials));
        return result;
    }

    /**
     * The brands whose name in any language contains the typed word, ignoring case (BrandAutoSearchList;
     * linkurl fields split by "_": 7 the brand's display shop, 8 its url, 9 the link type, 01 a
     * brand page, 11 the initial of the shown name).
     */
    private JsonObject brandAutoComplete(Exchange ex) {
        String lang = ex.lang();
        String needle = ex.param("searchWord", "").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        Set<String> initials = new LinkedHashSet<>();
        if (!needle.isEmpty()) {
            for (JsonObject brand : brands()) {
                if (!brand.get("name").toString().toLowerCase(Locale.ROOT).contains(needle)) {
                    continue;
                }
                String no = Data.str(brand, "brndNo");
                String name = Data.text(brand.get("name"), lang);
                String own = initial(name);
                initials.add(own);
                JsonObject item = new JsonObject();
                item.addProperty("keyword", name);
                item.addProperty("hkeyword", name);
                item.addProperty("linkurl", String.join("_", no, "", "", "", "", "", "", no, "", "01", "", own));
                list.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("brandList", list);
        result.addProperty("brandTotalCount", String.valueOf(list.size()));
        result.add("brandIsndList", initialList(initials));
        return result;
    }

    private List<JsonObject> brands() {
        List<JsonObject> brands = new ArrayList<>();
        data.file("catalog.json").getAsJsonArray("brands").forEach(b -> brands.add(b.getAsJsonObject()));
        return brands;
    }

    private static JsonArray initialList(Set<String> initials) {
        JsonArray list = new JsonArray();
        for (String name : initials) {
            JsonObject initial = new JsonObject();
            initial.addProperty("Name", name);
            list.add(initial);
        }
        return list;
    }

    private static final String HANGUL_INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";

    /** A name's initial: its Latin letter in upper case, its Hangul initial consonant, else "99". */
    static String initial(String name) {
        if (name.isEmpty()) {
            return "99";
        }
        char first = Character.toUpperCase(name.charAt(0));
        if (first >= 'A' && first <= 'Z') {
            return String.valueOf(first);
        }
        if (first >= '\uAC00' && first <= '\uD7A3') {
            return String.valueOf(HANGUL_INITIALS.charAt((first - 0xAC00) / 588));
        }
        return "99";
    }

    /** The tile's icon as ImageHandlers draws it (path and file name joined, relative to pImgUrl). */
    private static JsonObject icon(JsonObject category, String state) {
        JsonObject image = new JsonObject();
        image.addProperty("imgPath", "images/category/");
        image.addProperty("imgSysFileNm", Data.str(category, "dispShopNo") + "_" + state + "_96x96.png");
        return image;
    }
}

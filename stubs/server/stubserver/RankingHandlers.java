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
 * The ranking and benefit corners (the main screen's GNB menus, data/ranking.json): the best corner
 * (its categories, the product ranking of the catalogue by bestRank, within a category when
 * srchSctNo names one, and the brand ranking: brands ordered by their best product, up to ten) and
 * the customer-benefit corner (its tabs, its banner and the events of a tab that are not over).
 */
final class RankingHandlers {

    private final Data data;

    private RankingHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        RankingHandlers h = new RankingHandlers(data);
        d.get("display/best.json", h::best);
        d.get("display/best/getPrdBestListAjax.json", h::productBest);
        d.get("display/best/getBrdBestListAjax.json", h::brandBest);
        d.get("display/event/customerBenefit.json", h::customerBenefit);
        d.post("display/event/getEventDisplayList.json", h::eventList);
    }

    private JsonObject ranking() {
        return data.file("ranking.json");
    }

    /** What every corner answer carries (HomeInfo): the language and where its images are. */
    static JsonObject cornerInfo(Exchange ex, String lang) {
        JsonObject info = new JsonObject();
        JsonObject locale = new JsonObject();
        locale.addProperty("language", lang);
        locale.addProperty("app", true);
        info.add("commonLocale", locale);
        info.addProperty("dispImgUrl", ex.origin());
        info.addProperty("baseUrl", ex.origin() + ex.country());
        return info;
    }

    /** The top categories as the corners' category filters. */
    private JsonObject topCategories(String lang) {
        JsonArray list = new JsonArray();
        for (JsonObject category : data.catalog().categories()) {
            if (Data.str(category, "parent").isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("catCd", Data.str(category, "dispShopNo"));
                item.addProperty("catNm", Data.text(category.get("name"), lang));
                item.addProperty("dispShopNo", Data.str(category, "dispShopNo"));
                item.addProperty("dispShopNm", Data.text(category.get("name"), lang));
                list.add(item);
            }
        }
        JsonObject filters = new JsonObject();
        filters.add("filterCateList", list);
        return filters;
    }

    private void best(Exchange ex) throws IOException {
        String lang = ex.lang();
        JsonObject out = cornerInfo(ex, lang);
        out.add("productBestCate", topCategories(lang));
        out.add("brandBestCate", topCategories(lang));
        ex.ok(out);
    }

    /** Products by rank; srchSctNo (a category) keeps that category's. Both periods carry the one ranking. */
    private void productBest(Exchange ex) throws IOException {
        String lang = ex.lang();
        List<JsonObject> best = data.catalog().best(Integer.MAX_VALUE);
        String category = ex.param("srchSctNo", "");
        if (!category.isEmpty()) {
            best.retainAll(data.catalog().inCategory(category));
        }
        JsonArray products = new JsonArray();
        for (JsonObject product : best) {
            products.add(product(product, lang));
        }
        JsonObject list = new JsonObject();
        list.add("bestProductInfoList", products);
        JsonObject out = new JsonObject();
        out.addProperty("viewType01", ex.param("viewType01", ""));
        out.add("prdBestList", list);
        ex.ok(out);
    }

    /** Brands by their best product ("02" with srchCat: in that category), each with its products by rank. */
    private void brandBest(Exchange ex) throws IOException {
        String lang = ex.lang();
        List<JsonObject> best = data.catalog().best(Integer.MAX_VALUE);
        if ("02".equals(ex.param("srchSct", "")) && !ex.param("srchCat", "").isEmpty()) {
            best.retainAll(data.catalog().inCategory(ex.param("srchCat", "")));
        }
        Map<String, List<JsonObject>> byBrand = new LinkedHashMap<>();
        for (JsonObject product : best) {
            byBrand.computeIfAbsent(Data.str(product, "brndNo"), b -> new ArrayList<>()).add(product);
        }
        JsonArray brands = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> entry : byBrand.entrySet()) {
            if (brands.size() == 10) {
                break;
            }
            JsonObject brand = data.catalog().brand(entry.getKey());
            JsonObject info = new JsonObject();
            info.addProperty("brndNo", entry.getKey());
            info.addProperty("brndNm", brand == null ? "" : Data.text(brand.get("name"), lang));
            info.addProperty("brndNmGlbl", brand == null ? "" : Data.text(brand.get("name"), "en"));
            JsonArray products = new JsonArray();
            for (JsonObject product : entry.getValue()) {
                products.add(product(product, lang));
            }
            info.add("bestBrndPrdInfoList", products);
            brands.add(info);
        }
        JsonObject list = new JsonObject();
        list.add("bestBrndInfo", brands);
        JsonObject out = new JsonObject();
        out.addProperty("viewType01", ex.param("viewType01", ""));
        out.add("brdBestList", list);
        ex.ok(out);
    }

    private JsonObject product(JsonObject product, String lang) {
        JsonObject item = data.catalog().cornerProduct(product, lang, "");
        item.addProperty("dscntPrcExpWyCd", "01");
        return item;
    }

    /** The benefit corner: its tabs (tabMenuCodeList) and its banner corner (customerMainInfo.conrNo1). */
    private void customerBenefit(Exchange ex) throws IOException {
        String lang = ex.lang();
        JsonObject out = cornerInfo(ex, lang);
        JsonArray tabs = new JsonArray();
        for (JsonElement element : ranking().getAsJsonArray("benefitTabs")) {
            JsonObject tab = element.getAsJsonObject();
            JsonObject code = new JsonObject();
            code.addProperty("comCd", Data.str(tab, "comCd"));
            code.addProperty("comCdTrns", Data.text(tab.get("name"), lang));
            tabs.add(code);
        }
        JsonObject tabList = new JsonObject();
        tabList.add("cmCodeInfoLst", tabs);
        out.add("tabMenuCodeList", tabList);

        JsonObject banner = ranking().getAsJsonObject("benefitBanner");
        JsonObject mainInfo = new JsonObject();
        mainInfo.addProperty("conrNo1", Data.str(banner, "conrNo"));
        out.add("customerMainInfo", mainInfo);
        out.add("dispConrInfoRsltList", bannerCorners(banner, lang));
        ex.ok(out);
    }

    /** A corner answer's dispConrInfoRsltList holding one corner: the banner (its conrNo, image and title). */
    static JsonArray bannerCorners(JsonObject banner, String lang) {
        String conrNo = Data.str(banner, "conrNo");
        // image paths relative to the answer's dispImgUrl
        JsonArray contents = new JsonArray();
        contents.add(HomeHandlers.imageContent(banner, lang));
        JsonObject group = new JsonObject();
        group.addProperty("dispConrTmplNo", conrNo);
        group.add("dispConrContInfoLst", contents);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject info = new JsonObject();
        info.addProperty("dispConrTmplNo", conrNo);
        info.addProperty("dispConrNm", Data.text(banner.get("title"), lang));
        info.add("dispConrGrpInfoLst", groups);
        JsonObject corner = new JsonObject();
        corner.add("dispConrInfo", info);
        JsonArray corners = new JsonArray();
        corners.add(corner);
        return corners;
    }

    /** The events of the tab evtDispTpCd that have begun and are not over, the latest begun first. */
    private void eventList(Exchange ex) throws IOException {
        String lang = ex.lang();
        String tab = ex.param("evtDispTpCd", "");
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement element : ranking().getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            if (Data.str(event, "tab").equals(tab) && Data.showing(event)) {
                events.add(event);
            }
        }
        events.sort((a, b) -> Data.str(b, "start").compareTo(Data.str(a, "start")));
        JsonArray list = new JsonArray();
        for (JsonObject event : events) {
            JsonObject item = new JsonObject();
            item.addProperty("evtDispNo", Data.str(event, "evtDispNo"));
            item.addProperty("evtDispTpCd", tab);
            item.addProperty("evtDispNm", Data.text(event.get("name"), lang));
            item.addProperty("evtStrtDtime", stamp(Data.str(event, "start")));
            item.addProperty("evtEndDtime", stamp(Data.str(event, "end")));
            String path = Data.str(event, "img");
            int slash = path.lastIndexOf('/');
            JsonObject image = new JsonObject();
            image.addProperty("evtDispNo", Data.str(event, "evtDispNo"));
            image.addProperty("evtDispImgTpCd", "01");
            image.addProperty("imgFilePathNm", path.substring(0, slash + 1));
            image.addProperty("imgSysFileNm", path.substring(slash + 1));
            JsonArray images = new JsonArray();
            images.add(image);
            item.add("eventDisplayImageList", images);
            list.add(item);
        }
        JsonObject contents = new JsonObject();
        contents.add("eventDisplayContList", list);
        JsonObject out = new JsonObject();
        out.add("evtDispList", contents);
        ex.ok(out);
    }

    /** yyyyMMddHHmm(ss) as the app shows it: "yyyy.MM.dd HH:mm". */
    static String stamp(String s) {
        return s.substring(0, 4) + "." + s.substring(4, 6) + "." + s.substring(6, 8) + " " + s.substring(8, 10) + ":" + s.substring(10, 12);
    }
}

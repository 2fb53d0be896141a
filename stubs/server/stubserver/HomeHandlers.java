package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Locale;

/**
 * The main screen's data: the GNB/LNB menu tree with languages, currencies and departures
 * (HomeInfo), the home display corners (NewHomeData) built from data/home.json and the catalogue
 * (the trip talk banner's cards from triptalk.json's hashtags),
 * the main popups and the app-close banner. Texts follow the request's language, prices its
 * currency, banners and popups their display period.
 */
final class HomeHandlers {

    private final Data data;

    private HomeHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        HomeHandlers h = new HomeHandlers(data);
        d.get("GetGnbNLnbList.json", ex -> ex.ok(h.homeInfo(ex, null)));
        d.get("main.json", ex -> ex.ok(h.homeInfo(ex, h.corners(ex, false))));
        d.get("shopmain.json", ex -> ex.ok(h.homeInfo(ex, h.categoryCorners(ex))));
        d.get("newMain.json", ex -> ex.ok(h.newHome(ex, false)));
        d.get("newMainBanner.json", ex -> ex.ok(h.newHome(ex, true)));
        d.get("GetDispCommonPopup.json", h::popups);
        d.get("display/appEnd.json", h::appEnd);
        d.get("newMainBestCateList.json", ex -> ex.ok(h.bestCategories(ex)));
        d.get("newMainBestPrdList.json", h::bestProducts);
        d.post("newMainBestPrdList.json", h::bestProducts);
        d.get("main/getBestPrdAllAjax.json", ex -> ex.ok(h.bestRankings(ex)));
        d.get("main/sub/getOneDaySalePrd.json", ex -> ex.ok(h.oneDaySale(ex)));
        d.get("main/sub/getRecobell.json", ex -> ex.ok(h.recommendations(ex)));
        d.get("main/sub/recommendPopup.json", ex -> ex.ok(recommendSetting(ex, null)));
        d.get("main/sub/setMbrPrdRecomm.json", ex -> ex.ok(recommendSetting(ex, ex.param("prdRecommStdCd", ""))));
    }

    /**
     * The signed-in member's personal recommendation code (mbrPrdRecomm.prdRecommStdCd, "01" until
     * set); with a code ("01", "02" or "03", as setMbrPrdRecomm.json sends it) the member's code
     * becomes that one. Signed out or for another code: successYn "N" and no code.
     */
    private static JsonObject recommendSetting(Exchange ex, String code) {
        Sessions.Session session = ex.session();
        boolean ok = session.member != null && (code == null || code.matches("0[123]"));
        JsonObject result = new JsonObject();
        if (ok) {
            if (code != null) {
                session.recommCode = code;
            }
            JsonObject option = new JsonObject();
            option.addProperty("prdRecommStdCd", session.recommCode);
            result.add("mbrPrdRecomm", option);
        }
        result.addProperty("successYn", ok ? "Y" : "N");
        return result;
    }

    /**
     * The personal recommendations (Recobell) of code prdRecommStdCd: empty (signed out) or "01"
     * the popular products (the best sellers, as many as the home corner's count), "02" the
     * products in the caller's cart; "03" (favourite brands) none, as the stand-in keeps no
     * favourite brands.
     */
    private JsonObject recommendations(Exchange ex) {
        String lang = ex.lang();
        String code = ex.param("prdRecommStdCd", "");
        List<JsonObject> products = new java.util.ArrayList<>();
        if (code.isEmpty() || "01".equals(code)) {
            JsonObject def = homeCorner("cornerKey", "personal_recomm_prd_corner_no");
            if (def != null) {
                products = data.catalog().best(def.get("count").getAsInt());
            }
        } else if ("02".equals(code)) {
            Sessions.Session session = ex.session();
            synchronized (session) {
                for (JsonObject line : session.cart) {
                    JsonObject product = data.catalog().product(Data.str(line, "prdNo"));
                    if (product != null && !products.contains(product)) {
                        products.add(product);
                    }
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject product : products) {
            list.add(data.catalog().cornerProduct(product, lang, ""));
        }
        JsonObject result = new JsonObject();
        result.addProperty("language", lang);
        result.add("dispPlrtyPrdList", list);
        return result;
    }

    /** The top categories the best-seller corner offers (catCd is the display category number). */
    private JsonObject bestCategories(Exchange ex) {
        String lang = ex.lang();
        JsonArray list = new JsonArray();
        JsonArray codes = new JsonArray();
        for (JsonObject category : data.catalog().categories()) {
            if (Data.str(category, "parent").isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("catNm", Data.text(category.get("name"), lang));
                item.addProperty("catCd", Data.str(category, "dispShopNo"));
                item.addProperty("iconClsNm", "");
                list.add(item);
                codes.add(Data.str(category, "dispShopNo"));
            }
        }
        JsonObject result = new JsonObject();
        result.add("bestCatList", list);
        result.add("bestCatCdList", codes);
        return result;
    }

    /**
     * Best sellers by rank; a POST body listing category numbers keeps only the products of those
     * categories (subcategories included).
     */
    private void bestProducts(Exchange ex) throws IOException {
        String lang = ex.lang();
        JsonElement body = "POST".equals(ex.method()) ? ex.jsonBody() : null;
        List<JsonObject> best = data.catalog().best(Integer.MAX_VALUE);
        if (body != null && body.isJsonArray() && body.getAsJsonArray().size() > 0) {
            List<JsonObject> wanted = new java.util.ArrayList<>();
            for (JsonElement code : body.getAsJsonArray()) {
                wanted.addAll(data.catalog().inCategory(code.getAsString()));
            }
            best.retainAll(wanted);
        }
        JsonArray products = new JsonArray();
        for (JsonObject product : best) {
            products.add(data.catalog().cornerProduct(product, lang, ""));
        }
        JsonObject result = bestCategories(ex);
        result.add("bestPrdList", products);
        ex.ok(result);
    }

    /**
     * The best-seller corner's rankings in one answer: the ranking of the period (dispShopLrclNo
     * "03" month, "02" week; the catalogue has one ranking, so both carry it) and the ranking within
     * each top category (dispShopLrclNo its number); srchCatNo keeps one category's products.
     */
    private JsonObject bestRankings(Exchange ex) {
        String lang = ex.lang();
        String only = ex.param("srchCatNo", "");
        List<JsonObject> best = data.catalog().best(Integer.MAX_VALUE);
        if (!only.isEmpty()) {
            best.retainAll(data.catalog().inCategory(only));
        }
        JsonArray products = new JsonArray();
        for (String period : new String[] {"03", "02"}) {
            for (JsonObject product : best) {
                JsonObject item = data.catalog().cornerProduct(product, lang, "");
                item.addProperty("dispShopLrclNo", period);
                item.addProperty("dscntPrcExpWyCd", "01");
                products.add(item);
            }
        }
        for (JsonObject category : data.catalog().categories()) {
            String number = Data.str(category, "dispShopNo");
            if (!Data.str(category, "parent").isEmpty()) {
                continue;
            }
            List<JsonObject> inCategory = data.catalog().inCategory(number);
            for (JsonObject product : best) {
                if (inCategory.contains(product)) {
                    JsonObject item = data.catalog().cornerProduct(product, lang, "");
                    item.addProperty("dispShopLrclNo", number);
                    item.addProperty("dscntPrcExpWyCd", "01");
                    products.add(item);
                }
            }
        }
        JsonObject result = bestCategories(ex);
        result.addProperty("language", lang);
        result.addProperty("viewType01", ex.param("viewType01", ""));
        result.add("bestPrdList", products);
        return result;
    }

    private JsonObject home() {
        return data.file("home.json");
    }

    /** HomeInfo: the menu tree and what the header and footer show, for the caller's language. */
    private JsonObject homeInfo(Exchange ex, JsonArray corners) {
        String lang = ex.lang();
        JsonObject app = data.file("app.json");
        JsonObject info = new JsonObject();
        JsonArray gnbList = new JsonArray();
        JsonArray urls = new JsonArray();
        for (JsonElement element : home().getAsJsonArray("gnb")) {
            JsonObject gnb = element.getAsJsonObject();
            JsonObject item = menu(gnb, 1, lang);
            urls.add(Data.str(gnb, "cnctUrl"));
            JsonArray lnbList = new JsonArray();
            for (JsonElement lnb : gnb.getAsJsonArray("lnb")) {
                lnbList.add(menu(lnb.getAsJsonObject(), 2, lang));
            }
            item.add("lnbList", lnbList);
            gnbList.add(item);
        }
        info.add("gnbNLnbList", gnbList);
        info.add("gnbUrlList", urls);
        info.add("gnbList", ShellHandlers.gnbList(data, lang));

        JsonArray languages = new JsonArray();
        for (JsonElement element : app.getAsJsonArray("languages")) {
            JsonObject language = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("langCd", Data.str(language, "langCd"));
            out.addProperty("dispLangCd", Data.str(language, "dispLangCd"));
            out.addProperty("langNm", Data.str(language, "langNm"));
            languages.add(out);
        }
        JsonObject languageList = new JsonObject();
        languageList.add("langInfoLst", languages);
        info.add("languageList", languageList);

        JsonArray departures = new JsonArray();
        for (JsonElement element : app.getAsJsonArray("departures")) {
            JsonObject departure = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("dprtArptCd", Data.str(departure, "dprtArptCd"));
            out.addProperty("cntryCd", Data.str(departure, "cntryCd"));
            out.addProperty("dprtArptNm", Data.text(departure.get("name"), lang));
            departures.add(out);
            // the gate popup shows the country and its first departure airport
            if (!info.has("cookieDprtNm") && ex.country().equalsIgnoreCase(Data.str(departure, "cntryCd"))) {
                info.addProperty("cookieDprtNm", Data.text(departure.get("name"), lang));
            }
        }
        for (JsonElement element : app.getAsJsonArray("countries")) {
            if (ex.country().equalsIgnoreCase(Data.str(element.getAsJsonObject(), "cntryCd"))) {
                info.addProperty("cookieCntryNm", Data.text(element.getAsJsonObject().get("name"), lang));
            }
        }
        JsonObject departList = new JsonObject();
        departList.add("dprtInfoLst", departures);
        info.add("departList", departList);

        Catalog catalog = data.catalog();
        String crc = catalog.currency(lang);
        JsonArray currencies = new JsonArray();
        String crcName = crc;
        for (JsonElement element : app.getAsJsonArray("currencies")) {
            JsonObject currency = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("crcCd", Data.str(currency, "crcCd"));
            out.addProperty("crcNm", Data.str(currency, "crcNm"));
            currencies.add(out);
            if (crc.equals(Data.str(currency, "crcCd"))) {
                crcName = Data.str(currency, "crcNm");
            }
        }
        info.add("crcList", currencies);
        JsonObject rate = new JsonObject();
        rate.addProperty("exchrtCrcCd", crc);
        rate.addProperty("exchrtCrcNm", crcName);
        rate.addProperty("crcAmt", catalog.perUsd(crc));
        rate.addProperty("stdCrcCd", "USD");
        rate.addProperty("stdCrcUntCnt", "1");
        info.add("exchrtRate", rate);

        Sessions.Session session = ex.session();
        info.addProperty("loginYn", session.member != null ? "Y" : "N");
        info.addProperty("mbrNo", Objects.toString(session.memberNo(), ""));
        info.addProperty("baseUrl", shopUrl(ex, ""));
        info.addProperty("cookieLangCd", lang);
        // the language and country the corner screens carry over from the main screen's HomeInfo
        JsonObject locale = new JsonObject();
        locale.addProperty("language", lang);
        locale.addProperty("cntryCd", ex.country().toUpperCase(Locale.ROOT));
        locale.addProperty("crcCd", crc);
        info.add("commonLocale", locale);
        info.addProperty("cookieDispLangCd", lang.toUpperCase(Locale.ROOT));
        info.addProperty("cookieCntryCd", ex.country().toUpperCase(Locale.ROOT));
        info.addProperty("otsdLnkExpYn", Data.str(app.getAsJsonObject("android"), "outsideLinkExposure"));
        info.addProperty("chttAnsYn", "N");
        info.add("footer", app.get("footer"));
        if (corners != null) {
            info.add("dispConrInfoRsltList", corners);
            info.add("bradaRoList", timeSale(ex));
            JsonObject popup = ex.path().equals("main.json") ? ShellHandlers.mainPopupCorner(data, ex) : null;
            if (popup != null) {
                corners.add(popup);
            }
            info.add("bestCatList", bestCategories(ex).get("bestCatList"));
        } else {
            // the tabbed main screen's popups (HomeInfo.popupInfoRsltList): the main popup corner
            JsonArray popups = new JsonArray();
            JsonObject popup = ShellHandlers.mainPopupCorner(data, ex);
            if (popup != null) {
                popups.add(popup);
            }
            info.add("popupInfoRsltList", popups);
        }
        // the image base every image path of the home answers is relative to (the app keeps this
        // HomeInfo and puts its dispImgUrl in front of them)
        info.addProperty("dispImgUrl", ex.origin());
        info.add("commDispConrInfoRsltList", commonCorners(lang));
        return info;
    }

    /**
     * The corners every screen shares (FAB banner, popups, ...): one per corner number of the
     * language in the app's own corner.json asset, with no contents.
     */
    private JsonArray commonCorners(String lang) {
        JsonObject numbers = cornerNumbers(data, lang);
        JsonArray corners = new JsonArray();
        for (Map.Entry<String, JsonElement> number : numbers == null ? Set.<Map.Entry<String, JsonElement>>of() : numbers.entrySet()) {
            JsonObject corner = new JsonObject();
            corner.addProperty("dispConrTmplNo", number.getValue().getAsString());
            corner.addProperty("conrHideYn", "N");
            corner.add("dispConrContInfoLst", new JsonArray());
            corners.add(corner);
        }
        return corners;
    }

    private static JsonObject menu(JsonObject def, int depth, String lang) {
        JsonObject item = new JsonObject();
        item.addProperty("treDpth", depth);
        item.addProperty("menuNm", Data.text(def.get("menuNm"), lang));
        item.addProperty("koreanMenuNm", Data.text(def.get("menuNm"), "ko"));
        item.addProperty("cnctUrl", Data.str(def, "cnctUrl"));
        item.addProperty("newFlgYn", def.has("newFlgYn") ? Data.str(def, "newFlgYn") : "N");
        item.addProperty("ageCertDispYn", "N");
        item.addProperty("applExpYn", "Y");
        return item;
    }

    /** NewHomeData: the home corners (or only the banner corners) and the live popups. */
    private JsonObject newHome(Exchange ex, boolean bannersOnly) {
        JsonObject result = new JsonObject();
        result.addProperty("ageCertDispYn", "N");
        result.addProperty("mainYn", "Y");
        result.addProperty("viewType01", "01");
        result.add("dispConrInfoRsltList", corners(ex, bannersOnly));
        result.add("popupInfoRsltList", livePopups(ex));
        JsonArray urls = new JsonArray();
        for (JsonElement element : home().getAsJsonArray("gnb")) {
            urls.add(Data.str(element.getAsJsonObject(), "cnctUrl"));
        }
        result.add("gnbUrlList", urls);
        return result;
    }

    /**
     * The corners of home.json with their contents; a corner left with no content is left out.
     * Image paths are relative to the HomeInfo's dispImgUrl, as the app reads them.
     */
    private JsonArray corners(Exchange ex, boolean bannersOnly) {
        String lang = ex.lang();
        JsonArray corners = new JsonArray();
        JsonObject numbers = cornerNumbers(data, lang);
        for (JsonElement element : home().getAsJsonArray("corners")) {
            JsonObject def = element.getAsJsonObject();
            String kind = Data.str(def, "kind");
            if (bannersOnly && !"banners".equals(kind)) {
                continue;
            }
            JsonArray contents = new JsonArray();
            JsonArray groups = new JsonArray();
            JsonArray single = new JsonArray();
            if ("banners".equals(kind)) {
                // one group per banner in its display period, holding its image (the big banner's pages)
                for (JsonElement banner : def.getAsJsonArray("banners")) {
                    if (Data.showing(banner.getAsJsonObject())) {
                        JsonArray image = new JsonArray();
                        image.add(imageContent(banner.getAsJsonObject(), lang));
                        groups.add(group(Data.str(def, "conrId"), Data.text(banner.getAsJsonObject().get("title"), lang), "", image));
                    }
                }
            } else if ("categories".equals(kind)) {
                // one group per top category: its image and its name as text (the category grid's tiles)
                for (JsonObject category : data.catalog().topCategories()) {
                    groups.add(group(Data.str(def, "conrId"), Data.text(category.get("name"), lang),
                            Data.str(category, "dispShopNo"), categoryContents(category, lang)));
                }
            } else if ("subBanners".equals(kind)) {
                // one group per sub-corner, named by its corner number: its banners' images in their display period
                for (JsonElement sub : def.getAsJsonArray("groups")) {
                    JsonArray images = new JsonArray();
                    for (JsonElement banner : sub.getAsJsonObject().getAsJsonArray("banners")) {
                        if (Data.showing(banner.getAsJsonObject())) {
                            images.add(image(banner.getAsJsonObject(), lang));
                        }
                    }
                    if (images.size() > 0 && numbers != null) {
                        JsonArray subContents = new JsonArray();
                        subContents.add(imageContent(images));
                        JsonObject group = group(Data.str(def, "conrId"), Data.text(def.get("dispConrNm"), lang), "", subContents);
                        group.addProperty("dispConrTmplNo", Data.str(numbers, Data.str(sub.getAsJsonObject(), "cornerKey")));
                        groups.add(group);
                    }
                }
            } else if ("bannerGroups".equals(kind)) {
                // one group per banner in its display period: its image and its title as text (the banner list's cards)
                for (JsonElement banner : def.getAsJsonArray("banners")) {
                    if (Data.showing(banner.getAsJsonObject())) {
                        groups.add(group(Data.str(def, "conrId"), Data.text(banner.getAsJsonObject().get("title"), lang), "",
                                linkedContents(banner.getAsJsonObject(), lang)));
                    }
                }
            } else if ("banner".equals(kind)) {
                // the corner's own contents: its banner image in its display period (a module's single banner)
                for (JsonElement banner : def.getAsJsonArray("banners")) {
                    if (Data.showing(banner.getAsJsonObject())) {
                        single.add(imageContent(banner.getAsJsonObject(), lang));
                    }
                }
            } else if ("images".equals(kind)) {
                // the corner's own contents: one content with its banners' images in their display period (a module's banner list)
                JsonArray images = new JsonArray();
                for (JsonElement banner : def.getAsJsonArray("banners")) {
                    if (Data.showing(banner.getAsJsonObject())) {
                        images.add(image(banner.getAsJsonObject(), lang));
                    }
                }
                if (images.size() > 0) {
                    single.add(imageContent(images));
                }
            } else if ("tripTalk".equals(kind)) {
                // one card per hashtag of trip talk's bar (triptalk.json): the hashtag as text, then its picture
                for (JsonElement tag : data.file("triptalk.json").getAsJsonArray("hashtags")) {
                    JsonObject card = new JsonObject();
                    card.addProperty("img", "images/triptalk/" + tag.getAsString().replace("#", "") + ".png");
                    card.add("title", tag);
                    JsonArray linked = linkedContents(card, lang);
                    JsonArray cardContents = new JsonArray();
                    cardContents.add(linked.get(1));
                    cardContents.add(linked.get(0));
                    groups.add(group(Data.str(def, "conrId"), tag.getAsString(), "", cardContents));
                }
            } else if ("brands".equals(kind)) {
                // the corner's own contents: the brands of the newest (or best-selling) products, each linking to its brand page
                int count = def.get("count").getAsInt();
                single.add(brandContent(ex, "best".equals(Data.str(def, "select")) ? data.catalog().best(count) : data.catalog().newest(count), lang));
            } else if ("timeSale".equals(kind)) {
                // the corner's own contents: the brands of the time sale (HomeInfo.bradaRoList carries its banners)
                single.add(brandContent(ex, data.catalog().discounted(def.get("count").getAsInt()), lang));
            } else if ("event".equals(kind)) {
                // the corner's own contents: the image of the running event at its index (search.json's events), linking to its page
                JsonObject event = runningEvent(def.get("index").getAsInt());
                if (event != null) {
                    JsonObject banner = new JsonObject();
                    banner.add("img", event.get("img"));
                    banner.addProperty("link", "/event/eventDetail?evtDispNo=" + Data.str(event, "evtDispNo"));
                    banner.add("title", event.get("name"));
                    single.add(imageContent(banner, lang));
                }
            } else if ("products".equals(kind)) {
                int count = def.get("count").getAsInt();
                String select = Data.str(def, "select");
                List<JsonObject> products = "discount".equals(select) ? data.catalog().discounted(count)
                        : "new".equals(select) ? data.catalog().newest(count) : data.catalog().best(count);
                for (JsonObject product : products) {
                    contents.add(productContent(product, lang));
                }
            }
            if (contents.size() > 0 || groups.size() > 0 || single.size() > 0) {
                String key = Data.str(def, "cornerKey");
                String tmplNo = key.isEmpty() || numbers == null ? Data.str(def, "conrId") : Data.str(numbers, key);
                JsonObject corner = corner(Data.str(def, "conrId"), tmplNo, Data.text(def.get("dispConrNm"), lang), "", contents);
                if (groups.size() > 0) {
                    corner.getAsJsonObject("dispConrInfo").add("dispConrGrpInfoLst", groups);
                }
                corner.getAsJsonObject("dispConrInfo").add("dispConrContInfoLst", single);
                // "02": the home module's title is the corner's name as text
                corner.getAsJsonObject("dispConrInfo").addProperty("titExpTpCd", "02");
                corners.add(corner);
            }
        }
        return corners;
    }

    /** One product corner per top category, holding that category's products. */
    private JsonArray categoryCorners(Exchange ex) {
        String lang = ex.lang();
        JsonArray corners = new JsonArray();
        for (JsonObject category : data.catalog().topCategories()) {
            JsonArray contents = new JsonArray();
            for (JsonObject product : data.catalog().inCategory(Data.str(category, "dispShopNo"))) {
                contents.add(productContent(product, lang));
            }
            if (contents.size() > 0) {
                corners.add(corner("recomPrd", "recomPrd", Data.text(category.get("name"), lang), Data.str(category, "dispShopNo"), contents));
            }
        }
        return corners;
    }

    /** The corner numbers of the language in the app's own corner.json asset (null for a language it lacks). */
    static JsonObject cornerNumbers(Data data, String lang) {
        return data.file(Data.inProject("src/main/assets/corner.json").toString()).getAsJsonObject(lang);
    }

    /** tmplNo: the corner number the app looks the corner up by (its corner.json), else conrId. */
    private static JsonObject corner(String conrId, String tmplNo, String name, String dispShopNo, JsonArray contents) {
        JsonObject group = group(conrId, name, dispShopNo, contents);
        group.addProperty("dispConrTmplNo", tmplNo);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject info = new JsonObject();
        info.addProperty("conrId", conrId);
        info.addProperty("dispConrNm", name);
        info.addProperty("dispConrTmplNo", tmplNo);
        info.addProperty("dispShopNo", dispShopNo);
        info.add("dispConrGrpInfoLst", groups);
        JsonObject item = new JsonObject();
        item.add("dispConrInfo", info);
        return item;
    }

    /** A corner's group: its name and shop number over its contents. */
    private static JsonObject group(String conrId, String name, String dispShopNo, JsonArray contents) {
        JsonObject group = new JsonObject();
        group.addProperty("conrId", conrId);
        group.addProperty("dispConrNm", name);
        group.addProperty("dispShopNo", dispShopNo);
        group.add("dispConrContInfoLst", contents);
        return group;
    }

    static JsonObject image(JsonObject def, String lang) {
        String path = Data.str(def, "img");
        int slash = path.lastIndexOf('/');
        JsonObject image = new JsonObject();
        image.addProperty("contsImgFilePathNm", path.substring(0, slash + 1));
        image.addProperty("contsImgSysFileNm", path.substring(slash + 1));
        image.addProperty("contsLnkUrl", Data.str(def, "link"));
        image.addProperty("scrnOpenTpCd", "01");
        image.addProperty("contsAsstNm", Data.text(def.get("title"), lang));
        image.addProperty("contsDesc", Data.text(def.get("title"), lang));
        return image;
    }

    static JsonObject imageContent(JsonObject def, String lang) {
        JsonArray images = new JsonArray();
        images.add(image(def, lang));
        return imageContent(images);
    }

    /** The image content (contsTpCd 07) of the images. */
    private static JsonObject imageContent(JsonArray images) {
        JsonObject content = new JsonObject();
        content.addProperty("contsTpCd", "07");
        content.add("dispConrContImgInfoList", images);
        return content;
    }

    /** A category's contents: its image (with its link) and its name as text. */
    private static JsonArray categoryContents(JsonObject category, String lang) {
        JsonObject def = new JsonObject();
        def.addProperty("img", "images/cate/" + Data.str(category, "dispShopNo") + ".png");
        def.addProperty("link", "/display/category?dispShopNo=" + Data.str(category, "dispShopNo"));
        def.add("title", category.get("name"));
        return linkedContents(def, lang);
    }

    /** A banner's contents: its image (with its link) and its title as text. */
    private static JsonArray linkedContents(JsonObject def, String lang) {
        JsonObject text = new JsonObject();
        text.addProperty("contsNm", Data.text(def.get("title"), lang));
        text.addProperty("contsLnkUrl", Data.str(def, "link"));
        text.addProperty("scrnOpenTpCd", "01");
        JsonArray texts = new JsonArray();
        texts.add(text);
        JsonObject textContent = new JsonObject();
        textContent.addProperty("contsTpCd", "05");
        textContent.add("dispConrContTxtInfoList", texts);
        JsonArray contents = new JsonArray();
        contents.add(imageContent(def, lang));
        contents.add(textContent);
        return contents;
    }

    /** The distinct brands of the products, each with its logo and image and a link to its brand page. */
    private JsonObject brandContent(Exchange ex, List<JsonObject> products, String lang) {
        JsonArray brands = new JsonArray();
        for (JsonObject brand : brandsOf(products)) {
            String brndNo = Data.str(brand, "brndNo");
            JsonObject image = new JsonObject();
            image.addProperty("imgPath", "images/brand/");
            image.addProperty("imgSysFileNm", brndNo + ".png");
            image.addProperty("imgPathA", "images/brand/");
            image.addProperty("imgSysFileNmA", brndNo + "_main.png");
            JsonObject item = new JsonObject();
            item.addProperty("brndNo", brndNo);
            item.addProperty("brndNm", Data.text(brand.get("name"), lang));
            item.addProperty("brndNmGlbl", Data.text(brand.get("name"), "en"));
            item.addProperty("shopCnctSctCd", "3");
            // the modules post this link to the web screen as it is: absolute
            item.addProperty("contsCnctUrl", shopUrl(ex, "/brand/brandMain?brndNo=" + brndNo));
            item.add("brndImg", image);
            brands.add(item);
        }
        JsonObject content = new JsonObject();
        content.add("dispConrContBrndInfoList", brands);
        return content;
    }

    /** The catalogue's brands of the products, each once, in the products' order. */
    private List<JsonObject> brandsOf(List<JsonObject> products) {
        List<JsonObject> brands = new java.util.ArrayList<>();
        for (JsonObject product : products) {
            JsonObject brand = data.catalog().brand(Data.str(product, "brndNo"));
            if (brand != null && !brands.contains(brand)) {
                brands.add(brand);
            }
        }
        return brands;
    }

    /** home.json's corner whose field has the value, or null. */
    private JsonObject homeCorner(String field, String value) {
        for (JsonElement element : home().getAsJsonArray("corners")) {
            if (value.equals(Data.str(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** path under the shop's base for the request's host and country (HomeInfo's baseUrl). */
    private static String shopUrl(Exchange ex, String path) {
        return ex.origin() + (ex.host().isEmpty() ? "" : ex.host() + "/") + ex.country() + path;
    }

    /** The event of search.json's events at index among those in their display period, or null. */
    private JsonObject runningEvent(int index) {
        List<JsonObject> running = new java.util.ArrayList<>();
        for (JsonElement element : data.file("search.json").getAsJsonArray("events")) {
            if (Data.showing(element.getAsJsonObject())) {
                running.add(element.getAsJsonObject());
            }
        }
        return index < running.size() ? running.get(index) : null;
    }

    /**
     * The home's time sale (BradaRo): today's sale from home.json's time sale corner's start hour
     * for its hours, in progress ("Y") while now is within it, else the next start ("N"); a banner
     * per brand of the catalogue's most discounted products (count), linking to its brand page.
     * Times in the app's form, "dd MMMM yyyy HH:mm:ss" (English month), this host's time zone.
     */
    private JsonObject timeSale(Exchange ex) {
        JsonObject def = homeCorner("kind", "timeSale");
        if (def == null) {
            return null;
        }
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        java.time.LocalDateTime start = now.toLocalDate().atTime(def.get("startHour").getAsInt(), 0);
        java.time.LocalDateTime end = start.plusHours(def.get("hours").getAsInt()).minusSeconds(1);
        if (now.isAfter(end)) {
            start = start.plusDays(1);
            end = end.plusDays(1);
        }
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("dd MMMM yyyy HH:mm:ss", Locale.ENGLISH);
        JsonArray banners = new JsonArray();
        for (JsonObject brand : brandsOf(data.catalog().discounted(def.get("count").getAsInt()))) {
            String brndNo = Data.str(brand, "brndNo");
            JsonObject image = new JsonObject();
            image.addProperty("imgPath", "images/brand/");
            image.addProperty("imgSysFileNm", brndNo + "_main.png");
            JsonObject banner = new JsonObject();
            banner.addProperty("brndNmGlbl", Data.text(brand.get("name"), "en"));
            banner.addProperty("dispShopNo", brndNo);
            banner.addProperty("contsCnctUrl", shopUrl(ex, "/brand/brandMain?brndNo=" + brndNo));
            banner.add("bnrImg", image);
            banners.add(banner);
        }
        JsonObject sale = new JsonObject();
        sale.addProperty("bradaRoTit", Data.text(def.get("dispConrNm"), ex.lang()));
        sale.addProperty("bradaRoStartTime", format.format(start));
        sale.addProperty("bradaRoEndTime", format.format(end));
        sale.addProperty("expCnt", String.valueOf(banners.size()));
        sale.addProperty("prgsStatYn", now.isBefore(start) ? "N" : "Y");
        sale.add("banner", banners);
        return sale;
    }

    /**
     * The one-day sale (today's special) corner: the catalogue's discounted products, the largest
     * discount first, under the home corner's number and name.
     */
    private JsonObject oneDaySale(Exchange ex) {
        String lang = ex.lang();
        JsonObject def = homeCorner("cornerKey", "today_special_corner_no");
        JsonArray products = new JsonArray();
        for (JsonObject product : data.catalog().discounted(def == null ? 0 : def.get("count").getAsInt())) {
            JsonObject item = data.catalog().cornerProduct(product, lang, "");
            JsonObject flags = new JsonObject();
            // "Y": the product has gift events (product.json)
            flags.addProperty("gwpPrdYn", data.file("product.json").getAsJsonObject("giftEvents").has(Data.str(product, "prdNo")) ? "Y" : "N");
            item.add("prdTpFlg", flags);
            products.add(item);
        }
        JsonObject content = new JsonObject();
        content.addProperty("contsTpCd", "01");
        content.add("dispConrContPrdInfoList", products);
        JsonArray contents = new JsonArray();
        contents.add(content);
        JsonObject numbers = cornerNumbers(data, lang);
        JsonObject info = new JsonObject();
        info.addProperty("dispConrTmplNo", numbers == null ? "" : Data.str(numbers, "today_special_corner_no"));
        info.addProperty("dispConrNm", def == null ? "" : Data.text(def.get("dispConrNm"), lang));
        info.add("dispConrContInfoLst", contents);
        JsonObject result = new JsonObject();
        result.add("oneDaySaleConrInfo", info);
        result.addProperty("conrDpth", "1");
        return result;
    }

    private JsonObject productContent(JsonObject product, String lang) {
        JsonArray products = new JsonArray();
        products.add(data.catalog().cornerProduct(product, lang, ""));
        JsonObject content = new JsonObject();
        content.addProperty("contsTpCd", "01");
        content.add("dispConrContPrdInfoList", products);
        return content;
    }

    private JsonArray livePopups(Exchange ex) {
        String lang = ex.lang();
        JsonArray popups = new JsonArray();
        for (JsonElement element : home().getAsJsonArray("popups")) {
            JsonObject popup = element.getAsJsonObject();
            if (!Data.showing(popup)) {
                continue;
            }
            JsonArray contents = new JsonArray();
            contents.add(imageContent(popup, lang));
            JsonObject item = corner(Data.str(popup, "conrId"), Data.str(popup, "conrId"), Data.text(popup.get("title"), lang), "", contents);
            item.getAsJsonObject("dispConrInfo").addProperty("dispStrtDtime", Data.str(popup, "start"));
            item.getAsJsonObject("dispConrInfo").addProperty("dispEndDtime", Data.str(popup, "end"));
            // the popups' readers take the contents from the corner itself (DispConrInfo.dispConrContInfoLst)
            item.getAsJsonObject("dispConrInfo").add("dispConrContInfoLst", contents);
            popups.add(item);
        }
        return popups;
    }

    private void popups(Exchange ex) throws IOException {
        JsonObject result = new JsonObject();
        result.add("popupInfoRsltList", livePopups(ex));
        ex.ok(result);
    }

    /** AppCloseInfo: the close banner while it is in its display period, else no corner. */
    private void appEnd(Exchange ex) throws IOException {
        String lang = ex.lang();
        JsonObject def = home().getAsJsonObject("appEnd");
        JsonObject common = new JsonObject();
        common.addProperty("conrNo1", "appEnd");
        common.addProperty("shopNo", "appEnd");
        JsonArray cornerList = new JsonArray();
        if (Data.showing(def)) {
            JsonObject image = image(def, lang);
            image.addProperty("contsNm", Data.text(def.get("title"), lang));
            image.addProperty("dispStrtDtime", Data.str(def, "start"));
            image.addProperty("dispEndDtime", Data.str(def, "end"));
            JsonArray images = new JsonArray();
            images.add(image);
            JsonArray contents = new JsonArray();
            contents.add(imageContent(images));
            JsonObject corner = new JsonObject();
            corner.addProperty("dispConrNm", Data.text(def.get("title"), lang));
            corner.addProperty("dispShopNo", "appEnd");
            corner.addProperty("dispConrTmplNo", "appEnd");
            corner.addProperty("conrHideYn", "N");
            corner.add("dispConrContInfoLst", contents);
            cornerList.add(corner);
        }
        JsonObject result = new JsonObject();
        result.add("appCommon", common);
        result.add("dispConrInfoList", cornerList);
        ex.ok(result);
    }
}

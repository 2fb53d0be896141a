package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * The search window and the keyword search: the window's advertised word, its tabs and keyword
 * lists (autoCompleteLayer), and search.json, which answers the catalogue's products matching the
 * keyword (name in any language, brand or keywords) in the request's language and currency,
 * sorted as asked, one page of listCount rows from startCount; the result screen's
 * tabSearchAjax.json answers the same with its own parameter names, narrowed by the filter
 * panel's choices (brands, category, price range, new, best, sold out left out, words searched
 * within the results). Both carry the filter block (searchFilter): the keyword's categories and
 * brands, from which the panel offers its choices. Their BRAND and EVENT collections (the result
 * screen's brand and event tabs) answer the brands of the keyword's products and the running
 * events (data/search.json) named by the keyword or of those brands; Bcount and Ecount count them;
 * eventTabAjax.json lists the same events as the upgraded result screen's event tab.
 * A keyword nothing matches is searched as the nearest catalogue keyword, named as SpellWord
 * (the result screen's spell-check row), unless the request asks for the exact word (spell_YN Y).
 * actionBar/*RecentView* keep a signed-in member's recently viewed list (the history screen).
 */
final class SearchHandlers {

    private final Data data;

    private SearchHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        SearchHandlers h = new SearchHandlers(data);
        d.get("search/sub/getSchwndwAdvInfo.json", ex -> ex.ok(h.advertisedWord(ex)));
        d.get("search/sub/autoCompleteLayer.json", ex -> ex.ok(h.layer(ex)));
        d.get("search/sub/autoComplete.json", ex -> ex.ok(h.autoComplete(ex)));
        d.get("search.json", ex -> ex.ok(h.search(ex, ex.param("comSearchWord", ""), ex.param("comCollection", ""),
                ex.param("comSort", "RANK/DESC"), ex.param("comTcatCD", ""), ex.param("comStartCount", "0"), ex.param("comListCount", "24"))));
        // the result screen's tabs, sorts, filters and further pages
        d.get("search/tabSearchAjax.json", ex -> ex.ok(h.search(ex, ex.param("searchWord", ""), ex.param("collection", ""),
                ex.param("sort", "RANK/DESC"), ex.param("tcatCD", ""), ex.param("startCount", "0"), ex.param("listCount", "24"))));
        // the upgraded result screen's event tab
        d.get("search/eventTabAjax.json", ex -> ex.ok(h.eventTab(ex)));
        // the member's recently viewed list (history screen): kept, listed by day, deleted one by one or all
        d.post("actionBar/setRecentViewInfo.json", ex -> ex.ok(h.keepRecentView(ex)));
        d.get("actionBar/sub/getRecentViewList.json", ex -> ex.ok(h.recentViews(ex)));
        d.get("actionBar/deleteRecentView.json", ex -> ex.ok(h.deleteRecentView(ex)));
    }

    /** Recently viewed entries per shop session (the app records them for a signed-in member), newest first. */
    private final java.util.Map<String, List<JsonObject>> recentViews = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicLong recentSeq = new java.util.concurrent.atomic.AtomicLong(1000);

    /**
     * Keeps the posted entry (RecentSetItem: aprcSctCd, tit, mvUrl, brndNm, image, aprcDt) for the
     * signed-in member as the newest, numbered (aprcSeq); the same kind and link viewed before moves
     * up. Signed out: procRsltCd "1", nothing kept.
     */
    private JsonObject keepRecentView(Exchange ex) {
        Sessions.Session session = ex.session();
        JsonObject posted = ex.json();
        if (session.member == null || posted == null || Data.str(posted, "aprcSctCd").isEmpty()) {
            return procResult(false, session.member == null ? "not signed in" : "no entry");
        }
        JsonObject entry = posted.deepCopy();
        entry.addProperty("aprcSeq", String.valueOf(recentSeq.incrementAndGet()));
        List<JsonObject> list = recentViews.computeIfAbsent(session.id, id -> new java.util.concurrent.CopyOnWriteArrayList<>());
        list.removeIf(old -> Data.str(old, "aprcSctCd").equals(Data.str(entry, "aprcSctCd"))
                && Data.str(old, "mvUrl").equals(Data.str(entry, "mvUrl")));
        list.add(0, entry);
        return procResult(true, "");
    }

    /**
     * The member's entries grouped by the day they were viewed (rcntViewDayGrpList, newest day
     * first), each with the name of its kind in the request's language (data/search.json
     * historyKinds); onlyPrdShowYn "Y" lists products (01, 10) only.
     */
    private JsonObject recentViews(Exchange ex) {
        String lang = ex.lang();
        boolean productsOnly = "Y".equals(ex.param("onlyPrdShowYn", "N"));
        JsonObject kinds = data.file("search.json").getAsJsonObject("historyKinds");
        java.util.Map<String, JsonArray> days = new java.util.LinkedHashMap<>();
        int count = 0;
        Sessions.Session session = ex.session();
        List<JsonObject> list = session.member == null ? new java.util.ArrayList<>() : recentViews.getOrDefault(session.id, new java.util.ArrayList<>());
        for (JsonObject kept : list) {
            String kind = Data.str(kept, "aprcSctCd");
            if (productsOnly && !"01".equals(kind) && !"10".equals(kind)) {
                continue;
            }
            JsonObject entry = kept.deepCopy();
            entry.addProperty("aprcSctNm", Data.text(kinds.get(kind), lang));
            days.computeIfAbsent(Data.str(kept, "aprcDt"), day -> new JsonArray()).add(entry);
            count++;
        }
        JsonArray groups = new JsonArray();
        days.keySet().stream().sorted(Comparator.reverseOrder()).forEach(day -> {
            JsonObject group = new JsonObject();
            group.addProperty("rcntViewDay", day);
            group.add("rcntViewDtlInfoList", days.get(day));
            groups.add(group);
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("rcntViewCnt", String.valueOf(count));
        answer.add("rcntViewDayGrpList", groups);
        return answer;
    }

    /** Deletes the member's entry aprcSeq, or all of them when aprcSeq is empty; procRsltCd "1" when there was none to delete. */
    private JsonObject deleteRecentView(Exchange ex) {
        Sessions.Session session = ex.session();
        List<JsonObject> list = recentViews.get(session.id);
        String seq = ex.param("aprcSeq", "");
        if (session.member == null || list == null || list.isEmpty()) {
            return procResult(false, "nothing to delete");
        }
        if (seq.isEmpty()) {
            list.clear();
            return procResult(true, "");
        }
        return procResult(list.removeIf(entry -> seq.equals(Data.str(entry, "aprcSeq"))), "no such entry");
    }

    private static JsonObject procResult(boolean done, String cause) {
        JsonObject procRslt = new JsonObject();
        procRslt.addProperty("procRsltCd", done ? "0" : "1");
        procRslt.addProperty("failCausDesc", done ? "" : cause);
        JsonObject answer = new JsonObject();
        answer.add("procRslt", procRslt);
        return answer;
    }

    /** The word the search field suggests: the best seller's name; no link, so the button opens the search window. */
    private JsonObject advertisedWord(Exchange ex) {
        JsonObject adv = new JsonObject();
        List<JsonObject> best = data.catalog().best(1);
        adv.addProperty("srchw", best.isEmpty() ? "" : Data.text(best.get(0).get("name"), ex.lang()));
        adv.addProperty("cnctUrl", "");
        return adv;
    }

    /**
     * The window's tab order as asked, the brands as recommended words (each linking to its
     * search, srchwCnctTpCd 01: the link is opened as given), the popular words (the
     * first keyword of each best seller, best first, each once), and the recent words the app keeps
     * in its recentSearchKeyword cookie (URL-encoded, words joined by "/a1*"), newest first.
     */
    private JsonObject layer(Exchange ex) {
        String lang = ex.lang();
        JsonObject layer = new JsonObject();
        layer.addProperty("tabOrder", ex.param("tabOrder", "rKeyword"));
        layer.addProperty("language", lang);
        JsonArray recommended = new JsonArray();
        for (com.google.gson.JsonElement element : data.file("catalog.json").getAsJsonArray("brands")) {
            String name = Data.text(element.getAsJsonObject().get("name"), lang);
            JsonObject word = new JsonObject();
            word.addProperty("srchw", name);
            word.addProperty("srchwCnctTpCd", "01");
            word.addProperty("cnctUrl", "/search?comSearchWord=" + java.net.URLEncoder.encode(name, java.nio.charset.StandardCharsets.UTF_8));
            recommended.add(word);
        }
        layer.add("recommSrchwList", recommended);
        layer.add("popWordList", popularWords());
        layer.add("recentKeywordList", recentWords(ex.cookie("recentSearchKeyword")));
        return layer;
    }

    /** popWordList: simpleJson.Data.Query holds the words ranked (id 1 first), as the search window reads them. */
    private JsonObject popularWords() {
        JsonArray query = new JsonArray();
        data.catalog().best(Integer.MAX_VALUE).stream()
                .map(product -> product.getAsJsonArray("keywords").get(0).getAsString())
                .distinct()
                .forEach(word -> {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", query.size() + 1);
                    entry.addProperty("content", word);
                    query.add(entry);
                });
        JsonObject words = new JsonObject();
        words.add("Query", query);
        JsonObject simpleJson = new JsonObject();
        simpleJson.add("Data", words);
        JsonObject popWordList = new JsonObject();
        popWordList.add("simpleJson", simpleJson);
        return popWordList;
    }

    private static JsonArray recentWords(String cookie) {
        JsonArray words = new JsonArray();
        if (cookie == null || cookie.isEmpty()) {
            return words;
        }
        for (String word : java.net.URLDecoder.decode(cookie, java.nio.charset.StandardCharsets.UTF_8).split("/a1\\*")) {
            if (!word.trim().isEmpty()) {
                JsonObject recent = new JsonObject();
                recent.addProperty("no", String.valueOf(words.size() + 1));
                recent.addProperty("keyWord", word);
                words.add(recent);
            }
        }
        return words;
    }

    /**
     * Words completing the typed keyword: the names of the matching products, and the brands whose
     * name contains it (linkurl fields split by "_": 3 is the link type, 01 a brand; 7 the brand
     * number; 9 the brand's search code, 01 its brand page).
     */
    private JsonObject autoComplete(Exchange ex) {
        String lang = ex.lang();
        String typed = ex.param("searchKeyword", "").trim();
        String needle = typed.toLowerCase(Locale.ROOT);
        JsonArray words = new JsonArray();
        JsonArray brands = new JsonArray();
        if (!needle.isEmpty()) {
            for (JsonObject product : sorted(data.catalog().search(typed), "RANK/DESC")) {
                JsonObject item = new JsonObject();
                item.addProperty("keyword", Data.text(product.get("name"), lang));
                item.addProperty("spell_YN", "N");
                item.addProperty("type", 0);
                words.add(item);
            }
            for (com.google.gson.JsonElement element : data.file("catalog.json").getAsJsonArray("brands")) {
                JsonObject brand = element.getAsJsonObject();
                String name = Data.text(brand.get("name"), lang);
                if (brand.get("name").toString().toLowerCase(Locale.ROOT).contains(needle)) {
                    String no = Data.str(brand, "brndNo");
                    JsonObject item = new JsonObject();
                    item.addProperty("keyword", name);
                    item.addProperty("linkname", name);
                    item.addProperty("linkurl", String.join("_", no, "", name, "01", "", "", "", no, "", "01"));
                    brands.add(item);
                }
            }
        }
        JsonObject wordResult = new JsonObject();
        wordResult.addProperty("totalcount", words.size());
        wordResult.add("items", words);
        JsonObject brandResult = new JsonObject();
        brandResult.addProperty("totalcount", brands.size());
        brandResult.add("items", brands);
        JsonObject answer = new JsonObject();
        answer.addProperty("language", lang);
        answer.add("autoWordResult", wordResult);
        answer.add("autoWordBrandResult", brandResult);
        return answer;
    }

    private JsonObject search(Exchange ex, String word, String collection, String sort, String tcat, String startCount, String listCount) {
        String lang = ex.lang();
        if (collection.isEmpty()) {
            collection = "GOODS";
        }
        List<JsonObject> found = data.catalog().search(word);
        // a word nothing matches is searched as the nearest keyword, unless the search is exact (spell_YN "Y")
        String spellWord = "";
        if (found.isEmpty() && !"Y".equals(ex.param("comSpell_YN", ex.param("spell_YN", "")))) {
            spellWord = nearestKeyword(word);
            found = data.catalog().search(spellWord);
        }
        if (!tcat.isEmpty()) {
            found.retainAll(data.catalog().inCategory(tcat));
        }
        JsonObject filterBlock = filterBlock(found, lang);
        narrow(found, ex);
        found = sorted(found, sort.isEmpty() ? "RANK/DESC" : sort);
        int start = parse(startCount, 0);
        int count = parse(listCount, 24);
        boolean goods = collection.startsWith("GOODS");

        List<JsonObject> brands = brandsOf(found);
        List<JsonObject> events = events(word, brands, ex.param("eventCd", ""));
        boolean brandTab = collection.startsWith("BRAND");
        boolean eventTab = collection.startsWith("EVENT");
        List<JsonObject> hits = goods ? found : brandTab ? brands : eventTab ? events : new java.util.ArrayList<>();
        JsonArray rows = new JsonArray();
        for (JsonObject hit : hits.stream().skip(start).limit(count).collect(Collectors.toList())) {
            rows.add(brandTab ? brandRow(hit, lang) : eventTab ? eventRow(hit, lang) : row(hit, lang));
        }
        String total = String.valueOf(hits.size());

        JsonObject common = new JsonObject();
        common.addProperty("TotalCount", total);
        common.addProperty("Gcount", String.valueOf(found.size()));
        common.addProperty("Ecount", String.valueOf(events.size()));
        common.addProperty("Bcount", String.valueOf(brands.size()));
        common.addProperty("CNcount", "0");
        common.addProperty("Fcount", "0");
        common.addProperty("Rcount", "0");
        common.addProperty("Tcount", "0");
        common.addProperty("SpellWord", spellWord);
        JsonObject condition = new JsonObject();
        condition.addProperty("collection", collection);
        condition.addProperty("query", word);
        condition.addProperty("langCd", lang.toUpperCase(Locale.ROOT));
        condition.addProperty("crcCd", data.catalog().currency(lang));
        condition.addProperty("listCount", String.valueOf(count));
        condition.addProperty("startCount", String.valueOf(start));
        condition.addProperty("sort", sort);
        JsonObject collectionData = new JsonObject();
        collectionData.addProperty("CollName", collection);
        collectionData.addProperty("TotalCount", total);
        collectionData.addProperty("Count", String.valueOf(rows.size()));
        collectionData.add("Rows", rows);
        JsonArray dataList = new JsonArray();
        dataList.add(collectionData);
        JsonObject lotte = new JsonObject();
        lotte.add("Data", dataList);
        JsonObject result = new JsonObject();
        result.add("Lotte", lotte);
        JsonObject detail = new JsonObject();
        detail.add("Common", common);
        detail.add("Condition", condition);
        detail.add("Result", result);
        JsonObject wrapper = new JsonObject();
        wrapper.add("SearchResult", detail);

        JsonObject answer = new JsonObject();
        answer.add("searchResult", wrapper);
        answer.add("searchFilter", filterBlock);
        // the result shop's display settings (data/search.json resultShop; prdLkngWyCd: the list layout the result screen
        // opens with, 01 list, 02 grid, 03 big image): a result that carries them is shown by the result screen as it came
        answer.add("dispShopInfo", data.file("search.json").getAsJsonObject("resultShop").deepCopy());
        JsonObject locale = new JsonObject();
        locale.addProperty("dprtCd", ex.country().toUpperCase(Locale.ROOT));
        answer.add("commonLocale", locale);
        answer.addProperty("regYn", "N");
        answer.add("connectionWordList", new JsonArray());
        return answer;
    }

    /**
     * The filter panel's choices as the result screen sends them: brndNo (brand numbers joined by
     * "^"), the category of the deepest of tcatCD, mcatCD and scatCD (a lower level named as
     * "parent^code"), priceMin/priceMax (sale price in dollars), newPrd_YN, bestPrd_YN (the top
     * three), so_YN (sold out left out) and requery (words, all of which a product must match).
     */
    private void narrow(List<JsonObject> found, Exchange ex) {
        Catalog catalog = data.catalog();
        // a link into the results names its brand as dtlLkngBrndNo
        String brands = ex.param("brndNo", ex.param("dtlLkngBrndNo", ""));
        if (!brands.isEmpty()) {
            List<String> chosen = java.util.Arrays.asList(brands.split("\\^"));
            found.removeIf(p -> !chosen.contains(Data.str(p, "brndNo")));
        }
        for (String level : new String[]{"scatCD", "mcatCD", "tcatCD"}) {
            String codes = ex.param(level, "");
            if (!codes.isEmpty()) {
                String[] parts = codes.split("\\^");
                found.retainAll(catalog.inCategory(parts[parts.length - 1]));
                break;
            }
        }
        BigDecimal min = amount(ex.param("priceMin", ""));
        BigDecimal max = amount(ex.param("priceMax", ""));
        found.removeIf(p -> min != null && Catalog.salePriceUsd(p).compareTo(min) < 0
                || max != null && Catalog.salePriceUsd(p).compareTo(max) > 0);
        if ("Y".equals(ex.param("newPrd_YN", ""))) {
            found.removeIf(p -> !"Y".equals(Data.str(p, "newYn")));
        }
        if ("Y".equals(ex.param("bestPrd_YN", ""))) {
            found.removeIf(p -> p.get("bestRank").getAsInt() > 3);
        }
        if ("Y".equals(ex.param("so_YN", ""))) {
            found.removeIf(p -> p.get("stock").getAsInt() <= 0);
        }
        for (String within : ex.param("requery", "").trim().split("\\s+")) {
            if (!within.isEmpty()) {
                found.retainAll(catalog.search(within));
            }
        }
    }

    /**
     * The catalogue keyword nearest to the word (at most two letters added, left out or changed,
     * for a word of four letters or more), or "" when none is that near.
     */
    private String nearestKeyword(String word) {
        String typed = word.trim().toLowerCase(Locale.ROOT);
        String nearest = "";
        int best = 3;
        if (typed.length() < 4) {
            return nearest;
        }
        for (JsonObject product : data.catalog().products()) {
            for (com.google.gson.JsonElement keyword : product.getAsJsonArray("keywords")) {
                int distance = distance(typed, keyword.getAsString().toLowerCase(Locale.ROOT));
                if (distance < best) {
                    best = distance;
                    nearest = keyword.getAsString();
                }
            }
        }
        return nearest;
    }

    /** Levenshtein distance. */
    private static int distance(String a, String b) {
        int[] row = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            row[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int above = row[j];
                row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
                diagonal = above;
            }
        }
        return row[b.length()];
    }

    /** The brands of the products, in the products' order, each once. */
    private List<JsonObject> brandsOf(List<JsonObject> products) {
        java.util.Map<String, JsonObject> brands = new java.util.LinkedHashMap<>();
        for (JsonObject product : products) {
            JsonObject brand = data.catalog().brand(Data.str(product, "brndNo"));
            if (brand != null) {
                brands.putIfAbsent(Data.str(brand, "brndNo"), brand);
            }
        }
        return new java.util.ArrayList<>(brands.values());
    }

    /**
     * The running events (data/search.json) whose name holds the word in any language, or whose
     * brand is one of the brands found; eventCd ("02|03|04") keeps those of the listed kinds.
     */
    private List<JsonObject> events(String word, List<JsonObject> brands, String eventCd) {
        String needle = word.trim().toLowerCase(Locale.ROOT);
        List<String> brandNos = brands.stream().map(b -> Data.str(b, "brndNo")).collect(Collectors.toList());
        List<String> kinds = eventCd.isEmpty() ? null : java.util.Arrays.asList(eventCd.split("\\|"));
        List<JsonObject> events = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement element : data.file("search.json").getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            boolean named = !needle.isEmpty() && event.get("name").toString().toLowerCase(Locale.ROOT).contains(needle);
            if (Data.showing(event) && (named || brandNos.contains(Data.str(event, "brndNo")))
                    && (kinds == null || kinds.contains(Data.str(event, "eventCd")))) {
                events.add(event);
            }
        }
        return events;
    }

    /**
     * The upgraded result screen's event tab (EventTab): the running events of the keyword (as the
     * EVENT collection finds them, within tcatCD), one page of listCount from startCount. They are
     * the shop's (online) events, so eventCd ALL and ON list them under eventOnTitle and OFF lists
     * none; each row says how the app opens it (EVT_CONN_SCT_CD: 01 its page, 02 its offers).
     */
    private JsonObject eventTab(Exchange ex) {
        String lang = ex.lang();
        String word = ex.param("searchWord", "");
        List<JsonObject> found = data.catalog().search(word);
        String tcat = ex.param("tcatCD", "");
        if (!tcat.isEmpty()) {
            found.retainAll(data.catalog().inCategory(tcat));
        }
        List<JsonObject> events = "OFF".equals(ex.param("eventCd", "ALL"))
                ? new java.util.ArrayList<>() : events(word, brandsOf(found), "");
        JsonArray rows = new JsonArray();
        for (JsonObject event : events.stream().skip(parse(ex.param("startCount", "0"), 0))
                .limit(parse(ex.param("listCount", "10"), 10)).collect(Collectors.toList())) {
            JsonObject row = new JsonObject();
            row.addProperty("EVT_DISP_NO", Data.str(event, "evtDispNo"));
            row.addProperty("DISP_TIT", Data.text(event.get("name"), lang));
            row.addProperty("EVENT_CD", Data.str(event, "eventCd"));
            row.addProperty("EVT_CONN_SCT_CD", Data.str(event, "connSctCd"));
            row.addProperty("MO_IMG_FILE_NM1", Data.str(event, "img"));
            row.addProperty("EVT_STRT_DTIME", dashed(Data.str(event, "start")));
            row.addProperty("EVT_END_DTIME", dashed(Data.str(event, "end")));
            rows.add(row);
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("totCnt", events.size());
        JsonObject tab = new JsonObject();
        tab.add("pagingInfo", paging);
        tab.add("eventOnList", rows);
        tab.addProperty("eventOnTitle", Data.text(data.file("search.json").get("eventTabTitle"), lang));
        return tab;
    }

    /** yyyyMMddHHmmss as yyyy-MM-dd HH:mm:ss. */
    private static String dashed(String value) {
        return stamp(value).replace('.', '-');
    }

    /** A brand as a row of the brand tab: its name, its other-language name, logo, and its shop (SHOP_CNCT_SCT_CD 01). */
    private JsonObject brandRow(JsonObject brand, String lang) {
        String no = Data.str(brand, "brndNo");
        JsonObject row = new JsonObject();
        row.addProperty("BRND_NO", no);
        row.addProperty("BRND_NM", Data.text(brand.get("name"), lang));
        row.addProperty("BRND_SUB_NM", Data.text(brand.get("name"), "en".equals(lang) ? "ko" : "en"));
        row.addProperty("IMG_FILE_PATH_NM", "images/brand/");
        row.addProperty("IMG_SYS_FILE_NM", no + ".png");
        row.addProperty("SHOP_CNCT_SCT_CD", "01");
        row.addProperty("DISP_SHOP_NO", no);
        return row;
    }

    /** An event as a row of the event tab: its number, name, kind, banner and period (yyyy.MM.dd HH:mm:ss). */
    private static JsonObject eventRow(JsonObject event, String lang) {
        JsonObject row = new JsonObject();
        row.addProperty("EVT_DISP_NO", Data.str(event, "evtDispNo"));
        row.addProperty("EVT_DISP_NM", Data.text(event.get("name"), lang));
        row.addProperty("EVENT_CD", Data.str(event, "eventCd"));
        row.addProperty("BRND_NO", Data.str(event, "brndNo"));
        row.addProperty("MO_IMG_FILE_NM2", Data.str(event, "img"));
        row.addProperty("EVT_STRT_DTIME", stamp(Data.str(event, "start")));
        row.addProperty("EVT_END_DTIME", stamp(Data.str(event, "end")));
        return row;
    }

    /** yyyyMMddHHmmss as yyyy.MM.dd HH:mm:ss. */
    private static String stamp(String value) {
        return value.length() < 14 ? value : value.substring(0, 4) + "." + value.substring(4, 6) + "." + value.substring(6, 8)
                + " " + value.substring(8, 10) + ":" + value.substring(10, 12) + ":" + value.substring(12, 14);
    }

    private static BigDecimal amount(String value) {
        try {
            return value.trim().isEmpty() ? null : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The panel's choices for the keyword's products (SearchResultFilter): their top categories
     * (Name the code), second level ones (Name "top^code"), no third level, and their brands by
     * the shown name (Brand) and by the English one (BrandGLBL), each with its product count; the
     * category and brand sections shown (comFltrExpYn01/02).
     */
    private JsonObject filterBlock(List<JsonObject> products, String lang) {
        Catalog catalog = data.catalog();
        java.util.Map<String, Integer> categoryCounts = new java.util.LinkedHashMap<>();
        java.util.Map<String, Integer> brandCounts = new java.util.TreeMap<>();
        for (JsonObject product : products) {
            JsonObject category = catalog.category(Data.str(product, "dispShopNo"));
            String parent = category == null ? "" : Data.str(category, "parent");
            if (!parent.isEmpty()) {
                categoryCounts.merge(parent, 1, Integer::sum);
            }
            categoryCounts.merge(Data.str(product, "dispShopNo"), 1, Integer::sum);
            brandCounts.merge(Data.str(product, "brndNo"), 1, Integer::sum);
        }
        JsonArray top = new JsonArray();
        JsonArray second = new JsonArray();
        for (JsonObject category : catalog.categories()) {
            String code = Data.str(category, "dispShopNo");
            Integer count = categoryCounts.get(code);
            if (count != null) {
                String parent = Data.str(category, "parent");
                (parent.isEmpty() ? top : second).add(depth(parent.isEmpty() ? code : parent + "^" + code,
                        Data.text(category.get("name"), lang), "", count));
            }
        }
        JsonArray brands = new JsonArray();
        JsonArray globalBrands = new JsonArray();
        for (java.util.Map.Entry<String, Integer> entry : brandCounts.entrySet()) {
            JsonObject brand = catalog.brand(entry.getKey());
            String shown = brand == null ? entry.getKey() : Data.text(brand.get("name"), lang);
            String english = brand == null ? entry.getKey() : Data.text(brand.get("name"), "en");
            brands.add(depth(entry.getKey(), shown, CategoryHandlers.initial(shown), entry.getValue()));
            globalBrands.add(depth(entry.getKey(), english, CategoryHandlers.initial(english), entry.getValue()));
        }
        JsonObject filter = new JsonObject();
        filter.add("Category", level("CDepth1", top, "CateCount1"));
        filter.add("Category2", level("CDepth2", second, "CateCount2"));
        filter.add("Category3", level("CDepth3", new JsonArray(), "CateCount3"));
        filter.add("Brand", level("BDepth1", brands, "BrandCount1"));
        filter.add("BrandGLBL", level("BGDepth1", globalBrands, "BrandGLBLCount"));
        filter.addProperty("comFltrExpYn01", "Y");
        filter.addProperty("comFltrExpYn02", "Y");
        return filter;
    }

    private static JsonObject depth(String name, String shown, String initial, int count) {
        JsonObject depth = new JsonObject();
        depth.addProperty("Name", name);
        depth.addProperty("DispName", shown);
        depth.addProperty("Isnd", initial);
        depth.addProperty("Count", String.valueOf(count));
        return depth;
    }

    private static JsonObject level(String listName, JsonArray list, String countName) {
        JsonObject level = new JsonObject();
        level.add(listName, list);
        level.addProperty(countName, String.valueOf(list.size()));
        return level;
    }

    /** RANK (best sellers), DATE (newest), PRICE (sale price) or DSCNT (discount), /ASC or /DESC. */
    private static List<JsonObject> sorted(List<JsonObject> products, String sort) {
        String[] parts = sort.toUpperCase(Locale.ROOT).split("/");
        Comparator<JsonObject> order;
        if (parts[0].startsWith("DATE")) {
            order = Comparator.comparing(p -> Data.str(p, "regDate"));
        } else if (parts[0].contains("PRC") || parts[0].contains("PRICE")) {
            order = Comparator.comparing(Catalog::salePriceUsd);
        } else if (parts[0].contains("DSCNT")) {
            order = Comparator.comparingInt(p -> p.get("dscntRt").getAsInt());
        } else {
            // RANK/DESC lists the best seller (rank 1) first
            order = Comparator.comparingInt((JsonObject p) -> p.get("bestRank").getAsInt()).reversed();
        }
        if (parts.length < 2 || !"ASC".equals(parts[1])) {
            order = order.reversed();
        }
        return products.stream().sorted(order).collect(Collectors.toList());
    }

    /** A product as a search result row (the result list's Row JSON names). */
    private JsonObject row(JsonObject p, String lang) {
        Catalog catalog = data.catalog();
        String crc = catalog.currency(lang);
        JsonObject brand = catalog.brand(Data.str(p, "brndNo"));
        JsonObject category = catalog.category(Data.str(p, "dispShopNo"));
        BigDecimal price = p.get("priceUsd").getAsBigDecimal();
        BigDecimal sale = Catalog.salePriceUsd(p);
        JsonObject row = new JsonObject();
        row.addProperty("PRD_NO", Data.str(p, "prdNo"));
        row.addProperty("PRD_OPT_NO", Data.str(p, "prdOptNo"));
        row.addProperty("PRD_NM", Data.text(p.get("name"), lang));
        row.addProperty("BRND_NO", Data.str(p, "brndNo"));
        row.addProperty("BRND_NM", brand == null ? "" : Data.text(brand.get("name"), lang));
        row.addProperty("BRND_NM_GLBL", brand == null ? "" : Data.text(brand.get("name"), lang));
        row.addProperty("CATE_NO", Data.str(p, "dispShopNo"));
        row.addProperty("CATE_NM", category == null ? "" : Data.text(category.get("name"), lang));
        row.addProperty("ADLT_PRD_YN", Data.str(p, "adltPrdYn"));
        row.addProperty("SO_YN", p.get("stock").getAsInt() > 0 ? "N" : "Y");
        row.addProperty("NEWPRD_YN", Data.str(p, "newYn"));
        row.addProperty("BEST_PRD_YN", p.get("bestRank").getAsInt() <= 3 ? "Y" : "N");
        row.addProperty("PRD_TP_SCT_CD", "01");
        row.addProperty("MIN_BUY_QTY", "1");
        row.addProperty("CRC_CD", crc);
        row.addProperty("SRP_CRC_CD", "USD");
        row.addProperty("SALE_UNT_PRC", price.toPlainString());
        row.addProperty("SALE_UNT_PRC_GLBL", catalog.convert(price, crc).toPlainString());
        row.addProperty("MO_DSCNT_RT", String.valueOf(p.get("dscntRt").getAsInt()));
        // "01": the discounted price shows whenever there is a discount
        row.addProperty("DSCNT_PRC_EXP_WY_CD", "01");
        row.addProperty("MO_GRD_AMT", sale.toPlainString());
        row.addProperty("EX_MO_GRD_AMT", catalog.convert(sale, crc).toPlainString());
        // relative: the screens put the home info's image base (dispImgBaseUrl) before it
        row.addProperty("PRD_IMG_FILE_PATH_NM", Data.str(data.file("catalog.json"), "imagePath"));
        row.addProperty("PRD_IMG_NM", Data.str(p, "prdNo") + ".png");
        return row;
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

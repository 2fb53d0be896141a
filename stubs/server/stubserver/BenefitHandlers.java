package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Events tab's base and the member's customized benefits (data/benefit.json): the setting layer (sections, their
 * categories and benefits, each marked with whether the signed-in member chose it), saving the
 * member's choice (the benefit numbers sent replace the earlier choice), the layer that confirms
 * it (the chosen benefits by section), and the events tab's customized list (the running events
 * of the member's chosen benefits, within one section when cstmzFvrSctCd names one). A caller
 * who is not signed in chooses nothing and is refused a save. The tab's basic corner offers
 * today's benefit (benefit.json todayBenefit), which a signed-in member downloads once while any
 * are left (its stock counts the members who took it).
 */
final class BenefitHandlers {

    private final Data data;
    /** The today's-benefit events each member (by member number) has downloaded. */
    private final Map<String, Set<String>> downloads = new ConcurrentHashMap<>();
    /** The benefit numbers each member (by member number) has chosen; benefit.json's memberChoices at first. */
    private final Map<String, Set<String>> choices = new ConcurrentHashMap<>();

    private BenefitHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        BenefitHandlers h = new BenefitHandlers(data);
        d.get("eventmain/benefitForApp.json", h::tabBase);
        d.get("eventmain/cstmzFvrSetLayerForApp.json", h::settingLayer);
        d.post("eventmain/setMbrCstmzFvr.json", h::save);
        d.get("eventmain/cstmzFvrConfLayerForApp.json", h::confirmLayer);
        d.post("eventmain/getCstmzFvrListForApp.json", h::customizedList);
        d.post("eventmain/getBaseFvrListForApp.json", h::baseBenefits);
        d.post("eventmain/setTodaysBenefitDownload.json", h::todaysBenefitDownload);
    }

    private JsonObject benefitData() {
        return data.file("benefit.json");
    }

    private Set<String> chosen(String mbrNo) {
        if (mbrNo == null) {
            return new LinkedHashSet<>();
        }
        return choices.computeIfAbsent(mbrNo, m -> {
            Set<String> first = ConcurrentHashMap.newKeySet();
            JsonElement preset = benefitData().getAsJsonObject("memberChoices").get(m);
            if (preset != null) {
                preset.getAsJsonArray().forEach(no -> first.add(no.getAsString()));
            }
            return first;
        });
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        benefitData().getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private String sectionName(String cd, String lang) {
        for (JsonObject section : list("sections")) {
            if (cd.equals(Data.str(section, "cd"))) {
                return Data.text(section.get("name"), lang);
            }
        }
        return "";
    }

    private static JsonObject filter(String cd, String name) {
        JsonObject out = new JsonObject();
        out.addProperty("cstmzFvrSctCd", cd);
        out.addProperty("cstmzFvrSctNm", name);
        return out;
    }

    /** A benefit as the app's CstmzFvrMgmt, fvrAddYn telling whether the member chose it. */
    private JsonObject mgmt(JsonObject benefit, Set<String> mine, String lang) {
        String section = Data.str(benefit, "section");
        JsonObject out = new JsonObject();
        out.addProperty("cstmzFvrMgmtNo", Data.str(benefit, "no"));
        out.addProperty("cstmzFvrSctCd", section);
        out.addProperty("cstmzFvrSctNm", sectionName(section, lang));
        out.addProperty("cstmzFvrCatCd", Data.str(benefit, "category"));
        out.addProperty("afcrNo", Data.str(benefit, "no"));
        out.addProperty("afcrNm", Data.text(benefit.get("name"), lang));
        out.addProperty("brndNo", Data.str(benefit, "brndNo"));
        out.addProperty("brndNm", Data.text(benefit.get("brand"), lang));
        out.addProperty("fvrAddYn", mine.contains(Data.str(benefit, "no")) ? "Y" : "N");
        out.addProperty("langCd", lang);
        return out;
    }

    /**
     * The Events tab's base (EventBaseModel): its display corners are benefit.json's tabCorners
     * (none: the tab's sections are filled by their own requests).
     */
    private void tabBase(Exchange ex) throws IOException {
        JsonObject out = new JsonObject();
        out.add("dispConrInfoRsltList", benefitData().getAsJsonArray("tabCorners").deepCopy());
        ex.ok(out);
    }

    private void settingLayer(Exchange ex) throws IOException {
        String lang = ex.lang();
        Set<String> mine = chosen(ex.session().memberNo());
        JsonObject out = new JsonObject();
        JsonArray filters = new JsonArray();
        for (JsonObject section : list("sections")) {
            filters.add(filter(Data.str(section, "cd"), Data.text(section.get("name"), lang)));
        }
        JsonArray categories = new JsonArray();
        for (JsonObject category : list("categories")) {
            JsonObject item = new JsonObject();
            item.addProperty("comCd", Data.str(category, "comCd"));
            item.addProperty("comCdTrns", Data.text(category.get("name"), lang));
            item.addProperty("rsv1Val", Data.str(category, "section"));
            categories.add(item);
        }
        JsonArray brandCategories = new JsonArray();
        for (JsonObject category : list("brandCategories")) {
            JsonObject item = new JsonObject();
            item.addProperty("dispShopNo", Data.str(category, "dispShopNo"));
            item.addProperty("dispShopNm", Data.text(category.get("name"), lang));
            brandCategories.add(item);
        }
        JsonArray benefits = new JsonArray();
        for (JsonObject benefit : list("benefits")) {
            benefits.add(mgmt(benefit, mine, lang));
        }
        out.addProperty("cstmzFvrTotCnt", String.valueOf(benefits.size()));
        out.add("cstmzFvrFilterList", filters);
        out.add("cstmzFvrCatList", categories);
        out.add("cstmzFvrBrndCatList", brandCategories);
        out.add("cstmzFvrMgmtList", benefits);
        ex.ok(out);
    }

    /** The member's choice becomes the benefits sent (cstmzFvrSetupList) that the data knows. */
    private void save(Exchange ex) throws IOException {
        String mbrNo = ex.session().memberNo();
        JsonObject out = new JsonObject();
        if (mbrNo == null) {
            out.addProperty("procRsltCd", "-1");
            out.addProperty("failCausDesc", "login required");
            ex.ok(out);
            return;
        }
        Set<String> known = new LinkedHashSet<>();
        list("benefits").forEach(b -> known.add(Data.str(b, "no")));
        Set<String> sent = new LinkedHashSet<>();
        JsonObject body = ex.json();
        if (body != null && body.has("cstmzFvrSetupList")) {
            body.getAsJsonArray("cstmzFvrSetupList").forEach(no -> {
                if (known.contains(no.getAsString())) {
                    sent.add(no.getAsString());
                }
            });
        }
        Set<String> mine = chosen(mbrNo);
        mine.clear();
        mine.addAll(sent);
        out.addProperty("procRsltCd", "0");
        out.addProperty("processedCnt", String.valueOf(sent.size()));
        ex.ok(out);
    }

    private void confirmLayer(Exchange ex) throws IOException {
        String lang = ex.lang();
        String mbrNo = ex.session().memberNo();
        Set<String> mine = chosen(mbrNo);
        JsonArray payment = new JsonArray();
        JsonArray membership = new JsonArray();
        JsonArray brands = new JsonArray();
        for (JsonObject benefit : list("benefits")) {
            if (!mine.contains(Data.str(benefit, "no"))) {
                continue;
            }
            String section = Data.str(benefit, "section");
            ("01".equals(section) ? payment : "02".equals(section) ? membership : brands).add(mgmt(benefit, mine, lang));
        }
        JsonArray filters = new JsonArray();
        for (JsonObject section : list("sections")) {
            filters.add(filter(Data.str(section, "cd"), Data.text(section.get("name"), lang)));
        }
        JsonObject out = new JsonObject();
        out.add("payTpFvrList", payment);
        out.add("memShipFvrList", membership);
        out.add("brndFvrList", brands);
        out.add("cstmzFvrFilterList", filters);
        JsonElement agreed = mbrNo == null ? null : benefitData().getAsJsonObject("marketingAgreed").get(mbrNo);
        out.addProperty("mktRcvArgYn", agreed == null ? "N" : agreed.getAsString());
        ex.ok(out);
    }

    /**
     * The running events of the member's chosen benefits; cstmzFvrSctCd 01..03 keeps one section's,
     * empty or ALL keeps all, 04 (the member's bookmarked events) keeps none: no event is bookmarked
     * here. The filter list names the sections the member has chosen benefits in.
     */
    private void customizedList(Exchange ex) throws IOException {
        String lang = ex.lang();
        Set<String> mine = chosen(ex.session().memberNo());
        String sctCd = ex.param("cstmzFvrSctCd", "");
        Map<String, String> sectionOf = new ConcurrentHashMap<>();
        list("benefits").forEach(b -> sectionOf.put(Data.str(b, "no"), Data.str(b, "section")));
        Set<String> chosenSections = new LinkedHashSet<>();
        for (JsonObject section : list("sections")) {
            for (String no : mine) {
                if (Data.str(section, "cd").equals(sectionOf.get(no))) {
                    chosenSections.add(Data.str(section, "cd"));
                }
            }
        }
        JsonArray events = new JsonArray();
        for (JsonObject event : list("events")) {
            if (!Data.showing(event) || "04".equals(sctCd)) {
                continue;
            }
            boolean matches = false;
            for (JsonElement no : event.getAsJsonArray("benefits")) {
                String benefit = no.getAsString();
                matches |= mine.contains(benefit)
                        && (sctCd.isEmpty() || "ALL".equals(sctCd) || sctCd.equals(sectionOf.get(benefit)));
            }
            if (matches) {
                JsonObject item = new JsonObject();
                item.addProperty("evtDispNo", Data.str(event, "evtDispNo"));
                item.addProperty("dispTit", Data.text(event.get("title"), lang));
                item.addProperty("evtStrtDtime", Data.str(event, "start"));
                item.addProperty("evtEndDtime", Data.str(event, "end"));
                item.addProperty("bkmkYn", "N");
                item.addProperty("langCd", lang);
                events.add(item);
            }
        }
        JsonArray filters = new JsonArray();
        for (String cd : chosenSections) {
            filters.add(filter(cd, sectionName(cd, lang)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("cstmzFvrListCnt", String.valueOf(events.size()));
        out.add("cstmzFvrList", events);
        out.add("cstmzFvrFilterList", filters);
        ex.ok(out);
    }

    private JsonObject todayBenefit() {
        return benefitData().getAsJsonObject("todayBenefit");
    }

    private Set<String> downloaded(String mbrNo) {
        return downloads.computeIfAbsent(mbrNo, m -> ConcurrentHashMap.newKeySet());
    }

    /** The basic corner: today's benefit (its banner image) while it runs, ofrDownYn Y once the member has it. */
    private void baseBenefits(Exchange ex) throws IOException {
        String lang = ex.lang();
        String mbrNo = ex.session().memberNo();
        JsonObject today = todayBenefit();
        JsonObject out = new JsonObject();
        if (Data.showing(today)) {
            String no = Data.str(today, "tdsbnftEvtDispNo");
            JsonObject evt = new JsonObject();
            evt.addProperty("evtDispNo", Data.str(today, "evtDispNo"));
            evt.addProperty("tdsbnftEvtDispNo", no);
            evt.addProperty("titNm", Data.text(today.get("title"), lang));
            evt.addProperty("subTitNm", Data.text(today.get("subtitle"), lang));
            // the banner image, relative to the home info's image base
            String img = Data.str(today, "img");
            evt.addProperty("imgFilePathNm", img.substring(0, img.lastIndexOf('/') + 1));
            evt.addProperty("imgSysFileNm", img.substring(img.lastIndexOf('/') + 1));
            evt.addProperty("ofrDownYn", mbrNo != null && downloaded(mbrNo).contains(no) ? "Y" : "N");
            evt.addProperty("downloadRsltCd", "");
            out.add("todayFvrEvt", evt);
        }
        ex.ok(out);
    }

    /**
     * Gives the signed-in member today's benefit (tdsbnftEvtDispNo): downloadRsltCd 01 given, 02
     * had already, 03 none left; signed out the download is refused (procRsltCd -1).
     */
    private void todaysBenefitDownload(Exchange ex) throws IOException {
        JsonObject today = todayBenefit();
        String no = ex.param("tdsbnftEvtDispNo", "");
        if (!no.equals(Data.str(today, "tdsbnftEvtDispNo")) || !Data.showing(today)) {
            ex.error(404, "no such benefit today: " + no);
            return;
        }
        String mbrNo = ex.session().memberNo();
        JsonObject procRslt = new JsonObject();
        String code;
        if (mbrNo == null) {
            code = "";
            procRslt.addProperty("procRsltCd", "-1");
            procRslt.addProperty("failCausDesc", "login required");
        } else {
            synchronized (downloads) {
                long taken = downloads.values().stream().filter(set -> set.contains(no)).count();
                if (downloaded(mbrNo).contains(no)) {
                    code = "02";
                } else if (taken >= today.get("stock").getAsLong()) {
                    code = "03";
                } else {
                    downloaded(mbrNo).add(no);
                    code = "01";
                }
            }
            procRslt.addProperty("procRsltCd", "01".equals(code) ? "0" : "-1");
        }
        JsonObject out = new JsonObject();
        out.addProperty("downloadRsltCd", code);
        out.add("procRslt", procRslt);
        ex.ok(out);
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Coupon downloads. The product page's "today's benefit" (product/webViewTodaysBenefitOfferDownload)
 * gives the signed-in member of the caller's session the product's coupon (catalog.json
 * todayCoupon) once, and answers the popup page the app shows: the coupon with the outcome
 * (given, already given, sign in first, no coupon today; catalog.json couponTexts), in the
 * request's language. An unknown product is a 404.
 * An event's offers (data/search.json events, connSctCd 02): eventmain/cyvoZaDownLayer.json lists
 * the offers of the running event (evtDispNo, else evtNo), each marked given (ofrGiveYn) when the session's
 * member has it; event/setEventDisplayOfferDownload.json gives the member the offers asked for
 * (ofrNoList, else ofrNo) of running events: procRsltCd 0 when any is new, 1 signed out, 2 when all are had already,
 * with the reason in the request's language (catalog.json couponTexts). An unknown offer is a 404.
 */
final class CouponHandlers {

    private final Data data;
    /** The coupons and event offers each member (by member number) has downloaded. */
    private final Map<String, Set<String>> downloaded = new ConcurrentHashMap<>();

    private CouponHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        CouponHandlers h = new CouponHandlers(data);
        d.get("product/webViewTodaysBenefitOfferDownload", h::todaysBenefit);
        d.post("eventmain/cyvoZaDownLayer.json", h::offerLayer);
        d.post("event/setEventDisplayOfferDownload.json", h::offerDownload);
    }

    private void offerLayer(Exchange ex) throws IOException {
        String evtDispNo = ex.param("evtDispNo", ex.param("evtNo", ""));
        JsonObject event = null;
        for (JsonElement element : data.file("search.json").getAsJsonArray("events")) {
            if (evtDispNo.equals(Data.str(element.getAsJsonObject(), "evtDispNo")) && Data.showing(element.getAsJsonObject())) {
                event = element.getAsJsonObject();
            }
        }
        if (event == null || !event.has("offers")) {
            ex.error(404, "no offers of event " + evtDispNo);
            return;
        }
        Set<String> mine = ex.session().memberNo() == null ? Set.of() : downloaded.getOrDefault(ex.session().memberNo(), Set.of());
        JsonArray offers = new JsonArray();
        for (JsonElement element : event.getAsJsonArray("offers")) {
            JsonObject offer = new JsonObject();
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                offer.addProperty(field.getKey(), Data.text(field.getValue(), ex.lang()));
            }
            offer.addProperty("ofrGiveYn", mine.contains(Data.str(offer, "ofrNo")) ? "Y" : "N");
            offer.addProperty("ofrDownPsbYn", "Y");
            offers.add(offer);
        }
        JsonObject layer = new JsonObject();
        layer.add("eventMainOfferList", offers);
        ex.ok(layer);
    }

    private void offerDownload(Exchange ex) throws IOException {
        List<String> asked = ex.json() == null ? List.of() : Data.strings(ex.json(), "ofrNoList");
        if (asked.isEmpty()) {
            asked = List.of(ex.param("ofrNo", ""));
        }
        Set<String> known = new HashSet<>();
        for (JsonElement event : data.file("search.json").getAsJsonArray("events")) {
            if (event.getAsJsonObject().has("offers") && Data.showing(event.getAsJsonObject())) {
                event.getAsJsonObject().getAsJsonArray("offers").forEach(offer -> known.add(Data.str(offer.getAsJsonObject(), "ofrNo")));
            }
        }
        if (!known.containsAll(asked)) {
            ex.error(404, "no such offer: " + asked);
            return;
        }
        JsonObject texts = data.file("catalog.json").getAsJsonObject("couponTexts");
        JsonObject result = new JsonObject();
        String memberNo = ex.session().memberNo();
        if (memberNo == null) {
            result.addProperty("procRsltCd", "1");
            result.addProperty("failCausDesc", Data.text(texts.get("signIn"), ex.lang()));
        } else if (downloaded.computeIfAbsent(memberNo, m -> ConcurrentHashMap.newKeySet()).addAll(asked)) {
            result.addProperty("procRsltCd", "0");
        } else {
            result.addProperty("procRsltCd", "2");
            result.addProperty("failCausDesc", Data.text(texts.get("already"), ex.lang()));
        }
        ex.ok(result);
    }

    private void todaysBenefit(Exchange ex) throws IOException {
        JsonObject product = data.catalog().product(ex.param("prdNo", ""));
        if (product == null) {
            ex.error(404, "no such product: " + ex.param("prdNo", ""));
            return;
        }
        String lang = ex.lang();
        JsonObject texts = data.file("catalog.json").getAsJsonObject("couponTexts");
        JsonObject coupon = product.has("todayCoupon") ? product.getAsJsonObject("todayCoupon") : null;
        JsonObject member = ex.session().member;
        String outcome;
        if (coupon == null) {
            outcome = "none";
        } else if (member == null) {
            outcome = "signIn";
        } else {
            Set<String> mine = downloaded.computeIfAbsent(ex.session().memberNo(), m -> ConcurrentHashMap.newKeySet());
            outcome = mine.add(Data.str(coupon, "cpnNo")) ? "downloaded" : "already";
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><div class=\"benefit\">");
        if (coupon != null) {
            html.append("<p class=\"coupon\" data-cpn-no=\"").append(Data.escapeHtml(Data.str(coupon, "cpnNo"))).append("\">")
                    .append(Data.escapeHtml(Data.text(coupon.get("name"), lang))).append("</p>");
        }
        html.append("<p class=\"result\" data-result=\"").append(outcome).append("\">")
                .append(Data.escapeHtml(Data.text(texts.get(outcome), lang))).append("</p></div></body></html>");
        ex.bytes("text/html; charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }
}

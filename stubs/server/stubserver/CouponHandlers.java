package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Coupon downloads. The product page's "today's benefit" (product/webViewTodaysBenefitOfferDownload)
 * gives the signed-in member of the caller's session the product's coupon (catalog.json
 * todayCoupon) once, and answers the popup page the app shows: the coupon with the outcome
 * (given, already given, sign in first, no coupon today; catalog.json couponTexts), in the
 * request's language. An unknown product is a 404.
 */
final class CouponHandlers {

    private final Data data;
    /** The coupons each member (by member number) has downloaded. */
    private final Map<String, Set<String>> downloaded = new ConcurrentHashMap<>();

    private CouponHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        CouponHandlers h = new CouponHandlers(data);
        d.get("product/webViewTodaysBenefitOfferDownload", h::todaysBenefit);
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
            html.append("<p class=\"coupon\" data-cpn-no=\"").append(escape(Data.str(coupon, "cpnNo"))).append("\">")
                    .append(escape(Data.text(coupon.get("name"), lang))).append("</p>");
        }
        html.append("<p class=\"result\" data-result=\"").append(outcome).append("\">")
                .append(escape(Data.text(texts.get(outcome), lang))).append("</p></div></body></html>");
        ex.bytes("text/html; charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

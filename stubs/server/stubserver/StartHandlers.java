package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The calls of the app's start: splash and notice files, the version check, the signing-key check,
 * the device registration, common codes, the session, the language switch and the basket count.
 * Answers come from data/app.json and data/codes.json and from the caller's session.
 */
final class StartHandlers {

    /** The signing key the server accepts; else app.json's "signingKey". */
    static final String KEY_PROPERTY = "lotte.server.signingKey";

    private final Data data;

    private StartHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        StartHandlers h = new StartHandlers(data);
        d.get("app/exe-file/splashJson.txt", h::splash);
        d.get("app/exe-file/notiMinVerJson.txt", h::notice);
        d.get("app/dfsIntroTimeCheck.txt", h::introTime);
        d.get("common/sub/getstMblAppVerApp.json", h::appVersion);
        d.get("common/getstMblAppVerApp", h::appVersion);
        d.get("mypage/getAppVersion.json", h::latestVersion);
        d.post("app/checkSigningKey.json", h::checkSigningKey);
        d.post("common/sub/setMbrMblMachInfo.json", h::registerDevice);
        d.get("common/getCommonCodeList.json", h::commonCodes);
        d.get("member/sub/getLoginSessAjax.json", h::loginSession);
        d.get("member/sub/setLoginOfferPayment.json", h::loginOfferPayment);
        d.get("header/sub/changeLang.json", h::changeLang);
        d.get("footer/sub/getBaseketCnt.json", h::basketCount);
    }

    private JsonObject android() {
        return data.file("app.json").getAsJsonObject("android");
    }

    /** Splash images still to be shown (their end has not passed), for the app to fetch and date itself. */
    private void splash(Exchange ex) throws IOException {
        JsonObject splash = data.file("app.json").getAsJsonObject("splash");
        JsonArray list = new JsonArray();
        String now = Data.now();
        for (JsonElement element : splash.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (Data.str(item, "end").compareTo(now) < 0) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("splashImgNm", Data.str(item, "splashImgNm"));
            out.addProperty("brandNo", Data.str(item, "brandNo"));
            out.add("splashSizeList", item.get("sizes"));
            out.addProperty("splashStartTime", Data.str(item, "start"));
            out.addProperty("splashEndTime", Data.str(item, "end"));
            list.add(out);
        }
        JsonObject aos = new JsonObject();
        aos.addProperty("splashImgPath", Data.str(splash, "imgPath"));
        aos.add("splashList", list);
        JsonObject info = new JsonObject();
        info.add("aosNew", aos);
        ex.ok(info);
    }

    /** Notices that have not ended, each with its text in every language; the minimum version. */
    private void notice(Exchange ex) throws IOException {
        JsonObject info = new JsonObject();
        info.addProperty("aosMinVer", Data.str(android(), "minVersion"));
        info.addProperty("aosMinSplashTime", Data.str(android(), "minSplashTime"));
        info.add("noti", notices());
        ex.ok(info);
    }

    private JsonArray notices() {
        JsonArray list = new JsonArray();
        String now = Data.now();
        for (JsonElement element : data.file("app.json").getAsJsonArray("notices")) {
            JsonObject notice = element.getAsJsonObject();
            if (Data.str(notice, "endTime").compareTo(now) < 0) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("startTime", Data.str(notice, "startTime"));
            out.addProperty("endTime", Data.str(notice, "endTime"));
            out.addProperty("aosYN", Data.str(notice, "aosYN"));
            out.addProperty("aosChinaYN", Data.str(notice, "aosChinaYN"));
            for (String lang : new String[]{"ko", "en", "ja", "zh", "tw"}) {
                out.addProperty(lang + "Nt", Data.text(notice.get("text"), lang));
            }
            list.add(out);
        }
        return list;
    }

    /** The older combined file: splash names in the display period, the first live notice, whether the SSO page is used. */
    private void introTime(Exchange ex) throws IOException {
        JsonObject splash = data.file("app.json").getAsJsonObject("splash");
        JsonArray names = new JsonArray();
        String start = "";
        String end = "";
        for (JsonElement element : splash.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (Data.showing(item)) {
                names.add(Data.str(item, "splashImgNm"));
                start = start.isEmpty() || Data.str(item, "start").compareTo(start) < 0 ? Data.str(item, "start") : start;
                end = Data.str(item, "end").compareTo(end) > 0 ? Data.str(item, "end") : end;
            }
        }
        JsonObject aos = new JsonObject();
        aos.addProperty("splashCount", String.valueOf(names.size()));
        aos.add("splashList", names);
        aos.addProperty("splashStartTime", start);
        aos.addProperty("splashEndTime", end);
        JsonObject info = new JsonObject();
        info.add("aos", aos);
        info.addProperty("aosMinVer", Data.str(android(), "minVersion"));
        info.addProperty("ataSSOYn", Data.str(android(), "ssoLogin"));
        JsonArray notices = notices();
        if (notices.size() > 0) {
            info.add("noti", notices.get(0));
        }
        ex.ok(info);
    }

    /**
     * Compares the version the app sends with app.json's: older than the minimum is a forced
     * update (applyYn, updTpYn and useYn "Y"), older than the latest an optional one (applyYn "Y").
     */
    private void appVersion(Exchange ex) throws IOException {
        String appVer = ex.param("appVer");
        if (appVer == null || appVer.isEmpty()) {
            ex.error(400, "appVer missing");
            return;
        }
        boolean belowLatest = compareVersions(appVer, Data.str(android(), "latestVersion")) < 0;
        boolean belowMin = compareVersions(appVer, Data.str(android(), "minVersion")) < 0;
        JsonObject verInfo = new JsonObject();
        verInfo.addProperty("applyYn", belowLatest ? "Y" : "N");
        verInfo.addProperty("updTpYn", belowMin ? "Y" : "N");
        verInfo.addProperty("useYn", belowMin ? "Y" : "N");
        verInfo.addProperty("newVerVal", Data.str(android(), "latestVersion"));
        verInfo.addProperty("otsdLnkExpYn", Data.str(android(), "outsideLinkExposure"));
        verInfo.addProperty("splashChgTime", Data.str(android(), "minSplashTime"));
        JsonObject info = new JsonObject();
        info.add("stMblAppVerInfo", verInfo);
        ex.ok(info);
    }

    private void latestVersion(Exchange ex) throws IOException {
        JsonObject info = new JsonObject();
        info.addProperty("newVerVal", Data.str(android(), "latestVersion"));
        ex.ok(info);
    }

    /** Numeric, part by part: "7.0.10" is newer than "7.0.9"; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] left = a.trim().split("[^0-9]+");
        String[] right = b.trim().split("[^0-9]+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long l = i < left.length && !left[i].isEmpty() ? Long.parseLong(left[i]) : 0;
            long r = i < right.length && !right[i].isEmpty() ? Long.parseLong(right[i]) : 0;
            if (l != r) {
                return Long.compare(l, r);
            }
        }
        return 0;
    }

    /**
     * Compares the key the app sends with the key the server is configured with (the system
     * property lotte.server.signingKey, else app.json). With no key configured nothing matches.
     */
    private void checkSigningKey(Exchange ex) throws IOException {
        String expected = System.getProperty(KEY_PROPERTY, Data.str(data.file("app.json"), "signingKey"));
        String sent = ex.param("signingKey");
        JsonObject result = new JsonObject();
        if (expected.isEmpty()) {
            result.addProperty("successYn", "N");
            result.addProperty("procRsltCd", "-2");
            result.addProperty("errMsg", "no signing key configured");
        } else if (expected.equals(sent)) {
            result.addProperty("successYn", "Y");
            result.addProperty("procRsltCd", "0");
            result.addProperty("errMsg", "");
        } else {
            result.addProperty("successYn", "N");
            result.addProperty("procRsltCd", "-1");
            result.addProperty("errMsg", sent == null ? "signingKey missing" : "signingKey does not match");
        }
        ex.ok(result);
    }

    /** Keeps the device the app describes in the caller's session; udidVal is required. */
    private void registerDevice(Exchange ex) throws IOException {
        JsonObject body = ex.json();
        String udid = ex.param("udidVal");
        JsonObject result = new JsonObject();
        if (udid == null || udid.isEmpty()) {
            result.addProperty("successYn", "N");
            result.addProperty("procRsltCd", "-1");
            result.addProperty("errMsg", "udidVal missing");
        } else {
            ex.session().device = body != null ? body : new JsonObject();
            result.addProperty("successYn", "Y");
            result.addProperty("procRsltCd", "0");
            result.addProperty("errMsg", "");
        }
        ex.ok(result);
    }

    /** The codes of one group (comnGrpCode) named in the language asked for (langCd). */
    private void commonCodes(Exchange ex) throws IOException {
        String group = ex.param("comnGrpCode", "");
        String lang = ex.lang("langCd");
        JsonArray list = new JsonArray();
        JsonElement codes = data.file("codes.json").get(group);
        if (codes != null) {
            for (JsonElement element : codes.getAsJsonArray()) {
                JsonObject code = element.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("comGrpCd", group);
                info.addProperty("comCd", Data.str(code, "comCd"));
                info.addProperty("comCdTrns", Data.text(code.get("name"), lang));
                info.addProperty("cdDesc", Data.text(code.get("name"), "en"));
                if (code.has("rsv1Val")) {
                    info.addProperty("rsv1Val", Data.str(code, "rsv1Val"));
                }
                list.add(info);
            }
        }
        JsonObject result = new JsonObject();
        result.add("cmCodeInfoLst", list);
        result.addProperty("totalCount", list.size());
        ex.ok(result);
    }

    /** The caller's session: signed out ("N") unless a member was signed in on it. */
    private void loginSession(Exchange ex) throws IOException {
        Sessions.Session session = ex.session();
        JsonObject result = new JsonObject();
        JsonObject member = session.member;
        if (member != null) {
            result = member.deepCopy();
        }
        result.addProperty("SESSION_LODFS_LOGIN_YN", member != null ? "Y" : "N");
        result.addProperty("JSESSIONID", session.id);
        ex.ok(result);
    }

    private void loginOfferPayment(Exchange ex) throws IOException {
        ex.text(ex.session().member != null ? "Y" : "N");
    }

    /** Stores the language asked for in the lang_mc cookie the app and its web views read. */
    private void changeLang(Exchange ex) throws IOException {
        String lang = ex.param("changeLang");
        if (lang == null || lang.isEmpty()) {
            ex.error(400, "changeLang missing");
            return;
        }
        ex.setCookie("lang_mc", Data.langCode(lang));
        ex.empty();
    }

    /** The number of items in the caller's cart. */
    private void basketCount(Exchange ex) throws IOException {
        ex.text(String.valueOf(ex.session().cartCount()));
    }
}

package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The calls of the settings screen: the app settings (language shown, marketing API and quick-login
 * switches from data/settings.json) and the terms a user agreed to (checkJoinAgreeApp /
 * setJoinAgreeApp, kept per session). The push agreement itself goes through
 * common/sub/setMbrMblMachInfo.json (StartHandlers), which keeps the device's advgNtcRcvYn, and then
 * to the push service's marketing consent (realReceiveArvSend.ums / receiveArvSearch.ums, kept per
 * MEMBER_ID and APP_ID); a signed-in member's goes through mypage/setMarketingApiPushApp.json.
 * Also the member's e-mail/SMS agreement (getRcvYn) and the open source licence text (getUseInfo).
 */
final class SettingsHandlers {

    private final Data data;
    /** Terms (clseTpCd) each session agreed to. */
    private final Map<Sessions.Session, Set<String>> agreed = Collections.synchronizedMap(new WeakHashMap<>());

    /** The push service's marketing consent (Y/N) by MEMBER_ID + "|" + APP_ID. */
    private final Map<String, String> consent = new java.util.concurrent.ConcurrentHashMap<>();

    private SettingsHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        SettingsHandlers h = new SettingsHandlers(data);
        d.get("mypage/getSettingApp.json", h::appSetting);
        d.post("member/sub/checkJoinAgreeApp.json", h::checkJoinAgree);
        d.post("member/sub/setJoinAgreeApp.json", h::setJoinAgree);
        d.post("mypage/setJoinAgreeApp.json", h::setJoinAgree);
        d.post("api/sdk/realReceiveArvSend.ums", h::setConsent);
        d.post("api/sdk/receiveArvSearch.ums", h::getConsent);
        d.post("mypage/setMarketingApiPushApp.json", h::memberPushAgreement);
        d.get("mypage/getRcvYn.json", h::memberReceiveAgreement);
        d.post("mypage/getUseInfo.json", h::useGuidance);
    }

    /** The settings in the request's language; loginLpYn tells whether the caller is signed in. */
    private void appSetting(Exchange ex) throws IOException {
        JsonObject settings = data.file("settings.json");
        String lang = ex.lang("langCd", "dispLangCd");
        JsonObject out = new JsonObject();
        for (JsonElement element : data.file("app.json").getAsJsonArray("languages")) {
            JsonObject language = element.getAsJsonObject();
            if (lang.equals(Data.str(language, "langCd"))) {
                out.addProperty("dispLangCd", Data.str(language, "dispLangCd"));
                out.addProperty("langNm", Data.str(language, "langNm"));
            }
        }
        out.addProperty("marketingApiYn", Data.str(settings, "marketingApiYn"));
        out.addProperty("fpExpYn", Data.str(settings, "fpExpYn"));
        out.addProperty("loginLpYn", ex.session().member != null ? "Y" : "N");
        ex.ok(out);
    }

    /** resultCd "0" when the session agreed to the terms clseTpCd, "1" when not, "-1" for unknown terms. */
    private void checkJoinAgree(Exchange ex) throws IOException {
        String terms = ex.param("clseTpCd", "");
        JsonObject out = new JsonObject();
        if (!knownTerms(terms)) {
            out.addProperty("resultCd", "-1");
            out.addProperty("resultMsg", "unknown terms: " + terms);
        } else {
            out.addProperty("resultCd", termsOf(ex).contains(terms) ? "0" : "1");
            out.addProperty("resultMsg", "");
        }
        ex.ok(out);
    }

    /** Records the agreement (clseAgrYn "N" withdraws it; without it the call agrees). */
    private void setJoinAgree(Exchange ex) throws IOException {
        String terms = ex.param("clseTpCd", "");
        JsonObject out = new JsonObject();
        if (!knownTerms(terms)) {
            out.addProperty("resultCd", "-1");
            out.addProperty("resultMsg", "unknown terms: " + terms);
        } else {
            Set<String> set = termsOf(ex);
            if ("N".equalsIgnoreCase(ex.param("clseAgrYn", "Y"))) {
                set.remove(terms);
            } else {
                set.add(terms);
            }
            out.addProperty("resultCd", "0");
            out.addProperty("resultMsg", "");
        }
        ex.ok(out);
    }

    /**
     * A signed-in member's advertising push agreement (the settings switches while signed in): kept
     * as the session device's advgNtcRcvYn (fpLoginYn too when sent). procRsltCd "0"; "-1" when
     * signed out, without udidVal or with a flag other than Y/N.
     */
    private void memberPushAgreement(Exchange ex) throws IOException {
        Sessions.Session session = ex.session();
        String udid = ex.param("udidVal", "");
        String flag = ex.param("advgNtcRcvYn", "").toUpperCase(java.util.Locale.ROOT);
        String error = session.member == null ? "not signed in"
                : udid.isEmpty() ? "udidVal missing"
                : !"Y".equals(flag) && !"N".equals(flag) ? "advgNtcRcvYn must be Y or N" : null;
        if (error == null) {
            JsonObject device = session.device != null ? session.device.deepCopy() : new JsonObject();
            device.addProperty("udidVal", udid);
            device.addProperty("advgNtcRcvYn", flag);
            String fpLogin = ex.param("fpLoginYn");
            if (fpLogin != null) {
                device.addProperty("fpLoginYn", fpLogin);
            }
            session.device = device;
        }
        JsonObject out = new JsonObject();
        out.addProperty("procRsltCd", error == null ? "0" : "-1");
        out.addProperty("successYn", error == null ? "Y" : "N");
        out.addProperty("errMsg", error == null ? "" : error);
        ex.ok(out);
    }

    /** The signed-in member's e-mail and SMS agreement (settings.json "receive", by member number); both "N" when signed out or unknown. */
    private void memberReceiveAgreement(Exchange ex) throws IOException {
        String number = Objects.toString(ex.session().memberNo(), "");
        JsonObject kept = data.file("settings.json").getAsJsonObject("receive").getAsJsonObject(number);
        JsonObject out = new JsonObject();
        out.addProperty("emailRcvYn", kept == null ? "N" : Data.str(kept, "emailRcvYn"));
        out.addProperty("smsRcvYn", kept == null ? "N" : Data.str(kept, "smsRcvYn"));
        ex.ok(out);
    }

    /** The guidance text of the kind useGdncTpCd (settings.json "guidance"; "230" is the open source licences); 400 for an unknown kind. */
    private void useGuidance(Exchange ex) throws IOException {
        String kind = ex.param("useGdncTpCd", "");
        JsonObject guidance = data.file("settings.json").getAsJsonObject("guidance");
        if (!guidance.has(kind)) {
            ex.error(400, "unknown useGdncTpCd: " + kind);
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("prdInfoUseGdnc", Data.str(guidance, kind));
        ex.ok(out);
    }

    /** Keeps PREVENT_YN (Y or N) for the member and app; FAIL without an app or with another value. */
    private void setConsent(Exchange ex) throws IOException {
        String app = ex.param("APP_ID", "");
        String value = ex.param("PREVENT_YN", "").toUpperCase(java.util.Locale.ROOT);
        boolean valid = !app.isEmpty() && ("Y".equals(value) || "N".equals(value));
        if (valid) {
            consent.put(ex.param("MEMBER_ID", "") + "|" + app, value);
        }
        ex.ok(umsAnswer(valid, valid ? value : null));
    }

    /** The consent kept for the member and app ("N" when none was given). */
    private void getConsent(Exchange ex) throws IOException {
        String app = ex.param("APP_ID", "");
        ex.ok(umsAnswer(!app.isEmpty(), consent.getOrDefault(ex.param("MEMBER_ID", "") + "|" + app, "N")));
    }

    private static JsonObject umsAnswer(boolean success, String receiveYn) {
        JsonObject header = new JsonObject();
        header.addProperty("RESULTCODE", success ? "0000" : "9999");
        header.addProperty("RESULTMSG", success ? "SUCCESS" : "FAIL");
        JsonObject body = new JsonObject();
        body.addProperty("RESULTCODE", header.get("RESULTCODE").getAsString());
        body.addProperty("RESULTMSG", header.get("RESULTMSG").getAsString());
        if (success && receiveYn != null) {
            body.addProperty("RECEIVE_ARV_YN", receiveYn);
        }
        JsonObject out = new JsonObject();
        out.add("HEADER", header);
        out.add("BODY", body);
        return out;
    }

    private boolean knownTerms(String terms) {
        return data.file("settings.json").getAsJsonObject("terms").has(terms);
    }

    private Set<String> termsOf(Exchange ex) {
        return agreed.computeIfAbsent(ex.session(), s -> Collections.synchronizedSet(new HashSet<>()));
    }
}

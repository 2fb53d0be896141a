package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.function.Predicate;

/**
 * Signing in and out as the shop's login page does it (the web page posts its form to
 * member/login, the page the app opens by DefineUrl.getLoginUrl): the member of data/login.json
 * whose id and password match becomes the caller's session member, which getLoginSessAjax.json
 * (StartHandlers) then answers; member/logout signs the session out. The SSO page (member/ssoLogin)
 * signs in the member whose token another app of the group handed over.
 */
final class LoginHandlers {

    private final Data data;

    private LoginHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        LoginHandlers h = new LoginHandlers(data);
        d.post("member/login", h::login);
        d.post("member/logout", h::logout);
        d.post("member/ssoLogin", h::ssoLogin);
    }

    /** loginRtnCd "00" and the member number when id and password match; "01" (session left as it was) else. */
    private void login(Exchange ex) throws IOException {
        String id = ex.param("loginId", "");
        String password = ex.param("password", "");
        signIn(ex, member -> !id.isEmpty() && id.equals(Data.str(member, "loginId")) && password.equals(Data.str(member, "password")));
    }

    /** loginRtnCd "00" and the member number for the member whose ssoToken is the posted ataSsoTkn; "01" else. */
    private void ssoLogin(Exchange ex) throws IOException {
        String token = ex.param("ataSsoTkn", "");
        signIn(ex, member -> !token.isEmpty() && token.equals(Data.str(member, "ssoToken")));
    }

    /** Signs the caller's session in as the first login.json member that matches: loginRtnCd "00" and its member number; "01" else. */
    private void signIn(Exchange ex, Predicate<JsonObject> matches) throws IOException {
        JsonObject out = new JsonObject();
        for (JsonElement element : data.file("login.json").getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (matches.test(member)) {
                JsonObject session = member.getAsJsonObject("session");
                ex.session().member = session.deepCopy();
                out.addProperty("loginRtnCd", "00");
                out.addProperty("mbrNo", Data.str(session, "SESSION_LODFS_MBR_NO"));
                ex.ok(out);
                return;
            }
        }
        out.addProperty("loginRtnCd", "01");
        ex.ok(out);
    }

    /** Signs the caller's session out; logoutRtnCd "00". */
    private void logout(Exchange ex) throws IOException {
        ex.session().member = null;
        JsonObject out = new JsonObject();
        out.addProperty("logoutRtnCd", "00");
        ex.ok(out);
    }
}

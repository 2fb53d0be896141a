package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the server keeps between requests, per client (JSESSIONID cookie): the cart, the device
 * the app registered, the signed-in member (none until a sign-in handler sets one) and its
 * personal recommendation setting.
 */
final class Sessions {

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    Session find(String id) {
        return id == null ? null : sessions.get(id);
    }

    Session create() {
        Session session = new Session(UUID.randomUUID().toString().replace("-", "").toUpperCase());
        sessions.put(session.id, session);
        return session;
    }

    static final class Session {
        final String id;
        /** Cart lines as put in: prdNo, prdOptNo, qty ... */
        final List<JsonObject> cart = new ArrayList<>();
        /** The device registered through setMbrMblMachInfo; null before. */
        volatile JsonObject device;
        /** The signed-in member's session fields; null while signed out. */
        volatile JsonObject member;
        /** The member's personal recommendation code (setMbrPrdRecomm): "01" popular, "02" cart, "03" favourite brands. */
        volatile String recommCode = "01";

        Session(String id) {
            this.id = id;
        }

        /** The signed-in member's number, or null while signed out. */
        String memberNo() {
            JsonObject signedIn = member;
            return signedIn == null ? null : Data.str(signedIn, "SESSION_LODFS_MBR_NO");
        }

        synchronized int cartCount() {
            int count = 0;
            for (JsonObject line : cart) {
                count += line.has("qty") ? line.get("qty").getAsInt() : 1;
            }
            return count;
        }
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The TMS push server's calls (JSON posted to its API address plus the API name): readMsg.m takes
 * the messages a device read ({uuid, reads: [{msgId, workday}]}). The reply's code is "000" with the
 * ids taken when every read names a message, else "200" with what was wrong.
 */
final class PushHandlers {

    private PushHandlers() {
    }

    static void register(Dispatcher d, Data data) {
        PushHandlers h = new PushHandlers();
        d.post("readMsg.m", h::readMsg);
    }

    private void readMsg(Exchange ex) throws IOException {
        JsonObject body = ex.json();
        JsonElement reads = body == null ? null : body.get("reads");
        String problem = null;
        if (reads == null || !reads.isJsonArray() || reads.getAsJsonArray().size() == 0) {
            problem = "no reads";
        } else {
            for (JsonElement element : reads.getAsJsonArray()) {
                String msgId = element.isJsonObject() ? Data.str(element.getAsJsonObject(), "msgId") : "";
                if (msgId == null || msgId.isEmpty()) {
                    problem = "a read without msgId";
                }
            }
        }
        JsonObject out = new JsonObject();
        if (problem == null) {
            JsonArray ids = new JsonArray();
            for (JsonElement element : reads.getAsJsonArray()) {
                String msgId = Data.str(element.getAsJsonObject(), "msgId");
                ids.add(msgId);
            }
            out.addProperty("code", "000");
            out.addProperty("msg", "read " + ids.size());
            out.add("msgIds", ids);
        } else {
            out.addProperty("code", "200");
            out.addProperty("msg", problem);
        }
        ex.ok(out);
    }
}

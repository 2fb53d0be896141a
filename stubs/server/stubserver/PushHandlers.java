package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The TMS push server's calls (JSON posted to its API address plus the API name): newMsg.m sends the
 * inbox messages of data/push.json, and readMsg.m takes the messages a device read ({uuid, reads:
 * [{msgId, workday}]}); clickMsg.m takes the links followed in a device's rich messages ({uuid, clicks:
 * [{msgId, linkSeq, linkUrl, msgPushType, workday}]}) and keeps them by device; login.m links a
 * device (uuid) to a member (custId), logout.m unlinks it and
 * setConfig.m takes the device's push and marketing consent (notiFlag, mktFlag: "Y" or "N"), each
 * answered with what the server now holds for the device. deviceCert.m certifies a device (uuid) of
 * the app (appKey, data/push.json's "certification"): it answers the app user id the server keeps
 * for the device (the same on each certification), the device's consent (the certification's for a
 * device that never sent one) and the server's log and private push flags. A reply's code is "000",
 * else "200" with what was wrong.
 * The UPNS push library's receiver server (its requests posted as JSON to receiver/{task}):
 * receiver/registerServiceAndUser registers a device (deviceId) for a member (cuid, cname) with its
 * push id (psid, when it has one); receiver/receiveConfirm takes a device's confirmation that a message of data/push.json's
 * "receiverMessages" (by seqNo) arrived and answers how many confirmations that message has; a
 * seqNo the server never sent is refused. Answers carry RESULT_CODE "0000", else the reason.
 */
final class PushHandlers {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final Data data;
    /** The devices (psid, else cuid) that confirmed each message, by seqNo. */
    private final Map<String, Set<String>> received = new ConcurrentHashMap<>();
    /** The registered devices: deviceId -> the member and push id they were registered with. */
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** The message links each TMS device (uuid) reported followed, in order. */
    private final Map<String, JsonArray> clicks = new ConcurrentHashMap<>();
    /** The TMS devices by uuid: the member linked to it (custId), its consent flags and its certification. */
    private final Map<String, JsonObject> tmsDevices = new ConcurrentHashMap<>();
    /** The last app user id the server gave a certified device. */
    private final AtomicInteger appUserIds = new AtomicInteger(7000);

    private PushHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        PushHandlers h = new PushHandlers(data);
        d.post("newMsg.m", h::newMsg);
        d.post("readMsg.m", h::readMsg);
        d.post("clickMsg.m", h::clickMsg);
        d.post("login.m", h::login);
        d.post("logout.m", h::logout);
        d.post("setConfig.m", h::setConfig);
        d.post("deviceCert.m", h::deviceCert);
        d.post("receiver/registerServiceAndUser", h::registerServiceAndUser);
        d.post("receiver/receiveConfirm", h::receiveConfirm);
    }

    /**
     * type "P" (first fetch): every message, newest first; type "N": the messages after reqUserMsgId,
     * oldest first. Only the group msgGrpCd ("-1" for all) and messages not yet expired; paged by page
     * (from 1) and row.
     */
    private void newMsg(Exchange ex) throws IOException {
        String type = ex.param("type", "");
        JsonObject out = new JsonObject();
        long after;
        int page;
        int row;
        try {
            after = "N".equals(type) ? Long.parseLong(ex.param("reqUserMsgId", "")) : Long.MIN_VALUE;
            page = Integer.parseInt(ex.param("page", "1"));
            row = Integer.parseInt(ex.param("row", ""));
        } catch (NumberFormatException e) {
            after = 0;
            page = 0;
            row = 0;
        }
        if (!"N".equals(type) && !"P".equals(type) || page < 1 || row < 1) {
            out.addProperty("code", "200");
            out.addProperty("msg", "bad type, reqUserMsgId, page or row");
            ex.ok(out);
            return;
        }
        String group = ex.param("msgGrpCd", "-1");
        String now = LocalDateTime.now().format(STAMP);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.file("push.json").getAsJsonArray("messages")) {
            JsonObject msg = element.getAsJsonObject();
            if (Long.parseLong(Data.str(msg, "userMsgId")) > after
                    && ("-1".equals(group) || group.equals(Data.str(msg, "msgGrpCd")))
                    && Data.str(msg, "expireDate").compareTo(now) >= 0) {
                found.add(msg);
            }
        }
        Comparator<JsonObject> byId = Comparator.comparingLong(m -> Long.parseLong(Data.str(m, "userMsgId")));
        found.sort("N".equals(type) ? byId : byId.reversed());
        JsonArray msgs = new JsonArray();
        for (int i = (page - 1) * row; i < Math.min(found.size(), page * row); i++) {
            JsonObject msg = found.get(i).deepCopy();
            msg.addProperty("readYn", "N");
            msg.addProperty("delYn", "N");
            msgs.add(msg);
        }
        out.addProperty("code", "000");
        out.addProperty("msg", "");
        out.add("msgs", msgs);
        ex.ok(out);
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

    /** No clicks, or a click without msgId or linkUrl, is refused; else the answer counts the device's clicks so far. */
    private void clickMsg(Exchange ex) throws IOException {
        JsonObject body = ex.json();
        String uuid = body == null ? "" : Data.str(body, "uuid");
        JsonElement sent = body == null ? null : body.get("clicks");
        String problem = sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0 ? "no clicks" : null;
        if (problem == null) {
            for (JsonElement element : sent.getAsJsonArray()) {
                JsonObject click = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
                if (Data.str(click, "msgId").isEmpty() || Data.str(click, "linkUrl").isEmpty()) {
                    problem = "a click without msgId or linkUrl";
                }
            }
        }
        if (problem != null) {
            tmsRefused(ex, problem);
            return;
        }
        JsonArray kept = clicks.computeIfAbsent(uuid, k -> new JsonArray());
        synchronized (kept) {
            kept.addAll(sent.getAsJsonArray());
            JsonObject out = new JsonObject();
            out.addProperty("code", "000");
            out.addProperty("msg", "clicks " + kept.size());
            ex.ok(out);
        }
    }

    /** A device without uuid, or a member without custId, is refused. */
    private void login(Exchange ex) throws IOException {
        String uuid = ex.param("uuid", "");
        String custId = ex.param("custId", "");
        if (uuid.isEmpty() || custId.isEmpty()) {
            tmsRefused(ex, uuid.isEmpty() ? "no uuid" : "no custId");
            return;
        }
        JsonObject device = tmsDevices.computeIfAbsent(uuid, k -> new JsonObject());
        device.addProperty("custId", custId);
        tmsAnswer(ex, device);
    }

    /** Only a device linked to a member (the custId it sends, when it sends one) is unlinked. */
    private void logout(Exchange ex) throws IOException {
        String uuid = ex.param("uuid", "");
        JsonObject device = tmsDevices.get(uuid);
        String custId = ex.param("custId", "");
        if (device == null || !device.has("custId")) {
            tmsRefused(ex, "no member on device " + uuid);
        } else if (!custId.isEmpty() && !custId.equals(Data.str(device, "custId"))) {
            tmsRefused(ex, "device " + uuid + " is not linked to " + custId);
        } else {
            device.remove("custId");
            tmsAnswer(ex, device);
        }
    }

    private void setConfig(Exchange ex) throws IOException {
        String uuid = ex.param("uuid", "");
        String notiFlag = ex.param("notiFlag", "");
        String mktFlag = ex.param("mktFlag", "");
        if (uuid.isEmpty() || !notiFlag.matches("[YN]") || !mktFlag.matches("[YN]")) {
            tmsRefused(ex, uuid.isEmpty() ? "no uuid" : "notiFlag and mktFlag are Y or N");
            return;
        }
        JsonObject device = tmsDevices.computeIfAbsent(uuid, k -> new JsonObject());
        device.addProperty("notiFlag", notiFlag);
        device.addProperty("mktFlag", mktFlag);
        tmsAnswer(ex, device);
    }

    /** A device without uuid, or an app key the server does not know, is refused. */
    private void deviceCert(Exchange ex) throws IOException {
        String uuid = ex.param("uuid", "");
        JsonObject settings = data.file("push.json").getAsJsonObject("certification");
        if (uuid.isEmpty() || !Data.str(settings, "appKey").equals(ex.param("appKey", ""))) {
            tmsRefused(ex, uuid.isEmpty() ? "no uuid" : "unknown appKey");
            return;
        }
        JsonObject device = tmsDevices.computeIfAbsent(uuid, k -> new JsonObject());
        synchronized (device) {
            if (!device.has("appUserId")) {
                device.addProperty("appUserId", "U" + appUserIds.incrementAndGet());
                device.addProperty("encKey", Integer.toHexString(uuid.hashCode()));
            }
            JsonObject out = device.deepCopy();
            for (String flag : new String[]{"notiFlag", "mktFlag"}) {
                if (!out.has(flag)) {
                    out.addProperty(flag, Data.str(settings, flag));
                }
            }
            for (String flag : new String[]{"collectApiLogFlag", "collectPrivateLogFlag", "privateFlag", "privateProtocol"}) {
                out.addProperty(flag, Data.str(settings, flag));
            }
            tmsAnswer(ex, out);
        }
    }

    private static void tmsAnswer(Exchange ex, JsonObject device) throws IOException {
        JsonObject out = device.deepCopy();
        out.addProperty("code", "000");
        out.addProperty("msg", "");
        ex.ok(out);
    }

    private static void tmsRefused(Exchange ex, String problem) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.addProperty("msg", problem);
        ex.ok(out);
    }

    /** A device without deviceId, or a member without cuid, is refused. */
    private void registerServiceAndUser(Exchange ex) throws IOException {
        String deviceId = ex.param("deviceId", "");
        String cuid = ex.param("cuid", "");
        JsonObject out = new JsonObject();
        if (deviceId.isEmpty() || cuid.isEmpty()) {
            out.addProperty("RESULT_CODE", "BAD_REQUEST");
            out.addProperty("RESULT_MSG", deviceId.isEmpty() ? "no deviceId" : "no cuid");
        } else {
            JsonObject device = new JsonObject();
            device.addProperty("cuid", cuid);
            device.addProperty("cname", ex.param("cname", ""));
            device.addProperty("psid", ex.param("psid", ""));
            device.addProperty("pushType", ex.param("pushType", ""));
            JsonObject before = devices.put(deviceId, device);
            out.addProperty("RESULT_CODE", "0000");
            out.addProperty("RESULT_MSG", before == null ? "registered" : "updated");
            out.addProperty("CUID", cuid);
            out.addProperty("PSID", Data.str(device, "psid"));
        }
        ex.ok(out);
    }

    private void receiveConfirm(Exchange ex) throws IOException {
        String seqNo = ex.param("seqNo", "");
        String device = ex.param("psid", ex.param("cuid", ""));
        JsonObject sent = null;
        for (JsonElement element : data.file("push.json").getAsJsonArray("receiverMessages")) {
            if (seqNo.equals(Data.str(element.getAsJsonObject(), "seqNo"))) {
                sent = element.getAsJsonObject();
            }
        }
        JsonObject out = new JsonObject();
        if (sent == null) {
            out.addProperty("RESULT_CODE", "NO_MESSAGE");
            out.addProperty("RESULT_MSG", "no message " + seqNo + " was sent");
        } else {
            Set<String> devices = received.computeIfAbsent(seqNo, k -> ConcurrentHashMap.newKeySet());
            devices.add(device);
            out.addProperty("RESULT_CODE", "0000");
            out.addProperty("RESULT_MSG", "received");
            out.addProperty("SEQNO", seqNo);
            out.addProperty("RECEIVE_COUNT", devices.size());
        }
        ex.ok(out);
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The indoor-positioning SDK's server (its ApiManager calls, under the API host segment), answered
 * from data/beacon.json: the app profile of a package (with its company and beacon UUID), the zone
 * list of a company, the events of a zone, and the zone-event log, which keeps every entry/exit
 * report posted and lists those of a zone. Answers carry "r_cde" 0, or 400 for an unknown package,
 * zone or report without a zone. Also the shop's own beacon calls: the pickup places' beacons
 * (beaconList of data/beacon.json's pickupPlaces) and a member's delivery ticket at the pickup place
 * whose beacon was heard (deliveryTickets, by mbrNo, whsCd and distrCd).
 */
final class BeaconHandlers {

    private final Data data;
    /** The zone-event reports posted, in order. */
    private final List<JsonObject> zoneLog = Collections.synchronizedList(new ArrayList<>());

    private BeaconHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        BeaconHandlers h = new BeaconHandlers(data);
        d.get("v2/appprofile", h::appProfile);
        d.get("v2/zones", h::zones);
        d.getUnder("v2/zones/", h::zoneEvents);
        d.post("v2/logs/zone", h::logZoneEvent);
        d.get("v2/logs/zone", h::zoneEventLog);
        d.get("common/reqBeaconInfo.json", h::beaconInfo);
        d.post("common/getDlvplcTcktInfoBcYn", h::deliveryTicket);
    }

    private JsonObject beacon() {
        return data.file("beacon.json");
    }

    /** appprofile_info of the package_name, with its company as company_info. */
    private void appProfile(Exchange ex) throws IOException {
        String packageName = ex.param("package_name", "");
        for (JsonElement element : beacon().getAsJsonArray("appProfiles")) {
            JsonObject profile = element.getAsJsonObject().deepCopy();
            if (packageName.equals(Data.str(profile, "package_name"))) {
                profile.add("company_info", company(profile.get("company_no").getAsInt()));
                JsonObject out = result(0);
                out.add("appprofile_info", profile);
                ex.ok(out);
                return;
            }
        }
        ex.ok(result(400));
    }

    private JsonObject company(int companyNo) {
        for (JsonElement element : beacon().getAsJsonArray("companies")) {
            if (element.getAsJsonObject().get("company_no").getAsInt() == companyNo) {
                return element.getAsJsonObject();
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("company_no", companyNo);
        none.addProperty("name", "");
        return none;
    }

    /** zone_list: the zones of company_no. */
    private void zones(Exchange ex) throws IOException {
        String companyNo = ex.param("company_no", "");
        JsonArray list = new JsonArray();
        for (JsonElement element : beacon().getAsJsonArray("zones")) {
            if (companyNo.equals(Data.str(element.getAsJsonObject(), "company_no"))) {
                list.add(element);
            }
        }
        JsonObject out = result(0);
        out.add("zone_list", list);
        ex.ok(out);
    }

    /** v2/zones/{zone_no}/events: event_list, the events of a zone of company_no. */
    private void zoneEvents(Exchange ex) throws IOException {
        String[] parts = ex.path().split("/");
        if (parts.length != 4 || !"events".equals(parts[3]) || zone(parts[2], ex.param("company_no", "")) == null) {
            ex.ok(result(400));
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : beacon().getAsJsonArray("events")) {
            if (parts[2].equals(Data.str(element.getAsJsonObject(), "zone_no"))) {
                list.add(element);
            }
        }
        JsonObject out = result(0);
        out.add("event_list", list);
        ex.ok(out);
    }

    private JsonObject zone(String zoneNo, String companyNo) {
        for (JsonElement element : beacon().getAsJsonArray("zones")) {
            JsonObject zone = element.getAsJsonObject();
            if (zoneNo.equals(Data.str(zone, "zone_no")) && companyNo.equals(Data.str(zone, "company_no"))) {
                return zone;
            }
        }
        return null;
    }

    /** Keeps a zone entry (event_type 1) or exit (2) report of a known zone; log_no is its place in the log. */
    private void logZoneEvent(Exchange ex) throws IOException {
        JsonObject report = ex.json();
        if (report == null || zone(Data.str(report, "zone_no"), Data.str(report, "company_no")) == null) {
            ex.ok(result(400));
            return;
        }
        zoneLog.add(report);
        JsonObject out = result(0);
        out.addProperty("log_no", zoneLog.size());
        ex.ok(out);
    }

    /** zone_log: the reports kept for zone_no, oldest first. */
    private void zoneEventLog(Exchange ex) throws IOException {
        String zoneNo = ex.param("zone_no", "");
        JsonArray list = new JsonArray();
        synchronized (zoneLog) {
            for (JsonObject report : zoneLog) {
                if (zoneNo.equals(Data.str(report, "zone_no"))) {
                    list.add(report);
                }
            }
        }
        JsonObject out = result(0);
        out.add("zone_log", list);
        ex.ok(out);
    }

    /** beaconList: the pickup places with their beacons' uuid, major and minors. */
    private void beaconInfo(Exchange ex) throws IOException {
        JsonObject out = new JsonObject();
        out.add("beaconList", beacon().getAsJsonArray("pickupPlaces"));
        ex.ok(out);
    }

    /**
     * The member's ticket at the pickup place (rcpYn, rtnCd, rcpCompleteYn), or rcpYn "N" and rtnCd
     * "-1" when the member has none there.
     */
    private void deliveryTicket(Exchange ex) throws IOException {
        JsonObject request = ex.json();
        JsonObject out = new JsonObject();
        out.addProperty("rcpYn", "N");
        out.addProperty("rtnCd", "-1");
        out.addProperty("rcpCompleteYn", "N");
        for (JsonElement element : beacon().getAsJsonArray("deliveryTickets")) {
            JsonObject ticket = element.getAsJsonObject();
            if (request != null && Data.str(ticket, "mbrNo").equals(Data.str(request, "mbrNo"))
                    && Data.str(ticket, "whsCd").equals(Data.str(request, "whsCd"))
                    && Data.str(ticket, "distrCd").equals(Data.str(request, "distrCd"))) {
                out.addProperty("rcpYn", Data.str(ticket, "rcpYn"));
                out.addProperty("rtnCd", Data.str(ticket, "rtnCd"));
                out.addProperty("rcpCompleteYn", Data.str(ticket, "rcpCompleteYn"));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("procRsltCd", "0");
        out.add("procRslt", result);
        ex.ok(out);
    }

    private static JsonObject result(int code) {
        JsonObject out = new JsonObject();
        out.addProperty("r_cde", code);
        return out;
    }
}

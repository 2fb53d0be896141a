package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The main shell's server data: the main screen's GNB bar (from home.json's menu tree) and its
 * popups (data/shell.json). Each popup is shown
 * to the languages it lists while now lies in its display period; the live ones of the caller's
 * language make the main popup corner of the main screen's answer (main.json), under the corner
 * number the app's corner.json gives main_disp_popup_corner_no (HomeHandlers adds it to main.json,
 * and to GetGnbNLnbList.json as its popups).
 */
final class ShellHandlers {

    private ShellHandlers() {
    }

    /** The main popup corner for the caller's language, or null when no popup of it is live. */
    static JsonObject mainPopupCorner(Data data, Exchange ex) {
        String lang = ex.lang();
        JsonArray images = new JsonArray();
        for (JsonElement element : data.file("shell.json").getAsJsonArray("mainPopups")) {
            JsonObject popup = element.getAsJsonObject();
            if (!popup.getAsJsonArray("langs").contains(new JsonPrimitive(lang)) || !Data.showing(popup)) {
                continue;
            }
            // image paths relative to the answer's dispImgUrl
            JsonObject image = HomeHandlers.image(popup, lang);
            image.addProperty("contsNm", Data.text(popup.get("title"), lang));
            image.addProperty("dispStrtDtime", Data.str(popup, "start"));
            image.addProperty("dispEndDtime", Data.str(popup, "end"));
            images.add(image);
        }
        JsonObject numbers = HomeHandlers.cornerNumbers(data, lang);
        if (images.size() == 0 || numbers == null) {
            return null;
        }
        JsonObject content = new JsonObject();
        content.addProperty("contsTpCd", "07");
        content.add("dispConrContImgInfoList", images);
        JsonArray contents = new JsonArray();
        contents.add(content);
        JsonObject info = new JsonObject();
        info.addProperty("conrId", "mainPopup");
        info.addProperty("dispConrTmplNo", Data.str(numbers, "main_disp_popup_corner_no"));
        info.add("dispConrContInfoLst", contents);
        JsonObject corner = new JsonObject();
        corner.add("dispConrInfo", info);
        return corner;
    }

    /**
     * The main screen's GNB bar (HomeInfo.gnbList): the first level of home.json's menu tree in
     * the caller's language, in its order.
     */
    static JsonArray gnbList(Data data, String lang) {
        JsonArray list = new JsonArray();
        int order = 0;
        for (JsonElement element : data.file("home.json").getAsJsonArray("gnb")) {
            JsonObject gnb = element.getAsJsonObject();
            order++;
            JsonObject item = new JsonObject();
            item.addProperty("gnbMenuNo", String.valueOf(order));
            item.addProperty("sortTrn", String.valueOf(order));
            item.addProperty("menuNm", Data.text(gnb.get("menuNm"), lang));
            item.addProperty("cnctUrl", Data.str(gnb, "cnctUrl"));
            item.addProperty("langCd", lang.toUpperCase(java.util.Locale.ROOT));
            item.addProperty("useYn", "Y");
            item.addProperty("scrnOpenTpCd", "01");
            item.addProperty("nwwiYn", gnb.has("newFlgYn") ? Data.str(gnb, "newFlgYn") : "N");
            list.add(item);
        }
        return list;
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The share targets of a page (sns/list.json?snsUrl=...), as the product page's share dialog lists
 * them: those of data/share.json that the caller's language shop offers and that are in use, in
 * the file's order, each with its name in that language, its icon (under images/sns/, relative to
 * the answer's imgUrl) and the page's link to hand on.
 */
final class ShareHandlers {

    private final Data data;

    private ShareHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        ShareHandlers h = new ShareHandlers(data);
        d.get("sns/list.json", h::snsList);
    }

    private void snsList(Exchange ex) throws IOException {
        String link = ex.param("snsUrl", "");
        if (link.isEmpty()) {
            ex.error(400, "no snsUrl");
            return;
        }
        String lang = ex.lang("langCd");
        JsonArray list = new JsonArray();
        int sort = 1;
        for (JsonElement element : data.file("share.json").getAsJsonArray("targets")) {
            JsonObject target = element.getAsJsonObject();
            if (!"Y".equals(Data.str(target, "useYn")) || !offeredIn(target, lang)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("snsTpCd", Data.str(target, "snsTpCd"));
            item.addProperty("snsNm", Data.text(target.get("snsNm"), lang));
            item.addProperty("langCd", lang);
            item.addProperty("cntryCd", ex.country().toUpperCase());
            item.addProperty("dvcCd", "MO");
            item.addProperty("snsImgFilePathNm", "images/sns/");
            item.addProperty("snsImgSysFileNm", Data.str(target, "icon"));
            item.addProperty("snsImgFileNm", Data.str(target, "icon"));
            item.addProperty("snsUrlFull", link);
            item.addProperty("sortTrn", String.valueOf(sort++));
            item.addProperty("useYn", "Y");
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("imgUrl", ex.origin());
        out.addProperty("snsUrl", link);
        out.add("snsInfoList", list);
        ex.ok(out);
    }

    private static boolean offeredIn(JsonObject target, String lang) {
        for (JsonElement offered : target.getAsJsonArray("langs")) {
            if (lang.equals(offered.getAsString())) {
                return true;
            }
        }
        return false;
    }
}

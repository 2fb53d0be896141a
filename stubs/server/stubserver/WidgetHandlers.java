/*
 * Turns data/widget.json into the widget list: each showing entry becomes one item, but its
 * template, corner, shop and corner-name fields come from the file's top level rather than the
 * entry, and its device code is fixed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The home-screen widget's list (display/getWidgetOnline.json, WidgetRetrofitClient): the entries
 * of data/widget.json showing now, named in the caller's language (from the host name), wrapped as
 * {"res": {"widgetOnline": [...], "returnCode": "0", "returnMsg": "SUCCESS"}}.
 */
final class WidgetHandlers {

    private final Data data;

    private WidgetHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        WidgetHandlers h = new WidgetHandlers(data);
        d.get("display/getWidgetOnline.json", h::widgetOnline);
    }

    private void widgetOnline(Exchange ex) throws IOException {
        JsonObject widget = data.file("widget.json");
        String lang = ex.lang("langCd", "dispLangCd");
        JsonArray list = new JsonArray();
        for (JsonElement element : widget.getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject();
            if (!Data.showing(entry)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("dispTmplNo", Data.str(widget, "dispTmplNo"));
            item.addProperty("dispConrTmplNo", Data.str(widget, "dispConrTmplNo"));
            item.addProperty("dispShopNo", Data.str(widget, "dispShopNo"));
            item.addProperty("dvcCd", "MO");
            item.addProperty("dispConrNm", Data.str(widget, "dispConrNm"));
            item.addProperty("contsNm", Data.text(entry.get("contsNm"), lang));
            item.addProperty("contsLnkUrl", Data.str(entry, "contsLnkUrl"));
            list.add(item);
        }
        JsonObject res = new JsonObject();
        res.add("widgetOnline", list);
        res.addProperty("returnCode", "0");
        res.addProperty("returnMsg", "SUCCESS");
        JsonObject out = new JsonObject();
        out.add("res", res);
        ex.ok(out);
    }
}

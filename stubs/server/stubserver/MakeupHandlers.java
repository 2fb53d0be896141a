package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The makeup try-on screen's data (product/getPrdModfcInfo.json): the makeup entries of a catalogue
 * product from data/makeup.json (its category and shades per product option), only those of the
 * asked option when prdOptNo is given. A catalogue product without makeup data has an empty list;
 * an unknown product number is a 404.
 */
final class MakeupHandlers {

    private final Data data;

    private MakeupHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        MakeupHandlers h = new MakeupHandlers(data);
        d.get("product/getPrdModfcInfo.json", h::modfcInfo);
    }

    private void modfcInfo(Exchange ex) throws IOException {
        String prdNo = ex.param("prdNo", "");
        if (data.catalog().product(prdNo) == null) {
            ex.error(404, "no such product: " + prdNo);
            return;
        }
        String prdOptNo = ex.param("prdOptNo", "");
        JsonArray infos = new JsonArray();
        for (JsonElement element : data.file("makeup.json").getAsJsonArray("prdModfcInfo")) {
            JsonObject info = element.getAsJsonObject();
            if (prdNo.equals(Data.str(info, "prdNo"))
                    && (prdOptNo.isEmpty() || prdOptNo.equals(Data.str(info, "prdOptNo")))) {
                infos.add(info);
            }
        }
        JsonObject out = new JsonObject();
        out.add("prdModfcInfo", infos);
        ex.ok(out);
    }
}

package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The barcode product search (search/getPrdBarcodeScanInfo.json): the product a scanned barcode
 * is printed on, from data/scan.json (barcode to product number) and the catalogue. A barcode that
 * names no catalogue product answers without prdBarcodeScanInfo.
 */
final class ScanHandlers {

    private final Data data;

    private ScanHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        ScanHandlers h = new ScanHandlers(data);
        d.get("search/getPrdBarcodeScanInfo.json", h::barcode);
    }

    private void barcode(Exchange ex) throws IOException {
        String barcode = ex.param("barcode", "").trim();
        JsonObject out = new JsonObject();
        for (JsonElement element : data.file("scan.json").getAsJsonArray("barcodes")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject product = data.catalog().product(Data.str(entry, "prdNo"));
            if (barcode.equals(Data.str(entry, "barcode")) && product != null) {
                JsonObject info = new JsonObject();
                info.addProperty("prdNo", Data.str(product, "prdNo"));
                out.add("prdBarcodeScanInfo", info);
            }
        }
        ex.ok(out);
    }
}

package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The one product catalogue (data/catalog.json) that every handler reads: products, brands and
 * display categories, names per language, prices in US dollars converted with the rates in
 * app.json.
 */
final class Catalog {

    private final Data data;

    Catalog(Data data) {
        this.data = data;
    }

    List<JsonObject> products() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.file("catalog.json").getAsJsonArray("products")) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    List<JsonObject> categories() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.file("catalog.json").getAsJsonArray("categories")) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** The top categories (no parent). */
    List<JsonObject> topCategories() {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject category : categories()) {
            if (Data.str(category, "parent").isEmpty()) {
                top.add(category);
            }
        }
        return top;
    }

    JsonObject product(String prdNo) {
        return find(products(), p -> Data.str(p, "prdNo").equals(prdNo) || Data.str(p, "prdOptNo").equals(prdNo));
    }

    JsonObject brand(String brndNo) {
        List<JsonObject> brands = new ArrayList<>();
        data.file("catalog.json").getAsJsonArray("brands").forEach(b -> brands.add(b.getAsJsonObject()));
        return find(brands, b -> Data.str(b, "brndNo").equals(brndNo));
    }

    JsonObject category(String dispShopNo) {
        return find(categories(), c -> Data.str(c, "dispShopNo").equals(dispShopNo));
    }

    /** Products shown in a category, its subcategories included. */
    List<JsonObject> inCategory(String dispShopNo) {
        return products().stream().filter(p -> {
            JsonObject category = category(Data.str(p, "dispShopNo"));
            return Data.str(p, "dispShopNo").equals(dispShopNo)
                    || (category != null && Data.str(category, "parent").equals(dispShopNo));
        }).collect(Collectors.toList());
    }

    /** Products whose name (in any language), brand name or keywords contain the word, ignoring case. */
    List<JsonObject> search(String word) {
        String needle = word.trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) {
            return new ArrayList<>();
        }
        return products().stream().filter(p -> {
            StringBuilder hay = new StringBuilder(p.get("name").toString());
            JsonObject brand = brand(Data.str(p, "brndNo"));
            if (brand != null) {
                hay.append(brand.get("name").toString());
            }
            hay.append(p.get("keywords").toString());
            return hay.toString().toLowerCase(Locale.ROOT).contains(needle);
        }).collect(Collectors.toList());
    }

    /** Best sellers first (bestRank 1, 2, ...). */
    List<JsonObject> best(int count) {
        return products().stream().sorted(Comparator.comparingInt(p -> p.get("bestRank").getAsInt()))
                .limit(count).collect(Collectors.toList());
    }

    /** Discounted products, the largest discount first. */
    List<JsonObject> discounted(int count) {
        return products().stream().filter(p -> p.get("dscntRt").getAsInt() > 0)
                .sorted(Comparator.comparingInt((JsonObject p) -> p.get("dscntRt").getAsInt()).reversed())
                .limit(count).collect(Collectors.toList());
    }

    /** New products, the latest registered first. */
    List<JsonObject> newest(int count) {
        return products().stream().filter(p -> "Y".equals(Data.str(p, "newYn")))
                .sorted(Comparator.comparing((JsonObject p) -> Data.str(p, "regDate")).reversed())
                .limit(count).collect(Collectors.toList());
    }

    /** The currency a language shows prices in (app.json languages). */
    String currency(String lang) {
        for (JsonElement element : data.file("app.json").getAsJsonArray("languages")) {
            JsonObject language = element.getAsJsonObject();
            if (Data.str(language, "langCd").equals(lang)) {
                return Data.str(language, "crcCd");
            }
        }
        return "USD";
    }

    BigDecimal perUsd(String crcCd) {
        for (JsonElement element : data.file("app.json").getAsJsonArray("currencies")) {
            JsonObject currency = element.getAsJsonObject();
            if (Data.str(currency, "crcCd").equals(crcCd)) {
                return currency.get("perUsd").getAsBigDecimal();
            }
        }
        return BigDecimal.ONE;
    }

    /** A dollar amount in the currency: whole units for KRW, JPY and TWD, cents otherwise. */
    BigDecimal convert(BigDecimal usd, String crcCd) {
        return usd.multiply(perUsd(crcCd)).setScale(scale(crcCd), RoundingMode.HALF_UP);
    }

    /** An amount in the currency as the stand-in shows prices: its units as convert gives them, then the code ("98.60 USD"). */
    static String format(BigDecimal amount, String crcCd) {
        return amount.setScale(scale(crcCd), RoundingMode.HALF_UP).toPlainString() + " " + crcCd;
    }

    private static int scale(String crcCd) {
        return "KRW".equals(crcCd) || "JPY".equals(crcCd) || "TWD".equals(crcCd) ? 0 : 2;
    }

    static BigDecimal salePriceUsd(JsonObject product) {
        BigDecimal price = product.get("priceUsd").getAsBigDecimal();
        BigDecimal off = price.multiply(BigDecimal.valueOf(product.get("dscntRt").getAsInt())).divide(BigDecimal.valueOf(100));
        return price.subtract(off).setScale(2, RoundingMode.HALF_UP);
    }

    /** A product as the display corners carry it (DispConrContPrdInfoItem's JSON names). */
    JsonObject cornerProduct(JsonObject p, String lang, String imageBase) {
        String crc = currency(lang);
        JsonObject brand = brand(Data.str(p, "brndNo"));
        BigDecimal price = p.get("priceUsd").getAsBigDecimal();
        BigDecimal sale = salePriceUsd(p);
        JsonObject item = new JsonObject();
        item.addProperty("prdNo", Data.str(p, "prdNo"));
        item.addProperty("prdOptNo", Data.str(p, "prdOptNo"));
        item.addProperty("prdNm", Data.text(p.get("name"), lang));
        item.addProperty("brndNo", Data.str(p, "brndNo"));
        item.addProperty("brndNm", brand == null ? "" : Data.text(brand.get("name"), lang));
        item.addProperty("brndNmGlbl", brand == null ? "" : Data.text(brand.get("name"), "en"));
        item.addProperty("dispShopNo", Data.str(p, "dispShopNo"));
        item.addProperty("adltPrdYn", Data.str(p, "adltPrdYn"));
        item.addProperty("soYn", p.get("stock").getAsInt() > 0 ? "N" : "Y");
        item.addProperty("prdBestRnk", p.get("bestRank").getAsInt());
        item.addProperty("srpCrcCd", "USD");
        item.addProperty("glblCrcCd", crc);
        item.addProperty("saleUntPrc", price);
        item.addProperty("saleUntPrcGlbl", convert(price, crc));
        item.addProperty("dscntRt", String.valueOf(p.get("dscntRt").getAsInt()));
        item.addProperty("dscntAmt", sale);
        item.addProperty("dscntAmtGlbl", convert(sale, crc));
        item.addProperty("nonDscntAmt", price);
        item.addProperty("nonDscntAmtGlbl", convert(price, crc));
        item.addProperty("minBuyQty", 1);
        JsonObject image = new JsonObject();
        image.addProperty("prdOptNo", Data.str(p, "prdOptNo"));
        image.addProperty("mastImgYn", "Y");
        image.addProperty("imgSeq", "1");
        image.addProperty("prdImgFilePathNm", imageBase + Data.str(data.file("catalog.json"), "imagePath"));
        image.addProperty("prdImgNm", Data.str(p, "prdNo") + ".png");
        item.add("prdMastImg", image);
        return item;
    }

    private static JsonObject find(List<JsonObject> list, Predicate<JsonObject> test) {
        for (JsonObject object : list) {
            if (test.test(object)) {
                return object;
            }
        }
        return null;
    }

    /** Sorts products in the order sortStdCd names (codes.json's PRD_SORT_STD_CD): 02 newest, 03 lowest price, 04 highest price, else best rank. */
    static void sortBy(List<JsonObject> products, String sortStdCd) {
        switch (sortStdCd) {
            case "02":
                products.sort(Comparator.comparing((JsonObject p) -> Data.str(p, "regDate")).reversed());
                break;
            case "03":
                products.sort(Comparator.comparing(Catalog::salePriceUsd));
                break;
            case "04":
                products.sort(Comparator.comparing(Catalog::salePriceUsd).reversed());
                break;
            default:
                products.sort(Comparator.comparingInt(p -> p.get("bestRank").getAsInt()));
                break;
        }
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * The product detail screen's data from the catalogue: whether a product number opens the native
 * detail (product/getPrdNoToBrndInfo.json), the product itself with its images, brand, prices and
 * discount (product/productDetailNative.json), its detail info block and whether it is a wished
 * product, its review counts (ReviewHandlers), that it takes questions (prdQnAYn), its gift events, its category savings offer,
 * the shops that keep it and restock requests (product.json). Names follow the request's language, prices its currency; an unknown
 * number is a 404.
 */
final class ProductHandlers {

    private final Data data;

    private ProductHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        ProductHandlers h = new ProductHandlers(data);
        d.get("product/getPrdNoToBrndInfo.json", h::typeInfo);
        d.get("product/getNativeStaffGrdInfo.json", h::typeInfo);
        d.get("product/productDetailNative.json", h::detail);
        d.get("product/productDetailInfoAjax.json", h::detailInfo);
        d.get("product/getIntrstPrdYn.json", h::wished);
        d.get("product/productDetailBtmInfoAjax.json", h::gifts);
        d.post("product/getReqPrdRwhsgNtcRegYnInfo.json", h::restockState);
    }

    private JsonObject product(Exchange ex) throws IOException {
        JsonObject product = data.catalog().product(ex.param("prdNo", ""));
        // products kept apart from the catalogue's lists (product.json: the adult-only ones)
        for (com.google.gson.JsonElement e : data.file("product.json").getAsJsonArray("products")) {
            if (product == null && Data.str(e.getAsJsonObject(), "prdNo").equals(ex.param("prdNo", ""))) {
                product = e.getAsJsonObject();
            }
        }
        if (product == null) {
            ex.error(404, "no such product: " + ex.param("prdNo", ""));
        }
        return product;
    }

    /** PrdTypeInfo: every catalogue product has a native detail (gubunCode 1, not 2). */
    private void typeInfo(Exchange ex) throws IOException {
        JsonObject p = product(ex);
        if (p == null) {
            return;
        }
        JsonObject info = new JsonObject();
        info.addProperty("prdNo", Data.str(p, "prdNo"));
        info.addProperty("gubunCode", 1);
        info.addProperty("adltPrdYn", Data.str(p, "adltPrdYn"));
        info.addProperty("ebtqYn", "N");
        info.addProperty("onlOnlySaleYn", "N");
        // a product the shops keep (product.json shopStock) also has the shops' detail page
        info.addProperty("dtlPageChovrYn", shopStock(Data.str(p, "prdNo")) == null ? "N" : "Y");
        info.addProperty("staffGrdYn", "N");
        ex.ok(info);
    }

    /** PrdDetailNative: prd (the product as the detail shows it), prdDtlProm (its discount), qckPayInfo. */
    private void detail(Exchange ex) throws IOException {
        JsonObject p = product(ex);
        if (p == null) {
            return;
        }
        String lang = ex.lang();
        Catalog catalog = data.catalog();
        String crc = catalog.currency(lang);
        JsonObject corner = catalog.cornerProduct(p, lang, ex.origin());
        BigDecimal price = p.get("priceUsd").getAsBigDecimal();
        BigDecimal sale = Catalog.salePriceUsd(p);

        JsonObject prd = new JsonObject();
        prd.addProperty("prdNo", Data.str(p, "prdNo"));
        prd.addProperty("prdOptNo", Data.str(p, "prdOptNo"));
        prd.addProperty("prdNm", corner.get("prdNm").getAsString());
        prd.addProperty("brndNo", Data.str(p, "brndNo"));
        prd.addProperty("brndNm", corner.get("brndNm").getAsString());
        prd.addProperty("brndNmGlbl", corner.get("brndNmGlbl").getAsString());
        prd.addProperty("prdTpSctCd", "01");
        prd.addProperty("prdOptYn", "N");
        prd.addProperty("adltPrdYn", Data.str(p, "adltPrdYn"));
        prd.addProperty("soYn", corner.get("soYn").getAsString());
        prd.addProperty("latlkPrdExclYn", "Y");
        prd.addProperty("srpCrcCd", "USD");
        prd.addProperty("glblCrcCd", crc);
        prd.addProperty("saleUntPrc", price);
        prd.addProperty("saleUntPrcGlbl", catalog.convert(price, crc));
        prd.addProperty("minBuyQty", 1);
        // sold out for now: the shop takes requests to be told when it is back
        prd.addProperty("rwhsgNtcYn", p.get("stock").getAsInt() > 0 ? "N" : "Y");
        // the review and Q&A requests send their count
        ReviewHandlers.addReviewCounts(data, prd);
        // every catalogue product takes questions (its Q&A tab: ReviewHandlers)
        prd.addProperty("prdQnAYn", "Y");
        // the product's choosable options: the catalogue's products come without options
        JsonObject options = new JsonObject();
        options.addProperty("prdChocOptCnt", 0);
        options.add("prdChocOpt1List", new JsonArray());
        options.add("prdChocOpt2List", new JsonArray());
        prd.add("prdChocOpt", options);
        JsonArray images = new JsonArray();
        JsonObject image = corner.getAsJsonObject("prdMastImg").deepCopy();
        image.addProperty("adltPrdYn", Data.str(p, "adltPrdYn"));
        // the detail joins dispImgUrl (this server) with the image's path and name
        image.addProperty("prdImgFilePathNm", Data.str(data.file("catalog.json"), "imagePath"));
        images.add(image);
        prd.add("prdImgList", images);
        // asked for the shops' page (onOff=off): the shops that keep the product, with their stock
        // (the branch list the page sells from, and the shop stock card)
        prd.addProperty("dtlPageChovrYn", shopStock(Data.str(p, "prdNo")) == null ? "N" : "Y");
        if ("off".equals(ex.param("onOff", ""))) {
            prd.add("prdBrchInfoList", shopInfo(p, lang));
            prd.add("oflShopInfoList", shopInfo(p, lang));
            prd.addProperty("oflStockExpYn", "Y");
        }

        JsonObject discount = new JsonObject();
        int rate = p.get("dscntRt").getAsInt();
        discount.addProperty("prdDscntYn", rate > 0 ? "Y" : "N");
        discount.addProperty("dscntRt", String.valueOf(rate));
        discount.addProperty("finalDscntRt", String.valueOf(rate));
        discount.addProperty("srpDscntAmt", sale);
        discount.addProperty("glblDscntAmt", catalog.convert(sale, crc));
        discount.addProperty("srpSvmnUseAmt", sale);
        discount.addProperty("glblSvmnUseAmt", catalog.convert(sale, crc));
        // the member's points rate (the signed-in page reads it); none where the catalogue names none
        discount.addProperty("lpntRt", p.has("lpntRt") ? p.get("lpntRt").getAsString() : "0");
        // a product with gift-with-purchase events (product.json giftEvents)
        discount.addProperty("gwpPrdYn", giftEvents(p, lang).size() > 0 ? "Y" : "N");
        // the category's savings offer with its advertisement text (product.json categorySavings)
        JsonObject savings = data.file("product.json").getAsJsonObject("categorySavings");
        if (savings.has(Data.str(p, "prdNo"))) {
            JsonObject area = savings.getAsJsonObject(Data.str(p, "prdNo")).deepCopy();
            area.addProperty("evtAdvTxtCont", Data.text(area.remove("evtAdvTxtCont"), lang));
            discount.add("prdDtlDscntAreaCateSvm", area);
        }
        JsonObject prom = new JsonObject();
        prom.add("prdDtlDscntInfo", discount);

        JsonObject quickPay = new JsonObject();
        quickPay.addProperty("quickPayUseYn", "N");
        quickPay.addProperty("exclBrndYn", "Y");

        JsonObject category = catalog.category(Data.str(p, "dispShopNo"));
        JsonObject shop = new JsonObject();
        shop.addProperty("dispShopNo", Data.str(p, "dispShopNo"));
        shop.addProperty("dispShopNm", category == null ? "" : Data.text(category.get("name"), lang));

        JsonObject result = new JsonObject();
        result.add("prd", prd);
        result.add("dispShopInfo", shop);
        result.addProperty("dispImgUrl", ex.origin());
        // the title the share targets give the product's link (the share text)
        result.addProperty("sns_title", corner.get("prdNm").getAsString());
        result.addProperty("_categoryPathNo", Data.str(p, "dispShopNo"));
        result.addProperty("_categoryPathNm", Data.str(shop, "dispShopNm"));
        result.add("prdDtlProm", prom);
        result.add("qckPayInfo", quickPay);
        result.addProperty("minBuyQty", 1);
        // minQty: the most pieces one order may take (the option box's plus stops there): the stock
        result.addProperty("minQty", p.get("stock").getAsInt());
        result.addProperty("ospcPrdYn", "N");
        // the buy buttons' sold-out state (as the top-area info answers it)
        result.addProperty("optBtnSoYn", p.get("stock").getAsInt() > 0 ? "N" : "Y");
        result.addProperty("pkgBtnSoYn", "N");
        result.add("brandGwpEventList", giftEvents(p, lang));
        ex.ok(result);
    }

    /** BrandGwpEventList rows: the gift-with-purchase events of the product (product.json giftEvents), named in the request's language. */
    private JsonArray giftEvents(JsonObject p, String lang) {
        JsonArray rows = new JsonArray();
        JsonObject file = data.file("product.json");
        JsonObject all = file.getAsJsonObject("giftEvents");
        if (!all.has(Data.str(p, "prdNo"))) {
            return rows;
        }
        for (com.google.gson.JsonElement e : all.getAsJsonArray(Data.str(p, "prdNo"))) {
            JsonObject event = e.getAsJsonObject().deepCopy();
            event.addProperty("evtNm", Data.text(event.remove("name"), lang));
            event.addProperty("gwpPrdNm", Data.text(event.remove("gift"), lang));
            String imageName = event.remove("imgSysFileNm").getAsString();
            JsonObject image = new JsonObject();
            image.addProperty("imgFileNm", imageName);
            image.addProperty("imgSysFileNm", imageName);
            image.addProperty("imgFilePathNm", Data.str(file, "giftImagePath"));
            event.add("gwpPrdImage", image);
            event.add("eventSupplyTargetList", new JsonArray());
            event.add("birthYyyyList", new JsonArray());
            rows.add(event);
        }
        return rows;
    }

    /** The shops' stock of a product (product.json shopStock: branch number to pieces), or null where no shop keeps it. */
    private JsonObject shopStock(String prdNo) {
        JsonObject stock = data.file("product.json").getAsJsonObject("shopStock");
        return stock.has(prdNo) ? stock.getAsJsonObject(prdNo) : null;
    }

    /** OflShopInfoList rows: each shop that lists the product, its stock state (01 in stock, 02 few left, 03 none). */
    private JsonArray shopInfo(JsonObject p, String lang) {
        JsonArray rows = new JsonArray();
        JsonObject stock = shopStock(Data.str(p, "prdNo"));
        if (stock == null) {
            return rows;
        }
        JsonObject file = data.file("product.json");
        for (com.google.gson.JsonElement e : file.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            String brchNo = Data.str(shop, "erpBrchNo");
            if (!stock.has(brchNo)) {
                continue;
            }
            int qty = stock.get(brchNo).getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("erpBrchNo", brchNo);
            row.addProperty("erpBrchNm", Data.text(shop.get("name"), lang));
            row.addProperty("telNo", Data.str(shop, "telNo"));
            row.addProperty("oflStockStatCd", qty >= 5 ? "01" : qty > 0 ? "02" : "03");
            row.addProperty("oflStockQty", String.valueOf(qty));
            boolean hasImage = !Data.str(shop, "imgSysFileNm").isEmpty();
            row.addProperty("imgFilePathNm", hasImage ? Data.str(file, "shopImagePath") : "");
            row.addProperty("imgSysFileNm", Data.str(shop, "imgSysFileNm"));
            row.addProperty("erpPrdNo", Data.str(p, "prdNo"));
            row.addProperty("brndNo", Data.str(p, "brndNo"));
            row.addProperty("prdNo", Data.str(p, "prdNo"));
            row.addProperty("prdOptNo", Data.str(p, "prdOptNo"));
            rows.add(row);
        }
        return rows;
    }

    /** The products each member (by member number) asked to be told of when they are back in stock. */
    private final java.util.Map<String, java.util.Set<String>> restockRequests = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * PrdRwhsgNtcRegYnInfoResponse: whether the signed-in member already asked to be told when the
     * sold-out product is back (rwhsgNtcRegYn) and how many such requests the member holds; signed
     * out or for a product in stock, a failed procRslt with its cause.
     */
    private void restockState(Exchange ex) throws IOException {
        JsonObject p = product(ex);
        if (p == null) {
            return;
        }
        JsonObject member = ex.session().member;
        JsonObject procRslt = new JsonObject();
        JsonObject result = new JsonObject();
        if (member == null) {
            procRslt.addProperty("procRsltCd", "9");
            procRslt.addProperty("failCausDesc", "Sign in to be told when it is back.");
        } else if (p.get("stock").getAsInt() > 0) {
            procRslt.addProperty("procRsltCd", "1");
            procRslt.addProperty("failCausDesc", "This product is in stock.");
        } else {
            java.util.Set<String> mine = restockRequests.getOrDefault(ex.session().memberNo(), java.util.Collections.emptySet());
            procRslt.addProperty("procRsltCd", "0");
            JsonObject info = new JsonObject();
            info.addProperty("rwhsgNtcRegYn", mine.contains(Data.str(p, "prdNo")) ? "Y" : "N");
            info.addProperty("rwhsgNtcRegCnt", mine.size());
            result.add("reqPrdRwhsgNtcRegYnInfo", info);
        }
        result.add("procRslt", procRslt);
        ex.ok(result);
    }

    /** PrdDetailInfoAjax: the product's buying state (sold out, minimum quantities, adult flag, wish state). */
    private void detailInfo(Exchange ex) throws IOException {
        JsonObject p = product(ex);
        if (p == null) {
            return;
        }
        JsonObject info = new JsonObject();
        info.addProperty("optBtnSoYn", p.get("stock").getAsInt() > 0 ? "N" : "Y");
        info.addProperty("pkgBtnSoYn", "N");
        info.addProperty("onOff", ex.param("onOff", ""));
        info.addProperty("minQty", p.get("stock").getAsInt());
        info.addProperty("minBuyQty", 1);
        info.addProperty("adltPrdYn", Data.str(p, "adltPrdYn"));
        info.addProperty("intrstYn", "N");
        ex.ok(info);
    }

    /** IntrstYn: a signed-out visitor has no wished products. */
    private void wished(Exchange ex) throws IOException {
        JsonObject p = product(ex);
        if (p == null) {
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("intrstYn", "N");
        ex.ok(result);
    }

    /** BrandGwpEventListResponse: the product's gift events (product.json giftEvents). */
    private void gifts(Exchange ex) throws IOException {
        JsonObject p = product(ex);
        if (p == null) {
            return;
        }
        JsonObject result = new JsonObject();
        result.add("brandGwpEventList", giftEvents(p, ex.lang()));
        result.add("rankedPrdList", new JsonArray());
        ex.ok(result);
    }
}

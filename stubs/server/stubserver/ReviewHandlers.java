package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A product's reviews from review.json: the review counts a product carries (prdasYn, prdasCnt,
 * avgScr, for the product detail), the statistics (product/getPrdasStatsInfo.json: count, average
 * score, counts per score, gender and age group), the review header (product/prdasList.json) and
 * the review list (product/prdasInnerListNew.json): the product's reviews that pass the request's
 * filters (review kinds prdasSctCdList, scores prdasScrCdList, gender genSctCd, age groups
 * ageGrpCdList, buyers only ordYn=Y), sorted by sortSeqSct (01 date, 03 score, else recommendations)
 * in the order of sortSeqTp (01 ascending, else descending), one page of pagingInfo.cntPerPage for
 * pagingInfo.curPageNo, with the best reviews and the reviews with photos. Texts follow the
 * request's language; an unknown product is a 404.
 * The product's questions (review.json questions): the Q&A header (product/prdQnaList.json: the
 * inquiry kinds to filter by) and the Q&A list (product/prdQnaInnerList.json: the questions of the
 * kind prdInqTpCd names, or all, newest first, one page of pagingInfo.cntPerPage).
 */
final class ReviewHandlers {

    private final Data data;
    /** The members (by member number) who recommended each review (by prdasRegNo), on top of review.json's recommCnt. */
    private final java.util.Map<String, java.util.Set<String>> recommendedBy = new java.util.concurrent.ConcurrentHashMap<>();

    private ReviewHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        ReviewHandlers h = new ReviewHandlers(data);
        d.get("product/getPrdasStatsInfo.json", h::stats);
        d.get("product/prdasList.json", h::header);
        d.post("product/prdasInnerListNew.json", h::list);
        d.get("product/prdQnaList.json", h::qnaHeader);
        d.get("product/prdQnaInnerList.json", h::qnaList);
        d.post("product/setPrdasRecomm.json", h::recommend);
    }

    /** The product's review fields in the detail answer's prd: whether it has reviews, how many, the rounded average. */
    static void addReviewCounts(Data data, JsonObject prd) {
        List<JsonObject> reviews = new ReviewHandlers(data).reviewsOf(Data.str(prd, "prdNo"));
        prd.addProperty("prdasYn", reviews.isEmpty() ? "N" : "Y");
        prd.addProperty("prdasCnt", String.valueOf(reviews.size()));
        prd.addProperty("avgScr", average(reviews).setScale(0, RoundingMode.HALF_UP).intValue());
    }

    private List<JsonObject> reviewsOf(String prdNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.file("review.json").getAsJsonArray("reviews")) {
            if (Data.str(element.getAsJsonObject(), "prdNo").equals(prdNo)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private static BigDecimal average(List<JsonObject> reviews) {
        if (reviews.isEmpty()) {
            return BigDecimal.ZERO;
        }
        int sum = reviews.stream().mapToInt(r -> r.get("score").getAsInt()).sum();
        return BigDecimal.valueOf(sum).divide(BigDecimal.valueOf(reviews.size()), 2, RoundingMode.HALF_UP);
    }

    /** The product's reviews, or null after answering 404 for a product the catalogue lacks. */
    private List<JsonObject> reviews(Exchange ex) throws IOException {
        String prdNo = ex.param("prdNo", "");
        if (data.catalog().product(prdNo) == null) {
            ex.error(404, "no such product: " + prdNo);
            return null;
        }
        return reviewsOf(prdNo);
    }

    /** PrdAsReviewStatusResponse: prdasStatsInfo with the count, the average and the counts per score, gender and age. */
    private void stats(Exchange ex) throws IOException {
        List<JsonObject> reviews = reviews(ex);
        if (reviews == null) {
            return;
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("totCnt", reviews.size());
        stats.addProperty("avgScr", average(reviews));
        for (int score = 1; score <= 5; score++) {
            stats.addProperty("prdasScrSts0" + score, count(reviews, "score", String.valueOf(score)));
        }
        for (String gen : new String[]{"01", "02"}) {
            stats.addProperty("genSctSts" + gen, count(reviews, "genSctCd", gen));
        }
        for (String age : new String[]{"00", "01", "02", "03", "04"}) {
            stats.addProperty("ageGrpSts" + age, count(reviews, "ageGrpCd", age));
        }
        JsonObject result = new JsonObject();
        result.add("prdasStatsInfo", stats);
        result.add("survAnsInfoList", new JsonArray());
        ex.ok(result);
    }

    private static long count(List<JsonObject> reviews, String field, String value) {
        return reviews.stream().filter(r -> Data.str(r, field).equals(value)).count();
    }

    /** ReviewHeaderResponse: the count and average, the product's option count as asked, no option check. */
    private void header(Exchange ex) throws IOException {
        List<JsonObject> reviews = reviews(ex);
        if (reviews == null) {
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("prdasCnt", String.valueOf(reviews.size()));
        result.addProperty("prdasAvgScr", average(reviews).setScale(1, RoundingMode.HALF_UP).toPlainString());
        result.addProperty("dvcCd", "02");
        result.addProperty("prdChocOptCnt", Integer.parseInt(ex.param("prdChocOptCnt", "0")));
        result.addProperty("prdOptYnChk", "N");
        result.addProperty("prdTpSctCdChk", ex.param("prdTpSctCd", ""));
        result.addProperty("tranPrdasIncYn", "Y");
        ex.ok(result);
    }

    /** ReviewResponse: one filtered, sorted page of prdasList with its paging info, bestList, prdasPvList and resPrdas. */
    private void list(Exchange ex) throws IOException {
        List<JsonObject> all = reviews(ex);
        if (all == null) {
            return;
        }
        String lang = ex.lang();
        List<JsonObject> found = all.stream()
                .filter(r -> in(ex, "prdasSctCdList", Data.str(r, "sctCd")))
                .filter(r -> in(ex, "prdasScrCdList", "0" + Data.str(r, "score")))
                .filter(r -> in(ex, "genSctCd", Data.str(r, "genSctCd")))
                .filter(r -> in(ex, "ageGrpCdList", Data.str(r, "ageGrpCd")))
                .filter(r -> !"Y".equals(ex.param("ordYn", "")) || "Y".equals(Data.str(r, "ordYn")))
                .sorted(order(ex.param("sortSeqSct", "04"), ex.param("sortSeqTp", "02"), this::recommCount))
                .collect(Collectors.toList());

        int perPage = Math.max(1, Integer.parseInt(ex.param("pagingInfo.cntPerPage", "10")));
        int pages = Math.max(1, (found.size() + perPage - 1) / perPage);
        int page = Math.min(Math.max(1, Integer.parseInt(ex.param("pagingInfo.curPageNo", "1"))), pages);
        JsonArray prdasList = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            prdasList.add(prdas(found.get(i), i + 1, lang));
        }
        JsonArray bestList = new JsonArray();
        JsonArray pvList = new JsonArray();
        List<JsonObject> withPhotos = new ArrayList<>();
        for (JsonObject review : all) {
            if ("Y".equals(Data.str(review, "best"))) {
                bestList.add(prdas(review, bestList.size() + 1, lang));
            }
            if (review.getAsJsonArray("photos").size() > 0) {
                withPhotos.add(review);
                pvList.add(prdas(review, pvList.size() + 1, lang));
            }
        }

        JsonObject paging = new JsonObject();
        paging.addProperty("curPageNo", page);
        paging.addProperty("cntPerPage", perPage);
        paging.addProperty("totPageCnt", pages);
        paging.addProperty("totCnt", found.size());
        paging.addProperty("first", page == 1);
        paging.addProperty("last", page == pages);
        paging.addProperty("prev", page > 1);
        paging.addProperty("next", page < pages);

        // a signed-out visitor: no orders delivered, no reviews written
        JsonObject mine = new JsonObject();
        mine.addProperty("prdasExpYn", "Y");
        mine.addProperty("ordYn", "N");
        mine.addProperty("prdDlvFinCnt", "0");
        mine.addProperty("prdasRegCnt", "0");
        mine.addProperty("nbuyrPrdasUseYn", "N");
        mine.addProperty("buyrPrdasUseYn", "Y");
        mine.addProperty("totCnt", String.valueOf(all.size()));
        mine.addProperty("prdasCnt", String.valueOf(all.size()));
        mine.addProperty("avgScr", average(all).toPlainString());
        mine.addProperty("atchTotCnt", withPhotos.size());

        JsonObject result = new JsonObject();
        result.add("prdasList", prdasList);
        result.add("bestList", bestList);
        result.add("prdasPvList", pvList);
        result.add("prdasPagingInfo", paging);
        result.add("resPrdas", mine);
        result.addProperty("prdasTotCnt", all.size());
        result.addProperty("prdasNoFilterAtchTotCnt", withPhotos.size());
        result.addProperty("prdChocOptCnt", Integer.parseInt(ex.param("prdChocOptCnt", "0")));
        result.addProperty("prdOptYnChk", "N");
        result.addProperty("dispImgUrl", ex.origin());
        ex.ok(result);
    }

    private int recommCount(JsonObject review) {
        java.util.Set<String> members = recommendedBy.get(Data.str(review, "prdasRegNo"));
        return review.get("recommCnt").getAsInt() + (members == null ? 0 : members.size());
    }

    /**
     * ProcRslt: the signed-in member of the caller's session recommends the product's review
     * (procRsltCd 0; once per member: 1 after that); signed out, 9 (the page asks to sign in).
     */
    private void recommend(Exchange ex) throws IOException {
        String prdasRegNo = ex.param("prdasRegNo", "");
        List<JsonObject> reviews = reviews(ex);
        if (reviews == null) {
            return;
        }
        if (reviews.stream().noneMatch(r -> Data.str(r, "prdasRegNo").equals(prdasRegNo))) {
            ex.error(404, "no such review: " + prdasRegNo);
            return;
        }
        JsonObject member = ex.session().member;
        JsonObject result = new JsonObject();
        if (member == null) {
            result.addProperty("procRsltCd", "9");
        } else {
            boolean added = recommendedBy.computeIfAbsent(prdasRegNo, n -> java.util.concurrent.ConcurrentHashMap.newKeySet())
                    .add(ex.session().memberNo());
            result.addProperty("procRsltCd", added ? "0" : "1");
        }
        ex.ok(result);
    }

    /** True when the comma list parameter is empty (all) or names the value. */
    private static boolean in(Exchange ex, String name, String value) {
        String list = ex.param(name, "");
        return list.isEmpty() || Arrays.asList(list.split(",")).contains(value);
    }

    private static Comparator<JsonObject> order(String sortSeqSct, String sortSeqTp, java.util.function.ToIntFunction<JsonObject> recommCount) {
        Comparator<JsonObject> by;
        if ("01".equals(sortSeqSct)) {
            by = Comparator.comparing(r -> Data.str(r, "date"));
        } else if ("03".equals(sortSeqSct)) {
            by = Comparator.comparingInt(r -> r.get("score").getAsInt());
        } else {
            by = Comparator.comparingInt(recommCount);
        }
        return "01".equals(sortSeqTp) ? by : by.reversed();
    }

    /** PrdAs: one review as the list shows it; seq is its place in the answer's order (1 = first). */
    private JsonObject prdas(JsonObject review, int seq, String lang) {
        JsonObject prdas = new JsonObject();
        prdas.addProperty("seq", String.valueOf(seq));
        prdas.addProperty("prdasRegNo", Data.str(review, "prdasRegNo"));
        prdas.addProperty("prdasScrCd", "0" + Data.str(review, "score"));
        prdas.addProperty("prdasSctCd", Data.str(review, "sctCd"));
        prdas.addProperty("prdasCont", Data.text(review.get("text"), lang));
        prdas.addProperty("trnsPrdasYn", "N");
        prdas.addProperty("bestPrdasYn", Data.str(review, "best"));
        prdas.addProperty("recommCnt", String.valueOf(recommCount(review)));
        prdas.addProperty("prdasRecommYn", "N");
        prdas.addProperty("loginId", Data.str(review, "loginId"));
        prdas.addProperty("sysRegDtime", Data.str(review, "date"));
        prdas.addProperty("ordYn", Data.str(review, "ordYn"));
        prdas.addProperty("genSctNm", "");
        prdas.addProperty("ageGrpNm", "");
        prdas.addProperty("dispYn", "Y");
        prdas.addProperty("delYn", "N");
        JsonArray photos = review.getAsJsonArray("photos");
        prdas.addProperty("appxFileYn", photos.size() > 0 ? "Y" : "N");
        JsonArray images = new JsonArray();
        for (JsonElement photo : photos) {
            JsonObject image = new JsonObject();
            image.addProperty("imgPath", Data.str(data.file("review.json"), "imagePath"));
            image.addProperty("imgSysFileNm", photo.getAsString());
            image.addProperty("appxFileSctCd", "01");
            images.add(image);
        }
        prdas.add("reviewImgs", images);
        JsonObject product = new JsonObject();
        product.addProperty("prdNo", Data.str(review, "prdNo"));
        product.addProperty("prdOptYn", "N");
        prdas.add("prdSimpleInfo", product);
        return prdas;
    }

    /** QnaHeaderResponse: the inquiry kinds (prdInqTpList), the product's option count as asked, no option check. */
    private void qnaHeader(Exchange ex) throws IOException {
        String prdNo = ex.param("prdNo", "");
        if (data.catalog().product(prdNo) == null) {
            ex.error(404, "no such product: " + prdNo);
            return;
        }
        String lang = ex.lang();
        JsonArray kinds = new JsonArray();
        for (JsonElement element : data.file("review.json").getAsJsonArray("questionTypes")) {
            JsonObject kind = new JsonObject();
            kind.addProperty("comGrpCd", "PRD_INQ_TP_CD");
            kind.addProperty("comCd", Data.str(element.getAsJsonObject(), "comCd"));
            kind.addProperty("comCdTrns", Data.text(element.getAsJsonObject().get("name"), lang));
            kinds.add(kind);
        }
        JsonObject options = new JsonObject();
        options.add("prdChocOptList", new JsonArray());
        JsonObject result = new JsonObject();
        result.addProperty("prdNo", prdNo);
        result.addProperty("prdOptYnChk", "N");
        result.addProperty("prdTpSctCdChk", ex.param("prdTpSctCd", ""));
        result.addProperty("prdChocOptCnt", Integer.parseInt(ex.param("prdChocOptCnt", "0")));
        result.add("prdInqTpList", kinds);
        result.add("prdOptInfoList1", options);
        ex.ok(result);
    }

    /** QnaResponse: one page of the product's questions of the asked kind, newest first, with the paging info. */
    private void qnaList(Exchange ex) throws IOException {
        String prdNo = ex.param("prdNo", "");
        if (data.catalog().product(prdNo) == null) {
            ex.error(404, "no such product: " + prdNo);
            return;
        }
        String lang = ex.lang();
        String kind = ex.param("prdInqTpCd", "");
        JsonObject file = data.file("review.json");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : file.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            if (prdNo.equals(Data.str(question, "prdNo")) && (kind.isEmpty() || kind.equals(Data.str(question, "tpCd")))) {
                found.add(question);
            }
        }
        found.sort(Comparator.comparing((JsonObject q) -> Data.str(q, "regDtime")).reversed());

        int perPage = Math.max(1, Integer.parseInt(ex.param("pagingInfo.cntPerPage", "10")));
        int pages = Math.max(1, (found.size() + perPage - 1) / perPage);
        int page = Math.min(Math.max(1, Integer.parseInt(ex.param("pagingInfo.curPageNo", "1"))), pages);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            JsonObject q = found.get(i);
            JsonObject qna = new JsonObject();
            qna.addProperty("seq", String.valueOf(i + 1));
            qna.addProperty("prdInqNo", Data.str(q, "prdInqNo"));
            qna.addProperty("prdInqTpCd", Data.str(q, "tpCd"));
            qna.addProperty("prdInqTpNm", kindName(file, Data.str(q, "tpCd"), lang));
            qna.addProperty("inqCont", Data.text(q.get("text"), lang));
            qna.addProperty("loginId", Data.str(q, "loginId"));
            qna.addProperty("mbrNo", Data.str(q, "mbrNo"));
            qna.addProperty("regDtime", Data.str(q, "regDtime"));
            qna.addProperty("openYn", "Y");
            qna.addProperty("dispYn", "Y");
            qna.addProperty("delYn", "N");
            qna.addProperty("langCd", lang.toUpperCase());
            JsonArray answers = new JsonArray();
            for (JsonElement text : q.getAsJsonArray("answers")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("hgrnkPrdInqNo", Data.str(q, "prdInqNo"));
                answer.addProperty("ansCont", Data.text(text, lang));
                answer.addProperty("openYn", "Y");
                answer.addProperty("dispYn", "Y");
                answers.add(answer);
            }
            qna.addProperty("prdInqProcStatCd", answers.size() > 0 ? "02" : "01");
            qna.add("prdQnaAnsInfoList", answers);
            list.add(qna);
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("curPageNo", page);
        paging.addProperty("cntPerPage", perPage);
        paging.addProperty("totPageCnt", pages);
        paging.addProperty("totCnt", found.size());
        paging.addProperty("first", page == 1);
        paging.addProperty("last", page == pages);
        paging.addProperty("prev", page > 1);
        paging.addProperty("next", page < pages);
        JsonObject result = new JsonObject();
        result.addProperty("prdQnaTotCnt", found.size());
        result.addProperty("prdChocOptCnt", ex.param("prdChocOptCnt", "0"));
        result.add("prdQnaList", list);
        result.add("qnaPagingInfo", paging);
        ex.ok(result);
    }

    private static String kindName(JsonObject file, String comCd, String lang) {
        for (JsonElement element : file.getAsJsonArray("questionTypes")) {
            if (comCd.equals(Data.str(element.getAsJsonObject(), "comCd"))) {
                return Data.text(element.getAsJsonObject().get("name"), lang);
            }
        }
        return "";
    }
}

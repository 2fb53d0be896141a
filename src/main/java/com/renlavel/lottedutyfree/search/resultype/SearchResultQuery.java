/*
 * Holds the parameters of one search request in public fields and copies the filter fields into
 * the string map query. Callers set fields directly and then call initQuery, which writes the 28
 * filter fields into the map, each under a key equal to its field name. clear empties those same
 * fields, sets curPageNo to 1 and writes the empty values into the map. The map keeps the values
 * from the last copy, so a field changed later does not show in the map until initQuery or clear
 * runs again.
 */
package com.renlavel.lottedutyfree.search.resultype;

import java.util.HashMap;

public class SearchResultQuery {

    /**
     * Search-level fields from searchWord through sort are never put in the map, and clear does
     * not reset them.
     */
    public String searchWord = "";
    public String collection = "";
    public int startCount = 0;
    public int listCount = 0;
    public String sort = "";
    public String tcatCD = "";
    public String mcatCD = "";
    public String scatCD = "";
    public String requery = "";
    public String rt = "";
    public String priceMin = "";
    public String priceMax = "";
    public String erpPrdGenVal_YN= "";
    public String hsaleIcon_YN = "";
    public String saleIcon_YN = "";
    public String cpnIcon_YN = "";
    public String svmnIcon_YN = "";
    public String giftIcon_YN = "";
    public String mblSpprcIcon_YN = "";
    public String ItOnlyBrnd_YN = "";
    public String onIOnlySale_YN = "";
    public String dfsOnly_YN = "";
    public String newPrd_YN = "";
    public String bestPrd_YN = "";
    public String bf3hrshpCD = "";
    public String so_YN = "";
    public String cpnAply_YN = "";
    public String svmnUseRt = "";
    public String prdOptItemCD = "";
    public String fIteCD = "";
    public String brandNo = "";
    public String shopSubTpCd = "";
    public String eventCd = "";

    /**
     * Starts at 0, but clear sets it to 1, so a cleared query reports page 1; it is never copied
     * into the map.
     */
    public int curPageNo = 0;

    /**
     * Keys are the field names: for example, setting brandNo to "123" and then calling initQuery
     * makes query.get("brandNo") return "123". The copies overwrite entries that share a key and
     * never remove any, so keys added by callers stay.
     */
    public HashMap<String,String> query = new HashMap<>();

    /**
     * Writes the same 28 entries as initQuery but skips them all when query is null. clear uses it
     * to push the values it just emptied, so the map shows every filter blank instead of keeping
     * the previous values.
     */
    private void clearHash() {
        if ( query != null ) {
            query.put("tcatCD", tcatCD);
            query.put("mcatCD", mcatCD);
            query.put("scatCD", scatCD);
            query.put("requery", requery);
            query.put("rt", rt);
            query.put("priceMin", priceMin);
            query.put("priceMax", priceMax);
            query.put("erpPrdGenVal_YN", erpPrdGenVal_YN);
            query.put("hsaleIcon_YN", hsaleIcon_YN);
            query.put("saleIcon_YN", saleIcon_YN);
            query.put("cpnIcon_YN", cpnIcon_YN);
            query.put("svmnIcon_YN", svmnIcon_YN);
            query.put("giftIcon_YN", giftIcon_YN);
            query.put("mblSpprcIcon_YN", mblSpprcIcon_YN);
            query.put("ItOnlyBrnd_YN", ItOnlyBrnd_YN);
            query.put("onIOnlySale_YN", onIOnlySale_YN);
            query.put("dfsOnly_YN", dfsOnly_YN);
            query.put("newPrd_YN", newPrd_YN);
            query.put("bestPrd_YN", bestPrd_YN);
            query.put("bf3hrshpCD", bf3hrshpCD);
            query.put("so_YN", so_YN);
            query.put("cpnAply_YN", cpnAply_YN);
            query.put("svmnUseRt", svmnUseRt);
            query.put("prdOptItemCD", prdOptItemCD);
            query.put("fIteCD", fIteCD);
            query.put("brandNo", brandNo);
            query.put("shopSubTpCd", shopSubTpCd);
            query.put("eventCd", eventCd);
        }
    }

    /**
     * Resets only the filter fields and the page number. The search word, collection, counts and
     * sort are kept, so a new round of filtering keeps the same search.
     */
    public void clear(){
        tcatCD ="";
        mcatCD ="";
        scatCD = "";
        requery ="";
        rt = "";
        priceMin = "";
        priceMax = "";
        erpPrdGenVal_YN ="";
        hsaleIcon_YN ="";
        saleIcon_YN = "";
        cpnIcon_YN ="";
        svmnIcon_YN ="";
        giftIcon_YN ="";
        mblSpprcIcon_YN ="";
        ItOnlyBrnd_YN ="";
        onIOnlySale_YN ="";
        dfsOnly_YN ="";
        newPrd_YN ="";
        bestPrd_YN ="";
        bf3hrshpCD ="";
        so_YN ="";
        cpnAply_YN ="";
        svmnUseRt ="";
        prdOptItemCD ="";
        fIteCD ="";
        brandNo ="";
        shopSubTpCd = "";
        eventCd ="";
        curPageNo = 1;
        // Runs after the field resets so that the map receives the emptied values. Called earlier,
        // it would copy the previous filters back in.
        clearHash();
    }

    /**
     * Copies the current filter values into query and replaces any entry with the same key. Call
     * it after setting the fields and before reading the map.
     */
    public void initQuery() {
        query.put("tcatCD", tcatCD);
        query.put("mcatCD", mcatCD);
        query.put("scatCD", scatCD);
        query.put("requery", requery);
        query.put("rt", rt);
        query.put("priceMin", priceMin);
        query.put("priceMax", priceMax);
        query.put("erpPrdGenVal_YN", erpPrdGenVal_YN);
        query.put("hsaleIcon_YN", hsaleIcon_YN);
        query.put("saleIcon_YN", saleIcon_YN);
        query.put("cpnIcon_YN", cpnIcon_YN);
        query.put("svmnIcon_YN", svmnIcon_YN);
        query.put("giftIcon_YN", giftIcon_YN);
        query.put("mblSpprcIcon_YN", mblSpprcIcon_YN);
        query.put("ItOnlyBrnd_YN", ItOnlyBrnd_YN);
        query.put("onIOnlySale_YN", onIOnlySale_YN);
        query.put("dfsOnly_YN", dfsOnly_YN);
        query.put("newPrd_YN", newPrd_YN);
        query.put("bestPrd_YN", bestPrd_YN);
        query.put("bf3hrshpCD", bf3hrshpCD);
        query.put("so_YN", so_YN);
        query.put("cpnAply_YN", cpnAply_YN);
        query.put("svmnUseRt", svmnUseRt);
        query.put("prdOptItemCD", prdOptItemCD);
        query.put("fIteCD", fIteCD);
        query.put("brandNo", brandNo);
        query.put("shopSubTpCd", shopSubTpCd);
        query.put("eventCd", eventCd);
    }
}

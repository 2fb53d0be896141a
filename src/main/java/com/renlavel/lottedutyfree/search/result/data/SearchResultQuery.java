/*
 * Holds the mutable state of one product search: keyword, collection, sort, paging, and many
 * filter flags stored as "Y" or "". setData seeds that state from an Intent. The toggle setters,
 * tabChange, filterReset and clear then change parts of it. The query map is only a snapshot that
 * initQuery and clear refresh, so it goes stale after any other change until one of them runs.
 * getFilterList reads the same fields back as PoaDepth chips, and each setSort method stores a
 * sort string together with the index its label lookup uses.
 */
package com.renlavel.lottedutyfree.search.result.data;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.search.result.filter.data.Depth;
import com.renlavel.lottedutyfree.search.result.filter.data.FilterType;
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth;

import app.res.ResourceIds3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.search.filter.CategorySearchFilters;

import app.data.DataManager;

import app.bundle.ViewUtilsKt;

public class SearchResultQuery {

    /**
     * Page sizes: setData uses 24 for most collections and 8 for EVENT. tabChange instead uses 24
     * for goods and off goods, DEFAULT_CONTENT_COUNT (5) for THEMA and DEFAULT_SEARCH_EVENT_COUNT
     * (10) for EVENT.
     */
    private static final int DEFAULT_LIST_COUNT = 24;
    private static final int DEFAULT_EVENT_COUNT = 8;
    private static final int DEFAULT_PAGE_NO = 1;
    private static final int START_COUNT = 0;
    public static final int DEFAULT_CONTENT_COUNT = 5;
    public static final int DEFAULT_SEARCH_EVENT_COUNT = 10;

    public String searchWord = "";
    public String collection = "";
    public int startCount = 0;
    public int listCount = 0;
    public String sort = "";
    public String tcatCD = "";
    public String mcatCD = "";
    public String scatCD = "";
    /**
     * requeryTemp holds the re-search terms joined with "&&@@". requery is the same terms with the
     * separators removed, and rt is "1" while any re-search term exists.
     */
    public String requeryTemp = "";
    public String requery = "";
    public String rt = "";
    public String priceMin = "";
    public String priceMax = "";
    public String erpPrdGenVal_YN = "";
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
    public String  prdOptItemCD = "";
    public String fIteCD = "";
    public String brandNo = "";
    public String shopSubTpCd = "";
    public String eventCd = "";
    public int curPageNo = 0;
    public String spell_YN = "";
    //할인율,토토
    public PoaDepth dscntRt = new PoaDepth();
    public String pcsDscntYn = "";


    /**
     * Key/value form of the filter fields, filled only by initQuery and clearHash. searchWord,
     * collection, sort, counts, pcsDscntYn, dscntRt, bf7ddshpUseYN and jjgYN never enter it.
     */
    public HashMap<String, String> query;
    /**
     * sortPosition indexes whichever label array matches the current collection. It must stay
     * within that array's length, or the getSort...Text lookups throw
     * ArrayIndexOutOfBoundsException.
     */
    public int sortPosition = 0;

    public Depth categoryDepth = new Depth();
    public Depth categoryDepthBackUp = new Depth();

    /**
     * The bounds come from the last result through setDefaultPrice and are used to clamp user
     * input in checkMinPrice and checkMaxPrice. 999999999 still fits in an int.
     */
    public int defaultMinPrice = 0;
    public int defaultMaxPrice = 999999999;


    public String returnUrl = "";
    public String bf7ddshpUseYN = "";
    public String jjgYN = "";
    public boolean buyReserve = false;

    /**
     * Snapshot of the three category codes, taken by filterCategoryDataBackUp and written back by
     * isCategoryDataRestore.
     */
    public CategorySearchFilters categoryBackupVO = new CategorySearchFilters();

    public SearchResultQuery(){
        query = new HashMap<>();
    }

    /**
     * Writes the same keys as initQuery, guarded against a null map. clear calls it last so the
     * map matches the emptied fields.
     */
    private void clearHash() {
        if(query != null){
            this.query.put("tcatCD",tcatCD);
            this.query.put("mcatCD",mcatCD);
            this.query.put("scatCD",scatCD);
            this.query.put("requery",requery);
            this.query.put("rt",rt);
            this.query.put("priceMin",priceMin);
            this.query.put("priceMax",priceMax);
            this.query.put("erpPrdGenVal_YN",erpPrdGenVal_YN);
            this.query.put("hsaleIcon_YN",hsaleIcon_YN);
            this.query.put("saleIcon_YN",saleIcon_YN);
            this.query.put("cpnIcon_YN",cpnIcon_YN);
            this.query.put("svmnIcon_YN",svmnIcon_YN);
            this.query.put("giftIcon_YN",giftIcon_YN);
            this.query.put("mblSpprcIcon_YN",mblSpprcIcon_YN);
            this.query.put("ItOnlyBrnd_YN",ItOnlyBrnd_YN);
            this.query.put("onIOnlySale_YN",onIOnlySale_YN);
            this.query.put("dfsOnly_YN",dfsOnly_YN);
            this.query.put("newPrd_YN",newPrd_YN);
            this.query.put("bestPrd_YN",bestPrd_YN);
            this.query.put("bf3hrshpCD",bf3hrshpCD);
            this.query.put("so_YN",so_YN);
            this.query.put("cpnAply_YN",cpnAply_YN);
            this.query.put("svmnUseRt",svmnUseRt);
            this.query.put("prdOptItemCD",prdOptItemCD);
            this.query.put("fIteCD",fIteCD);
            this.query.put("brandNo",brandNo);
            this.query.put("shopSubTpCd",shopSubTpCd);
            this.query.put("eventCd",eventCd);
            this.query.put("spell_YN",spell_YN);
        }
    }


    /**
     * Looks for the Depth whose name, split on '^', ends with the given code. For example, name
     * "A^B^C" matches code "C" but not "B". It returns a new PoaDepth with the name and display
     * name, or null when the list is null, empty or has no match.
     */
    private PoaDepth getPoaDepth(String code, List<Depth> list){

        if(list != null && !list.isEmpty()){
            for (int i=0; i < list.size(); i ++){

                Depth item = list.get(i);
                String[] categoryName = item.getName().split("\\^");

                if(categoryName[categoryName.length -1].equals(code)){
                    return new PoaDepth( item.getName(), item.getDispName(), "","");
                }
            }
        }
        return null;

    }
    /**
     * Parses the result's price range, using 0 and 999999999 as fallbacks, which are the same
     * values as the field initialisers.
     */
    public void setDefaultPrice(SearchResultList data){

        Price price = data.getPrice();

        this.defaultMinPrice = AppUtils.parseIntOrDefault( price.getMinPriceSearch(), 0);
        this.defaultMaxPrice = AppUtils.parseIntOrDefault( price.getMaxPriceSearch(), 999999999);
    }


    /**
     * spell_YN changes here but reaches the query map only on the next initQuery.
     */
    public void setDefaultQuery(SearchResultList data) {

        setDefaultPrice(data);
        this.spell_YN = data.getSpellYnFlag();
        Logger.log("defaultQuery spellYn = " + spell_YN);
    }

    /**
     * Clamps upward: with defaultMinPrice 100, "50" gives "100" and "300" gives "300".
     * defaultMinPrice is passed to parseIntOrDefault as the fallback value.
     */
    public String checkMinPrice(String value){
        int minPrice = AppUtils.parseIntOrDefault( value, defaultMinPrice);

        return minPrice < defaultMinPrice ?defaultMinPrice+"":""+minPrice;
    }

    /**
     * Clamps downward: with defaultMaxPrice 500, "800" gives "500" and "200" gives "200".
     */
    public String checkMaxPrice(String value){
        int maxPrice = AppUtils.parseIntOrDefault( value, defaultMaxPrice);

        return maxPrice > defaultMaxPrice ?defaultMaxPrice+"":""+maxPrice;
    }

    /**
     * Copies the current field values into the map, overwriting earlier entries. Call it after
     * changing any filter field the request should carry.
     */
    public void initQuery(){
        this.query.put("tcatCD",tcatCD);
        this.query.put("mcatCD",mcatCD);
        this.query.put("scatCD",scatCD);
        this.query.put("requery",requery);
        this.query.put("rt",rt);
        this.query.put("priceMin",priceMin);
        this.query.put("priceMax",priceMax);
        this.query.put("erpPrdGenVal_YN",erpPrdGenVal_YN);
        this.query.put("hsaleIcon_YN",hsaleIcon_YN);
        this.query.put("saleIcon_YN",saleIcon_YN);
        this.query.put("cpnIcon_YN",cpnIcon_YN);
        this.query.put("svmnIcon_YN",svmnIcon_YN);
        this.query.put("giftIcon_YN",giftIcon_YN);
        this.query.put("mblSpprcIcon_YN",mblSpprcIcon_YN);
        this.query.put("ItOnlyBrnd_YN",ItOnlyBrnd_YN);
        this.query.put("onIOnlySale_YN",onIOnlySale_YN);
        this.query.put("dfsOnly_YN",dfsOnly_YN);
        this.query.put("newPrd_YN",newPrd_YN);
        this.query.put("bestPrd_YN",bestPrd_YN);
        this.query.put("bf3hrshpCD",bf3hrshpCD);
        this.query.put("so_YN",so_YN);
        this.query.put("cpnAply_YN",cpnAply_YN);
        this.query.put("svmnUseRt",svmnUseRt);
        this.query.put("prdOptItemCD",prdOptItemCD);
        this.query.put("fIteCD",fIteCD);
        this.query.put("brandNo",brandNo);
        this.query.put("shopSubTpCd",shopSubTpCd);
        this.query.put("eventCd",eventCd);
        this.query.put("spell_YN",spell_YN);
    }


    /**
     * Resets the collection, sort and paging from the Intent extras, then rebuilds the map. Filter
     * fields it doesn't touch keep their previous values.
     */
    public void setData(Intent intent){

        String value = intent.getStringExtra("keyWord");

        if(value != null){
            // The keyword goes through truncateUtf8 with a limit of 60, and getFirst() of the
            // result is kept. With no "keyWord" extra, the previous searchWord stays.
            this.searchWord = ViewUtilsKt.truncateUtf8(value, 60).getFirst();
        }

        //검색 컬렉션

        this.collection = TextUtils.isEmpty(intent.getStringExtra("collection")) ? SearchResultPublicItem.COLLECTION_GOODS : intent.getStringExtra("collection");

        //정렬

        this.sortPosition = 0;
        // "RANK/DESC" is entry 0 in every setSort list, which matches sortPosition 0 set just
        // above.
        this.sort = "RANK/DESC";
        this.startCount = START_COUNT;

        // The collection was already defaulted to GOODS when the extra is null or empty, so this
        // comparison can't see null.
        if (this.collection.equals(SearchResultPublicItem.COLLECTION_EVENT))    this.listCount = DEFAULT_EVENT_COUNT;
        else            this.listCount = DEFAULT_LIST_COUNT;


        // tcatCD is "" when "cateCode" is absent, and that empty value is what goes into the map.
        this.tcatCD     = TextUtils.isEmpty(intent.getStringExtra("cateCode")) ? "" : intent.getStringExtra("cateCode");
        intent.getStringExtra("cateName");
        // Runs last so that the map carries the tcatCD just read from "cateCode".
        initQuery();
    }
    /**
     * The flag setters store "Y" or "", and the matching is-methods check for exactly "Y". Passing
     * a null Boolean fails on unboxing.
     */
    public void setGift(Boolean is) {

        this.giftIcon_YN =is ? "Y" : "";
    }

    public boolean isGift() {

        return "Y".equals(this.giftIcon_YN);
    }

    public void setSoldOut(Boolean is) {

        this.so_YN =is ? "Y" : "";
    }
    public boolean isSoldOut() {

        return "Y".equals(this.so_YN);
    }

    public void setDramMoney(Boolean is) {

        this.svmnIcon_YN =is ? "Y" : "";
    }

    public boolean isDramMoney() {

        return "Y".equals(this.svmnIcon_YN);
    }

    public void setToto(Boolean is) {

        this.pcsDscntYn =is ? "Y" : "";

    }
    public boolean isToto() {

        return "Y".equals(this.pcsDscntYn);
    }

    /**
     * The stored code depends on the current airport terminal. Any terminal other than INCHEON or
     * KIMPO clears the flag whatever the argument is.
     */
    public void setBefore3(Boolean is) {
        switch (DataManager.INSTANCE.getAirportTerminal()) {
            case INCHEON: bf3hrshpCD = is ? "D01:03" : ""; break;
            case KIMPO: bf3hrshpCD = is ? "D02:04" : ""; break;
            default: bf3hrshpCD = "";
        }
    }

    /**
     * Compares against the code for the terminal at call time. If the terminal changed since
     * setBefore3, this returns false even when bf3hrshpCD is non-empty.
     */
    public boolean isBefore3() {

        switch (DataManager.INSTANCE.getAirportTerminal()) {
            case INCHEON: return "D01:03".equals(bf3hrshpCD);
            case KIMPO:  return "D02:04".equals(bf3hrshpCD);
            default: return false;
        }
    }

    /**
     * Seven labels, in the same order as the sort strings in setSortGoodsList, so one index serves
     * both.
     */
    public String[] getSortGoodsData(Context context) {

        return new String[] {
                context.getString( ResourceIds3.default_string),
                context.getString( ResourceIds3.sort_hot_selling),
                context.getString( ResourceIds3.sort_low_price),
                context.getString( ResourceIds3.sort_high_price),
                context.getString( ResourceIds3.sort_discount),
                context.getString( ResourceIds3.sort_satisfaction),
                context.getString( ResourceIds3.sort_date)
        };
    }

    /**
     * Needs sortPosition between 0 and 6.
     */
    public String getSortGoodsText(Context context) {
        return getSortGoodsData(context)[sortPosition];
    }

    /**
     * Five labels, in the same order as the sort strings in setSortOffGoodsList, so sortPosition
     * must be between 0 and 4.
     */
    public String[] getSortOffGoodsData(Context context) {

        return new String[] {
                context.getString( ResourceIds3.default_string),
                context.getString( ResourceIds3.sort_low_price),
                context.getString( ResourceIds3.sort_high_price),
                context.getString( ResourceIds3.sort_discount),
                context.getString( ResourceIds3.sort_date)
        };
    }

    public String getSortOffGoodsText(Context context) {
        return getSortOffGoodsData(context)[sortPosition];
    }


    /**
     * Two labels; sortPosition must be 0 or 1.
     */
    public String[] getSortContentEventData(Context context) {

        return new String[] {
                context.getString( ResourceIds3.sort_new_content),
                context.getString( ResourceIds3.sort_proceeding_event)
        };
    }

    public String getSortContentEventText(Context context) {
        return getSortContentEventData(context)[sortPosition];
    }

    public void priceReset(){
        this.priceMin = "";
        this.priceMax = "";
    }
    /**
     * Take this snapshot before editing categories in a filter screen, so that
     * isCategoryDataRestore can bring the codes back.
     */
    public void filterCategoryDataBackUp() {
        categoryBackupVO = new CategorySearchFilters(tcatCD, mcatCD, scatCD);
    }

    /**
     * Overwrites all three category codes from the argument and returns true in every case,
     * without comparing old and new values.
     */
    public boolean isCategoryDataChange(CategorySearchFilters filtersVO) {
        Logger.log("필터 추적 -> searchResultQuery  isCategoryDataChange");

        tcatCD = filtersVO.getTcatCD();
        mcatCD = filtersVO.getMcatCD();
        scatCD = filtersVO.getScatCD();

        return true;
    }



    /**
     * Writes back the codes saved by the last filterCategoryDataBackUp. Before any backup, it
     * writes the codes of a default CategorySearchFilters.
     */
    public void isCategoryDataRestore() {
        isCategoryDataChange(categoryBackupVO);
    }

    /**
     * Clears the user-facing filters through their setters. It leaves sort, collection, keyword
     * and the query map unchanged, so call initQuery afterwards for the map to reflect the reset.
     */
    public void filterReset() {

        setSoldOut(false);
        setBefore3(false);
        priceReset();
        isCategoryDataChange(new CategorySearchFilters());
        setDramMoney(false);
        setGift(false);
        fIteCD = "";

        prdOptItemCD = "";
        brandNo = "";

        this.requery = "";
        this.requeryTemp = "";

        this.rt = "";
        dscntRt =  new PoaDepth();

        setToto(false);
        setBf7ddshpUseYN(false);
        setJjgYN(false);

    }

    /**
     * Empties the filter fields, sets curPageNo to 1 and refreshes the map. searchWord,
     * collection, sort, startCount and listCount keep their values.
     */
    public void clear() {

        this.tcatCD                 = "";
        this.mcatCD                 = "";
        this.scatCD                 = "";
        this.requery                = "";
        this.rt                     = "";
        this.priceMin               = "";
        this.priceMax               = "";
        this.erpPrdGenVal_YN        = "";
        this.hsaleIcon_YN           = "";
        this.saleIcon_YN            = "";
        this.cpnIcon_YN             = "";
        this.svmnIcon_YN            = "";
        this.giftIcon_YN            = "";
        this.mblSpprcIcon_YN        = "";
        this.ItOnlyBrnd_YN          = "";
        this.onIOnlySale_YN         = "";
        this.dfsOnly_YN             = "";
        this.newPrd_YN              = "";
        this.bestPrd_YN             = "";
        this.bf3hrshpCD             = "";
        this.cpnAply_YN             = "";
        this.svmnUseRt              = "";
        this.prdOptItemCD           = "";
        this.fIteCD                 = "";
        this.brandNo                = "";
        this.shopSubTpCd            = "";
        this.eventCd                = "";
        this.curPageNo              = DEFAULT_PAGE_NO;
        this.spell_YN               = "";

        clearHash();
    }

    public void setBf7ddshpUseYN(Boolean is) {

        bf7ddshpUseYN = is ? "Y" : "";
    }
    public boolean isBf7ddshpUseYN() {

        return "Y".equals(bf7ddshpUseYN);
    }



    /**
     * True when either bound is set, so a one-sided range still counts as a price filter.
     */
    public boolean isDisCount() {
        return !this.priceMin.isEmpty() || !this.priceMax.isEmpty();
    }

    public void removeSearch(String data) {
        String[] removeList = requeryTemp.split("&&@@");
        requeryTemp = "";
        for(String item : removeList){
            if(!item.equals(data)){
                setReSearch(item);
            }
        }

        if(requeryTemp.isEmpty()){
            this.requery = "";
            this.rt = "";
        }

    }

    public void setReSearch(String data) {

        if(!requeryTemp.isEmpty()){
            requeryTemp += "&&@@"+data;
        }else {
            requeryTemp = data;
        }

        this.rt = "1";
        this.requery = this.requeryTemp.replaceAll("&&@@", "");

    }


    /**
     * Builds the chip list in a fixed order: re-search terms, then the given categories, then sold
     * out, 3-hour, price, dream money, gift, toto, discount rate and the reserve chips. A null
     * categoryList is skipped.
     */
    public List<PoaDepth> getFilterList(Context context, ArrayList<PoaDepth> categoryList) {


        ArrayList<PoaDepth> list = new ArrayList<>();

        if(!this.requeryTemp.isEmpty()){
            for(String item : this.requeryTemp.split("&&@@")){
                PoaDepth data = new PoaDepth("",item,"","");
                data.setListType(FilterType.RE_SEARCH);
                list.add(data);
            }
        }
        if (categoryList != null) {
            list.addAll(categoryList);
        }

        if (isSoldOut()) {

            String value = context.getString(ResourceIds3.sold_out);
            PoaDepth data = new PoaDepth("", value, "", "");
            data.setListType(FilterType.SOLD_OUT);
            list.add(data);
        }

        if (isBefore3()) {

            String value = context.getString(ResourceIds3.before_3_hours);
            PoaDepth data = new PoaDepth("", value, "", "");
            data.setListType(FilterType.BEFORE3);
            list.add(data);
        }

        if (isDisCount()) {
            // Empty bounds are shown as they are: priceMin "10" with an empty priceMax gives
            // "$10~$".
            String value =  "$" +this.priceMin+"~$"+this.priceMax;
            PoaDepth data = new PoaDepth("", value, "", "");
            data.setListType(FilterType.PRICE);
            list.add(data);
        }

        if (isDramMoney()) {

            String value = context.getString(ResourceIds3.dream_money);
            PoaDepth data = new PoaDepth("", value, "", "");
            data.setListType(FilterType.DREAM_MONEY);
            list.add(data);
        }

        if (isGift()) {

            String value = context.getString(ResourceIds3.gift);
            PoaDepth data = new PoaDepth("", value, "", "");
            data.setListType(FilterType.GIFT);
            list.add(data);
        }
        //토토
        if (isToto()) {

            String value = context.getString(ResourceIds3.toto);
            PoaDepth data = new PoaDepth("", value, "", "");
            data.setListType(FilterType.TOTO);
            list.add(data);
        }

        // Adds a chip only when the discount-rate depth has a non-empty name. filterReset replaces
        // dscntRt with a new PoaDepth.
        if(!dscntRt.getName().isEmpty()){

            PoaDepth data = new PoaDepth(dscntRt.getName(),dscntRt.getDispName(),"","");
            data.setListType(FilterType.DISCOUNT);
            list.add(data);
        }

        // In buy-reserve mode, one combined chip appears only when both flags are set. Otherwise
        // each flag gets its own chip.
        if(buyReserve){
            if (isBf7ddshpUseYN() && isJjgYN()) {
                String value =  context.getString(ResourceIds3.reserve_now_on_sale);
                PoaDepth data = new PoaDepth("", value, "", "");
                data.setListType(FilterType.RESERVE_BUYING);
                list.add(data);
            }
        }else{
            if (isBf7ddshpUseYN()) {
                String value =  context.getString(ResourceIds3.pre_order);
                PoaDepth data = new PoaDepth("", value, "", "");
                data.setListType(FilterType.PRE_ORDER);
                list.add(data);
            }
            if (isJjgYN()) {

                String value = context.getString(ResourceIds3.sold_out);
                PoaDepth data = new PoaDepth("", value, "", "");
                data.setListType(FilterType.RESERVE_SOLD_OUT);
                list.add(data);
            }
        }



        return list;
    }

    /**
     * Resets the filters, sort and paging, then picks the collection and page size for tabs 0 to
     * 3. Any other position keeps the previous collection and listCount.
     */
    public void tabChange(int tabPosition) {

        this.filterReset();

        this.sortPosition = 0;
        this.sort = tabPosition == 2 ? "DATE/DESC" : "RANK/DESC";
        this.startCount = START_COUNT;

        if (tabPosition == 0) {
            this.collection = SearchResultPublicItem.COLLECTION_GOODS;
            this.listCount = DEFAULT_LIST_COUNT;
        } else if (tabPosition == 1) {
            this.collection = SearchResultPublicItem.COLLECTION_OFF;
            this.listCount = DEFAULT_LIST_COUNT;
        } else if (tabPosition == 2) {
            this.collection = SearchResultPublicItem.COLLECTION_THEMA;
            this.listCount = DEFAULT_CONTENT_COUNT;
        } else if (tabPosition == 3) {
            this.collection = SearchResultPublicItem.COLLECTION_EVENT;
            this.listCount = DEFAULT_SEARCH_EVENT_COUNT;
        }
    }

    /**
     * An empty code matches any category level that is unset.
     */
    public boolean isSelectCategory(String code) {

        return tcatCD.equals(code) || mcatCD.equals(code) || scatCD.equals(code);
    }

    public boolean isCategoryAll() {
        return tcatCD.equals("") && mcatCD.equals("") && scatCD.equals("");
    }


    public void setJjgYN(Boolean is) {

        jjgYN = is ? "Y" : "";
    }

    public boolean isJjgYN() {

        return "Y".equals(jjgYN);
    }

    /**
     * position must be between 0 and 6, because List.get throws IndexOutOfBoundsException outside
     * that range. The order matches getSortGoodsData.
     */
    public void setSortGoodsList(int position) {

        List<String> tempList = new ArrayList<>();
        tempList.add("RANK/DESC");
        tempList.add("ORD_QTY/DESC");
        tempList.add("MO_GRD_AMT/ASC");
        tempList.add("MO_GRD_AMT/DESC");
        tempList.add("MO_DSCNT_RT/DESC");
        tempList.add("AVG_SRC/DESC");
        tempList.add("DATE/DESC");

        this.sortPosition = position;
        this.sort = tempList.get(position);
    }


    /**
     * position must be between 0 and 4. The order matches getSortOffGoodsData.
     */
    public void setSortOffGoodsList(int position) {

        List<String> tempList = new ArrayList<>();
        tempList.add("RANK/DESC");
        tempList.add("MO_GRD_AMT/ASC");
        tempList.add("MO_GRD_AMT/DESC");
        tempList.add("MO_DSCNT_RT/DESC");
        tempList.add("DATE/DESC");

        this.sortPosition = position;
        this.sort = tempList.get(position);
    }

    /**
     * position must be 0 or 1.
     */
    public void setSortContentEvent(int position) {

        List<String> tempList = new ArrayList<>();
        tempList.add("RANK/DESC");
        tempList.add("DATE/DESC");

        this.sortPosition = position;
        this.sort = tempList.get(position);
    }

    /**
     * Only changes which reserve chips getFilterList builds. Passing null fails on unboxing.
     */
    public void setBuyReserve(Boolean is) {

        buyReserve = is;
    }

    public boolean isBuyReserve() {
        return buyReserve;
    }
}

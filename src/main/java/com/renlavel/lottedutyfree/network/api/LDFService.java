/*
 * Declares the app's HTTP API as a Retrofit interface. Each abstract method maps one server path,
 * resolved against the Retrofit base URL, to a typed Call whose body the configured converter
 * parses into the named response class. No request is made until a caller gets an implementation
 * from Retrofit.create and runs a returned Call with execute or enqueue. A Call object runs only
 * once, so repeating a request needs clone or a fresh method call. Values reach the server in
 * three ways: @Query values appended to the URL, @Field values sent as a form-encoded body, and
 * @Body objects serialized whole.
 */
package com.renlavel.lottedutyfree.network.api;

import com.google.gson.JsonObject;
import com.renlavel.lottedutyfree.brand.model.BrandSearchResponse;
import com.renlavel.lottedutyfree.category.model.CategoryResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.BeforeShop;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.common.data.BrandFilterInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.BrandFilterList;
import com.renlavel.lottedutyfree.common.data.sub_data.BuyOptionInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.CartLayerPop;
import com.renlavel.lottedutyfree.common.data.CommonCode;
import com.renlavel.lottedutyfree.common.data.EventDisplayCode;
import com.renlavel.lottedutyfree.common.data.EventDisplayList;
import com.renlavel.lottedutyfree.common.data.sub_data.GoodsBenefit;
import com.renlavel.lottedutyfree.common.data.sub_data.HotSale;
import com.renlavel.lottedutyfree.common.data.IntrstAjaxResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.MemberBenefit;
import com.renlavel.lottedutyfree.common.data.NativeErrorHistoryRequest;
import com.renlavel.lottedutyfree.common.data.PrdRwhsgNtcRegYnInfoResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.common.data.Recobell;
import com.renlavel.lottedutyfree.common.data.beforeshop.BeforeShopList;
import com.renlavel.lottedutyfree.common.data.beforeshop.CntryDprtPlcInfo;
import com.renlavel.lottedutyfree.common.data.beforeshop.DepartInfoRequest;
import com.renlavel.lottedutyfree.common.data.beforeshop.OrderAvailable;
import com.renlavel.lottedutyfree.common.data.best.BestList;
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CurFormatRequest;
import com.renlavel.lottedutyfree.common.data.dto.cart.response.CurFormatResponse;
import com.renlavel.lottedutyfree.common.data.dto.cart.request.PrdOptPrcRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.RegisterCartPrdResponse;
import com.renlavel.lottedutyfree.common.data.customerbenefit.CustomerBenefit;
import com.renlavel.lottedutyfree.common.data.filter.ReloadBrandCategory;
import com.renlavel.lottedutyfree.common.data.hotsale.HotSaleListRequest;
import com.renlavel.lottedutyfree.common.data.hotsale.HotSaleProductList;
import com.renlavel.lottedutyfree.home.data.EchoSessInfo.NativeEchoSessionResponse;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.data.HomeSearchAdv;
import com.renlavel.lottedutyfree.home.data.sub_data.InitDomainInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.MbrMblInfoResponse;
import com.renlavel.lottedutyfree.home.data.RecommandOption;
import com.renlavel.lottedutyfree.home.data.TodaySpecial;
import com.renlavel.lottedutyfree.home.data.app.AppVerInfo;
import com.renlavel.lottedutyfree.home.data.barcode.BarcodeScanInfo;
import com.renlavel.lottedutyfree.home.data.best.BestPrdResponseInfo;
import com.renlavel.lottedutyfree.home.data.best.ChinaBestPrdResponseInfo;
import com.renlavel.lottedutyfree.main.maincommon.data.dto.close.AppCloseInfo;
import com.renlavel.lottedutyfree.home.data.topbannerevent.MbrNtcTntfInfoList;
import com.renlavel.lottedutyfree.home.locale.JapanLocaleInfo;
import com.renlavel.lottedutyfree.home.locale.LocaleDepartInfo;
import com.renlavel.lottedutyfree.productdetail.data.IntrstYn;
import com.renlavel.lottedutyfree.productdetail.data.PersonalAjax;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOpt2ListResponse;
import com.renlavel.lottedutyfree.productdetail.data.PrdDetailInfoAjax;
import com.renlavel.lottedutyfree.productdetail.data.PrdDetailNative;
import com.renlavel.lottedutyfree.productdetail.data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.PrdTypeInfo;
import com.renlavel.lottedutyfree.productdetail.data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.TpSctCdRequest;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse;
import com.renlavel.lottedutyfree.productdetail.data.gwp.BrandGwpEventListResponse;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAsReviewStatusResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewResponse;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo;
import com.renlavel.lottedutyfree.search.model.AutoSearchList;
import com.renlavel.lottedutyfree.search.model.SearchList;
import com.renlavel.lottedutyfree.search.model.StoreGuide;
import com.renlavel.lottedutyfree.search.resultmodel.SearchResultList;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkInfoRsltResData;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkMyListData;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkReppleListData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSrchCond;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtAwsTranscoderCmpltList;
import com.renlavel.lottedutyfree.triptalk.data.GetEvtTripTalkBbCmntList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkCheckNtc;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkInfo;
import com.renlavel.lottedutyfree.triptalk.data.GetEvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.GetEvtTripTalkMyActivityList;
import com.renlavel.lottedutyfree.triptalk.data.GetEvtTripTalkNtcList;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbCmntDel;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbCmntReg;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbComplete;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbDel;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbReg;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbcRecommDel;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbcRecommReg;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkDel;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkListBbSharePrms;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkMbJoinAgr;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkVideoConv;
import com.renlavel.lottedutyfree.triptalk.data.sub.evtTripTalkListRsltResDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods are grouped loosely by path prefix: header, display, search, product, main, common and
 * triptalk. Several methods hit the same path with different declared result types, and in those
 * cases the declared type decides which class the same JSON is parsed into.
 */
public interface LDFService {
    @Headers({"Content-Type: application/json"})
    @GET("main.json")
    Call<HomeInfo> getMainInfo();

    /**
     * There are no parameters, so every call sends an identical request, and the reply is parsed
     * into InitDomainInfo.
     */
    @Headers({"Content-Type: application/json"})
    @GET("init.json")
    Call<InitDomainInfo> getInitDomainInfo();

    /**
     * Retrofit URL-encodes each query value and drops any parameter whose argument is null. A null
     * keyword therefore sends the request without searchWord, but still sends isndLang and isndChr
     * if they are set.
     */
    @GET("header/sub/cateBrndSearchAjax.json")
    Call<BrandSearchResponse> brandSearch(
            @Query("searchWord") String keyword,
            @Query("isndLang") String curLang,
            @Query("isndChr") String isndChr
    );

    /**
     * This uses the same BrandSearchResponse type as brandSearch, but on a different path and with
     * no query, so both results go through one parser.
     */
    @GET("header/sub/cateBrndSearch.json")
    Call<BrandSearchResponse> cateBrandSearch();

    /**
     * Call<Void> discards the response body, so a caller can only check the HTTP status or the
     * failure callback.
     */
    @GET("header/sub/changeLang.json")  // 언어 변경 API
    Call<Void> changeLang(@Query("changeLang") String lang);

    /**
     * changeLang and changeCntry travel together in one request, while changeLang above sends only
     * the language. The reply is parsed as JapanLocaleInfo.
     */
    @GET("header/sub/cngLangCntry.json")
    Call<JapanLocaleInfo> cngLangCntry(@Query("changeLang") String lang, @Query("changeCntry") String country);

    /**
     * A Call<String> needs a converter that can produce a String, such as a scalars converter. The
     * raw body comes back without any model mapping.
     */
    @GET("header/sub/setDprtCd.json")
    Call<String> setDprtCd(@Query("changeDprtCd") String departCode);

    /**
     * There are no arguments, so nothing in the URL varies between calls. The reply is parsed as
     * LocaleDepartInfo.
     */
    @GET("header/sub/getDepartInfoAjax.json")
    Call<LocaleDepartInfo> getDepartInfoAjax();

    /**
     * No arguments; the reply is parsed into CategoryResponse from the category model package.
     */
    @GET("header/sub/getCategoryList.json")
    Call<CategoryResponse> getCategoryList();

    @GET("display/beforeShop/getBeforeShopPrdListAjax.json?searchKeyword=L")
    Call<BeforeShopList> getBeforeShopPrdListAjax(@Query("lodfsAdltYn") String lodfsAdltYn, @Query("sortStdCd") String sortStdCd, @Query("dprtPlcCdArr") String dprtPlcCdArr, @Query("cntPerPage") int cntPerPage, @Query("curPageNo") int curPageNo, @Query("cateNoList") String cateNoList, @Query("brndNoList") String brndNoList, @Query("prcRngCd") String prcRngCd, @Query("viewType01") String viewType01);

    @POST("display/beforeShop/getReloadBrndFilter.json")
    Call<BrandFilterList> getReloadBrndFilter(@Body ReloadBrandCategory reloadBrandCategory);

    /**
     * The request and the response share the type CntryDprtPlcInfo. One instance is sent, and the
     * reply is parsed into a separate instance of the same class.
     */
    @POST("display/beforeShop/getCntryDprtPlcInfoAjax.json")
    Call<CntryDprtPlcInfo> getCntryDprtPlcInfoAjax(@Body CntryDprtPlcInfo cntryDprtPlcInfo);

    /**
     * Posts a DepartInfoRequest as the body and parses the reply as OrderAvailable.
     */
    @POST("display/beforeShop/getOrderAvailableAjax.json")
    Call<OrderAvailable> getOrderAvailableAjax(@Body DepartInfoRequest departInfoRequest);

    /**
     * Five query values are sent: prdNo, treDpth and dispShopNo1 to dispShopNo3. The four regist
     * methods using GET further down take the same five values in the same order, so one set of
     * arguments can be passed to each.
     */
    @GET("display/cartLayerPop.json")
    Call<CartLayerPop> cartLayerPop(@Query("prdNo") String prdNo, @Query("treDpth") String treDpth, @Query("dispShopNo1") String dispShopNo1, @Query("dispShopNo2") String dispShopNo2, @Query("dispShopNo3") String dispShopNo3);

    /**
     * No arguments; the reply is parsed into HotSale from the sub_data package.
     */
    @GET("display/hotSale.json")
    Call<HotSale> hotSale();

    /**
     * The whole HotSaleListRequest is serialized as the body, and the list comes back as
     * HotSaleProductList.
     */
    @POST("display/hotSale/getHotSaleListAjax.json")
    Call<HotSaleProductList> getHotSaleListAjax(@Body HotSaleListRequest hotSaleListRequest);

    /**
     * This matches getReloadBrndFilter in both request and result type and differs only in path.
     * Callers choose between them by which section is showing the filter.
     */
    @POST("display/hotSale/getReloadBrndFilter.json")
    Call<BrandFilterList> getHotSaleReloadBrndFilter(@Body ReloadBrandCategory reloadBrandCategory);

    /**
     * No arguments; display/appEnd.json is parsed into AppCloseInfo.
     */
    @GET("display/appEnd.json")
    Call<AppCloseInfo> getAppCloseInfo();

    /**
     * A Call<Integer> relies on the converter reading a bare numeric body. The country and
     * language arguments go out as pCntry and pLang.
     */
    @GET("footer/sub/getBaseketCnt.json")
    Call<Integer> getBasketCnt(@Query("pCntry") String country, @Query("pLang") String language);

    /***
     * Gift, Promotion Event call
     * @param evtDispTpCd Event Type
     */
    @FormUrlEncoded
    @POST("display/event/getGoodsEvtList.json")
    Call<EventDisplayList> getGoodsEvtList(@Field("evtDispTpCd") String evtDispTpCd,
                                           @Field("evtDispSctCd") String evtDispSctCd,
                                           @Field("brandNoList") String brandNoList,
                                           @Field("categoryNoList") String categoryNoList);

    @GET("common/sub/getstMblAppVerApp.json")
    @Headers({"Content-Type: application/json"})
    Call<AppVerInfo> getStMblAppVerInfo(@Query("osSctCd") String osSctCd, @Query("appVer") String version);

    /**
     * 통합 검색
     * @param searchWord 검색어
     * @param collection 컬렉션
     * @param listCount 리스트 카운트
     * @param sort 소팅
     * @param tcatCD 상위 카테고리
     */
    @GET("search.json")
    Call<SearchResultList> getSearchInfo(@Query("comSearchWord") String searchWord,
                                               @Query("comCollection") String collection,
                                               @Query("comListCount") int listCount,
                                               @Query("comSort") String sort,
                                               @Query("comTcatCD") String tcatCD);

    /**
     * 통합 검색, with the spelling-correction flag (comSpell_YN, as common.data.network.api.LDFService.getSearchInfo)
     */
    @GET("search.json")
    Call<SearchResultList> getSearchResult(@Query("comSearchWord") String searchWord,
                                           @Query("comCollection") String collection,
                                           @Query("comListCount") int listCount,
                                           @Query("comSort") String sort,
                                           @Query("comTcatCD") String tcatCD,
                                           @Query("comSpell_YN") String spellYn);


    /**
     * 상품 검색
     * @param searchWord 검색어
     * @param collection 컬렉션
     * @param listCount 리스트 카운트
     * @param sort 소팅
     * @param tcatCD 상위 카테고리
     * @param mcatCD 하위 카테고리
     * @param priceMin 최저가
     * @param priceMax 최고가
     * @param ltOnlyBrnd_YN 한정 브랜드 여부
     * @param newPrd_YN 신상품 여부 - N/Y
     * @param bestPrd_YN BEST N/Y
     * @param flteCD    - 필터 코드
     * @param brndNo - 브랜드 번호
     */
    @GET("search/tabSearchAjax.json")
    Call<SearchResultList> getTabSearchResult(@Query("searchWord")String searchWord,
                                                 @Query("collection")String collection,
                                                 @Query("startCount")int startCount,
                                                 @Query("listCount")int listCount,
                                                 @Query("sort")String sort,
                                                 @Query("curPageNo")int curPageNo,
                                                 @Query("tcatCD")String tcatCD,
                                                 @Query("mcatCD")String mcatCD,
                                                 @Query("scatCD")String scatCD,
                                                 @Query("priceMin")String priceMin,
                                                 @Query("priceMax")String priceMax,
                                                 @Query("erpPrdGenVal_YN")String erpPrdGenVal_YN,
                                                 @Query("hsaleIcon_YN")String hsaleIcon_YN,
                                                 @Query("saleIcon_YN")String saleIcon_YN,
                                                 @Query("cpnIcon_YN")String cpnIcon_YN,
                                                 @Query("svmnIcon_YN")String svmnIcon_YN,
                                                 @Query("giftIcon_YN")String giftIcon_YN,
                                                 @Query("mblSpprcIcon_YN")String mblSpprcIcon_YN,
                                                 @Query("ltOnlyBrnd_YN")String ltOnlyBrnd_YN,
                                                 @Query("onlOnlySale_YN")String onlOnlySale_YN,
                                                 @Query("dfsOnly_YN")String dfsOnly_YN,
                                                 @Query("newPrd_YN")String newPrd_YN,
                                                 @Query("bestPrd_YN")String bestPrd_YN,
                                                 @Query("bf3hrshpCD")String bf3hrshpCD,
                                                 @Query("so_YN")String so_YN,
                                                 @Query("cpnAply_YN")String cpnAply_YN,
                                                 @Query("svmnUseRt")String svmnUseRt,
                                                 @Query("prdOptItemCD")String prdOptItemCD,
                                                 @Query("flteCD")String flteCD,
                                                 @Query("brndNo")String brndNo,
                                                 @Query("eventCd")String eventCd,
                                                 @Query("requery")String requery,
                                                 @Query("rt")String rt,
                                                 @Query("spell_YN")String spell_YN);

    /**
     * No arguments; the reply is parsed into HomeSearchAdv.
     */
    @GET("search/sub/getSchwndwAdvInfo.json")
    Call<HomeSearchAdv> getSearchAdvInfo();

    /**
     * This overloads getSearchInfo by parameter list. This version takes only loginYn and returns
     * SearchList, while the five-argument version calls search.json, and Java picks the overload
     * by argument count and types. The pairs tabOrder, fstFlag and bypass are fixed in the path,
     * and loginYn is appended after them.
     */
    @GET("search/sub/autoCompleteLayer.json?tabOrder=rKeyword&fstFlag=Y&bypass=Y")
    Call<SearchList> getSearchInfo(@Query("loginYn") String loginYn);

    /**
     * Only searchKeyword is sent, and a null keyword leaves it out. Each new keyword needs a new
     * Call, because a Call cannot be re-run.
     */
    @GET("search/sub/autoComplete.json?")
    Call<AutoSearchList> getAutoListInfo(@Query("searchKeyword") String keyword);

    // 상품 bar code 검색
    @GET("search/getPrdBarcodeScanInfo.json")
    Call<BarcodeScanInfo> getPrdBarcodeScanInfo(@Query("barcode") String barCode);

    // 상품 상세
    @GET("product/productDetailNative.json")
    Call<PrdDetailNative> productDetailNative(@Query("prdNo") String prdNo,
                                                     @Query("prdOptNo") String prdOptNo,
                                                     @Query("adltPrdYn") String flag);

    /**
     * This takes the same three query values as productDetailNative, but the reply is parsed as
     * ProductDetail. The Java parameter named flag goes out as adltPrdYn, so the wire name is what
     * the server reads, not the argument name.
     */
    @GET("product/productDetail.json")
    Call<ProductDetail> productDetail(@Query("prdNo") String prdNo,
                                             @Query("prdOptNo") String prdOptNo,
                                             @Query("adltPrdYn") String flag);

    /**
     * Here flag is sent as returnUrl. flagList is a List, which Retrofit expands into one
     * prdOptNoList pair per element in list order, and an empty list adds no pair. For example,
     * ["1","2"] gives prdOptNoList=1&prdOptNoList=2.
     */
    @GET("product/productDetailInfoAjax.json")
    Call<PrdDetailInfoAjax> productDetailInfoAjax(@Query("prdNo") String prdNo,
                                                         @Query("prdOptNo") String prdOptNo,
                                                         @Query("returnUrl") String flag,
                                                         @Query("prdOptNoList") List<String> flagList);
    /**
     * The argument named empty is sent as the prdNo query value, and the reply is parsed as
     * PrdTypeInfo.
     */
    @GET("product/getPrdNoToBrndInfo.json")
    Call<PrdTypeInfo>
    isNativeProductDetail(@Query("prdNo") String empty);

    /**
     * The pairs mblDvcSctCd and previewYn are fixed in the path. prdNo and prdOptNo follow, then
     * one prdOptNoList pair per element of prdOptNos. For example, a list of two values adds two
     * prdOptNoList pairs after prdOptNo.
     */
    @GET("product/productDetailBtmInfoAjax.json?mblDvcSctCd=01&previewYn=")
    Call<BrandGwpEventListResponse>
    getRequestProductGift(@Query("prdNo") String prdNo, @Query("prdOptNo") String prdOptNo, @Query("prdOptNoList") List<String> prdOptNos);

    /**
     * As in isNativeProductDetail, the argument named empty is sent as prdNo, and the reply is
     * parsed as PrdAsReviewStatusResponse.
     */
    @GET("product/getPrdasStatsInfo.json")
    Call<PrdAsReviewStatusResponse>
    getPrdasStatsInfo(@Query("prdNo") String empty);

    /**
     * A Call<String> hands back the raw body for the caller to read. The four query values are
     * prdNo, prdOptGrpCd, prdOptItemCd and addInptVal.
     */
    @GET("product/getPrdChocOpt2PrdOptNoAjax.json")
    Call<String>
    getPrdChocOpt2PrdOptNoAjax(@Query("prdNo") String prdNo, @Query("prdOptGrpCd") String prdOptGrpCd, @Query("prdOptItemCd") String prdOptItemCd, @Query("addInptVal") String addInptVal);

    //구매시 옵션 정보 조회
    @GET("display/getOptionBuyInfo.json?")
    Call<BuyOptionInfo> getOptionBuyInfo(@Query("prdNo") String prdNo, @Query("prdOptNo") String prdOptNo);

    /* 상품 선택 옵션 및 결과 가격 정보 (same endpoint as common.data.network.api.LDFService.getPrdDtlPromInfoAjaxForPrice) */
    @POST("product/getPrdDtlPromInfoAjaxForPrice.json?returnUrl=productNew/common/fragments/prdActionBarOptRst")
    Call<com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductAmtForm> getPrdDtlPromInfoForPrice(@Body Prd prd, @Query("qty") String qty);

    /* Necktie 상품 옵션 결과 가격 정보 (same endpoint as common.data.network.api.LDFService.getNecktiePrdDtlPromInfoAjax) */
    @POST("product/getNecktiePrdDtlPromInfoAjax.json?returnUrl=productNew/common/fragments/prdOptRstPrcInfo")
    Call<com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductAmtForm> getNecktiePrdDtlPromInfo(@Body com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsNecktieInfo pcsNecktieInfo);


    @POST("product/getPrdChocOpt2List.json")
    Call<PrdChocOpt2ListResponse>
    getPrdChocOpt2List(@Query("prdNo") String prdNo, @Query("prdOptGrpCd") String prdOptGrpCd, @Query("prdOptItemCd") String prdOptItemCd, @Query("addInptVal") String removeParam);

    // Q&A 리스트
    @GET("product/prdQnaInnerList.json")
    Call<QnaResponse>
    prdQnaInnerList(@Query("prdNo") String prdNo,
                    @Query("prdOptNo") String prdOptNo,
                    @Query("sortSeqSct") String sortSeqSct,
                    @Query("pagingInfo.curPageNo") int pagingInfoCurPageNo,
                    @Query("pagingInfo.cntPerPage") int pagingInfoCntPerPage,
                    @Query("prdChocOptCnt") int prdChocOptCnt,
                    @Query("prdSimpleInfo.prdOptNo") String prdSimpleInfoPrdOptNo,
                    @Query("prdInqTpCd") String prdInqTpCd,
                    @Query("prdOptGrpCd") String prdOptGrpCd,
                    @Query("prdOptItemCd") String prdOptItemCd,
                    @Query("addInptVal") String addInptVal,
                    @Query("option1Val") String option1Val,
                    @Query("option2Val") String option2Val,
                    @Query("prdOptYnChk") String prdOptYnChk);


    /**
     * prdChocOptCnt is an int, so it is always in the URL, even when it is 0. The three String
     * values are dropped when null.
     */
    @GET("product/prdQnaList.json")
    Call<QnaHeaderResponse>
    prdQnaList(@Query("prdNo") String prdNo, @Query("prdOptYn") String prdOptYn, @Query("prdTpSctCd") String prdTpSctCd, @Query("prdChocOptCnt") int prdChocOptCnt);

    /**
     * Sends a single prdNo and parses the reply as IntrstYn.
     */
    @GET("product/getIntrstPrdYn.json")
    Call<IntrstYn>
    getIntrstYn(@Query("prdNo") String prdNo);


    /**
     * The result type IntrstAjaxResponse is shared with setIntrstAjax further down, so both
     * replies are parsed into the same class.
     */
    @GET("product/setIntrstPrdInfo.json")       // 찜하기 설정
    Call<IntrstAjaxResponse>
    setIntrstPrdInfo(@Query("prdNo") String prdNo);


    /**
     * pagingCurPageNo is a long and pagingCntPerPage is an int. Both are primitives, always sent,
     * and written in decimal, so 3 and 10 give pagingInfo.curPageNo=3&pagingInfo.cntPerPage=10.
     * The dotted names go out literally, because a dot is an unreserved character and is not
     * percent-encoded. prdChocOptCnt is also a primitive, while every String value is omitted when
     * null.
     */
    @GET("product/prdasInnerList.json")         // 사용자 리뷰 리스트
    Call<ReviewResponse>
    prdAsInnerList(@Query("prdNo") String prdNo,
                   @Query("prdOptNo") String prdOptNo,
                   @Query("erpPrdNo") String erpPrdNo,
                   @Query("prdTpSctCd") String prdTpSctCd,
                   @Query("sortSeqTp") String sortSeqTp,
                   @Query("pagingInfo.curPageNo") long pagingCurPageNo,
                   @Query("pagingInfo.cntPerPage") int pagingCntPerPage,
                   @Query("prdasRegCnt") String prdasRegCnt,
                   @Query("prdDlvFinCnt") String prdDlvFinCnt,
                   @Query("prdSimpleInfo.prdOptNo") String prdSimpleInfoPrdOptNo,
                   @Query("prdChocOptCnt") int prdChocOptCnt,
                   @Query("dvcCd") String dvcCd,
                   @Query("prdOptYnChk") String prdOptYnChk,
                   @Query("sortSeqSct") String sortSeqSct,
                   @Query("prdOptGrpCd") String prdOptGrpCd,
                   @Query("prdOptItemCd") String prdOptItemCd,
                   @Query("addInptVal") String addInptVal,
                   @Query("option1Val") String option1Val,
                   @Query("option2Val") String option2Val,
                   @Query("atchYn") String atchYn,
                   @Query("ordYn") String ordYn,
                   @Query("genSctCd") String genSctCd,
                   @Query("ageGrpCdList") String ageGrpCdList);


    /**
     * prdChocOptCnt and avgScr are ints and always appear in the URL. prdasCnt is passed as a
     * String, so it can be left out by passing null.
     */
    @GET("product/prdasList.json")          // 사용자 리뷰 헤더
    Call<ReviewHeaderResponse>
    prdAsList(@Query("prdNo") String prdNo,
              @Query("prdChocOptCnt") int prdChocOptCnt,
              @Query("avgScr") int avgScr,
              @Query("prdOptYn") String prdOptYn,
              @Query("prdTpSctCd") String prdTpSctCd,
              @Query("prdasCnt") String prdasCnt);

    /**
     * The body is a Gson JsonObject, so the caller sets its keys at runtime rather than filling a
     * fixed request class. setNativeEchoSession uses the same approach.
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/sub/setMbrMblMachInfo.json")
    Call<MbrMblInfoResponse> setMbrBmlMachInfo(@Body JsonObject body);

    /**
     * This posts to a triptalk path, though it sits ahead of the TRIPTALK divider. The reply is
     * parsed into evtTripTalkListRsltResDTO from the sub package.
     */
    @POST("triptalk/GetEvtAwsTranscoderCmpltList.json")
    Call<evtTripTalkListRsltResDTO>
    getEvtAwsTranscoderCmpltList(@Body GetEvtAwsTranscoderCmpltList body);


    ////////////////////////////////// API 구분 //////////////////////////////////

    @GET("main/sub/getOneDaySalePrd.json")
    Call<TodaySpecial> getTodayInfo();

    /**
     * isChd=Y is fixed in the path, and the method takes no arguments. The result type
     * RecommandOption is also used by setMbrPrdRecomm.
     */
    @GET("main/sub/recommendPopup.json?isChd=Y")
    @Headers({"Content-Type: application/json"})
    Call<RecommandOption> recommendPopup();

    /**
     * srchSct, srchSumCyClCd, srchCatNo and bestStdCd are fixed in the path, so only viewType01
     * varies between calls. getBestPrd below sends the same kind of fields as arguments, on a
     * different path.
     */
    @GET("main/getBestPrdAllAjax.json?srchSct=01&srchSumCyClCd=02&srchCatNo=&bestStdCd=04")
    Call<BestPrdResponseInfo> getAllBestPrd(@Query("viewType01") String viewType);

    /**
     * The path and parameters are identical to getChinaBestPrd; only the declared result type
     * differs. The caller picks the parser by choosing which method to call.
     */
    @GET("main/sub/getBestPrdAjax.json")
    Call<BestPrdResponseInfo> getBestPrd(@Query("srchSct") String srchSct,
                                         @Query("srchCatNo") String srchCatNo,
                                         @Query("bestStdCd") String bestStdCd,
                                         @Query("genOpt") String genOpt,
                                         @Query("ageOpt") String ageOpt,
                                         @Query("srchSumCyClCd") String srchSumCyClCd,
                                         @Query("viewType01") String viewType01);

    /**
     * This sends the same request as getBestPrd, but the reply is parsed into
     * ChinaBestPrdResponseInfo. The fields that class declares decide what is kept from the JSON.
     */
    @GET("main/sub/getBestPrdAjax.json")
    Call<ChinaBestPrdResponseInfo> getChinaBestPrd(@Query("srchSct") String srchSct,
                                                   @Query("srchCatNo") String srchCatNo,
                                                   @Query("bestStdCd") String bestStdCd,
                                                   @Query("genOpt") String genOpt,
                                                   @Query("ageOpt") String ageOpt,
                                                   @Query("srchSumCyClCd") String srchSumCyClCd,
                                                   @Query("viewType01") String viewType01);

    /**
     * prdRecommStdCd is appended after the fixed isChd=Y pair.
     */
    @GET("main/sub/getRecobell.json?isChd=Y")
    Call<Recobell> getRecobell(@Query("prdRecommStdCd") String prdRecommStdCd);

    /**
     * No arguments; the reply is parsed into MemberBenefit.
     */
    @GET("main/getMemberBenefitInfoAjax.json")
    Call<MemberBenefit> getMemberBenefitInfoAjax();

    /**
     * The Java name differs from the path: callers use getMbrNtcTntfInfoList to reach
     * main/getMemberNotiAjax.json.
     */
    @GET("main/getMemberNotiAjax.json")
    Call<MbrNtcTntfInfoList> getMbrNtcTntfInfoList();

    /**
     * This shares the display/beforeShop prefix with getBeforeShopPrdListAjax, which returns the
     * paged product list, while this one parses BeforeShop.
     */
    @GET("display/beforeShop/beforeShopMain.json")
    Call<BeforeShop> beforeShopMain();

    /**
     * No arguments; the reply is parsed into Best from the sub_data package.
     */
    @GET("display/best.json")
    Call<Best> best();

    /**
     * The Java parameter srchViewType01 is sent as viewType01, and srchCat is sent under its own
     * name.
     */
    @GET("display/best/getBrdBestListAjax.json")
    Call<BestList> getBrdBestListAjax(@Query("srchSct") String srchSct, @Query("srchCat") String srchCat, @Query("viewType01") String srchViewType01);

    /**
     * This sends srchSctNo where getBrdBestListAjax sends srchSct. Each wire name has to match
     * what its own path expects, so the two cannot be swapped.
     */
    @GET("display/best/getPrdBestListAjax.json")
    Call<BestList> getPrdBestListAjax(@Query("srchSctNo") String srchSctNo, @Query("bestStdCd") String bestStdCd, @Query("genOpt") String genOpt, @Query("ageOpt") String ageOpt, @Query("srchSumCyClCd") String srchSumCyClCd, @Query("viewType01") String srchViewType01);

    /**
     * Posts the whole EventDisplayCode. filterBrandInfo takes the same class, so one instance can
     * drive both requests.
     */
    @POST("display/event/getEventDisplayList.json")
    Call<EventDisplayList> getEventDisplayList(@Body EventDisplayCode eventDisplayCode);

    /**
     * This shares the EventDisplayCode body with getEventDisplayList and parses the reply as
     * BrandFilterInfo. The path string is the server address and is independent of the Java method
     * name.
     */
    @POST("display/event/fillterBrandInfo.json")
    Call<BrandFilterInfo> filterBrandInfo(@Body EventDisplayCode eventDisplayCode);

    /**
     * goodsBenefit and customerBenefit both take a tabComCd query value but parse into different
     * types.
     */
    @GET("display/event/goodsBenefit.json")
    Call<GoodsBenefit> goodsBenefit(@Query("tabComCd") String tabComCd);

    /**
     * Same query shape as goodsBenefit; the reply is parsed into CustomerBenefit.
     */
    @GET("display/event/customerBenefit.json")
    Call<CustomerBenefit> customerBenefit(@Query("tabComCd") String tabComCd);

    /**
     * This is a POST with both identifiers as query values and no body. The reply is a ProcRslt,
     * the same type delPrdQna and delPrdAs return.
     */
    @POST("product/setPrdasRecomm.json")
    Call<ProcRslt> setPrdAsRecomm(@Query("prdNo") String prdNo, @Query("prdasRegNo") String prdasRegNo);

    /**
     * prdNo and prdInqNo are sent as query values, and the reply is parsed as ProcRslt.
     */
    @POST("product/delPrdQna.json")
    Call<ProcRslt> delPrdQna(@Query("prdNo") String prdNo, @Query("prdInqNo") String prdInqNo);

    /**
     * Only prdasNo is sent; unlike delPrdQna, no prdNo accompanies it.
     */
    @POST("product/delPrdas.json")
    Call<ProcRslt> delPrdAs(@Query("prdasNo") String prdasNo);

    /**
     * registCartPackagePrd, registBuyNowPackage, registCartPrdOptN and registBuyNowOptN share
     * these five query values and the RegisterCartPrdResponse result, and they differ only in
     * path.
     */
    @GET("display/registCartPackagePrd.json")
    Call<RegisterCartPrdResponse> registCartPackagePrd(@Query("prdNo") String prdNo, @Query("treDpth") String treDpth, @Query("dispShopNo1") String dispShopNo1, @Query("dispShopNo2") String dispShopNo2, @Query("dispShopNo3") String dispShopNo3);

    /**
     * Same five query values as registCartPackagePrd, sent to the buy-now package path.
     */
    @GET("display/registBuyNowPackage.json")
    Call<RegisterCartPrdResponse> registBuyNowPackage(@Query("prdNo") String prdNo, @Query("treDpth") String treDpth, @Query("dispShopNo1") String dispShopNo1, @Query("dispShopNo2") String dispShopNo2, @Query("dispShopNo3") String dispShopNo3);

    /**
     * Same five query values, sent to the registCartPrdOptN path.
     */
    @GET("display/registCartPrdOptN.json")
    Call<RegisterCartPrdResponse> registCartPrdOptN(@Query("prdNo") String prdNo, @Query("treDpth") String treDpth, @Query("dispShopNo1") String dispShopNo1, @Query("dispShopNo2") String dispShopNo2, @Query("dispShopNo3") String dispShopNo3);

    /**
     * Same five query values, sent to the registBuyNowOptN path.
     */
    @GET("display/registBuyNowOptN.json")
    Call<RegisterCartPrdResponse> registBuyNowOptN(@Query("prdNo") String prdNo, @Query("treDpth") String treDpth, @Query("dispShopNo1") String dispShopNo1, @Query("dispShopNo2") String dispShopNo2, @Query("dispShopNo3") String dispShopNo3);

    /**
     * Unlike the GET variants above, registBuyNow and registCartPrd send their data as a
     * serialized body object.
     */
    @POST("display/registBuyNow.json")
    Call<RegisterCartPrdResponse> registBuyNow(@Body CartBuyInfoRequest cartBuyInfoRequest);

    /**
     * Serializes CartInfoRequest as the body and parses the reply into the same
     * RegisterCartPrdResponse as the other regist methods.
     */
    @POST("display/registCartPrd.json")
    Call<RegisterCartPrdResponse> registCartPrd(@Body CartInfoRequest cartInfoRequest);

    /**
     * getCurFormat and getPrdOptPrc post different request types but both parse the reply into
     * CurFormatResponse.
     */
    @POST("display/getCurFormat.json")
    Call<CurFormatResponse> getCurFormat(@Body CurFormatRequest curFormatRequest);

    /**
     * Serializes PrdOptPrcRequest as the body, and the reply is parsed into CurFormatResponse like
     * getCurFormat.
     */
    @POST("display/getPrdOptPrc.json")
    Call<CurFormatResponse> getPrdOptPrc(@Body PrdOptPrcRequest prdOptPrcRequest);

    /**
     * The Java parameter lanCd is sent as langCd, and the other two keep their names on the wire.
     */
    @GET("common/getCommonCodeList.json")
    Call<CommonCode> getCommonCodeList(@Query("comnGrpCode") String comnGrpCode, @Query("langCd") String lanCd, @Query("cntryCd") String cntryCd);

    /**
     * Posts a NativeErrorHistoryRequest as the body and parses the reply as
     * NativeErrorHistoryResponse.
     */
    @POST("common/setNativeAppMstkHist.json")                              // error
    Call<NativeErrorHistoryResponse> setNativeAppMstkHist(@Body NativeErrorHistoryRequest request);

    /**
     * This is a POST with only query values and no body, so prdNo and prdOptNo travel in the URL.
     */
    @POST("product/getReqPrdRwhsgNtcRegYnInfo.json?")
    Call<PrdRwhsgNtcRegYnInfoResponse> getReqPrdRwhsgNtcRegYnInfo(@Query("prdNo") String prdNo, @Query("prdOptNo") String prdOptNo);

    /**
     * The fixed returnUrl value is percent-encoded in the path (%2F for each slash), while
     * getPrdDtlPromInfoForPrice writes its slashes raw. Once decoded, both values contain plain
     * slashes.
     */
    @POST("product/getPrdDtlPromInfoAjax.json?returnUrl=product%2Fcommon%2Ffragments%2FprdNamePriceBenefit")
    Call<PrdDtlPromInfo> getPrdDtlPromInfoAjax(@Body Prd product);

    /**
     * Same free-form JsonObject body as setMbrBmlMachInfo, with the reply parsed as
     * NativeEchoSessionResponse.
     */
    @POST("napp/echoSessInfo.json")
    Call<NativeEchoSessionResponse> setNativeEchoSession(@Body JsonObject body);

    /**
     * Sends one prdNo and parses the reply into PersonalAjax.
     */
    @GET("product/getPrdBtmPersonalAjax.json")
    Call<PersonalAjax> getPrdBtmPersionalAjax(@Query("prdNo") String prdNo);


    /**
     * byPass=Y is fixed in the path, and the reply is parsed as LoginSession.
     */
    @GET("member/sub/getLoginSessAjax.json?byPass=Y")
    Call<LoginSession> getLoginSession();

    /**
     * tpCd=01 is fixed in the path, and objNo and flag are appended after it. The reply type is
     * shared with setIntrstPrdInfo.
     */
    @GET("display/setIntrstAjax.json?tpCd=01")
    Call<IntrstAjaxResponse> setIntrstAjax(@Query("objNo") String objNo, @Query("flag") String flag);

    ///////////////////////////////////// TRIPTALK /////////////////////////////////////////

    @POST("triptalk/GetEvtTripTalkList.json")
    Call<EvtTripTalkList> getEvtTripTalkList(@Body GetEvtTripTalkList body);

    @POST("triptalk/GetEvtTripTalkInfo.json")
    Call<EvtTripTalkInfoRsltResData> getEvtTripTalkInfo(@Body GetEvtTripTalkInfo body);

    /**
     * Posts GetEvtTripTalkMyActivityList and parses EvtTripTalkMyListData.
     */
    @POST("triptalk/GetEvtTripTalkMyActivityList.json")
    Call<EvtTripTalkMyListData> getEvtTripTalkMyActivityList(@Body GetEvtTripTalkMyActivityList body);

    /**
     * Returns CommonProcRslt, like the other Set calls in this group.
     */
    @POST("triptalk/SetEvtTripTalkListBbSharePrms.json")
    Call<CommonProcRslt> setEvtTripTalkListBbSharePrms(@Body SetEvtTripTalkListBbSharePrms body);

    /**
     * Reuses EvtTripTalkList as the reply type, as getEvtTripTalkList, getEvtTripTalkNtcList and
     * getEvtTripTalkMbJoinAgr also do.
     */
    @POST("triptalk/GetEvtTripTalkCheckNtc.json")
    Call<EvtTripTalkList> getEvtTripTalkCheckNtc(@Body GetEvtTripTalkCheckNtc body);

    /**
     * The request class comes from the sub package, unlike the other Set request types here.
     */
    @POST("triptalk/SetEvtTripTalkBbCmntReg.json")
    Call<CommonProcRslt> setEvtTripTalkBbCmntReg(@Body SetEvtTripTalkBbCmntReg body);

    /**
     * Parses the reply into EvtTripTalkReppleListData.
     */
    @POST("triptalk/GetEvtTripTalkBbCmntList.json")
    Call<EvtTripTalkReppleListData> getEvtTripTalkBbCmntList(@Body GetEvtTripTalkBbCmntList body);

    /**
     * Posts SetEvtTripTalkBbCmntDel and parses CommonProcRslt.
     */
    @POST("triptalk/SetEvtTripTalkBbCmntDel.json")
    Call<CommonProcRslt> setEvtTripTalkBbCmntDel(@Body SetEvtTripTalkBbCmntDel body);

    /**
     * setEvtTripTalkBbcRecommReg and setEvtTripTalkBbcRecommDel each send their own request class
     * to their own path and share CommonProcRslt.
     */
    @POST("triptalk/SetEvtTripTalkBbcRecommReg.json")
    Call<CommonProcRslt> setEvtTripTalkBbcRecommReg(@Body SetEvtTripTalkBbcRecommReg body);

    /**
     * Posts SetEvtTripTalkBbcRecommDel and parses CommonProcRslt.
     */
    @POST("triptalk/SetEvtTripTalkBbcRecommDel.json")
    Call<CommonProcRslt> setEvtTripTalkBbcRecommDel(@Body SetEvtTripTalkBbcRecommDel body);

    /**
     * Posts SetEvtTripTalkDel and parses CommonProcRslt.
     */
    @POST("triptalk/SetEvtTripTalkDel.json")
    Call<CommonProcRslt> setEvtTripTalkDel(@Body SetEvtTripTalkDel body);

    /**
     * The Java name setEvtTripTalkBbDe maps to the path SetEvtTripTalkBbDel, so callers must use
     * the Java name as written.
     */
    @POST("triptalk/SetEvtTripTalkBbDel.json")
    Call<CommonProcRslt> setEvtTripTalkBbDe(@Body SetEvtTripTalkBbDel body);

    /**
     * Posts SetEvtTripTalkBbReg and parses CommonProcRslt.
     */
    @POST("triptalk/SetEvtTripTalkBbReg.json")
    Call<CommonProcRslt> setEvtTripTalkBbReg(@Body SetEvtTripTalkBbReg body);

    /**
     * Posts GetEvtTripTalkNtcList and parses the reply into EvtTripTalkList.
     */
    @POST("triptalk/GetEvtTripTalkNtcList.json")
    Call<EvtTripTalkList> getEvtTripTalkNtcList(@Body GetEvtTripTalkNtcList body);

    /**
     * The body type is EvtTripTalkSrchCond from the sub package rather than a dedicated request
     * class, and the reply is parsed as EvtTripTalkList.
     */
    @POST("triptalk/GetEvtTripTalkMbJoinAgr.json")
    Call<EvtTripTalkList> getEvtTripTalkMbJoinAgr(@Body EvtTripTalkSrchCond body);

    /**
     * Posts SetEvtTripTalkMbJoinAgr to the path matching getEvtTripTalkMbJoinAgr's Set
     * counterpart.
     */
    @POST("triptalk/SetEvtTripTalkMbJoinAgr.json")
    Call<CommonProcRslt> setEvtTripTalkMbJoinAgr(@Body SetEvtTripTalkMbJoinAgr body);

    /**
     * Posts SetEvtTripTalkVideoConv and parses CommonProcRslt.
     */
    @POST("triptalk/SetEvtTripTalkVideoConv.json")
    Call<CommonProcRslt> setEvtTripTalkVideoConv(@Body SetEvtTripTalkVideoConv body);

    /**
     * This is the only TRIPTALK method with a static Content-Type header, which is added alongside
     * the serialized body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("triptalk/SetEvtTripTalkBbComplete.json")
    Call<CommonProcRslt> setEvtTripTalkBbComplete(@Body SetEvtTripTalkBbComplete body);

    // 상세 SNS
    @GET("sns/list.json")
    Call<SnsInfo> getSnsList(@Query("snsUrl") String snsUrl);

    /**
     * This uses a GET path despite the set prefix in its name, and its result type RecommandOption
     * matches recommendPopup.
     */
    @GET("main/sub/setMbrPrdRecomm.json")
    Call<RecommandOption> setMbrPrdRecomm(@Query("prdRecommStdCd") String prdRecommStdCd);

    // 스토어 가이드
    @GET("search/sub/getOffListPopup.json?")
    Call<StoreGuide> getStoreGuide(@Query("brndNo") String brndNo, @Query("brndNm") String brndNm);

    /**
     * Serializes TpSctCdRequest as the body and parses the reply into TpSctCdResponse.
     */
    @POST("product/getProductInfoForGaAjax.json")
    Call<TpSctCdResponse> getProductInfoForGaAjax( @Body TpSctCdRequest request);
}

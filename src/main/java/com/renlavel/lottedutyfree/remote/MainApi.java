package com.renlavel.lottedutyfree.remote;

import com.google.gson.JsonObject;
import com.renlavel.lottedutyfree.category.model.CategoryResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.home.data.app.AppVerInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeSearchAdv;
import com.renlavel.lottedutyfree.home.data.sub_data.MbrMblInfoResponse;
import com.renlavel.lottedutyfree.home.data.topbannerevent.MbrNtcTntfInfoList;
import com.renlavel.lottedutyfree.home.display.model.DisplayInfo;
import com.renlavel.lottedutyfree.brand.model.BrandListBody;
import com.renlavel.lottedutyfree.search.model.AutoSearchList;
import com.renlavel.lottedutyfree.search.model.SearchConfigResult;
import com.renlavel.lottedutyfree.search.resultmodel.SearchResultList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailNative;
import com.renlavel.lottedutyfree.selverel.model.SelverelInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's API calls on the mobile web host (see ApiClientFactory).
 */
public interface MainApi {
    /** Asks the server whether the app's signing key (a hash of its certificate) is the shop's. */
    @POST("app/checkSigningKey.json")
    Call<MbrMblInfoResponse> checkSigningKey(@Body JsonObject request);

    /** The app version the store has for this OS ("01" = Android) compared with the one installed. */
    @GET("common/sub/getstMblAppVerApp.json")
    Call<AppVerInfo> getAppVerInfo(@Query("mblOsTpCd") String osType, @Query("appVer") String appVer);

    /** One group of common codes in a language (langCd) and country (cntryCd). */
    @GET("common/getCommonCodeList.json")
    Call<CommonCode> getCommonCodeList(@Query("comnGrpCode") String group, @Query("langCd") String language, @Query("cntryCd") String country);

    /** Tells the server the member and session the app holds (BaseActivity.handleEchoSession). */
    @POST("napp/echoSessInfo.json")
    Call<JsonObject> setNativeEchoSession(@Body JsonObject request);

    /** Registers the device (UUID, OS, app version, notice agreements) with the shop. */
    @POST("common/sub/setMbrMblMachInfo.json")
    Call<MbrMblInfoResponse> setMbrMblMachInfo(@Body JsonObject request);

    /** The notice shown when the app is closed from the home screen. */
    @GET("display/appEnd.json")
    Call<DisplayInfo> getAppEnd();

    /** The number of products in the cart, for the header's cart badge. */
    @GET("footer/sub/getBaseketCnt.json")
    Call<Integer> getBasketCount(@Query("pCntry") String country, @Query("pLang") String language);

    /** The advertisement shown in the search window. */
    @GET("search/sub/getSchwndwAdvInfo.json")
    Call<HomeSearchAdv> getSchwndwAdvInfo();

    /** The member's notices for the top banner. */
    @GET("main/getMemberNotiAjax.json")
    Call<MbrNtcTntfInfoList> getMemberNoti();

    /** The search window's tabs and keywords (recent, popular, recommended); loginYn "Y" or "N". */
    @GET("search/sub/autoCompleteLayer.json?tabOrder=rKeyword&fstFlag=Y&bypass=Y")
    Call<SearchConfigResult> getAutoCompleteLayer(@Query("loginYn") String loginYn);

    /** Words, brands and categories completing the typed keyword. */
    @GET("search/sub/autoComplete.json")
    Call<AutoSearchList> autoComplete(@Query("searchKeyword") String keyword);

    /** The full keyword search of the search window (collection, rows, sort, top category, spelling flag). */
    @GET("search.json")
    Call<SearchResultList> searchAll(@Query("comSearchWord") String searchWord,
                                     @Query("comCollection") String collection,
                                     @Query("comListCount") int listCount,
                                     @Query("comSort") String sort,
                                     @Query("comTcatCD") String tcatCD,
                                     @Query("comSpell_YN") String spellYn);

    /** The brand tab of the search window: initial-sound and alphabet lists and the first brands. */
    @GET("header/sub/cateBrndSearch.json")
    Call<BrandListBody> getCateBrndSearch();

    /** Brands starting with one initial sound (isndChr) of a language's list (isndLang). */
    @GET("header/sub/cateBrndSearchAjax.json")
    Call<BrandListBody> searchCateBrnd(@Query("searchWord") String keyword, @Query("isndLang") String isndLang, @Query("isndChr") String isndChr);

    /** The category tree with its display areas (official stores, brands, banners). */
    @GET("header/sub/getCategoryList.json")
    Call<CategoryResponse> getCategoryList();

    /** The home screen's data (menus, display corners, shop info); HomeActivity loads it on start. */
    @Headers({"Content-Type: application/json"})
    @GET("main.json")
    Call<HomeInfo> getMainInfo();

    /** Switches the session's language on the server; only the HTTP status tells whether it was accepted. */
    @GET("header/sub/changeLang.json")
    Call<Void> changeLang(@Query("changeLang") String lang);

    /** The member's login session as the server holds it. */
    @GET("member/sub/getLoginSessAjax.json?byPass=Y")
    Call<LoginSession> getLoginSession();

    /** The product detail for native screens (same endpoint as LDFService.productDetailNative); adltPrdYn "Y" or "N". */
    @GET("product/productDetailNative.json")
    Call<PrdDetailNative> getProductDetailNative(@Query("prdNo") String prdNo,
                                                 @Query("prdOptNo") String prdOptNo,
                                                 @Query("adltPrdYn") String adltPrdYn);

    /** The makeup try-on data of a product (its prdModfcInfo list), for the makeup screen. */
    @GET("product/getPrdModfcInfo.json")
    Call<SelverelInfoResponse> getPrdSelverelInfo(@Query("prdNo") String prdNo, @Query("prdOptNo") String prdOptNo);
}

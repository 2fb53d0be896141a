/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes to its shop server. Each method
 * binds one relative path and returns an unexecuted Call whose reply is converted into the named
 * response type. Inputs go either into the URL as @Query parameters or into the request as a
 * serialized @Body, and a few methods use both. The interface keeps no state and needs no order of
 * calls of its own. The base URL, converters and HTTP client all come from the Retrofit instance
 * that builds it, and every method shares them.
 */
package com.renlavel.lottedutyfree.common.data.network.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlavel.lottedutyfree.common.app.base.data.dto.ResConditionalPopupYn;
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest;
import com.renlavel.lottedutyfree.common.cart.data.response.CartLayerPop;
import com.renlavel.lottedutyfree.common.cart.data.response.PrdRwhsgNtcRegYnInfoResponse;
import com.renlavel.lottedutyfree.common.cart.data.response.RegisterCartPrdResponse;
import com.renlavel.lottedutyfree.common.cart.data.response.ResPkgPrdInfoList;
import com.renlavel.lottedutyfree.common.data.BarcodeScanInfo;
import com.renlavel.lottedutyfree.common.data.NativeErrorHistoryRequest;
import com.renlavel.lottedutyfree.common.data.dto.IntrstAjaxResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.home.data.sub_data.MbrMblInfoResponse;
import com.renlavel.lottedutyfree.common.data.dto.NativeEchoSessionResponse;
import com.renlavel.lottedutyfree.common.data.dto.OrderRsCheckInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.common.data.dto.adult.CommonAdult;
import com.renlavel.lottedutyfree.common.data.dto.cart.request.OmniPrdDtlPromInfoListRequest;
import com.renlavel.lottedutyfree.common.data.dto.cart.request.PrdOptPrcRequest;
import com.renlavel.lottedutyfree.common.data.dto.cart.response.CurFormatResponse;
import com.renlavel.lottedutyfree.common.data.dto.cart.response.RrslResData;
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode;
import com.renlavel.lottedutyfree.home.locale.JapanLocaleInfo;
import com.renlavel.lottedutyfree.common.data.dto.mobilepay.ReqMobilePay;
import com.renlavel.lottedutyfree.common.data.dto.mobilepay.ResMobilePay;
import com.renlavel.lottedutyfree.network.api.NativeErrorHistoryResponse;
import com.renlavel.lottedutyfree.external.ums.network.UmsAuthResponse;
import com.renlavel.lottedutyfree.external.ums.network.UmsReadMessage;
import com.renlavel.lottedutyfree.external.ums.network.UmsReadMessageResponse;
import com.renlavel.lottedutyfree.common.data.MemberBenefit;
import com.renlavel.lottedutyfree.main.maincommon.data.dto.close.AppCloseInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.PcsNecktieInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.TpSctCdRequest;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.IntrstYn;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailInfoAjax;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailInfoBrand;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailNative;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdTypeInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductAmtForm;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CurFormatRequest;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt2Request;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt2AjaxResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt2ListResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAsReviewStatusResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto.SnsInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.PcsWebViewTooltip;
import com.renlavel.lottedutyfree.productdetail.online.data.dto.PrdDetailRecommInfoResponse;
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.BrandGwpEventListResponse;
import com.renlavel.lottedutyfree.productdetail.unused.data.PrdEventDownloadInfo;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaResponse;
import com.renlavel.lottedutyfree.search.result.data.SearchResultList;
import com.renlavel.lottedutyfree.setting.data.AppSetting;
import com.renlavel.lottedutyfree.home.locale.LocaleDepartInfo;
import com.renlavel.lottedutyfree.subweb.alipay.AliPaymentForm;
import com.renlavel.lottedutyfree.subweb.smilepay.SmilePaymentForm;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

/**
 * Retrofit generates the implementation at runtime from these annotations, so nothing is sent
 * until a caller runs execute or enqueue on the returned Call. A Call can run once; clone gives a
 * fresh one for a retry. None of the paths starts with a slash, so each resolves beneath the path
 * of the base URL instead of replacing it.
 */
public interface LDFService {

    @GET("common/getCommonCodeList.json")
    Call<CommonCode> getCommonCodeList(@Query("comnGrpCode") String comnGrpCode,
                                       @Query("langCd") String langCd,
                                       @Query("cntryCd") String cntryCd);

    /**
     * Posts the whole CurFormatRequest as the body, serialized by the converter registered on the
     * Retrofit instance, and reads the reply as CurFormatResponse. getPrdOptPrc also returns that
     * type.
     */
    @POST("display/getCurFormat.json")
    Call<CurFormatResponse> getCurFormat(@Body CurFormatRequest curFormatRequest);

    /**
     * Retrofit URL-encodes the snsUrl value into the query string because the annotation is not
     * marked encoded. Callers pass the raw URL; a value that is already encoded would be encoded
     * twice.
     */
    @GET("sns/list.json")
    Call<SnsInfo> getSnsList(@Query("snsUrl") String snsUrl);

    /**
     * One POST carries both a body and four query flags. The OmniPrdDtlPromInfoListRequest is
     * serialized into the body, while ebtqYn, onOff, svmnUseYn and brndNo go into the URL. Moving
     * a value between body and URL means changing its annotation, not its argument position.
     */
    @POST("product/getExpDscntAplyPriceForApp.json")
    Call<RrslResData> getExpDscntAplyPrice(
            @Body OmniPrdDtlPromInfoListRequest omniPrdDtlPromInfoListRequest,
            @Query("ebtqYn") String ebtqYn,
            @Query("onOff") String onOff,
            @Query("svmnUseYn") String svmnUseYn,
            @Query("brndNo") String brndNo);

    /* 상품 QnA 삭제 */
    @POST("product/delPrdQna.json")
    Call<ProcRslt> delPrdQna(@Query("prdNo") String prdNo,
                             @Query("prdInqNo") String prdInqNo);

    /* 상품 QnA 리스트 */
    @GET("product/prdQnaInnerList.json")
    Call<QnaResponse> prdQnaInnerList(@Query("prdNo") String prdNo,
                                      @Query("prdOptNo") String prdOptNo,
                                      @Query("sortSeqSct") String sortSeqSct,
                                      @Query("pagingInfo.curPageNo") int curPageNo,
                                      @Query("pagingInfo.cntPerPage") int cntPerPage,
                                      @Query("prdChocOptCnt") int prdChocOptCnt,
                                      @Query("prdSimpleInfo.prdOptNo") String prdSimpleInfoPrdOptNo,
                                      @Query("prdInqTpCd") String prdInqTpCd,
                                      @Query("prdOptGrpCd") String prdOptGrpCd,
                                      @Query("prdOptItemCd") String prdOptItemCd,
                                      @Query("addInptVal") String addInptVal,
                                      @Query("option1Val") String option1Val,
                                      @Query("option2Val") String option2Val,
                                      @Query("prdOptYnChk") String prdOptYnChk);

    /* 상품 문의 리스트 영역 정보 */
    @GET("product/prdQnaList.json")
    Call<QnaHeaderResponse> prdQnaList(@Query("prdNo") String prdNo,
                                       @Query("prdOptYn") String prdOptYn,
                                       @Query("prdTpSctCd") String prdTpSctCd,
                                       @Query("prdChocOptCnt") int prdChocOptCnt);

    /* 상품평 삭제 */
    @POST("product/delPrdas.json")
    Call<ProcRslt> delPrdAs(@Query("prdasNo") String prdasNo);

    /* 상품평 리스트 */
    @GET("product/prdasInnerList.json")
    Call<ReviewResponse> prdAsInnerList(@Query("prdNo") String prdNo,
                                        @Query("prdOptNo") String prdOptNo,
                                        @Query("erpPrdNo") String erpPrdNo,
                                        @Query("prdTpSctCd") String prdTpSctCd,
                                        @Query("sortSeqTp") String sortSeqTp,
                                        @Query("pagingInfo.curPageNo") long curPageNo,
                                        @Query("pagingInfo.cntPerPage") int cntPerPage,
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
                                        @Query("ageGrpCdList") String ageGrpCdList,
                                        @Query("prdasScrCdList") String prdasScrCdList);

    @POST("product/prdasInnerListNew.json")
    Call<ReviewResponse> prdAsInnerListNew(@Query("prdNo") String prdNo,
                                           @Query("prdOptNo") String prdOptNo,
                                           @Query("erpPrdNo") String erpPrdNo,
                                           @Query("prdTpSctCd") String prdTpSctCd,
                                           @Query("sortSeqTp") String sortSeqTp,
                                           @Query("pagingInfo.curPageNo") long curPageNo,
                                           @Query("pagingInfo.cntPerPage") int cntPerPage,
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
                                           @Query("ordYn") String ordYn,
                                           @Query("genSctCd") String genSctCd,
                                           @Query("ageGrpCdList") String ageGrpCdList,
                                           @Query("prdasScrCdList") String prdasScrCdList,
                                           @Query("prdasSctCdList") String prdasSctCdList,
                                           @Query("tranPrdasIncYn") String tranPrdasIncYn);

    /* GA에서 사용할 데이터 */
    @POST("product/getProductInfoForGaAjax.json")
    Call<TpSctCdResponse> getProductInfoForGaAjax(@Body TpSctCdRequest tpSctCdRequest);

    /**
     * Uses the same path, body type and reply type as getProductInfoForGaAjax, so the two send
     * identical requests; only the Java method name differs.
     */
    @POST("product/getProductInfoForGaAjax.json")
    Call<TpSctCdResponse> getProductItemInfo(@Body TpSctCdRequest tpSctCdRequest);

    /* 회원 혜택 정보 조회 */
    @GET("main/getMemberBenefitInfoAjax.json")
    Call<MemberBenefit> getMemberBenefitInfoAjax();

    /* 앱 설정 정보 조회 */
    @GET("mypage/getSettingApp.json")
    Call<AppSetting> getAppSetting();

    /* 앱 종료 정보 조회 */
    @GET("display/appEnd.json")
    Call<AppCloseInfo> getAppCloseInfo();

    /* 로그인 세션 체크 */
    @GET("member/sub/getLoginSessAjax.json?byPass=Y")
    Call<LoginSession> getLoginSession();

    /* afPkgPrd 정보 호출 */
    @GET("product/getAfPkgPrdInfoListAjax.json")
    Call<ResPkgPrdInfoList> getAfPkgPrdInfoListAjax(@Query("prdNo") String prdNo);

    /* 네이티브 세션 정보 전송 */
    @POST("napp/echoSessInfo.json")
    Call<NativeEchoSessionResponse> setNativeEchoSession(@Body JsonObject tpSctCdRequest);

    /* 장바구니 상품 등록 */
    @POST("display/registCartPrd.json")
    Call<RegisterCartPrdResponse> registCartPrd(@Body CartInfoRequest cartInfoRequest);

    /* 즉시 구매 상품 등록 */
    @POST("display/registBuyNow.json")
    Call<RegisterCartPrdResponse> registBuyNow(@Body CartBuyInfoRequest cartBuyInfoRequest);

    /* 장바구니 레이어 상품 정보 */
    @GET("display/cartLayerPop.json")
    Call<CartLayerPop> cartLayerPop(@Query("prdNo") String prdNo,
                                    @Query("treDpth") String treDpth,
                                    @Query("dispShopNo1") String dispShopNo1,
                                    @Query("dispShopNo2") String dispShopNo2,
                                    @Query("dispShopNo3") String dispShopNo3);

    /* 상품 사은품 이벤트 리스트 */
    @GET("product/productDetailBtmInfoAjax.json?mblDvcSctCd=01&previewYn=&selRecommPrdYn=N")
    Call<BrandGwpEventListResponse> getRequestProductGift(@Query("prdNo") String prdNo,
                                                          @Query("prdOptNo") String prdOptNo,
                                                          @Query("prdOptNoList") List<String> prdOptNoList);

    /**
     * Sends the option choice as a PrdChocOpt2Request body. getPrdChocOpt2List and
     * getPrdChocOpt2PrdOptNoAjax instead pass prdNo, prdOptGrpCd, prdOptItemCd and addInptVal as
     * separate query parameters.
     */
    @POST("product/getPrdChocOpt2Ajax.json")
    Call<PrdChocOpt2AjaxResponse> getPrdChocOpt2Ajax(@Body PrdChocOpt2Request prdChocOpt2Request);

    /**
     * A POST with only query parameters, so its body is empty. The same four keys are sent as a
     * GET by getPrdChocOpt2PrdOptNoAjax, which reads its reply as a plain String instead of a list
     * response.
     */
    @POST("product/getPrdChocOpt2List.json")
    Call<PrdChocOpt2ListResponse> getPrdChocOpt2List(@Query("prdNo") String prdNo,
                                                     @Query("prdOptGrpCd") String prdOptGrpCd,
                                                     @Query("prdOptItemCd") String prdOptItemCd,
                                                     @Query("addInptVal") String addInptVal);

    /* 상품 상세 네이티브용 */
    @GET("product/productDetailNative.json")
    Call<PrdDetailNative> productDetailNative(@Query("prdNo") String prdNo,
                                              @Query("prdOptNo") String prdOptNo,
                                              @Query("adltPrdYn") String adltPrdYn,
                                              @Query("alsoBuy") String alsoBuy,
                                              @Query("ospcStockGrpNo") String ospcStockGrpNo,
                                              @Query("selRecommPrdYn") String selRecommPrdYn);

    /* 상품 상세 정보 */
    @GET("product/productDetailInfoAjax.json")
    Call<PrdDetailInfoAjax> productDetailInfoAjax(@Query("prdNo") String prdNo,
                                                  @Query("prdOptNo") String prdOptNo,
                                                  @Query("returnUrl") String returnUrl,
                                                  @Query("prdOptNoList") List<String> prdOptNoList,
                                                  @Query("onOff") String onOff,
                                                  @Query("selBrchNo") String selBrchNo,
                                                  @Query("ospcStockGrpNo") String ospcStockGrpNo,
                                                  @Query("selRecommPrdYn") String selRecommPrdYn);

    /* 즉시구매 담기 옵션 값이 존재하지 않는 경우 호출 */
    @GET("display/registBuyNowOptN.json")
    Call<RegisterCartPrdResponse> registBuyNowOptN(@Query("prdNo") String prdNo,
                                                   @Query("treDpth") String treDpth,
                                                   @Query("dispShopNo1") String dispShopNo1,
                                                   @Query("dispShopNo2") String dispShopNo2,
                                                   @Query("dispShopNo3") String dispShopNo3);

    /* 즉시구매 패키지 */
    @GET("display/registBuyNowPackage.json")
    Call<RegisterCartPrdResponse> registBuyNowPackage(@Query("prdNo") String prdNo,
                                                      @Query("treDpth") String treDpth,
                                                      @Query("dispShopNo1") String dispShopNo1,
                                                      @Query("dispShopNo2") String dispShopNo2,
                                                      @Query("dispShopNo3") String dispShopNo3);

    /* 장바구니 패키지 */
    @GET("display/registCartPackagePrd.json")
    Call<RegisterCartPrdResponse> registCartPackagePrd(@Query("prdNo") String prdNo,
                                                       @Query("treDpth") String treDpth,
                                                       @Query("dispShopNo1") String dispShopNo1,
                                                       @Query("dispShopNo2") String dispShopNo2,
                                                       @Query("dispShopNo3") String dispShopNo3);

    /**
     * registBuyNowOptN, registBuyNowPackage and registCartPackagePrd send prdNo, treDpth and three
     * dispShopNo values; this method also sends ospcStockGrpNo and prdOptNo. All seven parameters
     * are Strings, so swapping two arguments still compiles and quietly sends values under the
     * wrong keys.
     */
    @GET("display/registCartPrdOptN.json")
    Call<RegisterCartPrdResponse> registCartPrdOptN(@Query("prdNo") String prdNo,
                                                    @Query("ospcStockGrpNo") String ospcStockGrpNo,
                                                    @Query("treDpth") String treDpth,
                                                    @Query("prdOptNo") String prdOptNo,
                                                    @Query("dispShopNo1") String dispShopNo1,
                                                    @Query("dispShopNo2") String dispShopNo2,
                                                    @Query("dispShopNo3") String dispShopNo3);

    /* 상품명 및 할인 정보 */
    @POST("product/getPrdDtlPromInfoAjax.json?returnUrl=product%2Fcommon%2Ffragments%2FprdNamePriceBenefit")
    Call<PrdDtlPromInfo> getPrdDtlPromInfoAjax(@Body Prd prd,
                                                @Query("cateAlCoHolYn") String cateAlCoHolYn,
                                                @Query("onOff") String onOff,
                                                @Query("selBrchNo") String selBrchNo);

    /* 상품 선택 옵션 및 결과 가격 정보 */
    @POST("product/getPrdDtlPromInfoAjaxForPrice.json?returnUrl=productNew/common/fragments/prdActionBarOptRst")
    Call<ProductAmtForm> getPrdDtlPromInfoAjaxForPrice(@Body Prd prd,
                                                       @Query("qty") String qty,
                                                       @Query("onOff") String onOff,
                                                       @Query("selBrchNo") String selBrchNo);

    /* Necktie 상품 옵션 결과 가격 정보 */
    @POST("product/getNecktiePrdDtlPromInfoAjax.json?returnUrl=productNew/common/fragments/prdOptRstPrcInfo")
    Call<ProductAmtForm> getNecktiePrdDtlPromInfoAjax(@Body PcsNecktieInfo pcsNecktieInfo);

    /* 오늘의 혜택 다운로드 (웹뷰) */
    @GET("product/webViewTodaysBenefitOfferDownload")
    Call<ResponseBody> getWebViewTodaysBenefitOfferDownload(@Query("prdNo") String prdNo,
                                                    @Query("prdOptNo") String prdOptNo,
                                                    @Query("selBrchNo") String selBrchNo,
                                                    @Query("onOff") String onOff,
                                                    @Query("ospcStockGrpNo") String ospcStockGrpNo);

    /* 포인트 상세 팝업 (웹뷰) */
    @GET("product/webViewOwnPointDtlPopup")
    Call<ResponseBody> getWebViewOwnPointDtlPopup(@Query("prdNo") String prdNo,
                                          @Query("prdOptNo") String prdOptNo,
                                          @Query("selBrchNo") String selBrchNo,
                                          @Query("onOff") String onOff,
                                          @Query("ospcStockGrpNo") String ospcStockGrpNo,
                                          @Query("ofrTpCd") String ofrTpCd);

    /* 상품 구성 및 할인 정보 툴팁 (웹뷰) */
    @POST("product/webViewExpDscntPcsInfoTooltip")
    Call<ResponseBody> getWebViewExpDscntPcsInfoTooltip(@Query("tooltipFlag") String tooltipFlag,
                                                @Query("prdNo") String prdNo,
                                                @Query("prdOptNo") String prdOptNo,
                                                @Query("pcsDscntSctCd") String pcsDscntSctCd,
                                                @Body PcsWebViewTooltip.OmniPrdDtlPromInfoListReqDTO omniPrdDtlPromInfoListReqDTO);

    /* 상품평 리스트 영역 정보 */
    @GET("product/prdasList.json")
    Call<ReviewHeaderResponse> prdAsList(@Query("prdNo") String prdNo,
                                         @Query("prdChocOptCnt") int prdChocOptCnt,
                                         @Query("avgScr") int avgScr,
                                         @Query("prdOptYn") String prdOptYn,
                                         @Query("prdTpSctCd") String prdTpSctCd,
                                         @Query("prdasCnt") String prdasCnt);

    /* 예약판매 신청 */
    @POST("display/SetOrderRs.json")
    Call<OrderRsCheckInfo> setOrderRs(@Query("prdNo") String prdNo,
                                      @Query("prdOptNo") String prdOptNo);

    /**
     * The body is a Gson JsonArray, so its element shape is not checked at compile time. The reply
     * uses the same OrderRsCheckInfo type as setOrderRs, getOrderRsCheck and setCancelRwhsNtcNo.
     */
    @POST("display/SetOrderRsBf7ddshp.json")
    Call<OrderRsCheckInfo> setOrderRsBf7ddShp(@Body JsonArray activityHelper);

    /* 예약판매 확인 */
    @POST("display/GetOrderRsCheck.json")
    Call<OrderRsCheckInfo> getOrderRsCheck(@Query("prdNo") String prdNo,
                                           @Query("prdOptNo") String prdOptNo);

    /* 재입고 알림 취소 */
    @POST("display/SetCancelRwhsNtcNo.json")
    Call<OrderRsCheckInfo> setCancelRwhsNtcNo(@Query("prdNo") String prdNo,
                                              @Query("prdOptNo") String prdOptNo);

    /* 상품평 요약 정보 */
    @GET("product/getPrdasStatsInfo.json")
    Call<PrdAsReviewStatusResponse> getPrdasStatsInfo(@Query("prdNo") String prdNo);

    /* 추천 상품 */
    @GET("product/getPrdDetailRecommInfo.json")
    Call<PrdDetailRecommInfoResponse> getPrdDetailRecommInfo(@Query("prdNo") String prdNo,
                                                             @Query("brndNo") String brndNo);

    /* 관심 상품 여부 */
    @GET("product/getIntrstPrdYn.json")
    Call<IntrstYn> getIntrstYn(@Query("prdNo") String prdNo);

    /* 상품평 추천 */
    @POST("product/setPrdasRecomm.json")
    Call<ProcRslt> setPrdAsRecomm(@Query("prdNo") String prdNo,
                                  @Query("prdasRegNo") String prdasRegNo);

    @GET("product/getNativeStaffGrdInfo.json")
    Call<PrdTypeInfo> isAccessFamilyCheck(@Query("prdNo") String productNo,
                                          @Query("prdTpCd") String prdTpCd,
                                          @Query("staffGrdCd") String staffGrdCd);

    /**
     * Sends the same prdNo and prdTpCd pair as isAccessFamilyCheck, to a different path and
     * without staffGrdCd.
     */
    @GET("product/getPrdNoToBrndInfo.json")
    Call<PrdTypeInfo> isNativeProductDetail(@Query("prdNo") String productNo,
                                            @Query("prdTpCd") String prdTpCd);


    /**
     * Fetches a ProductDetail for a product and option. adltPrdYn is passed through as given, and
     * a null argument leaves that key out of the URL.
     */
    @GET("product/productDetail.json")
    Call<ProductDetail> productDetail(@Query("prdNo") String prdNo,
                                      @Query("prdOptNo") String prdOptNo,
                                      @Query("adltPrdYn") String adltPrdYn);

    @POST("common/getAdultCheckAjax.json")
    Call<CommonAdult> getAdultCheck();

    // 관심 브랜드 여부
    @GET("product/getIntrstBrndYn.json")
    Call<PrdDetailInfoBrand> getIntrstBrandAjax(@Query("brndNo") String brndNo);

    // 관심 상품 설정
    @GET("product/setIntrstPrdInfo.json")
    Call<IntrstAjaxResponse> setIntrstPrdInfo(@Query("prdNo") String prdNo);

    /**
     * Sends a free-form JsonObject body, so the field names are set only at the call site and no
     * request class enforces them. The reply maps to PrdEventDownloadInfo.
     */
    @POST("event/setEventDisplayExpOfferDownload.json")
    Call<PrdEventDownloadInfo> setEventDisplayExpOfferDownload(@Body JsonObject body);

    /**
     * Posts a JsonObject and reads an MbrMblInfoResponse. setMbrBmlMachInfo and setIntegrity share
     * that reply type, so any field a caller reads must exist on it.
     */
    @POST("mypage/setMarketingApiPushApp.json")
    Call<MbrMblInfoResponse> setMarketingApiPushApp(@Body JsonObject mbrMblInfoRequest);

    @Headers("Content-Type: application/json")
    @POST("common/sub/setMbrMblMachInfo.json")
    Call<MbrMblInfoResponse> setMbrBmlMachInfo(@Body JsonObject mbrMblInfoRequest);

    // 관심 등록/해제
    @GET("display/setIntrstAjax.json?tpCd=01")
    Call<IntrstAjaxResponse> setIntrstAjax(@Query("objNo") String objNo,
                                           @Query("flag") String flag);

    /**
     * Here tpCd is a caller-supplied parameter, whereas setIntrstAjax fixes tpCd=01 in its path.
     * The path here is display/setIntrstAjax with no .json suffix, so the two methods call
     * different URLs.
     */
    @GET("display/setIntrstAjax")
    Call<IntrstAjaxResponse> setIntrstBrandAjax(@Query("objNo") String objNo,
                                                @Query("tpCd") String tpCd,
                                                @Query("flag") String flag);

    /**
     * Posts a NativeErrorHistoryRequest body and reads NativeErrorHistoryResponse. As with every
     * Call here, a transport failure shows up in the callback's onFailure or as an IOException
     * from execute.
     */
    @POST("common/setNativeAppMstkHist.json")
    Call<NativeErrorHistoryResponse> setNativeAppMstkHist(@Body NativeErrorHistoryRequest errorHistoryRequest);


    @POST("api/sdk/realReceiveArvSend.ums")
    Call<UmsAuthResponse> setMarketingAuth(@Query("MEMBER_ID") String pMemberId,
                                           @Query("APP_ID") String pAppId,
                                           @Query("PREVENT_YN") String pPreventYn);

    /**
     * Sends the same keys as setMarketingAuth except PREVENT_YN and reads the same UmsAuthResponse
     * type. It is a POST with an empty body to a different api/sdk path.
     */
    @POST("api/sdk/receiveArvSearch.ums")
    Call<UmsAuthResponse> getMarketingAuth(@Query("MEMBER_ID") String pMemberId,
                                           @Query("APP_ID") String pAppId);

    /**
     * Unlike the two api/sdk calls above, this one sends its input as a serialized UmsReadMessage
     * body rather than as query parameters.
     */
    @POST("api/msgbox/readMsg.ums")
    Call<UmsReadMessageResponse> setReadPush(@Body UmsReadMessage umsMsgId);

    /* 조건부 공지 호출용 */
    @POST("common/getConditionalPopupYn.json")
    Call<ResConditionalPopupYn> getConditionalPopupYn(@Body JsonObject popUpYn);

    /**
     * Posts a JsonObject to app/checkSigningKey.json and reads the reply as MbrMblInfoResponse.
     * Whatever result fields callers check must exist on that shared response type.
     */
    @POST("app/checkSigningKey.json")
    Call<MbrMblInfoResponse> setIntegrity(@Body JsonObject request);

    /**
     * Both directions are lists. The body is the serialized List of option numbers, and the reply
     * is parsed as a List of TpSctCdResponse, the single-item type the two GA methods return. An
     * empty list is still sent as a body.
     */
    @POST("product/getProductInfoListForGaByOptNoAjax.json")
    Call<List<TpSctCdResponse>> getProductInfoByOption(@Body List<String> optNos);

    /* 출발지 면세점 번호 변경 */
    @GET("header/sub/setDprtCd.json")
    Call<String> setDprtCd(@Query("changeDprtCd") String dprtCd);

    /* 출발지 정보 조회 */
    @GET("header/sub/getDepartInfoAjax.json")
    Call<LocaleDepartInfo> getDepartInfoAjax();

    /* 상품 옵션 가격 */
    @POST("display/getPrdOptPrc.json")
    Call<CurFormatResponse> getPrdOptPrc(@Body PrdOptPrcRequest prdOptPrcRequest);

    /* 선택 옵션의 상품 옵션 번호 조회 */
    @GET("product/getPrdChocOpt2PrdOptNoAjax.json")
    Call<String> getPrdChocOpt2PrdOptNoAjax(@Query("prdNo") String prdNo,
                                            @Query("prdOptGrpCd") String prdOptGrpCd,
                                            @Query("prdOptItemCd") String prdOptItemCd,
                                            @Query("addInptVal") String addInptVal);

    /**
     * A POST with only query keys. prdNo and prdOptNo go into the URL after the literal path, and
     * the request body is empty.
     */
    @POST("product/getReqPrdRwhsgNtcRegYnInfo.json?")
    Call<PrdRwhsgNtcRegYnInfoResponse> getReqPrdRwhsgNtcRegYnInfo(@Query("prdNo") String prdNo,
                                                                   @Query("prdOptNo") String prdOptNo);

    /**
     * The barcode string is URL-encoded into the barcode query key as given. Passing null drops
     * the key from the request.
     */
    @GET("search/getPrdBarcodeScanInfo.json")
    Call<BarcodeScanInfo> getPrdBarcodeScanInfo(@Query("barcode") String barcode);

    /* 검색 */
    @GET("search.json")
    Call<SearchResultList> getSearchInfo(@Query("comSearchWord") String comSearchWord,
                                         @Query("comCollection") String comCollection,
                                         @Query("comListCount") int comListCount,
                                         @Query("comSort") String comSort,
                                         @Query("comTcatCD") String comTcatCD,
                                         @Query("comSpell_YN") String comSpell_YN,
                                         @Query("dtlLkngBrndNo") String dtlLkngBrndNo);

    /**
     * Declared as Call<Void>, so Retrofit discards any response body and callers can act only on
     * the status or a failure. cngLangCntry sends the same changeLang key together with a country
     * and parses its reply.
     */
    @GET("header/sub/changeLang.json")
    Call<Void> changeLang(@Query("changeLang") String lang);

    /**
     * Sends changeLang and changeCntry in one GET and parses the reply into JapanLocaleInfo. The
     * changeLang key is the one changeLang sends on its own.
     */
    @GET("header/sub/cngLangCntry.json")
    Call<JapanLocaleInfo> cngLangCntry(@Query("changeLang") String lang,
                                       @Query("changeCntry") String country);

    /* 장바구니 개수 */
   @GET("footer/sub/getBaseketCnt.json")
   Call<Integer> getBasketCnt(@Query("pCntry") String country,
                              @Query("pLang") String lang);

   /* 면세 Ali Pay 결제 */
    @POST("newOrder/payment/icbAlipayPaymentForm.json")
    Call<AliPaymentForm> getAliPayment(@Query("mbrNo") String mbrNo,
                                            @Query("payNo") String payNo);

    /**
     * The Java parameter is spelled sucessYn, but the wire key is successYn, and the annotation is
     * what the server sees. The reply is read as a bare String, as in setDprtCd and
     * getPrdChocOpt2PrdOptNoAjax, so the registered converters must be able to produce a String
     * from the body.
     */
    @POST("newOrder/payment/icbAlipayPaymentCancel.json")
    Call<String> getAliPaymentCancel(@Query("payNo") String payNo,
                                     @Query("successYn") String sucessYn,
                                     @Query("errMsg") String errMsg);

    /**
     * Sends the same mbrNo and payNo query pair as getAliPayment, as a POST with an empty body to
     * a different payment form path. The reply is parsed into SmilePaymentForm.
     */
    @POST("newOrder/payment/krpSmilePaymentForm.json")
    Call<SmilePaymentForm> getSmilePayment(@Query("mbrNo") String mbrNo,
                                           @Query("payNo") String payNo);


    @POST("product/getMobilePayYn")
    Call<ResMobilePay> requestProductGetMobilePayYn(@Body ReqMobilePay requestProductGetMobilePayYn);


}

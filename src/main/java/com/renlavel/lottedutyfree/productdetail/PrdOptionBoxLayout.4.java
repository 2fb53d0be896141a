package com.renlavel.lottedutyfree.productdetail;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.OptionBoxBinding;
import databinding.CartAndPurchaseBinding;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoItem;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CurFormatRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CurFormatResponse;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.OmniPrdDtlPromInfoListRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.PrdOptListItem;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.PrdOptPrcRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.RrslResData;
import com.renlavel.lottedutyfree.common.data.sub_data.PcsPrdDtlPromInfo;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsNecktieInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailInfoAjax;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductAmtForm;
import com.renlavel.lottedutyfree.util.DimenUtil;
import com.renlavel.lottedutyfree.util.UrlParamUtil;
import com.renlavel.lottedutyfree.util.StringUtils;
import com.renlavel.lottedutyfree.util.ApiErrorHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import link.CategoryLink;

import network.ApiCall;
import network.ApiCallback;

import com.renlavel.lottedutyfree.network.RequestCanceler;

import api.LdfService;

import apierror.ApiErrorHelper;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

import event.ShowErrorNoticeEvent;

/**
 * Option box for the product detail page. It handles option-selection callbacks and keeps price
 * labels in sync through network calls, all registered with requestCanceler.
 */
public class PrdOptionBoxLayout extends FrameLayout implements PrdOptionSelectionManager.GeneralCallback, PrdOptionSelectionManager.PrdCallback {

    private static final int REQ_CODE_CART_LOGIN = 1003;

    private BigDecimal crcAmt;
    private String dealTpCd;
    private LdfService ldfService;

    private int prdMode;

    private CartAndPurchaseBinding bindingCartAndPurchase;
    private OptionBoxBinding bindingOptionBox;

    RequestCanceler requestCanceler;

    /**
     * Row order matters: necktie price results are applied to these rows by index.
     */
    public List<PcsNormalCartItemViewHolder> pcsCartItemViewHolders = new ArrayList<>();
    /**
     * This list accumulates across necktie requests and is never cleared here, so each request
     * sends every option seen so far.
     */
    private List<PcsPrdDtlPromInfo> prdDtlPromInfoList = new ArrayList<>();
    /**
     * countAll is the package purchase quantity. salePrcAll and salePrcGlblAll are base amounts
     * added to the PCS row sums in requestCurFormat.
     */
    int countAll = 0;
    double salePrcAll = 0;
    double salePrcGlblAll = 0;
    private PrdDtlPromInfo overseasPrdDtlPromInfo;        //해외면세 추가 정보
    private boolean isReserve = false;
    private String selBrchNo= "";
    private String prdNo = "";
    private String ebtqYn = "";
    private String onOff = "";
    private String svmnUseYn = "";
    private String brndNo = "";

    private Prd cartLoginCheckPrd;

    /**
     * PCS 총합계금액 세팅
     */
    private void requestCurFormat() {
        /* values */
        CurFormatRequest curFormatRequest = new CurFormatRequest();

        // The total starts from salePrcAll/salePrcGlblAll and adds each PCS row's amounts. For
        // example, a base of 10 plus rows of 5 and 7.5 sends srpAmt 22.5.
        Double m_salePrc = salePrcAll;
        Double m_salePrcGlbl = salePrcGlblAll;

        for (PcsNormalCartItemViewHolder pcsCartItemViewHolder : pcsCartItemViewHolders) {
            m_salePrc += pcsCartItemViewHolder.pcsSrpAmt.doubleValue();
            m_salePrcGlbl += pcsCartItemViewHolder.pcsCrcAmt.doubleValue();
        }

        curFormatRequest.srpAmt = m_salePrc;
        curFormatRequest.crcAmt = m_salePrcGlbl;
        // The source currency is always USD. The target currency comes from getGlblCrcCd.
        curFormatRequest.srpCrcCd = "USD";
        curFormatRequest.glblCrCCd = getGlblCrcCd();

        ApiCallback<CurFormatResponse> callback = new ApiCallback<CurFormatResponse>() {
            @Override
            public void onResponse(@NonNull CurFormatResponse result) {
                // Each label is set only when its field is non-empty, so an empty field leaves the
                // previous text. The minus sign is stripped from prcAmt, so "-12.50" is shown as
                // 12.50.
                if (!TextUtils.isEmpty(result.prcAmt)) {
                    /* set values */
                    PrdOptionBoxLayout.getBindingOptionBox(PrdOptionBoxLayout.this).pcsTotalPriceText.setText(StringUtils.formatAmount(result.prcAmt.replace("-", "")));
                }

                if (!TextUtils.isEmpty(result.glblAmt)) {
                    /* set values */
                    PrdOptionBoxLayout.getBindingOptionBox(PrdOptionBoxLayout.this).pcsTotalGlobalPriceText.setText(String.format("%s", StringUtils.formatAmount(result.glblAmt)));
                }
            }

            // On error the displayed totals stay as they were.
            @Override
            public void onError(Call<CurFormatResponse> call, Response<CurFormatResponse> response, Throwable t) {
                boolean debug = com.renlavel.lottedutyfree.common.ActivityResults.isDebug;
            }
        };

        // The call is added to requestCanceler before execute, so it is tracked by the canceler
        // from the moment it starts.
        ApiCall<CurFormatResponse> apiCall = new ApiCall<>(ldfService.fetchCurFormat(curFormatRequest), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();
    }

    private void requestDetailInfoAjax(@Nullable PrdChocOptItem chocOptItem, String prdNo, final String prdOptNo, String afterFunction, final boolean isTogetherPrd) {
        String ospcStockGrpNo = "";
        ApiCallback<PrdDetailInfoAjax> callback = new ApiCallback<PrdDetailInfoAjax>() {
            @Override
            public void onResponse(@NonNull PrdDetailInfoAjax result) {

                final Prd prd = result.prd;
                // This runs before any branch. In reserve mode, a product without options resets
                // the box before the new product is handled.
                PrdOptionBoxLayout.reserveSetting(PrdOptionBoxLayout.this, prd);
                // When isOptBtnSoYn is true, the product is added only in reserve mode, and then
                // always through the deal path.
                if(!result.isOptBtnSoYn()) {
                    if ("Y".equalsIgnoreCase(result.prdDtlProm.prdDtlDscntInfo.pcsDscntYn)) {
                        boolean isProductSelectMode = false;
                        // Select mode follows prdOptYn only for non-together products. The
                        // with-prd flag overrides this even for together products, and it is
                        // cleared after one add.
                        if(!isTogetherPrd) {
                            isProductSelectMode = "Y".equalsIgnoreCase(prd.getPrdOptYn());
                        }

                        if (PrdOptionBoxLayout.isWithPrdFlag(PrdOptionBoxLayout.this)) {
                            isProductSelectMode = "Y".equalsIgnoreCase(result.prd.getPrdOptYn());
                        }


                        PrdOptionBoxLayout.pcsAddPrd(PrdOptionBoxLayout.this, prd, (new PrdDtlPromInfo(result)), chocOptItem, isProductSelectMode, isTogetherPrd);
                        PrdOptionBoxLayout.setWithPrdFlag(PrdOptionBoxLayout.this, false);
                    } else {
                        PrdOptionBoxLayout.checkToAddDealPrd(PrdOptionBoxLayout.this, prd, new PrdDtlPromInfo(result), chocOptItem, !isTogetherPrd, isTogetherPrd);
                    }
                }else{
                    if (PrdOptionBoxLayout.isReserve(PrdOptionBoxLayout.this)) {
                        PrdOptionBoxLayout.checkToAddDealPrd(PrdOptionBoxLayout.this, prd, new PrdDtlPromInfo(result), chocOptItem, !isTogetherPrd, isTogetherPrd);
                    }
                }
            }

            @Override
            public void onError(Call<PrdDetailInfoAjax> call, Response<PrdDetailInfoAjax> response, Throwable t) {
                if (!com.renlavel.lottedutyfree.common.ActivityResults.isErrorNoticeHidden) {
                    EventBus.getDefault().post(
                            new ShowErrorNoticeEvent(ApiErrorHandler.ErrorType.P08, ApiErrorHelper.getErrorMessage(response, t),
                                    call.request().j().t().toString(), ApiErrorHelper.getErrorCode(t)));
                }
            }
        };



        // For example, afterFunction "abc" gives "product/common/fragments/abc".
        String fragmentName = "product/common/fragments/" + afterFunction;
        // ospcStockGrpNo is sent only when the chosen item has a non-empty value. Otherwise "" is
        // sent.
        if(chocOptItem != null && chocOptItem.ospcStockGrpNo != null && chocOptItem.ospcStockGrpNo.length() > 0){
            ospcStockGrpNo = chocOptItem.ospcStockGrpNo;
        }
        // No package product list is sent for a single product. Only the package variant passes
        // one.
        ApiCall<PrdDetailInfoAjax> apiCall = new ApiCall<>(ldfService.fetchDetailInfoAjax(prdNo, prdOptNo, fragmentName, null, dealTpCd, getOffParam(), selBrchNo, ospcStockGrpNo, "N"), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();
    }

    /**
     * 패키지 상품 최대, 기본 구매수량 설정
     */
    private void requestDetailInfoAjaxForPkg(@Nullable PrdChocOptItem chocOptItem, String prdNo, final String prdOptNo, final List<String> prdPkgPrdList) {
        String ospcStockGrpNo = "";
        ApiCallback<PrdDetailInfoAjax> callback = new ApiCallback<PrdDetailInfoAjax>() {
            @Override
            public void onResponse(@NonNull PrdDetailInfoAjax result) {
                if(!result.isOptBtnSoYn()) {
                    PrdOptionBoxLayout.setPkgPrdDtlPromInfo(PrdOptionBoxLayout.this, new PrdDtlPromInfo(result));

                    // The count is only lowered, never raised. For example, countAll 5 with
                    // getMinQty 3 becomes 3, and the label is updated to match.
                    if (countAll > PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).getMinQty()) {
                        countAll = PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).getMinQty();
                        PrdOptionBoxLayout.getPackageCountHandleContainer(PrdOptionBoxLayout.this).countText.setText(String.valueOf(countAll));
                    }

                    // This runs after the clamp, so the totals reflect the adjusted count.
                    PrdOptionBoxLayout.updatePackageTotalAmountAndPrice(PrdOptionBoxLayout.this, PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).prdDtlProm.prdDtlDscntInfo);
                }
            }

            @Override
            public void onError(Call<PrdDetailInfoAjax> call, Response<PrdDetailInfoAjax> response, Throwable t) {
                if (!com.renlavel.lottedutyfree.common.ActivityResults.isErrorNoticeHidden) {
                    EventBus.getDefault().post(
                            new ShowErrorNoticeEvent(ApiErrorHandler.ErrorType.P08, ApiErrorHelper.getErrorMessage(response, t),
                                    call.request().j().t().toString(), ApiErrorHelper.getErrorCode(t)));
                }
            }
        };

        String fragmentName = "product/common/fragments/prdActionBarPackage";
        if(chocOptItem != null && chocOptItem.ospcStockGrpNo != null && chocOptItem.ospcStockGrpNo.length() > 0){
            ospcStockGrpNo = chocOptItem.ospcStockGrpNo;
        }
        ApiCall<PrdDetailInfoAjax> apiCall = new ApiCall<>(ldfService.fetchDetailInfoAjax(prdNo, prdOptNo, fragmentName, prdPkgPrdList, dealTpCd, getOffParam(), selBrchNo, ospcStockGrpNo, "N"), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();

    }

    /**
     * PCS 할인 적용가 조회
     */
    private void requestExpDscntAplyPrice() {


        OmniPrdDtlPromInfoListRequest request = new OmniPrdDtlPromInfoListRequest();
        final List<PcsPrdDtlPromInfo> prdOptList = new ArrayList<>();

        request.prdNo = prdNo;
        request.erpBrchNo = selBrchNo;
        request.prdOptList = prdOptList;
        // ifwSctCd is set only for these two modes. Other modes leave it unset.
        if (prdMode == 1004) {
            request.ifwSctCd = "06";
        } else if (prdMode == 1001) {
            request.ifwSctCd = "04";
        }

        // One request entry is built per row, in row order, with the row's current ordQty.
        for (PcsNormalCartItemViewHolder pcsViewHoeder : pcsCartItemViewHolders) {
            PcsPrdDtlPromInfo pcsPrdOpt = new PcsPrdDtlPromInfo();
            pcsPrdOpt.prdNo = pcsViewHoeder.prd.prdNo;
            pcsPrdOpt.prdOptNo = pcsViewHoeder.prd.getPrdOptNo();
            pcsPrdOpt.prdQty = pcsViewHoeder.cartInfoItem.ordQty;
            prdOptList.add(pcsPrdOpt);
        }


        ApiCallback<RrslResData> callback = new ApiCallback<RrslResData>() {

            @Override
            public void onResponse(@NonNull RrslResData result) {
                // Result items are matched to rows by prdOptNo. The first matching row is updated.
                // Rows with no match, and items whose prdOptNo is null, keep their previous
                // prices.
                if(result != null && result.prdOptList != null && !result.prdOptList.isEmpty()) {
                    for (PrdOptListItem prdOptListItem : result.prdOptList) {
                        String prdOptNo = prdOptListItem.prdOptNo;
                        for (PcsNormalCartItemViewHolder pcsViewHoeder : pcsCartItemViewHolders) {
                            if (prdOptNo != null && prdOptNo.equals(pcsViewHoeder.prd.getPrdOptNo())) {
                                PcsNormalCartItemViewHolder.getBinding(pcsViewHoeder).priceText.setText(prdOptListItem.getSaleUntPrc());
                                PcsNormalCartItemViewHolder.getBinding(pcsViewHoeder).globalPriceText.setText(prdOptListItem.getSaleUntPrcGlbl(getContext()));
                                pcsViewHoeder.pcsSrpAmt = prdOptListItem.srpDscntAmt;
                                pcsViewHoeder.pcsCrcAmt = prdOptListItem.glblDscntAmt;
                                pcsViewHoeder.prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.isPcs = true;
                                pcsViewHoeder.prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.qty = pcsViewHoeder.cartInfoItem.ordQty;
                                break;
                            }
                        }
                    }
                }

                // These steps run after all rows are updated, and also when the result list is
                // empty. The order is discount rate, then calculator, then totals, and finally the
                // estimated-price button is disabled.
                getLastItemDscntRt();
                pcsCalculator();
                PrdOptionBoxLayout.refreshPcsTotals(PrdOptionBoxLayout.this);

                PrdOptionBoxLayout.invokeSetEnabledEstimatedPriceBtn(PrdOptionBoxLayout.this, false);
            }

            @Override
            public void onError(Call<RrslResData> call, Response<RrslResData> response, Throwable t) {
            }
        };

        ApiCall<RrslResData> apiCall = new ApiCall<>(ldfService.fetchExpDscntPrice(request, ebtqYn, onOff, svmnUseYn, brndNo), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();

    }


    /**
     * 로그인 플로우로 전환
     */
    private void requestLoginForPrdDetail(final Context context) {

        String urlStr = AppContextHolder.getServerUrl(context, false, true) + "/member/login";
        // Nothing happens unless cartLoginCheckPrd is set. The return URL points back to that
        // product's detail page.
        if (cartLoginCheckPrd != null) {
            CategoryLink loginLink = new CategoryLink(UrlParamUtil.addParam(urlStr, "returnurl", getPrdDetailReturnUrl(cartLoginCheckPrd)));
            // REQ_CODE_CART_LOGIN lets the returning result be recognized as this cart login.
            loginLink.setRequestCode(REQ_CODE_CART_LOGIN);
            EventBus.getDefault().post(loginLink);
        }

    }

    /*
     *   옵션구성 PCS 네크타이
     */
    private void requestPcsNecktieOptPrc(final PcsNormalCartItemViewHolder viewHolder, final boolean necktie) {

        Prd prd = viewHolder.prd;
        CartInfoItem cartInfoItem = viewHolder.cartInfoItem;
        PcsNecktieInfo requestPcsNecktieOptPrc = new PcsNecktieInfo();

        // When necktie is false, the shared prdDtlPromInfoList is brought up to date before the
        // call. Every entry with a matching prdOptNo (case-insensitive) takes the row's ordQty. If
        // no entry matches, one is appended. When necktie is true, the list is sent as it stands.
        if (!necktie) {
            // 서비스 호출 이전에 구매수량 갱신
            if (prdDtlPromInfoList.size() > 0) {
                boolean necktiePass = true;
                for (int i = 0; prdDtlPromInfoList.size() > i; i++) {
                    if (prdDtlPromInfoList.get(i).prdOptNo.equalsIgnoreCase(cartInfoItem.prdOptNo)) {
                        prdDtlPromInfoList.get(i).prdQty = cartInfoItem.ordQty;
                        necktiePass = false;
                    }
                }
                if (necktiePass) {
                    prdDtlPromInfoList.add(addPrdDtlPromInfoList(cartInfoItem));
                }
            } else {
                prdDtlPromInfoList.add(addPrdDtlPromInfoList(cartInfoItem));
            }
        }

        /* post requestNecktieOptPrc */
        requestPcsNecktieOptPrc.prdDtlPromInfoListReq.prdDtlPromInfoList = prdDtlPromInfoList;
        requestPcsNecktieOptPrc.productDtlRes = prd;

        ApiCallback<ProductAmtForm> callback = new ApiCallback<ProductAmtForm>() {

            @Override
            public void onResponse(@NonNull ProductAmtForm productAmtForm) {

                if (!productAmtForm.isPcsNullCheck()) {
                    int bundleCount = 0;
                    // Response entries are applied by index, not by option number, so the response
                    // must list options in the same order as pcsCartItemViewHolders and must not
                    // have more entries than there are rows.
                    for (int i = 0; productAmtForm.prdDtlPromInfoList.size() > i; i++) {
                        PcsNormalCartItemViewHolder.getBinding(pcsCartItemViewHolders.get(i)).priceText.setText(productAmtForm.getNecktieDscntAmt(i));
                        PcsNormalCartItemViewHolder.getBinding(pcsCartItemViewHolders.get(i)).globalPriceText.setText(productAmtForm.getNecktieGlbl(getContext(), i));
                        pcsCartItemViewHolders.get(i).pcsSrpAmt = productAmtForm.getSrpSvmnUseAmt(i);
                        pcsCartItemViewHolders.get(i).pcsCrcAmt = productAmtForm.getGlblSvmnUseAmt(i);
                        pcsCartItemViewHolders.get(i).prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.isPcs = true;
                        bundleCount = bundleCount + StringUtils.toQty(pcsCartItemViewHolders.get(i).cartInfoItem.ordQty);
                    }

                    // Every row gets the same qty: the sum of ordQty over the rows the response
                    // covered. For example, rows with quantities 2 and 3 both get "5". The plain
                    // PCS request stores each row's own qty instead.
                    for (int i = 0; pcsCartItemViewHolders.size() > i; i++) {
                        pcsCartItemViewHolders.get(i).prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.qty = String.valueOf(bundleCount);
                    }

                    getLastItemDscntRt();
                    pcsCalculator();
                    PrdOptionBoxLayout.refreshPcsTotals(PrdOptionBoxLayout.this);
                }

            }

            @Override
            public void onError(@NonNull Call<ProductAmtForm> call, @Nullable Response<ProductAmtForm> response, @NonNull Throwable t) {

            }
        };

        /* build param */
        ApiCall<ProductAmtForm> apiCall = new ApiCall<>(ldfService.fetchNecktieOptPrc(requestPcsNecktieOptPrc), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();

    }

    /*
     *   옵션구성 PCS
     */
    private void requestPcsOptPrc(final PcsNormalCartItemViewHolder cartItemViewHolder) {

        CartInfoItem cartInfoItem = cartItemViewHolder.cartInfoItem;
        Prd prd = cartItemViewHolder.prd;
        final String qty = cartInfoItem.ordQty;

        // Discount visibility is set before the request and does not depend on its result.
        setPcsDiscountVisibility(cartItemViewHolder);

        ApiCallback<ProductAmtForm> callback = new ApiCallback<ProductAmtForm>() {
            @Override
            public void onResponse(@NonNull ProductAmtForm productAmtForm) {
                if (!productAmtForm.isPcsNullCheck()) {
                    PcsNormalCartItemViewHolder.getBinding(cartItemViewHolder).priceText.setText(productAmtForm.getSvmnPrc());
                    try {
                        // The per-unit price is the total divided by qty. For example, 30.00 with
                        // "3" gives 10.0. A non-numeric qty or a null amount leaves gaSalePrice
                        // unchanged. A qty of "0" yields Infinity with double division rather than
                        // an exception.
                        cartInfoItem.gaSalePrice = productAmtForm.prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt.doubleValue() / Double.parseDouble(qty);
                    } catch (Exception ignored) {
                    }

                    PcsNormalCartItemViewHolder.getBinding(cartItemViewHolder).globalPriceText.setText(productAmtForm.getSvmnPrcGlbl(getContext()));
                    cartItemViewHolder.pcsSrpAmt = productAmtForm.prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt;
                    cartItemViewHolder.pcsCrcAmt = productAmtForm.prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt;
                    cartItemViewHolder.prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.isPcs = true;
                    // Unlike the necktie path, the row keeps its own quantity here.
                    cartItemViewHolder.prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.qty = qty;

                    getLastItemDscntRt();
                    pcsCalculator();
                    PrdOptionBoxLayout.refreshPcsTotals(PrdOptionBoxLayout.this);
                }
            }

            @Override
            public void onError(@NonNull Call<ProductAmtForm> call, Response<ProductAmtForm> response, @NonNull Throwable t) {
                boolean debug = com.renlavel.lottedutyfree.common.ActivityResults.isDebug;
            }

        };

        /* build param */
        ApiCall<ProductAmtForm> apiCall = new ApiCall<>(ldfService.fetchPcsOptPrc(prd, qty, getOffParam(), selBrchNo), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();

    }

    private void requestPrdOptPrc(final NormalCartItemViewHolder cartItemViewHolder) {

        /* valuse */
        PrdOptPrcRequest request = new PrdOptPrcRequest();
        CartInfoItem cartInfoItem = cartItemViewHolder.cartInfoItem;
        Prd prd = cartItemViewHolder.prd;

        // Unit-amount products send the product's unit prices. Other products send the cart item's
        // discounted amount and the holder's global amount.
        boolean isAmtUnt = isAmtUnt(prd);

        request.srpAmt = isAmtUnt ? prd.saleUntPrc : BigDecimal.valueOf(cartInfoItem.srpDscntAmt.doubleValue());
        request.glblSrpAmt = isAmtUnt ? prd.saleUntPrcGlbl : cartItemViewHolder.glblSrpAmt;

        request.crcAmt = crcAmt.toString();
        request.srpCrcCd = "USD";
        request.glblCrCCd = getGlblCrcCd();
        request.amtTpCd = getAmtTpCd(isAmtUnt);

        request.qty = StringUtils.toQty(cartInfoItem.ordQty);

        ApiCallback<CurFormatResponse> callback = new ApiCallback<CurFormatResponse>() {
            @Override
            public void onResponse(@NonNull CurFormatResponse result) {

                /* set values */
                NormalCartItemViewHolder.getBinding(cartItemViewHolder).priceText.setText(StringUtils.formatAmount(result.prcAmt.replace("-", "")));
                // The global amount is formatted as received, and its sign is not stripped.
                NormalCartItemViewHolder.getBinding(cartItemViewHolder).globalPriceText.setText(String.format("%s", StringUtils.formatAmount(result.glblAmt)));
            }

            @Override
            public void onError(Call<CurFormatResponse> call, Response<CurFormatResponse> response, Throwable t) {
                boolean debug = com.renlavel.lottedutyfree.common.ActivityResults.isDebug;
            }
        };

        /* build param */
        ApiCall<CurFormatResponse> apiCall = new ApiCall<>(ldfService.fetchPrdOptPrc(request), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();

    }

    // 예약 모드에서 옵션이 없는 상품이면 초기화
    private void reserveSetting(Prd prd) {
        boolean equalsIgnoreCase = "Y".equalsIgnoreCase(prd.getPrdOptYn());
        // A reset happens only in reserve mode, for a product whose prdOptYn is not "Y"
        // (case-insensitive).
        if (isReserve && !equalsIgnoreCase) {
            reset();
        }
    }

    static PrdDtlPromInfo getOverseasPrdDtlPromInfo(PrdOptionBoxLayout layout) {
        return layout.overseasPrdDtlPromInfo;
    }

    private void setAlcoholButton() {
        // 0 is View.VISIBLE and 8 is View.GONE. The two alcohol buttons replace every regular
        // action button.
        bindingCartAndPurchase.alcoholCartButton.setVisibility(0);
        bindingCartAndPurchase.alcoholPurchaseButton.setVisibility(0);
        bindingCartAndPurchase.cartButton.setVisibility(8);
        bindingCartAndPurchase.purchaseButton.setVisibility(8);
        bindingCartAndPurchase.reserveButton.setVisibility(8);
        bindingCartAndPurchase.giftButton.setVisibility(8);
        bindingCartAndPurchase.restockAlarmButton.setVisibility(8);
        bindingCartAndPurchase.soldOutButton.setVisibility(8);
    }

    private void setButtonHeight() {
        // The cast requires buttonLayout's parent to be a ConstraintLayout. Any other parent
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) bindingOptionBox.buttonLayout.getRoot()
                .getLayoutParams();
        // 50dp is converted using the screen density. For example, at density 3.0 this gives
        // 150px.
        layoutParams.height = DimenUtil.dpToPx(getContext(), 50.0F);
        // Setting the params back is what applies the new height to the view.
        bindingOptionBox.buttonLayout.getRoot().setLayoutParams(layoutParams);
    }
}

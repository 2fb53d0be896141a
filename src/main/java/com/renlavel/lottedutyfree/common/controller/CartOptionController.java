/*
 * Handles the add-to-cart and restock-notice actions for a product. clickCartButton routes by
 * product type and option flag to one of three requests. An option layer or a success result shows
 * the put-in-cart dialog and refreshes the basket count through the base class. The restock path
 * checks login and adult status locally before it queries the server. It then opens a limit popup
 * or posts the request page. Every request is registered through cancelOnDestroy before it is
 * sent.
 */
package com.renlavel.lottedutyfree.common.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.BaseActivity;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.sub_data.CartLayerPop;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.PrdRwhsgNtcRegYnInfoResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.RegisterCartPrdResponse;
import com.renlavel.lottedutyfree.common.dialog.CartOptionDialog;
import com.renlavel.lottedutyfree.common.dialog.RestockErrorDialog;
import app.model.PopupInfo;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.common.popup.PopupWebViewDialog;
import com.renlavel.lottedutyfree.common.popup.PutInCartDialog;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.util.TraceLog;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * CartOptionDialog 컨트롤러
 * - 장바구니 담기 버튼을 클릭 했을때 한번에 처리한다.
 * - 재입고 알림
 */
public class CartOptionController extends VeldeDexController{

    private static final String TAG = "CartOptionController";

    /**
     * Forwarded to the option dialog and to the adult-check and login URLs. It may be null.
     */
    @Nullable
    protected String returnUrl;

    public CartOptionController(@Nonnull BaseActivity activity, @Nonnull LDFService service, @Nullable String returnUrl) {
        super(activity, service);
        this.returnUrl = returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /**
     * 장바구니 담기 클릭하였을때 하고자 하는 처리를 전체적으로 위임해서 처리한다.
     * - 옵션 팝업 보여주는 부분
     */
    public void clickCartButton(Product prd){
        // matches requires the whole string, so only exactly "01" or "04" qualify. Any type other
        // than 01, 02 and 04 is silently ignored.
        if (prd.prdTpSctCd.matches("(01|04)")){ /*상품유형이 01, 04 이면 장바구니등록 서비스 호출*/
            if("Y".equalsIgnoreCase(prd.prdOptYn)){
                cartLayerPop(prd.prdNo);  /*옵션 상품인 경우 레이어를 표시하여 옵션을 선택하도록 한다.*/
            }else{
                registCartPrdOptN(prd);
            }
        }else if (prd.prdTpSctCd.equalsIgnoreCase("02")){ /*패키지 상품인 경우*/
            registCartPackagePrd(prd);
        }
    }


    /**
     * 장바구니등록 layer팝업 표시서비스
     */
    private void cartLayerPop(String prdNo){
        // The dialog opens only when both prd and prdDtlProm are present. Otherwise, and on error,
        // nothing is shown beyond the loading dialog the callback manages.
        DataFetcher<CartLayerPop> fetcher = new DataFetcher<>(service.cartLayerPop(prdNo,null, null, null, null),new DefaultCallback<CartLayerPop>(LoadingDialog.create(activity)) {
            @Override
            public void onResponse(@NonNull CartLayerPop response) {
                if (response.prd != null && response.prdDtlProm != null){
                    CartOptionDialog cartOptionDialog = new CartOptionDialog(activity, returnUrl, response, service, HomeInfoManager.getInstance().getHomeInfo().getDispImgBaseUrl(), activity.getGlideRequestManager(), null, false, null, null, false);
                    cartOptionDialog.show();
                    // The listener is attached after show, and only the added-to-cart event
                    // reacts. It confirms to the user and refreshes the badge count.
                    cartOptionDialog.setListener(new CartOptionDialog.OptionDialogListener() {
                        @Override
                        public void onAddedToCart() {
                            new PutInCartDialog(activity).show();
                            requestGetBasketCount();
                        }

                        @Override
                        public void onReserveRequested() {
                        }
                    });
                }
            }

            @Override
            public void onError(Call<CartLayerPop> call, Response<CartLayerPop> response, Throwable t) {
            }
        });

        // The fetcher is handed to the activity before it is sent, so the activity holds every
        // in-flight request.
        cancelOnDestroy(fetcher);
        fetcher.request();
    }

    /**
     * 단일상품 장바구니에 등록
     */
    private void registCartPrdOptN(Product prd) {
        // Used for products with no options, so no option values are sent.
        DataFetcher<RegisterCartPrdResponse> fetcher = new DataFetcher<>(service.registCartPrdOptN(prd.prdNo, null, null, null, null),new DefaultCallback<RegisterCartPrdResponse>(LoadingDialog.create(activity)) {
            @Override
            public void onResponse(@NonNull RegisterCartPrdResponse response) {
                showRegistCartPrdResult(response);
            }

            @Override
            public void onError(Call<RegisterCartPrdResponse> call, Response<RegisterCartPrdResponse> response, Throwable t) {
            }
        });

        cancelOnDestroy(fetcher);
        fetcher.request();
    }

    /**
     * 패키지상품 장바구니에 등록
     */
    private void registCartPackagePrd(Product prd) {
        DataFetcher<RegisterCartPrdResponse> fetcher = new DataFetcher<>(service.registCartPackagePrd(prd.prdNo, null, null, null, null),new DefaultCallback<RegisterCartPrdResponse>(LoadingDialog.create(activity)) {
            @Override
            public void onResponse(@NonNull RegisterCartPrdResponse response) {
                showRegistCartPrdResult(response);
            }

            @Override
            public void onError(Call<RegisterCartPrdResponse> call, Response<RegisterCartPrdResponse> response, Throwable t) {
            }
        });
        cancelOnDestroy(fetcher);
        fetcher.request();
    }


    /**
     * 상품 카트에 담기 결과 show
     */
    private void showRegistCartPrdResult(RegisterCartPrdResponse response) {
        // Only the exact code "0" counts as success. Any other code, including null, shows the
        // server's failure description.
        if ("0".equals(response.procRsltCd)) {  // 상품 등록 성공
            new PutInCartDialog(activity).show();
            requestGetBasketCount();
        } else { // 상품 등록 실패
            showAlert(response.failCausDesc);
        }
    }


    /**
     * ########################################################
     * ############## Restock 관련 ############################
     * ########################################################
     */

    //재입고알림 요청
    public void requestPrdRwhsgNtcRegYnInfo(Product prd){
        // -1 is the request code used when the caller does not need one.
        requestPrdRwhsgNtcRegYnInfo(prd.prdNo, prd.prdOptNo, prd.adltPrdYn, -1);
    }

    public void requestPrdRwhsgNtcRegYnInfo(Product prd, int requestCode) {
        requestPrdRwhsgNtcRegYnInfo(prd.prdNo, prd.prdOptNo, prd.adltPrdYn, requestCode);
    }

    //재입고알림 요청
    public void requestPrdRwhsgNtcRegYnInfo(String prdNo, String prdOptNo, String adltPrdYn, int requestCode) {

        // Routes by state in this order. Logged-out users go to login with requestCode attached.
        // For adult products, users not of adult age get an alert, and all others go to the
        // adult-check page; neither case reaches the status query. The rest query the registration
        // status.
        TraceLog.D(TAG, "prdNo:" + prdNo + ", prdOptNo:" + prdOptNo + ", adltPrdYn:" + adltPrdYn);
        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        if (loginSession != null && loginSession.isLogin()) {// 로그인상태
            // 성인상품체크
            if ("Y".equalsIgnoreCase(adltPrdYn)) {
                if (!loginSession.isBirthDayIsAdult()) {
                    // 성인이 아니면 alert 를 출력함.
                    showAlert(activity.getString(R.string.adult_product_notice));
                    return;
                } else {
                    // 성인인증페이지로 페이지 이동
                    String url = DefineUrl.getAdultCheckUrl(activity, returnUrl);
                    EventBus.getDefault().post(new UrlEvent(url));
                    return;
                }
            }

            // The server decides whether a new restock request is allowed. The failure handler
            // shows a generic status-lookup message.
            DataFetcher<PrdRwhsgNtcRegYnInfoResponse> fetcher = new DataFetcher<>(service.getReqPrdRwhsgNtcRegYnInfo(prdNo, prdOptNo),new DefaultCallback<PrdRwhsgNtcRegYnInfoResponse>(LoadingDialog.create(activity)) {
                @Override
                public void onError(Call<PrdRwhsgNtcRegYnInfoResponse> call, Response<PrdRwhsgNtcRegYnInfoResponse> response, Throwable t) {
                    // 상품의 재입고알림서비스 상태 조회를 실패 하였습니다.
                    showAlert(activity.getString(R.string.Failed_to_view_product_availability_notification_service_status));
                }

                @Override
                public void onResponse(@NonNull PrdRwhsgNtcRegYnInfoResponse response) {
                    // success
                    if (response.procRslt != null) {
                        if (response.procRslt.isSuccess()) {
                            // Checks run in this order: already registered, then the count limit,
                            // then the new request. For example, a count of 19 proceeds to the
                            // request page, while 20 opens the limit popup.
                            if ("Y".equalsIgnoreCase(response.reqPrdRwhsgNtcRegYnInfo.rwhsgNtcRegYn)) { // 이미 등록함
                                showRestockErrorMsg(DefineUrl.getBaseUrl(activity, false) + "/product/webViewRwhsgNtcRegPopup");
                            } else if (response.reqPrdRwhsgNtcRegYnInfo.rwhsgNtcRegCnt >= 20) {// 20회이상 등록함
                                showRestockErrorMsg(DefineUrl.getBaseUrl(activity, false) + "/product/webViewRwhsgNtcRegCntPopup");
                            } else {// 최종등록페이지 요청
                                String url = getRestockNoticeUrl(prdNo, prdOptNo);
                                EventBus.getDefault().post(new PopupInfo(url, ""));
                            }
                        } else { // error
                            // Prefers the server's reason and falls back to the generic
                            // status-lookup message when it is empty.
                            if (!TextUtils.isEmpty(response.procRslt.failCausDesc)) {
                                showAlert(response.procRslt.failCausDesc);
                            } else {
                                showAlert(activity.getString(R.string.Failed_to_view_product_availability_notification_service_status));
                            }
                        }
                    }

                }

            });

            cancelOnDestroy(fetcher);
            fetcher.request();

        } else { // 로그인상태가 아니면, 로그인화면으로 페이지이동
            // The request code travels with the event so that whoever handles the login can route
            // its result back.
            String url = DefineUrl.getLoginUrl(activity, null, adltPrdYn, returnUrl);
            UrlEvent linkInfo = new UrlEvent(url);
            linkInfo.setRequestCode(requestCode);
            EventBus.getDefault().post(linkInfo);
        }
    }


    /**
     * 재입고 알림 최종 신청페이지 url
     */
    @NonNull
    private String getRestockNoticeUrl(String prdNo, String prdOptNo) {
        // Uses the three-argument base URL and inserts the IDs as given. For example, prdNo A1 and
        // prdOptNo B2 yield a URL ending in
        // product/prdRwhsgNtcReq?prdNo=A1&prdOptNo=B2&dvcSctArea=webView.
        return DefineUrl.getBaseUrl(activity, true, false) + String.format("product/prdRwhsgNtcReq?prdNo=%s&prdOptNo=%s&dvcSctArea=webView", prdNo, prdOptNo);
    }

    /**
     * 재입고 알림이 불가한 상태일 때 띄우는 alert
     *
     * @param msgId 불가 alert 메시지 스트링 id
     */
    private void showRestockErrorMsg(@StringRes int msgId) {
        // Both buttons only dismiss, so this dialog informs and never acts.
        RestockErrorDialog dialog = new RestockErrorDialog(activity) {
            @Override
            public void onBtnCloseClicked() {
                dismiss();
            }

            @Override
            public void onBtnConfirmClicked() {
                dismiss();
            }
        };
        dialog.setErrorMessage(msgId);
        dialog.show();
    }

    /**
     * 재입고 알림이 불가한 상태일 때 띄우는 웹뷰 팝업
     */
    private void showRestockErrorMsg(String urlStr) {
        // Shows the server-hosted explanation page for the already-registered and count-limit
        // cases.
        PopupWebViewDialog dialog = new PopupWebViewDialog(activity, urlStr);
        dialog.show();
    }
}

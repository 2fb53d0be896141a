/*
 * Sends an order check to the server and turns the reply into navigation or a dialog. loadShipInfo
 * posts cart shipping JSON, and checkOrderRs posts the order and notice numbers. On success, each
 * request posts the order result URL as a UrlEvent on the default EventBus. On failure, the
 * server's failure code is mapped to an action code and shown in a dialog. The dialog's confirm
 * button then runs that action: it opens a login, passport registration or password confirmation
 * URL, or it starts requestCancelRwhs. requestCancelRwhs follows the same success and failure
 * path.
 */
package basket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.renlavel.lottedutyfree.common.data.dto.OrderRsCheckInfo;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.network.RequestCanceler;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.CartUtils;

import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import res.AppStrings;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import app.link.UrlEvent;

import org.greenrobot.eventbus.EventBus;

public class OrderCheckPresenter {
    // 다이얼로그 확인 버튼 동작 코드
    private final int codeTen = 10;
    /**
     * Each of these codes is chosen from a server failure code and later matched in a click
     * handler. In showMessageDialog, codes 20, 40, 70, 80 and 90 have no case in
     * onMessageDialogClick, so their confirm press starts nothing beyond the dialog closing.
     */
    private final int codeTwenty = 20;
    private final int codeThirty = 30;
    private final int codeForty = 40;
    private final int codeFifty = 50;
    private final int codeSixty = 60;
    private final int codeSeventy = 70;
    private final int codeEighty = 80;
    private final int codeNinety = 90;

    /**
     * Checked for null before any request is sent. The dialog code also casts it to Activity, so
     * it must be an Activity once a failure dialog can appear.
     */
    private Context context;
    private LDFService ldfService;
    private RequestCanceler requestCanceler = new RequestCanceler();
    private String orderNo;
    private String rwhsNtcNo;
    /**
     * Written by loadShipInfo and read only by requestOrderRsBf7ddShp, so that request always
     * sends the most recently built cart JSON.
     */
    private JsonArray shipInfo;


    /**
     * Arguments are only stored here. The null and empty checks happen in loadShipInfo and
     * checkOrderRs, so an incomplete presenter can be built but sends nothing.
     */
    public OrderCheckPresenter(Context context, String orderNo, String rwhsNtcNo) {
        this.ldfService = Http.getRetrofit().create(LDFService.class);
        this.context = context;
        this.orderNo = orderNo;
        this.rwhsNtcNo = rwhsNtcNo;
    }

    public void loadShipInfo(List cartList) {
        // The JSON is built and stored even when the guard below skips the request.
        shipInfo = CartUtils.buildCartJson(cartList);

        // The guard requires both order numbers, even though this request sends only shipInfo.
        if (context != null && !TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(rwhsNtcNo)) {
            requestOrderRsBf7ddShp();
        }
    }

    public void checkOrderRs() {
        if (context != null && !TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(rwhsNtcNo)) {
            requestOrderRs();
        }
    }

    private void requestOrderRsBf7ddShp() {
        // The request is registered with requestCanceler before request() starts it. A null reply
        // body is ignored, and onError shows nothing.
        DataFetcher<OrderRsCheckInfo> request = new DataFetcher<>(ldfService.setOrderRsBf7ddShp(shipInfo),
                new DefaultCallback<OrderRsCheckInfo>() {
                    @Override
                    public void onResponse(OrderRsCheckInfo data) {
                        onSuccess(data);
                    }

                    @Override
                    public void onError(Call<OrderRsCheckInfo> call, Response<OrderRsCheckInfo> response, Throwable throwable) {
                    }

                    public void onSuccess(OrderRsCheckInfo data) {
                        if (data == null) return;

                        if (data.isSuccess()) {
                            String url = DefineUrl.getOrderResultUrl(context);
                            EventBus.getDefault().post(new UrlEvent(url));
                        } else {
                            String printErrorMsg = data.isEmptyFailCausCd();
                            String errorMessage = data.failCausDesc();
                            int codeSwitch = 0;

                            // For example, "mc_display_freeorder.alert_p001" gives 10, so confirm
                            // posts the login URL. Any unlisted code gives 70, whose confirm only
                            // closes the dialog.
                            switch (printErrorMsg) {
                                case "FO_PD_rsv_alert_0001":
                                case "mc_display_freeorder.alert_p002":
                                    codeSwitch = codeTwenty;
                                    break;
                                case "FO_PD_rsv_alert_0008":
                                case "mc_display_freeorder.alert_p003":
                                    codeSwitch = codeSixty;
                                    break;
                                case "mc_display_freeorder.alert_p001":
                                    codeSwitch = codeTen;
                                    break;
                                default:
                                    codeSwitch = codeSeventy;
                                    break;
                            }
                            // This path uses showErrorDialog, which always adds a cancel button
                            // and has a default message for an empty description.
                            showErrorDialog(errorMessage, codeSwitch);
                        }
                    }
                }, context);
        requestCanceler.cancelOnDestroy(request);
        request.request();
    }

    private void requestOrderRs() {
        DataFetcher<OrderRsCheckInfo> request = new DataFetcher<>(ldfService.setOrderRs(orderNo, rwhsNtcNo),
                new DefaultCallback<OrderRsCheckInfo>() {
                    @Override
                    public void onResponse(OrderRsCheckInfo data) {
                        onSuccess(data);
                    }

                    @Override
                    public void onError(Call<OrderRsCheckInfo> call, Response<OrderRsCheckInfo> response, Throwable throwable) {
                    }

                    public void onSuccess(OrderRsCheckInfo data) {
                        if (data == null) return;

                        if (data.isSuccess()) {
                            String url = DefineUrl.getOrderResultUrl(context);
                            EventBus.getDefault().post(new UrlEvent(url));
                        } else {
                            String printErrorMsg = data.isEmptyFailCausCd();
                            String errorMessage = data.failCausDesc();
                            int codeSwitch = 0;

                            // For example, "mc_cart_jjg.MFOP1.alert_p002" gives 50. The dialog
                            // then keeps its cancel button, and confirm posts the password
                            // confirmation URL.
                            switch (printErrorMsg) {
                                case "FO_PD_rsv_confirm_0001":
                                case "mc_cart_jjg.MFOP1.alert_p003":
                                case "mc_jjg_confirm.0001":
                                    // Code 30 is the only one whose confirm sends another request:
                                    // requestCancelRwhs with the same order and notice numbers.
                                    codeSwitch = codeThirty;
                                    break;
                                case "FO_PD_rsv_alert_0008":
                                case "mc_cart_jjg.MFOP1.alert_p001":
                                case "mc_jjg_confirm.0002":
                                    codeSwitch = codeSixty;
                                    break;
                                case "mc_cart_jjg.MFOP1.alert_p002":
                                    codeSwitch = codeFifty;
                                    break;
                                case "FOP.error.msg.jjg.validation.onlGrd.cnt.limit":
                                    // The server's limit message is shown with only a confirm
                                    // button, which closes the dialog.
                                    codeSwitch = codeForty;
                                    break;
                                case "FOP.cart.check.onlyPsb.mgOrder":
                                    codeSwitch = codeTwenty;
                                    break;
                                case "mc_cart_jjg.MFOP1.alert_p0091":
                                    codeSwitch = codeTen;
                                    break;
                                case "mc_cart_jjg.MFOP1.alert_p0093":
                                    codeSwitch = codeNinety;
                                    break;
                                case "mc_jjg_alert.0001":
                                case "mc_jjg_alert.0002":
                                    codeSwitch = codeEighty;
                                    break;
                                default:
                                    codeSwitch = codeSeventy;
                                    break;
                            }
                            // Unlike the reservation path, this dialog shows the server
                            // description as it is, with no default text.
                            showMessageDialog(errorMessage, codeSwitch);
                        }
                    }
                }, context);
        requestCanceler.cancelOnDestroy(request);
        request.request();
    }

    private void requestCancelRwhs() {
        // A successful reply leads to the same order result URL as the check itself. A failure is
        // always shown with code 70, so the dialog has no cancel button and confirm has no
        // follow-up action.
        DataFetcher<OrderRsCheckInfo> request = new DataFetcher<>(ldfService.setCancelRwhsNtcNo(orderNo, rwhsNtcNo),
                new DefaultCallback<OrderRsCheckInfo>() {
                    @Override
                    public void onResponse(OrderRsCheckInfo data) {
                        onSuccess(data);
                    }

                    @Override
                    public void onError(Call<OrderRsCheckInfo> call, Response<OrderRsCheckInfo> response, Throwable throwable) {
                    }

                    public void onSuccess(OrderRsCheckInfo data) {
                        if (data == null) return;

                        if (data.isSuccess()) {
                            String url = DefineUrl.getOrderResultUrl(context);
                            EventBus.getDefault().post(new UrlEvent(url));
                        } else {
                            showMessageDialog(data.getFailCausDesc(), codeSeventy);
                        }
                    }
                }, context);
        requestCanceler.cancelOnDestroy(request);
        request.request();
    }

    private void showErrorDialog(String errorMessage, int codeSwitch) {
        Resources r = context.getResources();
        // Only this dialog replaces a null or empty server description with a fixed default
        // message.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "예약 신청시 오류가 발생했습니다";
        }

        Dialog readerDialog = new AlertDialog.Builder(context)
            .setMessage(errorMessage)
            .setNegativeButton(r.getString(AppStrings.cancel), null)
            .setPositiveButton(AppStrings.confirm, (dialog, which) -> onErrorDialogClick(codeSwitch, dialog, which))
            .setCancelable(false)
            .create();
        // The dialog is shown only while the Activity is not finishing. This avoids showing a
        // window for a screen that is going away.
        if (!readerDialog.isShowing() && !((Activity) context).isFinishing()) {
            readerDialog.show();
        }
    }

    private void showMessageDialog(String errorMessage, int codeSwitch) {
        Resources r = context.getResources();
        String noneStr = r.getString(AppStrings.cancel);
        // An empty negative label makes AlertDialog leave out the cancel button, so these five
        // codes get a confirm-only dialog. Codes 10, 30, 50 and 60 keep the cancel option.
        if (codeSwitch == codeForty || codeSwitch == codeTwenty || codeSwitch == codeEighty || codeSwitch == codeNinety || codeSwitch == codeSeventy) {
            noneStr = "";
        }

        Dialog readerDialog = new AlertDialog.Builder(context)
            .setMessage(errorMessage)
            .setNegativeButton(noneStr, null)
            .setPositiveButton(AppStrings.confirm, (dialog, which) -> onMessageDialogClick(codeSwitch, dialog, which))
            .setCancelable(false)
            .create();
        if (!readerDialog.isShowing() && !((Activity) context).isFinishing()) {
            readerDialog.show();
        }
    }

    private void showLimitDialog() {
        Dialog readerDialog = new LoadingDialog(context);
        if (!readerDialog.isShowing() && !((Activity) context).isFinishing()) {
            readerDialog.show();
        }
    }

    private void onErrorDialogClick(int codeSwitch, DialogInterface dialog, int which) {
        // Code 10 opens the login URL and code 60 the passport registration URL. Every other code
        // just dismisses the dialog.
        switch (codeSwitch) {
            case codeTen:
                String loginUrl = DefineUrl.getLoginUrl(context);
                EventBus.getDefault().post(new UrlEvent(loginUrl));
                break;
            case codeSixty:
                String memberUrl = DefineUrl.getPassportRegUrl(context);
                EventBus.getDefault().post(new UrlEvent(memberUrl));
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Codes without a case here run no action. AlertDialog still closes itself after any button
     * press.
     */
    private void onMessageDialogClick(int codeSwitch, DialogInterface dialog, int which) {
        switch (codeSwitch) {
            case codeTen:
                String loginUrl = DefineUrl.getLoginUrl(context);
                EventBus.getDefault().post(new UrlEvent(loginUrl));
                break;
            case codeThirty:
                requestCancelRwhs();
                break;
            case codeFifty:
                String passwordUrl = DefineUrl.getPwdConfirmUrl(context);
                EventBus.getDefault().post(new UrlEvent(passwordUrl));
                break;
            case codeSixty:
                String memberUrl = DefineUrl.getPassportRegUrl(context);
                EventBus.getDefault().post(new UrlEvent(memberUrl));
                break;
        }
    }
}

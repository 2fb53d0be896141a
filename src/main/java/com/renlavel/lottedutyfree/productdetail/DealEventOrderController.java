/*
 * Checks on the server whether a deal event is still active before ordering. If it is active, it
 * either hands control to the caller's listener or submits a reservation order; if not, it shows a
 * dialog. `requestDealEventAjax` is the entry point and calls `sendOrderDeal` only on an active
 * status. The order result either posts a `UrlEvent` with the success URL or goes to
 * `showAlertDialog`. Each request is registered with the one `RequestCanceler` the constructor
 * creates, and `isLimitedCount` is a standalone quantity check.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DealEvtDdayResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.OrderRsListResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.SetOrderRsListRequest;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.util.List;

import app.link.UrlEvent;

import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.RequestCanceler;

import com.renlavel.lottedutyfree.network.api.LDFService;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

import event.DealReloadEvent;

public class DealEventOrderController {

    /**
     * When supplied, this listener runs instead of the order submission once the deal is confirmed
     * active.
     */
    public interface onCartAndBuyNowListener{
        void onConfirm();
    }

    private Context context;
    private LDFService ldfService;
    /**
     * Every `DataFetcher` this controller starts is added here before it executes.
     */
    private RequestCanceler requestCanceler;

    public DealEventOrderController(Context context, LDFService ldfService) {
        this.context = context;
        this.ldfService = ldfService;
        requestCanceler = new RequestCanceler();
    }

    /**
     * One-button dialog whose positive button has a null listener, so it only dismisses.
     */
    private void alertMessage(String _msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(_msg);
        builder.setPositiveButton(StringRes.confirm, null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sums the parsed `ordQty` of items whose value is above zero and returns true only when the
     * sum is strictly greater than `defaultOrdQty`. A null or empty list returns false. Example:
     * quantities "2", "-1", "3" skip the -1 and sum to 5, so 4 gives true and 5 gives false.
     */
    public boolean isLimitedCount(List<CartInfoItem> cartInfoItemList, int defaultOrdQty) {
        boolean isCheck = false;
        if(cartInfoItemList != null && cartInfoItemList.size() > 0) {
            int sumOrdQty = 0;
            for (CartInfoItem item : cartInfoItemList) {
                // Items that parse to zero or less add nothing to the sum.
                if(StringUtils.toInt(item.ordQty)>0)
                    sumOrdQty += StringUtils.toInt(item.ordQty);
            }
            if(sumOrdQty > defaultOrdQty)
                isCheck = true;
        }
        return isCheck;
    }

    /**
     * 구매/담기 alert
     *
     * @param message 표시할 메세지
     */
    private void refreshAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setPositiveButton(context.getString(StringRes.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only the confirm button posts the reload event, which tells subscribers
                        // to refresh the deal; no other path through this dialog posts it.
                        EventBus.getDefault().post(new DealReloadEvent(true));
                    }
                });

        builder.create().show();
    }

    public void requestDealEventAjax(final String rsvAplyKndCd, final List<CartInfoItem> cartInfoItemList,
                                      final String evtNo, final String evtEndTime, final String dealType,
                                      final @Nullable onCartAndBuyNowListener listener) {
        // The status call shows a `LoadingDialog` while it runs, unlike the order call below.
        DataFetcher apiCall = new DataFetcher(ldfService.getDealEvtDday(evtNo), new DefaultCallback<DealEvtDdayResponse>(LoadingDialog.create(context)) {
            @Override
            public void onError(@NonNull Call<DealEvtDdayResponse> call, @Nullable Response<DealEvtDdayResponse> response, @NonNull Throwable t) {
                alertMessage(context.getString(StringRes.common_error_message));
            }

            @Override
            public void onResponse(@NonNull DealEvtDdayResponse response) {
                String msg = "";
                // An active deal goes to the listener if one was given; otherwise the order is
                // sent. The two paths never both run.
                if(response.isDealEvtStat()){
                    if(listener != null){
                        listener.onConfirm();
                    }else{
                        sendOrderDeal(rsvAplyKndCd,evtNo,evtEndTime,cartInfoItemList);
                    }
                }else{
                    // `dealType` "03" or "04", compared case-insensitively, picks a specific
                    // inactive message. Any other value, including null, falls to the default
                    // message.
                    if("03".equalsIgnoreCase(dealType)) {
                        msg = context.getString(StringRes.dealNotActive03);
                    } else if("04".equalsIgnoreCase(dealType)){
                        msg = context.getString(StringRes.dealNotActive04);
                    } else {
                        msg = context.getString(StringRes.dealNotActiveDefault);
                    }
                    refreshAlert(msg);
                }
            }
        }, context);
        requestCanceler.add(apiCall);
        apiCall.execute();
    }

    private void sendOrderDeal(final String rsvnAplyKndCd, final String evtNo,
                               final String evtEndTime, final List<CartInfoItem> list) {

        // The request constructor takes the list before the end time, which is the reverse of this
        // method's parameter order.
        SetOrderRsListRequest request = new SetOrderRsListRequest(rsvnAplyKndCd, evtNo, list, evtEndTime);
        DataFetcher apiCall = new DataFetcher(ldfService.setOrderRsList(request), new DefaultCallback<OrderRsListResponse>() {
            @Override
            public void onError(@NonNull Call<OrderRsListResponse> call, @Nullable Response<OrderRsListResponse> response, @NonNull Throwable t) {
                alertMessage(context.getString(StringRes.common_error_message));
            }

            @Override
            public void onResponse(@NonNull OrderRsListResponse response) {

                if ("0".equalsIgnoreCase(response.procRsltCd)) { // 성공 코드: 0
                    String url = AppContextHolder.getOrderSuccessUrl(context);
                    EventBus.getDefault().post(new UrlEvent(url));
                } else {
                    // Any result code other than "0" reaches the failure dialog with the server's
                    // cause code and description.
                    showAlertDialog(response.failCausCd, response.failCausDesc);
                }
            }
        }, context);
        requestCanceler.add(apiCall);
        apiCall.execute();
    }

    private void showAlertDialog(String failCausCd, String failCausDesc) {

        // The match is a substring check, so a cause code that merely contains the redirect code
        // also takes this branch. A null code skips it.
        if(failCausCd != null && failCausCd.contains(context.getString(StringRes.orderFailRedirectCode))) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(failCausDesc)
                    .setPositiveButton(context.getString(StringRes.confirm), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Confirm posts the failure-redirect URL as a `UrlEvent`, while cancel
                            // only dismisses.
                            String url = AppContextHolder.getFailRedirectUrl(context);
                            EventBus.getDefault().post(new UrlEvent(url));
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(context.getString(StringRes.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();

        } else {
            // All other failures show the server description in the plain one-button alert.
            alertMessage(failCausDesc);
        }

    }


}

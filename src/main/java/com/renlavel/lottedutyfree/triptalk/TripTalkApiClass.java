/*
 * Sends a trip-talk "recommend" registration for one board entry on behalf of a fixed member,
 * country and language, and reports failures through dialogs. The constructor stores the context
 * and identifiers and builds the Retrofit service. The request method fills the parameters from
 * the entry's bbcNo plus those identifiers, wraps the call in a DataFetcher, registers it with the
 * RequestCanceler and then starts it. Transport or HTTP errors open a web-view error notice whose
 * confirm button finishes the Activity, and non-success result codes show a plain alert. Both
 * dialog paths cast the context to Activity, so it must be one.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.popup.PopupWebViewDialog;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.RequestCanceler;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbcRecommReg;
import com.renlavel.lottedutyfree.util.TraceLog;

import retrofit2.Call;
import retrofit2.Response;

public class TripTalkApiClass {
    private final static String TAG = TripTalkApiClass.class.getSimpleName();
    private Context mContext;
    protected LDFService ldfService;
    /**
     * Collects fetchers registered through cancelOnDestory so that cancelAllRequest can cancel
     * them together.
     */
    protected RequestCanceler requestCanceler = new RequestCanceler();

    /**
     * These default to empty strings but are overwritten by the constructor, which may pass null.
     */
    private String mbrNo = "";
    private String countryCode = "";
    private String language_code = "";

    public TripTalkApiClass(Context context, String mbr_no, String country_code, String lang_code) {
        mContext = context;
        mbrNo = mbr_no;
        countryCode = country_code;
        language_code = lang_code;
        // The service is created once per instance, from the Retrofit returned by
        // Http.getRetrofitTripTalk().
        ldfService = Http.getRetrofitTripTalk().create(LDFService.class);
    }

    private void requestgetSetEvtTripTalkBbcRecommReg(EvtTripTalkBbList list, int result) {
        SetEvtTripTalkBbcRecommReg setEvtTripTalkBbcRecommReg = new SetEvtTripTalkBbcRecommReg();
        // Only the entry's bbcNo comes from the list item; the member, country and language come
        // from the constructor.
        setEvtTripTalkBbcRecommReg.makeParam(list.getBbcNo(), mbrNo, countryCode, language_code);
        Gson gson = new Gson();
        TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbcRecommReg ##### : " + gson.toJson(setEvtTripTalkBbcRecommReg).toString());
        // The callback is given a LoadingDialog built on mContext, so the context must be able to
        // host dialogs.
        DataFetcher<CommonProcRslt> dataFetcher = new DataFetcher<>(ldfService.setEvtTripTalkBbcRecommReg(setEvtTripTalkBbcRecommReg), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(mContext)) {

            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable t) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbcRecommReg onError response : " + response);
                // Merges the HTTP response and the throwable, either of which may be absent, into
                // the text shown in the notice.
                String body = ErrorMessages.describeFailure(response, t);
                // errorNoticeDialog shows the dialog immediately, and the send-error handler is
                // attached afterwards so that it can report this call and throwable.
                PopupWebViewDialog dig = errorNoticeDialog("R08", body);
                dig.setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {

                    @Override
                    public void onClickSendError(PopupWebViewDialog dialog) {
                        dialog.sendErrorMessage("게시물 좋아요 등록", call, t);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull CommonProcRslt resultObj) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbcRecommReg response procRsltCd : " + resultObj.getProcRslt().procRsltCd);
                String code = resultObj.getProcRslt().procRsltCd;
                // Only the exact code "0" counts as success. A null or empty code, or any other
                // value such as "1", falls through to the failure alert.
                if (!TextUtils.isEmpty(code) && code.equals("0")) {
                    if (list.getRecommYn() != null) {
                        if (!TextUtils.isEmpty(list.getRecommYn())) {
                        }
                    }
                } else {
                    showAlert(mContext.getString(R.string.triptalk_recomment_setting_failed));
                }
            }
        });
        // The fetcher is registered before request() so that a cancel can reach it while it is
        // still in flight.
        cancelOnDestory(dataFetcher);
        dataFetcher.request();
    }

    protected void cancelAllRequest() {
        this.requestCanceler.cancel();
    }

    public void cancelOnDestory(DataFetcher<?> request) {
        this.requestCanceler.cancelOnDestroy(request);
    }

    public PopupWebViewDialog errorNoticeDialog(String errorCode, String description) {
        return errorNoticeDialog(errorCode, description, null);
    }

    /**
     * Shows the dialog and returns it. Its confirm action finishes the Activity, and
     * clickSendError may be null, which is what the two-argument overload passes.
     */
    public PopupWebViewDialog errorNoticeDialog(String errorCode, String description, PopupWebViewDialog.OnClickSendError clickSendError) {
        String errorLinkUrl = DefineUrl.getErrorLinkUrl();

        PopupWebViewDialog dig = new PopupWebViewDialog(mContext, errorLinkUrl, new Runnable() {

            @Override
            public void run() {
                ((Activity) mContext).finish();
            }
        }, mContext.getString(R.string.confirm), errorCode, description).setOnClickSendError(clickSendError);

        dig.show();
        return dig;
    }

    public void showAlert(final String message) {
        showAlert(message, null);
    }

    public void showAlert(final String message, DialogInterface.OnClickListener onClickListener) {
        // Skips the alert while the Activity is finishing. A context that is not an Activity
        // throws ClassCastException here.
        if (!((Activity) mContext).isFinishing()) {
            // With a null listener, the positive button just dismisses the dialog.
            AlertDialog alert = new AlertDialog.Builder(mContext).setMessage(message).setPositiveButton(R.string.alert_confirm, onClickListener).create();
            alert.show();
        }
    }
}

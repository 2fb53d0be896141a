package com.renlavel.lottedutyfree.triptalk;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.triptalk.callback.Callback;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkDclrInfoData;
import com.renlavel.lottedutyfree.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends a report of a post or a comment for the trip talk screens. The callback runs only when the
 * server accepts the report (result code "0"), so the caller can mark the item as reported.
 */
public class TripTalkReportHelper {
    private static final String TAG = TripTalkReportHelper.class.getSimpleName();

    private final BaseActivity2 activity;

    public TripTalkReportHelper(BaseActivity2 activity) {
        this.activity = activity;
    }

    /**
     * @param bbcNo      the post number
     * @param cmntNo     the comment number, "" when the post itself is reported
     * @param mbrNo      the reporting member
     * @param dclrTpCd   the two-digit reason code
     * @param dclrTgtSct "B" for a post, "C" for a comment
     */
    public void requestReport(String bbcNo, String cmntNo, String mbrNo, String dclrTpCd, String dclrTgtSct,
                              final Callback callback) {
        EvtTripTalkDclrInfoData body = new EvtTripTalkDclrInfoData();
        body.makeParam(bbcNo, cmntNo, mbrNo, dclrTpCd, dclrTgtSct);

        ApiService apiService = Http.getRetrofitTripTalk().create(ApiService.class);
        ApiRequest<CommonProcRslt> request = new ApiRequest<>(apiService.reportTripTalk(body),
                new DefaultCallback<CommonProcRslt>(LoadingDialog.create(activity)) {
                    @Override
                    public void onResponse(CommonProcRslt result) {
                        Logger.debug(TAG, "requestReport response : " + result);
                        if (result != null && result.getProcRslt() != null
                                && "0".equals(result.getProcRslt().procRsltCd)) {
                            if (callback != null) {
                                callback.onResult(result);
                            }
                        } else if (result != null && result.getProcRslt() != null
                                && !TextUtils.isEmpty(result.getProcRslt().failCausDesc)
                                && !activity.isFinishing()) {
                            activity.showMessageDialog(result.getProcRslt().failCausDesc);
                        }
                    }

                    @Override
                    public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable t) {
                        Logger.error(TAG, "requestReport onError response : " + response);
                        if (!activity.isFinishing()) {
                            String message = ErrorMessages.describeFailure(response, t);
                            ErrorReporter.report(activity, ErrorReporter.AlertType.R12, message, call, t);
                        }
                    }
                }, activity);

        activity.addRequest(request);
        request.execute();
    }
}

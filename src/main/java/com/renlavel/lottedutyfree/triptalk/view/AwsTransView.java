/*
 * Shows a banner with a loading animation and a cancel button while an uploaded TripTalk video is
 * being transcoded, and polls the server until the job ends. startTranscodeCheck asks for the
 * transcoder completion list, and an inconclusive answer posts a message to retryHandler, whose
 * handler runs startTranscodeCheck again ten seconds later. Because of this, setRetryHandler must
 * be called before polling, or it stops after one request. A converted entry ends the loop in
 * onTranscodeComplete, which hides the view, clears the saved post number and start time, and
 * shows the reward popups. Result code "3", or a failed or expired encoding, ends the loop in
 * restartTransfer, which clears the same state and deletes the post.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.DisposableBag;
import com.renlavel.lottedutyfree.triptalk.TripTalkCandyPopupDialog;
import com.renlavel.lottedutyfree.triptalk.TripTalkEventCandyPopupDialog;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.EvtAwsTranscoderCmpltList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtAwsTranscoderCmpltList;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbComplete;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkDel;
import com.renlavel.lottedutyfree.triptalk.data.sub.evtTripTalkListRsltResDTO;
import com.renlavel.lottedutyfree.triptalk.event.TransferCancelEvent;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class AwsTransView extends ConstraintLayout {
    @BindView(R.id.image_loding)
    ImageView imageLoading;
    @BindView(R.id.image_transfer_cancel)
    ImageView imageTransferCancel;
    public boolean transferring = false;
    /**
     * Built by setRetryHandler; any message it receives starts a new status check, and while it is
     * null scheduleStatusCheck does nothing.
     */
    public Handler retryHandler;
    /**
     * Supplies the member and post numbers to the status and delete requests, and is replaced by
     * an empty instance after a successful delete.
     */
    public SetEvtTripTalkBbComplete bbComplete = new SetEvtTripTalkBbComplete();
    /**
     * Start time of the current transfer as milliseconds text, also saved under awsDataTimeKey;
     * empty means no start time has been recorded yet.
     */
    public String transferId = "";
    /**
     * Recomputed from the expiry check at the start of every poll and also set by an "F" entry; it
     * decides between retrying and polling again.
     */
    public boolean encodingFailed = false;
    /**
     * True while a status request is in flight; cancelTransfer ignores taps during that time.
     */
    public boolean requesting = false;
    private TransferViewListener listener;
    private TripTalkCandyPopupDialog candyPopup;
    /**
     * Whether the second (event) popup follows the first candy popup; it is set in showCandyPopup.
     */
    private boolean showEventPopup;

    public AwsTransView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Reads entries 4 and 5 of the server arguments; a list that is too short, or a dialog
     * failure, is logged and swallowed.
     */
    private void showEventCandyPopup(List<String> messageArgs) {
        try {

            TripTalkEventCandyPopupDialog dialog = new TripTalkEventCandyPopupDialog(getContext(), messageArgs.get(4), messageArgs.get(5));
            dialog.show();

        } catch (Exception ee) {
            Logger.error("", ee.toString());
        }
    }

    private void scheduleStatusCheck() {
        if (retryHandler != null) {
            // Message 0 after 10000 ms; each run of the handler starts a request, and each
            // inconclusive reply calls this again, so checks repeat about every ten seconds plus
            // the request time.
            retryHandler.sendEmptyMessageDelayed(0, 10000);
        }
    }


    // The result follows the last entry; any "F" entry marks the encoding as failed.
    private boolean hasConvertedVideo(List<EvtAwsTranscoderCmpltList> transcoderCmpltLists) {
        boolean result = false;

        // The last entry decides the result. Entries N then Y give true, and Y then N give false.
        // F then Y gives true with encodingFailed still set, and an empty list gives false.
        for (EvtAwsTranscoderCmpltList transfer : transcoderCmpltLists) {
            if (transfer.getVideoConvYn() == null || TextUtils.isEmpty(transfer.getVideoConvYn())) {
                result = false;
            } else if (transfer.getVideoConvYn().equals("Y")) {
                result = true;
            } else if (transfer.getVideoConvYn().equals("F")) {
                encodingFailed = true;
                result = false;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Inflating into this view comes before ButterKnife.bind, because the binding looks up the
     * image views in the inflated layout.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.triptalk_transfer_view, this, true);
        ButterKnife.bind(this);

    }

    /**
     * Called only after the caller has checked that the inner DTO is present. Pending polls are
     * removed first so that no queued check runs after the transfer is finished.
     */
    private void onTranscodeComplete(Context context, evtTripTalkListRsltResDTO data) {
        if (retryHandler != null)
            retryHandler.removeCallbacksAndMessages(null);

        if (listener != null) {
            listener.onTransferReset();
        }

        transferring = false;
        setVisible(false);
        PrefUtil.remove(context, TripTalkMainActivity.awsDataKey);
        PrefUtil.remove(context, TripTalkMainActivity.awsDataTimeKey);

        transferId = "";
        //triptalk candy popup s
        if (data.getEvtTripTalkListRsltResDTO().getProcRslt().messageArgs != null) {
            List<String> messageArgs = data.getEvtTripTalkListRsltResDTO().getProcRslt().messageArgs;
            showEventPopup = false;
            // A non-empty list is required because showCandyPopup reads entry 0 before its try
            // block.
            if (messageArgs != null && messageArgs.size() > 0) {
                showCandyPopup(messageArgs);
            }
        }
        //triptalk candy popup e
        encodingFailed = false;
    }

    private void retryTransfer(Context context, ApiService apiService, DisposableBag disposableBag) {
        restartTransfer(context, apiService, disposableBag, true);
    }

    /**
     * Resets every in-memory and saved transfer field before the delete request. showProgress only
     * controls whether the listener hears onRetryRequested: the retry path passes true and the
     * cancel-dialog confirm passes false.
     */
    private void restartTransfer(Context context, ApiService apiService, DisposableBag disposableBag, boolean showProgress) {
        if (listener != null && showProgress) {
            listener.onRetryRequested();
        }
        encodingFailed = false;
        transferring = false;
        transferId = "";
        PrefUtil.remove(context, TripTalkMainActivity.awsDataKey);
        PrefUtil.remove(context, TripTalkMainActivity.awsDataTimeKey);
        deleteTripTalk(apiService, disposableBag);
    }

    /**
     * The binding class attaches this to image_transfer_cancel; the click only posts a
     * TransferCancelEvent on the default bus.
     */
    @OnClick
    public void imageTransFerCancelClick(View v) {
        EventBus.getDefault().post(new TransferCancelEvent());
    }

    public void setVisible(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Closes an open candy popup and drops queued checks, so the handler starts no request for a
     * view that has left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (candyPopup != null && candyPopup.isShowing()) {
            candyPopup.cancel();
        }
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Polling is stopped while the dialog is open; the dialog's cancel button rebuilds the handler
     * and schedules the next check.
     */
    public void cancelTransfer(ApiService apiService, DisposableBag disposableBag, String sessionId, String vidPath) {
        if (requesting) return;
        if (retryHandler != null) retryHandler.removeCallbacksAndMessages(null);
        showCancelDialog(getContext().getString(R.string.triptalk_video_upload_cancel), apiService, disposableBag, sessionId, vidPath);
    }

    public void startTranscodeCheck(ApiService apiService, DisposableBag disposableBag, String sessionId, String vidPath) {
        Context context = getContext();
        GetEvtAwsTranscoderCmpltList getEvtAwsTranscoderCmpltList = new GetEvtAwsTranscoderCmpltList();
        // The post number is saved again on every check, but the start time is set only while
        // transferId is empty, so expiry is measured from the first check.
        getEvtAwsTranscoderCmpltList.makeParam(bbComplete.getMbrNo(), bbComplete.getBbcNo(), sessionId, vidPath);
        PrefUtil.putString(getContext(), TripTalkMainActivity.awsDataKey, bbComplete.getBbcNo());
        if (transferId.equals("")) {
            transferId = String.valueOf(System.currentTimeMillis());
            PrefUtil.putString(getContext(), TripTalkMainActivity.awsDataTimeKey, transferId);
        }
        requesting = true;
        // Expiry is recomputed on every call, so one check can turn a slow transfer into a retry.
        encodingFailed = TripTalkMainActivity.isTimeExpired(transferId);
        // The context is cast to LifecycleOwner, so this view must live in a context that
        // implements it or the cast throws.
        ApiRequest<evtTripTalkListRsltResDTO> transcoderApiRequest = new ApiRequest<>(apiService.getTranscoderCompleteList(getEvtAwsTranscoderCmpltList), new DefaultCallback<evtTripTalkListRsltResDTO>() {
            @Override
            public void onResponse(evtTripTalkListRsltResDTO data) {

                // A missing DTO yields a null code, which falls through to another poll.
                String code = data.getEvtTripTalkListRsltResDTO() != null
                        ? data.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd : null;
                requesting = false;

                                // Code "0" with a converted entry completes; code "0" with a
                                // failed or expired encoding retries; code "3" retries at once;
                                // any other code, or a missing list, polls again.
                                if ("0".equals(code)) {
                                    if (data.getEvtTripTalkListRsltResDTO() != null) {
                                        if (data.getEvtTripTalkListRsltResDTO().getEvtAwsTranscoderCmpltList() != null) {
                                            List<EvtAwsTranscoderCmpltList> transcoderCmpltLists =
                                                    data.getEvtTripTalkListRsltResDTO().getEvtAwsTranscoderCmpltList();
                                            // The converted check comes first, so a converted
                                            // entry wins even when the transfer has expired.
                                            if (hasConvertedVideo(transcoderCmpltLists)) {
                                                onTranscodeComplete(context, data);
                                            } else if (encodingFailed) {
                                                retryTransfer(context, apiService, disposableBag);
                                            } else {
                                                scheduleStatusCheck();
                                            }

                                        } else {
                                            scheduleStatusCheck();
                                        }
                                    } else {
                                        scheduleStatusCheck();
                                    }

                                } else if ("3".equals(code)) {
                                    retryTransfer(context, apiService, disposableBag);
                                } else {
                                    scheduleStatusCheck();
                                }
            }

            @Override
            public void onError(Call<evtTripTalkListRsltResDTO> call, Response<evtTripTalkListRsltResDTO> response, Throwable t) {
                // A failed request retries only when encoding is already marked failed or expired;
                // otherwise it waits ten seconds and checks again.
                requesting = false;
                if (encodingFailed) {
                    try {
                        retryTransfer(context, apiService, disposableBag);
                    } catch (Exception ee) {
                        Logger.error("", ee.toString());
                    }
                } else {
                    scheduleStatusCheck();
                }
            }
        }, (LifecycleOwner) context);
        disposableBag.add(transcoderApiRequest);
        transcoderApiRequest.execute();
    }

    public void deleteTripTalk(ApiService apiService, DisposableBag disposableBag) {
        SetEvtTripTalkDel setEvtTripTalkDel = new SetEvtTripTalkDel();
        setEvtTripTalkDel.makeParam(bbComplete.getBbcNo());
        // A loading dialog is passed to the callback for the duration of the delete request.
        ApiRequest<CommonProcRslt> delTripTalkApiRequest = new ApiRequest<>(apiService.deleteTripTalk(setEvtTripTalkDel), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(getContext())) {
            @Override
            public void onResponse(CommonProcRslt data) {

                // Only code "0" clears bbComplete and hides the view; any other code leaves both
                // as they were.
                if (data.getProcRslt() != null && data.getProcRslt().procRsltCd != null && data.getProcRslt().procRsltCd.equals("0")) {
                    bbComplete = new SetEvtTripTalkBbComplete();
                    setVisible(false);
                }
            }

            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable t) {
                // The error text is built from the response and throwable, then handed to the
                // listener together with the call.
                String message = ErrorMessages.describeFailure(response, t);
                if (listener != null) {
                    listener.onTransferError(message, call, t);
                }
            }
        }, (LifecycleOwner) getContext());
        disposableBag.add(delTripTalkApiRequest);
        delTripTalkApiRequest.execute();
    }

    public void setupWithListener(GlideRequests glideRequestManager, TransferViewListener listener) {
        // Glide loads the animated loading drawable without a crossfade and shows the static
        // placeholder until it is ready.
        GlideRequest<Drawable> requestBuilder = glideRequestManager.load(R.drawable.loading);
        requestBuilder.dontAnimate();
        requestBuilder.placeholder(R.drawable.img_loading);

        requestBuilder.into(
                new DrawableImageViewTarget(imageLoading));
        this.listener = listener;
    }

    public void setRetryHandler(ApiService apiService, DisposableBag disposableBag, String sessionId, String vidPath) {
        // Messages queued on the old handler are removed, so a check with old session and path
        // values cannot fire after the replacement.
        if (retryHandler != null)
            retryHandler.removeCallbacksAndMessages(null);
        // The no-argument Handler binds to the looper of the calling thread, so checks run on that
        // thread.
        retryHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                startTranscodeCheck(apiService, disposableBag, sessionId, vidPath);
            }
        };
    }

    public void showCancelDialog(String message, ApiService apiService, DisposableBag disposableBag, String sessionId, String vidPath) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> {
                    dialog.dismiss();
                    setRetryHandler(apiService, disposableBag, sessionId, vidPath);
                    scheduleStatusCheck();
                });
        builder.setPositiveButton(R.string.alert_confirm, (dialog, which) -> {
            dialog.dismiss();
            restartTransfer(getContext(), apiService, disposableBag, false);
        });
        final AlertDialog dialog = builder.create();
        // Both flags stop the user from closing the dialog without choosing a button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showCandyPopup(List<String> messageArgs) {
        // The event popup needs exactly six arguments with a non-empty entry 4 that is not "0".
        // For example, "10","a","b","c","2","d" shows the candy popup and then the event popup
        // after OK, and "0","","","","2","d" shows only the event popup.
        if (messageArgs.size() == 6 && !TextUtils.isEmpty(messageArgs.get(4)) && !messageArgs.get(4).equals("0")) {
            showEventPopup = true;
        } else {
            showEventPopup = false;
        }
        if (!TextUtils.isEmpty(messageArgs.get(0)) && !messageArgs.get(0).equals("0")) {

            try {
                // Entries 0 to 3 fill the candy popup; too few entries throw here and are logged.
                candyPopup = new TripTalkCandyPopupDialog(getContext(), messageArgs.get(0), messageArgs.get(1), messageArgs.get(2), messageArgs.get(3));
                candyPopup.setOkClickListener(v -> {

                    if (showEventPopup) {
                        showEventCandyPopup(messageArgs);
                    }
                });
                candyPopup.show();
            } catch (Exception ee) {
                Logger.error("", ee.toString());
            }

        } else if (showEventPopup) {
            showEventCandyPopup(messageArgs);
        }

    }

    /**
     * onTransferReset follows a completed transcode, onTransferError follows a failed delete
     * request, and onRetryRequested comes before the retry delete.
     */
    public interface TransferViewListener {
        void onTransferReset();

        void onTransferError(String message, Call<CommonProcRslt> call, Throwable t);

        void onRetryRequested();
    }

}

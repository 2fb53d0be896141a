/*
 * Shows one trip talk post in a one-item list and reports what changed back to the screen that
 * opened it. The post comes from the intent as a serialized object or, when that is absent, from a
 * detail request keyed by the post number and member number. View holders post EventBus events for
 * comments, likes, deletion, sharing and storage permission. The handlers here call the server,
 * update the shown item and set flags such as isRecommRegChange, isRecommStatus, totalCmntCount
 * and mResultData.isDeleteList. The back key, the back icon and a successful deletion all go
 * through resultData, which turns those flags into the activity result and finishes. Video sharing
 * checks storage permission, downloads the clip to external storage through AWSHelper, then hands
 * the file to the share popup.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.google.gson.Gson;
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.popup.PopupWebViewDialog;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.popup.baiduspeech.BaiduPermission;
import com.renlavel.lottedutyfree.tablet.ui.dialog.CAlertDialog;
import com.renlavel.lottedutyfree.tablet.ui.dialog.OnDialogClickListener;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkDetailAdapter;
import com.renlavel.lottedutyfree.triptalk.aws.AWSHelper;
import com.renlavel.lottedutyfree.triptalk.aws.TransferListenerWrapper;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkDefine;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkInfoRsltResData;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkInfo;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbDel;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbcRecommDel;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbcRecommReg;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkChangeData;
import com.renlavel.lottedutyfree.triptalk.event.ListRecommEvent;
import com.renlavel.lottedutyfree.triptalk.event.ListRemoveEvent;
import com.renlavel.lottedutyfree.triptalk.event.RepplePageGoEvent;
import com.renlavel.lottedutyfree.triptalk.event.SharetEvent;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkListViewHolder;
import com.renlavel.lottedutyfree.triptalk.view.SpacesItemDecoration;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class TripTalkDetailActivity extends BaseActivity {

    private static final String TAG = TripTalkDetailActivity.class.getSimpleName();

    /**
     * Back icon. initVIew sets its click listener after ButterKnife.bind, and a View keeps one
     * OnClickListener, so that listener replaces the one bound to onBackClick. Both paths call
     * resultData.
     */
    @BindView(R.id.text_back)
    ImageView textBack;

    @BindView(R.id.text_back_btn)
    TextView textBackBtn;

    @BindView(R.id.text_title)
    TextView textTitle;

    /**
     * Holds a single item, the post. Several methods reach that item's TripTalkListViewHolder
     * through the tag of the child at layout position 0.
     */
    @BindView(R.id.recyclerview)
    BetterRecyclerView mRecyclerView;

    /**
     * Hidden in initVIew together with textBackBtn; nothing here shows them again.
     */
    @BindView(R.id.text_next_btn)
    TextView textNextBtn;

    /**
     * Stays null until initRecycleview runs. requestTripTalkDatail uses null to tell a first load
     * from a refresh.
     */
    private TripTalkDetailAdapter mTripTalkDetailAdapter;
    /**
     * Post number read from intent extra "1000". It is sent in the detail request and returned as
     * "bbcno" by resultData.
     */
    private String mBBcNo = "";
    /**
     * Member number from the login session, left empty when there is no session. It is sent with
     * the detail and like requests. Deletion uses the post's own member number instead.
     */
    private String mbrNo = "";
    private boolean isMyContent = false;
    /**
     * Carries isDeleteList and isRecommCntChnage to resultData. Only the deletion handler sets
     * isDeleteList.
     */
    private TripTalkChangeData mResultData = new TripTalkChangeData();
    /**
     * Flipped on each successful like or unlike, so an even number of changes leaves it false. For
     * example, like then unlike gives true, then false, and resultData reports no like change.
     */
    private boolean isRecommRegChange = false;
    /**
     * Status from the last successful like change, "Y" or "N". It is empty until one succeeds.
     */
    private String isRecommStatus = "";
    /**
     * Like status as first loaded. resultData reports isRecommStatus only when it differs from
     * this value.
     */
    private String strRecommStatusData = "";
    /**
     * Set once a comment result comes back in onActivityResult.
     */
    private boolean isReload = false;
    /**
     * Comment count returned by the comment screen, kept as a string. Empty means there is no
     * count to report.
     */
    private String totalCmntCount = "";
    /**
     * Upper-cased once in onCreate and sent with the detail and like-register requests, together
     * with language_code.
     */
    private String countryCode;
    private String language_code;
    /**
     * Replaced by intent extra "1001". It is null when that extra is missing, and initVIew then
     * loads the post from the server.
     */
    private EvtTripTalkBbList mEvtTripTalkBbList = new EvtTripTalkBbList();
    /**
     * Kept so onDestroy can dismiss it if it is still showing.
     */
    private TripTalkCandyPopupDialog candyPopupDialog;
    private AWSHelper helper;
    /**
     * Built per share event in onShareSelect. The permission result and the download callback
     * later call its share methods.
     */
    private TripTalkSharePopupSelect sharePopupDialog;
    /**
     * Last share event. The permission and download paths read its video flag, URL and bitmap, so
     * it must be set before they run.
     */
    private SharetEvent shareEvent;
    /**
     * Video downloaded for sharing. Once set, a later permission grant shares this file instead of
     * downloading again.
     */
    private File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance finishes at once, before setContentView and binding. No state is
        // ever rebuilt from the bundle.
        if (savedInstanceState != null) {
            TraceLog.WW(TAG, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }

        setContentView(R.layout.activity_triptalk_detail);

        ButterKnife.bind(this);

        // Both codes are upper-cased here once, so every request built later sends the same form.
        countryCode = getCountryCode().toUpperCase();
        language_code = getLanguageCode().toUpperCase();

        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();

        // EventBus registration happens only in this branch. onDestroy checks isRegistered before
        // unregistering, which covers the path that skipped it.
        if (getIntent() != null) {
            EventBus.getDefault().register(this);
            mBBcNo = getIntent().getStringExtra("1000");
            isMyContent = getIntent().getBooleanExtra(TripTalkDefine.MY_CONTENT, false);
            mEvtTripTalkBbList = (EvtTripTalkBbList) getIntent().getSerializableExtra("1001");
            TraceLog.E(TAG, "세션 MbrNo TripTalkDetailActivity mBBcNo " + mBBcNo);

            // Without a session, mbrNo stays empty and is sent that way.
            if (loginSession != null) {
                mbrNo = loginSession.getMbrNo();
            }

            TraceLog.E(TAG, "세션 MbrNo Home " + mbrNo);

            initVIew();

        } else {
            finish();
        }
        // The AWS helper is created even after finish() in the else branch. requestDownLoadVideo
        // needs it.
        helper = new AWSHelper(this);

    }

    private void initVIew() {

        // glideRequestManager is an inherited field, and initRecycleview hands it to the adapter.
        // It must be set before initRecycleview runs.
        glideRequestManager = GlideApp.with(this);

        if (isMyContent) {
            textTitle.setText(getString(R.string.triptalk_my_posts));
        } else {
            textTitle.setText(getString(R.string.triptalk_post));
        }

        textBackBtn.setVisibility(View.GONE);
        textNextBtn.setVisibility(View.GONE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Spacing of 2 between items.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2));

        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultData();
            }
        });

        // ldfService must exist before requestTripTalkDatail below and before any like or delete
        // request.
        ldfService = Http.getRetrofitTripTalk().create(LDFService.class);

        // A missing "1001" extra means no post data was passed, so the post is fetched. Otherwise
        // the passed object is shown directly.
        if (mEvtTripTalkBbList == null) {
            requestTripTalkDatail();
        } else {
            initRecycleview(mEvtTripTalkBbList);
            // Only a non-empty flag replaces strRecommStatusData, which otherwise stays empty.
            if (mEvtTripTalkBbList.getRecommYn() != null) {
                String strRecommYn = mEvtTripTalkBbList.getRecommYn();
                if (!strRecommYn.equals("")) {
                    strRecommStatusData = strRecommYn;
                }
            }
        }
    }

    private void initRecycleview(EvtTripTalkBbList mData) {

        // The adapter receives mbrNo, so it can compare the viewer with the post's author.
        mTripTalkDetailAdapter = new TripTalkDetailAdapter(this, glideRequestManager, mData, mbrNo, mRecyclerView);
        mRecyclerView.setAdapter(mTripTalkDetailAdapter);
        // With no item animator, notifyItemChanged from the like handlers redraws the row without
        // a change animation.
        mRecyclerView.setItemAnimator(null);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // resultData sets the result and calls finish(). super.onKeyUp still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resultData();
        }

        return super.onKeyUp(keyCode, event);
    }

    private void requestTripTalkDatail() {
        GetEvtTripTalkInfo mData = new GetEvtTripTalkInfo();

        // Sends the post number, member number and upper-cased country and language codes.
        mData.makeParam(mBBcNo, mbrNo, countryCode, language_code);

        // The JSON is built only for the log line.
        Gson gson = new Gson();
        String json = gson.toJson(mData); // Convert to String
        TraceLog.WW(TAG, "requestTripTalkDatail ##### : " + json.toString());

        Call<EvtTripTalkInfoRsltResData> call = ldfService.getEvtTripTalkInfo(mData);
        DataFetcher<EvtTripTalkInfoRsltResData> fetcher = new DataFetcher<>(call, new DefaultCallback<EvtTripTalkInfoRsltResData>(LoadingDialog.create(this)) {

            @Override
            public void onResponse(@NonNull EvtTripTalkInfoRsltResData response) {
                TraceLog.WW(TAG, "requestTripTalkList response : " + response);

                // Success requires procRsltCd equal to "0". A missing result or any other code
                // shows an alert whose confirm button finishes the screen.
                if (response != null && response.getEvtTripTalkInfoRsltResDTO().getProcRslt() != null && response.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd != null && response.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd.equals("0")) {
                    // First load builds the adapter. Later loads replace the data in place and
                    // refresh the comment count on the first row.
                    if (mTripTalkDetailAdapter == null) {
                        initRecycleview(response.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo());
                        // After the adapter is built, a null post or a null like flag finishes the
                        // screen. An empty flag keeps the screen but leaves strRecommStatusData
                        // unchanged.
                        if (response.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo() != null && response.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getRecommYn() != null) {
                            String strRecommYn = response.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getRecommYn();
                            if (!strRecommYn.equals("")) {
                                strRecommStatusData = strRecommYn;
                            }

                        } else {
                            finish();
                        }
                    } else {

                        if (response.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo() != null) {
                            mTripTalkDetailAdapter.setData(response.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo());
                            // The holder is read from the tag of the view at position 0, so that
                            // row must be laid out when the refresh arrives.
                            TripTalkListViewHolder holder = (TripTalkListViewHolder) TripTalkDetailActivity.this.mRecyclerView.getLayoutManager().findViewByPosition(0).getTag();
                            holder.setCommentCount(response.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo());
                        } else {
                            finish();
                        }

                    }

                } else {
                    showAlertDialog(getString(R.string.triptalk_search_failed));
                }
            }

            @Override
            public void onError(Call<EvtTripTalkInfoRsltResData> call, Response<EvtTripTalkInfoRsltResData> response, Throwable t) {
                TraceLog.WW(TAG, "requestTripTalkDatail onError response : " + response);

                // Builds the message shown in the error notice from the HTTP response and the
                // throwable.
                String errorMessage = ErrorMessages.describeFailure(response, t);

                // "R04" is passed with the message. The send-error action attaches the failed call
                // and throwable.
                errorNoticeDialog("R04", errorMessage).setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                    @Override
                    public void onClickSendError(PopupWebViewDialog dlg) {
                        dlg.sendErrorMessage("게시물 상세 조회", call, t);
                    }
                });
            }
        });

        // The fetcher is registered with the base activity before the request starts.
        trackFetcher(fetcher);
        fetcher.request();


    }

    @OnClick(R.id.text_back)
    public void onBackClick(View view) {
        resultData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReppleSelect(RepplePageGoEvent event) {
        // Opens the comment screen with request code 10011. Its result comes back through
        // onActivityResult, which acts on any request code.
        Intent mIntent = new Intent(getApplicationContext(), TripTalkReppleActivity.class);
        mIntent.putExtra("Data", (EvtTripTalkBbList) event.getData());
        this.startActivityForResult(mIntent, 10011);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListRecommSelect(ListRecommEvent event) {
        // The event's add flag chooses between registering and removing a like. The position lets
        // the handler redraw just that row.
        if (event.getIsAddRecommEvnt()) {
            EvtTripTalkBbList data = (EvtTripTalkBbList) event.getData();
            requestgetSetEvtTripTalkBbcRecommReg((EvtTripTalkBbList) event.getData(), event.getPosition());

        } else {
            EvtTripTalkBbList data = (EvtTripTalkBbList) event.getData();
            requestgetSetEvtTripTalkBbcRecommDel((EvtTripTalkBbList) event.getData(), event.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDeleteSelect(ListRemoveEvent event) {
        // Deletes the post carried by the event, whose bbcNo and mbrNo are sent.
        requestgetSetEvtTripTalkBbDel((EvtTripTalkBbList) event.getData());
    }


    private void requestgetSetEvtTripTalkBbDel(EvtTripTalkBbList mData) {
        SetEvtTripTalkBbDel info = new SetEvtTripTalkBbDel();

        // Uses the post's member number, not the viewer's mbrNo.
        info.makeParam(mData.getBbcNo(), mData.getMbrNo());

        Call<CommonProcRslt> call = ldfService.setEvtTripTalkBbDe(info);
        DataFetcher<CommonProcRslt> fetcher = new DataFetcher<>(call, new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
            @Override
            public void onResponse(@NonNull CommonProcRslt response) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbDel response procRsltCd : " + response.getProcRslt().procRsltCd);
                String strStatusCode = response.getProcRslt().procRsltCd;
                // A null or empty code counts as failure, as does any code other than "0".
                if (!TextUtils.isEmpty(strStatusCode) && strStatusCode.equals("0")) {
                    // resultData reports the deletion ahead of a like change or comment count.
                    mResultData.isDeleteList = true;
                    // Finishes at once with a deletion result for the opening screen.
                    resultData();

                } else {
                    showAlertDialog(getString(R.string.triptalk_delete_failed));
                }
            }


            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable t) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbDel onError response : " + response);
                String errorMessage = ErrorMessages.describeFailure(response, t);
                // Error code "R13" for a failed deletion.
                errorNoticeDialog("R13", errorMessage).setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                    @Override
                    public void onClickSendError(PopupWebViewDialog dlg) {
                        dlg.sendErrorMessage("게시물 삭제(등록자 삭제)", call, t);
                    }
                });
            }
        });

        trackFetcher(fetcher);
        fetcher.request();
    }


    private void requestgetSetEvtTripTalkBbcRecommReg(EvtTripTalkBbList evtTripTalkBbList, int position) {
        SetEvtTripTalkBbcRecommReg info = new SetEvtTripTalkBbcRecommReg();

        // Sends the post number, the viewer's member number and the country and language codes.
        info.makeParam(evtTripTalkBbList.getBbcNo(), mbrNo, countryCode, language_code);

        // Serialized only for logging.
        Gson gson = new Gson();
        String json = gson.toJson(info); // Convert to String
        TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbcRecommReg ##### : " + json.toString());

        Call<CommonProcRslt> call = ldfService.setEvtTripTalkBbcRecommReg(info);
        DataFetcher<CommonProcRslt> fetcher = new DataFetcher<>(call, new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
            @Override
            public void onResponse(@NonNull CommonProcRslt response) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbcRecommReg response procRsltCd : " + response.getProcRslt().procRsltCd);
                String strStatusCode = response.getProcRslt().procRsltCd;
                if (!TextUtils.isEmpty(strStatusCode) && strStatusCode.equals("0")) {

                    int iLikeCount = 0;
                    // When the post's like flag is null or empty, this returns after a successful
                    // server call. The item, flags and reward popup are then left as they were.
                    if (evtTripTalkBbList.getRecommYn() == null || TextUtils.isEmpty(evtTripTalkBbList.getRecommYn())) {
                        return;
                    }
                    // A null or empty count is taken as 0. Integer.valueOf throws on a non-numeric
                    // count. For example, "12" becomes "13" after the increment below.
                    if (evtTripTalkBbList.getRecommCnt() != null && !evtTripTalkBbList.getRecommCnt().equals("")) {
                        iLikeCount = Integer.valueOf(evtTripTalkBbList.getRecommCnt());
                    }

                    evtTripTalkBbList.setRecommYn("Y");
                    evtTripTalkBbList.setRecommCnt((iLikeCount + 1) + "");
                    // Redraws only the liked row.
                    mTripTalkDetailAdapter.notifyItemChanged(position);
                    isRecommStatus = "Y";
                    // Flipped so resultData can tell whether likes changed overall.
                    isRecommRegChange = !isRecommRegChange;
                    // The server's message arguments are read in order: goods name, earn value,
                    // member coupon number and message id. They then open the reward popup.
                    if (response.getProcRslt().messageArgs != null) {
                        List<String> messageArgs = response.getProcRslt().messageArgs;

                        if (messageArgs != null && messageArgs.size() > 0) {
                            String strGoodsName = messageArgs.get(0);
                            String strEarn = messageArgs.get(1);
                            String strMbrCouponNo = messageArgs.get(2);
                            String strEvrgMsgId = messageArgs.get(3);
                            setartCandyPopup(strGoodsName, strEarn, strMbrCouponNo, strEvrgMsgId);
                        }
                    }


                } else {
                    // This alert does not finish the screen, unlike showAlertDialog.
                    showAlert(getString(R.string.triptalk_recomment_setting_failed));
                }
            }

            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable t) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbcRecommReg onError response : " + response);

                String errorMessage = ErrorMessages.describeFailure(response, t);

                // Error code "R05" for a failed like registration.
                errorNoticeDialog("R05", errorMessage).setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                    @Override
                    public void onClickSendError(PopupWebViewDialog dlg) {
                        dlg.sendErrorMessage("게시물 좋아요 등록", call, t);
                    }
                });
            }
        });

        trackFetcher(fetcher);
        fetcher.request();
    }


    private void requestgetSetEvtTripTalkBbcRecommDel(EvtTripTalkBbList evtTripTalkBbList, int position) {
        SetEvtTripTalkBbcRecommDel info = new SetEvtTripTalkBbcRecommDel();

        // Unlike registration, removal sends only the post number and the viewer's member number.
        info.makeParam(evtTripTalkBbList.getBbcNo(), mbrNo);

        Call<CommonProcRslt> call = ldfService.setEvtTripTalkBbcRecommDel(info);
        DataFetcher<CommonProcRslt> fetcher = new DataFetcher<>(call, new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
            @Override
            public void onResponse(@NonNull CommonProcRslt response) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbDel response procRsltCd : " + response.getProcRslt().procRsltCd);
                String strStatusCode = response.getProcRslt().procRsltCd;
                if (!TextUtils.isEmpty(strStatusCode) && strStatusCode.equals("0")) {

                    int iLikeCount = 0;

                    // A null or empty count is taken as 0.
                    if (evtTripTalkBbList.getRecommCnt() != null && !evtTripTalkBbList.getRecommCnt().equals("")) {
                        iLikeCount = Integer.valueOf(evtTripTalkBbList.getRecommCnt());
                    }

                    evtTripTalkBbList.setRecommYn("N");
                    // The count never drops below zero. "0" stays "0", and "5" becomes "4".
                    if (iLikeCount == 0) {
                        evtTripTalkBbList.setRecommCnt("0");
                    } else {
                        evtTripTalkBbList.setRecommCnt((iLikeCount - 1) + "");
                    }
                    // Redraws only the changed row.
                    mTripTalkDetailAdapter.notifyItemChanged(position);
                    isRecommStatus = "N";
                    // Flipped like the register handler, so a like followed by an unlike cancels
                    // out.
                    isRecommRegChange = !isRecommRegChange;
                } else {
                    showAlert(getString(R.string.triptalk_recomment_setting_failed));
                }
            }

            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable t) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbDel onError response : " + response);
                String errorMessage = ErrorMessages.describeFailure(response, t);
                // Error code "R09" for a failed like removal.
                errorNoticeDialog("R09", errorMessage).setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                    @Override
                    public void onClickSendError(PopupWebViewDialog dlg) {
                        dlg.sendErrorMessage("게시물 좋아요 삭제", call, t);
                    }
                });
            }
        });

        trackFetcher(fetcher);
        fetcher.request();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        TraceLog.WW(TAG, "requestCode : " + requestCode + " , resultCode : " + resultCode);

        // Acts on any request code, and only when the returned extra "resultData" is true.
        if (data != null) {

            if (data.getBooleanExtra("resultData", false)) {

                isReload = true;
                // The count defaults to 0 when the extra is missing.
                int totalcount = data.getIntExtra("reppleCount", 0);
                TraceLog.WW(TAG, "totalcount : " + totalcount);
                EvtTripTalkBbList mInfodata = new EvtTripTalkBbList();
                // The new object is replaced at once by the adapter's data. setCmntCnt then
                // changes the item the list shows.
                mInfodata = mTripTalkDetailAdapter.getData();
                mInfodata.setCmntCnt(totalcount + "");
                // Refreshes the count on the first row's holder, which must be laid out.
                TripTalkListViewHolder holder = (TripTalkListViewHolder) TripTalkDetailActivity.this.mRecyclerView.getLayoutManager().findViewByPosition(0).getTag();
                holder.setCommentCount(mInfodata);
                // Kept as a string so resultData can test for empty.
                totalCmntCount = totalcount + "";
            }
        }
    }


    /**
     * Builds the result for the opening screen and always finishes. A net like change returns
     * RESULT_OK with "bbcno". The comment count and the like status are added only when they are
     * known and changed. A deletion wins over both. With none of them, the result is
     * RESULT_CANCELED.
     */
    private void resultData() {

        Intent intent = new Intent();

        // Copies the toggle so the result holder reflects the net like change.
        mResultData.isRecommCntChnage = isRecommRegChange;

        TraceLog.WW(TAG, "mResultData.isRecommCntChnage : " + mResultData.isRecommCntChnage + " , isRecommRegChange : " + isRecommRegChange);
        // Example: like from "N", then a comment screen returning 3. That gives toggle true,
        // totalCmntCount "3" and isRecommStatus "Y", not "N". The result carries resultData true,
        // reppleCount "3", the like status and bbcno, with RESULT_OK.
        if (mResultData.isRecommCntChnage && !mResultData.isDeleteList) {
            if (!totalCmntCount.equals("")) {
                intent.putExtra("resultData", true);
                // reppleCount is put as a String here, although the comment screen returns it as
                // an int.
                intent.putExtra("reppleCount", totalCmntCount);
            }

            // The status is reported only when one was set and it differs from the loaded status.
            if (!isRecommStatus.equals("") && !strRecommStatusData.equals(isRecommStatus)) {
                intent.putExtra("resultData", true);
                intent.putExtra(" resultRecommcnt", isRecommStatus);
            }

            intent.putExtra("bbcno", mBBcNo);
            setResult(RESULT_OK, intent);
        } else {

            // With no like change, a comment count alone still returns RESULT_OK with the count
            // and bbcno.
            if (!totalCmntCount.equals("") && !mResultData.isDeleteList) {
                intent.putExtra("resultData", true);
                intent.putExtra("reppleCount", totalCmntCount);
                intent.putExtra("bbcno", mBBcNo);
                setResult(RESULT_OK, intent);
            } else if (mResultData.isDeleteList) {
                intent.putExtra("resultData", true);
                intent.putExtra("resultDelContext", true);
                intent.putExtra("bbcno", mBBcNo);
                intent.putExtra("bbcno", mBBcNo);
                setResult(RESULT_OK, intent);
            } else {
                // Nothing changed, so the opener receives RESULT_CANCELED with an empty intent.
                setResult(RESULT_CANCELED, intent);
            }

        }

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TraceLog.D(TAG, "onResume : ");

        // Records this activity as the top activity on the main screen's static context, when that
        // context is set.
        if (TripTalkMainActivity.mContext != null) {
            ((TripTalkMainActivity) TripTalkMainActivity.mContext).topActivityContext = this;
        }
        // Resumes any video in the first row each time the screen returns to the foreground.
        videoOnResumePlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TraceLog.D(TAG, "onPause : ");
        // Pauses the first row's video. onStop repeats this call.
        videoOnPausePlayStop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        TraceLog.D(TAG, "onStop : ");
        videoOnPausePlayStop();
    }

    private void videoOnPausePlayStop() {
        // Returns null when the first row is not laid out, for example before the adapter is set.
        // Nothing is paused then.
        View view = mRecyclerView.getLayoutManager().findViewByPosition(0);
        if (view != null) {
            TripTalkListViewHolder holder = (TripTalkListViewHolder) view.getTag();
            holder.pauseCurrentVideo();
        }
    }

    private void videoOnResumePlay() {
        // Same null guard as the pause path. The holder is read from the row view's tag.
        View view = mRecyclerView.getLayoutManager().findViewByPosition(0);
        if (view != null) {
            TripTalkListViewHolder holder = (TripTalkListViewHolder) view.getTag();
            holder.resumeCurrentVideo();
        }
    }

    private void setartCandyPopup(String strGoodsName, String strEarn, String strMbrCouponNo, String strEvrgMsgId) {

        // Skipped while finishing. Any exception from building or showing the dialog is only
        // logged.
        if (!isFinishing()) {
            try {
                candyPopupDialog = new TripTalkCandyPopupDialog(this, strGoodsName, strEarn, strMbrCouponNo, strEvrgMsgId);
                candyPopupDialog.show();
            } catch (Exception e) {
                TraceLog.WW(TAG, e.toString());
            }
        }
    }

    private void showAlertDialog(String strMsg) {
        // No dialog is shown while finishing. Confirming finishes the activity, so a failed detail
        // load or deletion closes this screen.
        if (!isFinishing()) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage(strMsg)
                    .setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create();

            alertDialog.show();
        }

    }

    @Override
    protected void onDestroy() {

        // Dismisses the reward popup before destruction, so its window is not left on a destroyed
        // activity.
        if (candyPopupDialog != null && candyPopupDialog.isShowing()) {
            candyPopupDialog.dismiss();
        }

        // Registration may have been skipped in onCreate, hence the check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstagramPermission(BaiduPermission event) {
        // Uses request code 11011, which onRequestPermissionsResult handles.
        // showPermissionAlertDialog maps it to the storage message.
        checkedStoragePermission(11011);
    }

    private void checkedStoragePermission(int Permission_result_code) {

        // Asks for write access to external storage, where the shared video is saved.
        String WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

        checkedPermission(WRITE_EXTERNAL_STORAGE, Permission_result_code, false);
    }

    public void checkedPermission(String permission, int requestCode, boolean check) {
        // On API 23 and up, every path that shows no dialog calls requestPermissions, even when
        // the permission is already held. Sharing then continues in onRequestPermissionsResult.
        // Below API 23 permissions are granted at install, so sharing starts here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            //해당 권한이 있는지 없는지 여부를 리턴한다.
            int permissionResult = checkSelfPermission(permission);
            //해당 권한이 없는 경우 -1을 리턴한다.
            if (permissionResult == PackageManager.PERMISSION_DENIED) {
                //해당 권한이 없는 경우
                TraceLog.WW(TAG, "checkedPermission : 권한 없다.");

                // 2. 이전에 거절됬던 권한이라면
                if (shouldShowRequestPermissionRationale(permission)) {

                    // check is true only for callers that want the settings dialog after an
                    // earlier refusal. The storage path passes false.
                    if (check) {
                        showPermissionAlertDialog(requestCode, false);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
                    }


                } else {

                    // A first-run flag in the application decides whether to ask directly.
                    if (LotteApplication.ISPERMISSIONFIRST) {
                        TraceLog.WW(TAG, "checkedPermission : 최초 접속");
                        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
                    } else {
                        TraceLog.WW(TAG, "checkedPermission : 다시 보지 않기 체크");
                        // With check false, the system is asked again. With check true, nothing
                        // happens on this path.
                        if (!check) {
                            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
                        }
                    }
                }
            } else {
                // 1. 권한이 있는 경우
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {

            // Reads the stored share event. A video is downloaded first, while an image bitmap
            // goes straight to the Instagram share.
            if (shareEvent.isVideoFile()) {
                requestDownLoadVideo(shareEvent.getImgUrl());
            } else {
                if (!isFinishing()) {
                    sharePopupDialog.shareToInstagram(shareEvent.getBitmap());
                }
            }
        }
    }


    private void showPermissionAlertDialog(final int requestCode, final boolean isShouldShowRequestPermissionRationale) {
        TraceLog.WW(TAG, "requestCode : " + requestCode);
        String strPermission = "";

        // All listed codes, including 11011, show the storage message. Any other code leaves the
        // message empty.
        if (requestCode == 11004 || requestCode == 11010 ||
                requestCode == 11011 || requestCode == 11007 || requestCode == 11010 || requestCode == 11015 || requestCode == 11016) {
            strPermission = getResources().getString(R.string.permission_storage_msg_agree);
        }
        showPermissionAlertDialog(requestCode, isShouldShowRequestPermissionRationale, strPermission);
    }

    private void showPermissionAlertDialog(final int requestCode, final boolean isShouldShowRequestPermissionRationale, String strPermission) {
        // Confirm opens the app's permission settings, and cancel does nothing.
        new CAlertDialog(this, strPermission, getResources().getString(R.string.setting), getResources().getString(R.string.cancel), new OnDialogClickListener() {
            @Override
            public void onClickConfirm() {
                goAppPermissionSetting();
            }

            @Override
            public void onClickCancel() {
            }
        }).show();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSelect(SharetEvent event) {

        // Kept because the permission result and the download callback need it later.
        shareEvent = event;

        // A new popup is built for each event, so share calls go to the latest one.
        sharePopupDialog = new TripTalkSharePopupSelect(this, shareEvent.getImgUrl(), shareEvent.getBitmap(), shareEvent.getID());
        // Applies the option the user picked in the list.
        sharePopupDialog.selectItem(shareEvent.getSelectPos());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only 11011 is handled. Empty or denied results do nothing.
            case 11011: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (shareEvent.isVideoFile()) {
                        // A video already downloaded in this activity is shared again without
                        // another download.
                        if (videoFile == null) {
                            requestDownLoadVideo(shareEvent.getImgUrl());
                        } else {
                            sharePopupDialog.shareToInstagramVideo(videoFile);
                        }
                    } else {
                        sharePopupDialog.shareToInstagram(shareEvent.getBitmap());
                    }

                }
            }
            break;
        }
    }

    private void requestDownLoadVideo(String strUrl) {
        // The loading indicator is hidden on each exit: no file, completion or error.
        showDefaultLoading();

        // Type 3 gives the fixed path VID_SHARE.mp4, so each download overwrites the previous
        // file.
        final File futureStudioIconFile = getOutputMediaFile(3);
        // Returns quietly when storage is not mounted or the folder cannot be created.
        if (futureStudioIconFile == null) {
            hideLoading();
            return;
        }

        helper.downloadWithTransferUtility(strUrl, futureStudioIconFile, new TransferListenerWrapper() {
            @Override
            protected void onProgressChanged(int id, int progress) {
            }

            @Override
            public void onStateChanged(int id, TransferState state) {
                TraceLog.WW(TAG, "onStateChanged : " + state);

                // Only COMPLETED acts. Other states are just logged, and an error hides the loader
                // without sharing.
                if (TransferState.COMPLETED == state) {
                    hideLoading();
                    TraceLog.WW(TAG, "onStateChanged  COMPLETED : ");
                    TraceLog.WW(TAG, "onStateChanged  sharePopupDialog : " + String.valueOf(sharePopupDialog));
                    // Cached so a later permission grant reuses the file.
                    videoFile = futureStudioIconFile;
                    TraceLog.WW(TAG, "futureStudioIconFile : " + String.valueOf(futureStudioIconFile));
                    sharePopupDialog.shareToInstagramVideo(futureStudioIconFile);
                }
            }

            @Override
            public void onError(int id, Exception e) {
                TraceLog.WW(TAG, "onError : " + e);
                hideLoading();
            }
        });
    }


    /**
     * Create a file for saving a shared image (type 1) or video (type 3)
     */
    public static File getOutputMediaFile(int type) {

        // Returns null unless external storage is mounted, and callers must handle null.
        String state = Environment.getExternalStorageState();
        if (!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return null;
        }

        // Files go to a "CameraSample" folder under the public Pictures directory.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "CameraSample");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // Directory creation failure is logged and yields null.
            if (!mediaStorageDir.mkdirs()) {
                Log.d("CameraSample", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        File mediaFile;
        // Names are fixed, so a newer share of the same kind replaces the older file. Type 1 gives
        // IMG_SHARE.jpg and type 3 gives VID_SHARE.mp4.
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "IMG_SHARE" + ".jpg");
        } else if (type == 3) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "VID_SHARE" + ".mp4");
        } else {
            // Any other type yields null.
            return null;
        }

        return mediaFile;
    }

    /**
     * An item animator with change animations turned off, so notifyItemChanged rebinds a row
     * without a cross-fade.
     */
    public class DefaultItemAnimatorNoChange extends DefaultItemAnimator {
        public DefaultItemAnimatorNoChange() {
            setSupportsChangeAnimations(false);
        }
    }

}

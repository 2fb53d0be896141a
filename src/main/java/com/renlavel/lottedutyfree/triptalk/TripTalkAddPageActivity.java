/*
 * Shows the media files passed in through the intent in a paged preview and lets the user write a
 * caption whose hashtags are collected from the caption view. Pressing upload registers the post
 * first, and that response supplies the resultKey used in every storage key. The selected files
 * are then sent one at a time through AWSHelper, with uploadCallback advancing uploadPosition
 * until all of them are done. A completion request then returns to TripTalkMainActivity. The flags
 * isFileUpload, isStopUpload, isShowDialog and isComplate are shared by the lifecycle callbacks,
 * the cancel dialog and the transfer listener, so a paused or cancelled transfer is resumed,
 * advanced or deleted exactly once. makeUploadParms must run before uploadFile, because it assigns
 * the upload file names that the keys are built from.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.google.gson.Gson;
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.popup.PopupWebViewDialog;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkViewPagerAdapter;
import com.renlavel.lottedutyfree.triptalk.aws.AWSHelper;
import com.renlavel.lottedutyfree.triptalk.aws.TransferListenerWrapper;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbComplete;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbReg;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkDel;
import com.renlavel.lottedutyfree.triptalk.file.model.MediaFile;
import com.renlavel.lottedutyfree.triptalk.view.ExoPlayerView;
import com.renlavel.lottedutyfree.util.SizeUtil;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.tmall.ultraviewpager.UltraViewPager;
import com.viewpagerindicator.DefaultBlackPagerIndicator;
import com.volokh.danylo.hashtaghelper.HashTagHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the whole upload flow as activity state; nothing here survives recreation, which is why
 * onCreate closes the screen when it gets a saved state.
 */
public class TripTalkAddPageActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes a serialized ArrayList of MediaFile.
     */
    private static final String SELECT_MEDIA_DATA = "mediaData";
    private static final String TAG = TripTalkAddPageActivity.class.getSimpleName();
    /**
     * Status codes for setProgressStatusChange; any value other than UPLOADING or UPLOADING_FAIL
     * takes its success branch.
     */
    private static int UPLOADING_FAIL = 1;
    private static int UPLOADING_SUCCESS = 2;
    private static int UPLOADING = 0;
    @BindView(R.id.viewPager)
    UltraViewPager viewPager;
    @BindView(R.id.viewPagerIndicator)
    LinearLayout viewPagerIndicator;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_next_btn)
    TextView textNextBtn;
    @BindView(R.id.text_back_btn)
    TextView textBackBtn;
    @BindView(R.id.text_back)
    ImageView textBack;
    @BindView(R.id.text_context)
    TextView textContext;
    @BindView(R.id.checkbox_share)
    CheckBox checkBoxShare;
    @BindView(R.id.checkbox_sound)
    CheckBox checkBoxSound;
    @BindView(R.id.view_line_sound)
    View viewLineSound;
    @BindView(R.id.ll_add_context)
    LinearLayout llAddContext;
    @BindView(R.id.ll_sound_setting)
    LinearLayout llSoundSetting;
    @BindView(R.id.ll_share_view)
    LinearLayout llShareView;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_add_context_view)
    LinearLayout llAddContextView;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.text_status)
    TextView textStatus;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.progress_upload)
    ProgressBar progressUpload;
    @BindView(R.id.text_upload_count)
    TextView textUploadCount;
    @BindView(R.id.ll_progress_view)
    LinearLayout llProgressView;
    @BindView(R.id.edit_context)
    EditText editContext;
    @BindView(R.id.text_hint)
    TextView textHint;
    @BindView(R.id.text_hint_2)
    TextView textHint2;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.refresh)
    ImageView imageRefresh;
    private TripTalkViewPagerAdapter pagerAdapter;
    private InputMethodManager inputManager;
    private HashTagHelper mTextHashTagHelper;
    /**
     * Assigned only by hashTagColorChange, which holds the edit box's Editable here.
     */
    private Spannable mspanable;
    private int hashTagIsComing = 0;
    /**
     * Index of the page whose player is treated as current; onPageSelected stops it before moving
     * on, and onPause/onResume stop and start it.
     */
    protected int mPreviousPos = 0;
    private AWSHelper helper;
    private FileUploadCallback uploadCallback;
    /**
     * Number of files in the current upload, set from selectFiles.size() once registration
     * succeeds.
     */
    private int uploadCount = 0;
    /**
     * 1-based position of the file being uploaded; index uploadPosition - 1 in selectFiles is the
     * one in flight or the one to retry.
     */
    private int uploadPosition = 1;
    /**
     * Post key returned by registration; it goes into every storage key and into the completion
     * and delete requests.
     */
    private String resultKey = "";
    private String mbrNo;
    private SetEvtTripTalkBbComplete mCompleteData = new SetEvtTripTalkBbComplete();
    /**
     * Starts true and turns false as soon as uploadFile handles a file of media type 3; completion
     * sends it and uses it to decide whether message_data is attached.
     */
    private boolean isOnlyImagYn = true;
    private String countryCode;
    private String language_code;
    /**
     * True while a transfer is held by onStop or by the cancel dialog; while set, a COMPLETED
     * event does not advance to the next file.
     */
    private boolean isStopUpload = false;
    /**
     * True from the moment upload is pressed until the last file finishes, a failure or a
     * confirmed cancel; while true, back shows the cancel dialog.
     */
    private boolean isFileUpload = false;
    /**
     * Marks that the current file's transfer reported COMPLETED; it is reset at the start of each
     * file so a resume does not skip a file that has not finished.
     */
    private boolean isComplate = false;
    private ArrayList<MediaFile> selectFiles = new ArrayList<>();
    private List<String> listHashTag = new ArrayList<>();
    private String strHashTag = "";

    /**
     * Path segment inserted into storage keys and registration paths, built by getServerMode.
     */
    private String severString = "";
    /**
     * While the cancel dialog is open, onResume leaves resuming to the dialog's buttons.
     */
    private boolean isShowDialog = false;
    public int viewWidth = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any restore from saved state closes the screen instead of rebuilding it, so the flow
        // always starts from the caller's intent.
        if (savedInstanceState != null) {
            TraceLog.WW(TAG,"savedInstanceState is NOT null at finish");
            finish();
            return;
        }

        selectFiles = (ArrayList<MediaFile>) getIntent().getSerializableExtra(SELECT_MEDIA_DATA);
        if (selectFiles!= null) {
            TraceLog.WW(TAG,"selectFiles : " + selectFiles.size());
        }
        setContentView(R.layout.activity_triptalk_addpage);
        ButterKnife.bind(this);

        inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // initVIew runs before helper and the codes are set; that is fine because its listeners
        // only use them on later user actions.
        this.initVIew();

        helper = new AWSHelper(TripTalkAddPageActivity.this);
        countryCode = getCountryCode();
        language_code = getLanguageCode();
        LoginSession mUserInfo = LotteApplication.getInstance().getLoginSession();
        ldfService = Http.getRetrofitTripTalk().create(LDFService.class);

        if (mUserInfo != null) {
            mbrNo = mUserInfo.getMbrNo();
        }

        TraceLog.E(TAG, "세션 MbrNo Home " + mbrNo);
        // Must come after getLanguageCode, since getServerMode lower-cases language_code into
        // severString.
        getServerMode();

        final ViewTreeObserver vto = toolbar.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // ViewTreeObserver가 다시 호출되지 않도록 현재 호출된 ViewTreeObserver를 OnGlobalLayoutListener에서 삭제한다.
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The listener removes itself first so it runs once; the width is only logged in
                // dp here.
                viewWidth = toolbar.getWidth();
                SizeUtil.dpFromPx(TripTalkAddPageActivity.this, viewWidth);
                SizeUtil.dpToPx(TripTalkAddPageActivity.this, 325);
                TraceLog.E(TAG,"getViewTreeObserver  viewWidth " + SizeUtil.dpFromPx(TripTalkAddPageActivity.this, viewWidth));
            }
        });
    }

    private void initVIew() {

        // The sound row stays hidden unless a file has media type 3; the loop stops at the first
        // such file, so later files are not checked here and uploadFile checks their path itself.
        llSoundSetting.setVisibility(View.GONE);
        viewLineSound.setVisibility(View.GONE);

        if (selectFiles != null && selectFiles.size() > 0) {
            for (MediaFile file : selectFiles) {
                if(3 == file.getMediaType()) {
                    llSoundSetting.setVisibility(View.VISIBLE);
                    viewLineSound.setVisibility(View.VISIBLE);
                    break;
                } else {
                    try{
                        File tempFile = new File(file.getPath());
                        // A missing or directory path is skipped and keeps no File, so its upload
                        // fails later in uploadFile.
                        if (tempFile.isDirectory() || !tempFile.exists()) {
                            //File 이 없으면 실패
                            continue;
                        } else {
                            file.setFile(tempFile);
                        }
                    }catch (Exception e){
                        TraceLog.D(TAG, e.toString());
                    }
                }
            }
        }


        glideRequestManager = GlideApp.with(TripTalkAddPageActivity.this);
        pagerAdapter = new TripTalkViewPagerAdapter(glideRequestManager, selectFiles);

        Point screenSize = new Point();
        this.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Fraction of the screen width taken by one 325dp page; for example, if dpToPx gives 975
        // on a 1080-pixel-wide screen, pagePer is about 0.903.
        float dpValue = SizeUtil.dpToPx(TripTalkAddPageActivity.this, 325);
        float pagePer = dpValue/screenSize.x;

        // A ratio outside (0, 1] is retried with dpiToPx, and if that is still out of range the
        // fixed ratio 0.9027 is used, so setMultiScreen always gets a value in range.
        if (pagePer <= 0 || pagePer > 1) {
            try{
                pagePer = SizeUtil.dpiToPx(TripTalkAddPageActivity.this, 325)/(float) screenSize.x;

            }catch (Exception e){
                TraceLog.WW(TAG, e.toString());
            }

            if (pagePer <= 0 || pagePer > 1) {
                pagePer = 0.9027f;
                viewPager.setMultiScreen(pagePer);
            } else {
                viewPager.setMultiScreen(pagePer);
            }
        } else {
            viewPager.setMultiScreen(pagePer);
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);

        DefaultBlackPagerIndicator defaultBlackPagerIndicator = new DefaultBlackPagerIndicator(viewPagerIndicator.getContext()
                , viewPager.getViewPager(), viewPagerIndicator, R.drawable.viewpager_indicator_triptalk_black);

        defaultBlackPagerIndicator.clearIndicator();
        // The indicator is sized to the page count but shown only for more than one page; a single
        // page hides the indicator row.
        defaultBlackPagerIndicator.setInitPage(pagerAdapter.getCount());

        if (pagerAdapter.getCount() > 1) {
            defaultBlackPagerIndicator.show();
        } else {
            viewPagerIndicator.setVisibility(View.GONE);
        }


        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // ViewTreeObserver가 다시 호출되지 않도록 현재 호출된 ViewTreeObserver를 OnGlobalLayoutListener에서 삭제한다.
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewWidth = toolbar.getWidth();
                SizeUtil.dpFromPx(TripTalkAddPageActivity.this, viewWidth);
                SizeUtil.dpToPx(TripTalkAddPageActivity.this, 310);
                int ww = viewWidth;
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    ExoPlayerView exoplayer1 = pagerAdapter.getExoplayer(mPreviousPos);
                    //전에 있던애
                    if (exoplayer1 != null) exoplayer1.videoPlayStop();
                    ExoPlayerView exoplayer2 = pagerAdapter.getExoplayer(position);
                    //커렌트
                    if (exoplayer2 != null) exoplayer2.videoPlayStart();
                } catch (Exception e) {
                    TraceLog.WW(TAG,e.toString());
                }
                mPreviousPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        llShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        llSoundSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        this.textChnage();
        llAddContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textBack.setVisibility(View.GONE);
                textBackBtn.setVisibility(View.VISIBLE);
                textNextBtn.setText(getString(R.string.triptalk_ok));
                llAddContextView.setVisibility(View.VISIBLE);
                editContext.setText(textContext.getText().toString());
                // Posted so focus, keyboard and cursor placement happen after the editor panel has
                // been made visible.
                editContext.post(new Runnable() {
                    @Override
                    public void run() {
                        editContext.setFocusable(true);
                        editContext.setFocusableInTouchMode(true);
                        editContext.requestFocus();
                        inputManager.showSoftInput(editContext, 0);
                        editContext.setSelection(editContext.getText().length());
                    }
                });
            }
        });
        editContext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                return handled;
            }
        });

        editContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                TraceLog.D(TAG,"editContext  beforeTextChanged count i :  "+ i1);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                TraceLog.D(TAG,"editContext onTextChanged countcount i :  "+ i2);
                // 사용자가 입력할때 마다 글자수 체크
                if(editContext.getText().length() > 0){
                    textNextBtn.setEnabled(true);
                }
                else {
                    textNextBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        textNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llAddContextView.getVisibility() == View.VISIBLE) {
                    textBack.setVisibility(View.VISIBLE);
                    textBackBtn.setVisibility(View.GONE);
                    textContext.setText(editContext.getText());
                    // Hashtags are read on a posted runnable so the helper bound to textContext
                    // has processed the new caption first.
                    textContext.post(new Runnable() {
                        @Override
                        public void run() {
                            getHashTagCont();
                        }
                    });
                    llAddContextView.setVisibility(View.GONE);
                    editContext.setText("");
                    editContext.clearFocus();

                    textHint.setVisibility(View.GONE);
                    textHint2.setVisibility(View.GONE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    textNextBtn.setEnabled(true);
                    textNextBtn.setText(getString(R.string.triptalk_upload));
                } else {
                    // 텍스트 등록 SetEvtTripTalkBbReg
                    isFileUpload = true;
                    requestSetEvtTripTalkBvReg();
                }
            }
        });
        textNextBtn.setText(getString(R.string.triptalk_upload));

        uploadCallback = new FileUploadCallback() {
            @Override
            public void onUploadSuccess() {
                uploadPosition++;
                TraceLog.D(TAG,"FileUploadCallback  uploadPosition :  "+ uploadPosition);
                if (uploadPosition <= uploadCount) {
                    setProgressStatusChange(UPLOADING);
                    TraceLog.D(TAG,"FileUploadCallback uploadPosition i :  "+ uploadPosition);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("" + uploadPosition);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append("/" + uploadCount);
                    textUploadCount.setText(builder);
                    uploadFile(selectFiles.get(uploadPosition - 1));
                } else {
                    SetEvtTripTalkBbComplete mBbComplete = new SetEvtTripTalkBbComplete();
                    mBbComplete.makeParam(isOnlyImagYn, resultKey, mbrNo, countryCode, language_code);
                    try{
                        // Completion is not requested if the activity is already finishing.
                        if (!TripTalkAddPageActivity.this.isFinishing()) {
                            requestSetEvtTripTalkBbComplete(mBbComplete);
                        }
                    }catch (Exception e){
                        TraceLog.WW(TAG,e.toString());
                    }

                    // Cleared after the last file so back no longer offers to cancel an upload.
                    isFileUpload = false;
                }
            }

            @Override
            public void onUploadError() {
                setProgressStatusChange(UPLOADING_FAIL);
            }
        };
        textBackBtn.setVisibility(View.GONE);
        imageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFileUpload = true;
                setProgressStatusChange(UPLOADING);

                TraceLog.D(TAG," FileUploadCallback imageRefresh uploadPosition i :  "+ uploadPosition);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("" + uploadPosition);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("/" + uploadCount);
                textUploadCount.setText(builder);
                uploadFile(selectFiles.get(uploadPosition - 1));
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled in order: close an open editor, otherwise offer to cancel a running
        // upload, otherwise ask before discarding a non-empty caption, otherwise finish. true is
        // returned so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llAddContextView.getVisibility() == View.VISIBLE) {
                llAddContextView.setVisibility(View.GONE);
                textBack.setVisibility(View.VISIBLE);
                textBackBtn.setVisibility(View.GONE);
                textNextBtn.setText(getString(R.string.triptalk_upload));

                editContext.setText("");
                textNextBtn.setEnabled(true);
            } else if(isFileUpload){
                showDialog(TripTalkAddPageActivity.this);
            } else {
                if (textContext.getText().length() > 0) {
                    showBackDialog(TripTalkAddPageActivity.this);
                } else {
                    finish();
                }
            }
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Replaces mTextHashTagHelper with one bound to the edit box, so after a call getHashTagCont
     * reads tags from editContext rather than textContext.
     */
    private void hashTagColorChange() {

        mspanable = editContext.getText();

        mTextHashTagHelper = HashTagHelper.Creator.create(Color.parseColor("#2979ff"), null);

        mTextHashTagHelper.handle(editContext);
    }

    /**
     * Binds the hashtag helper to the caption view; getHashTagCont reads tags through this helper.
     */
    private void textChnage() {
        mTextHashTagHelper = HashTagHelper.Creator.create(Color.parseColor("#2979ff"), null);
        mTextHashTagHelper.handle(textContext);
    }

    @OnClick(R.id.text_back_btn)
    public void onTextBackBtnClicked(View view) {
        if (llAddContextView.getVisibility() == View.VISIBLE) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            llAddContextView.setVisibility(View.GONE);
            textNextBtn.setText(getString(R.string.triptalk_upload));
            textBack.setVisibility(View.VISIBLE);
            textBackBtn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.text_back)
    public void onTextBackClicked() {
        // The caption's full length, spaces included, decides between asking and finishing.
        String getEditText = textContext.getText().toString();
        getEditText = getEditText.replaceAll(" ", "");
        if (textContext.getText().length() > 0) {
            showBackDialog(TripTalkAddPageActivity.this);
        } else {
            finish();
        }
    }

    @OnClick(R.id.image_close)
    public void onUploadCancle() {
        showDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TraceLog.WW(TAG,"onPause : ");
        videoPlayStop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        TraceLog.WW(TAG,"onStop : ");
        // Only an active upload is paused, and isStopUpload keeps a COMPLETED event that arrives
        // in the background from advancing.
        if(isFileUpload){
            isStopUpload = true;
            if(helper != null) helper.uploadPuase();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TraceLog.WW(TAG,"onResume : ");
        // Resumes only a transfer paused by onStop and only when the cancel dialog is not open,
        // because the dialog's buttons resume on their own. If the file finished while paused
        // (progress 100 and isComplate set), the skipped advance is run here instead of resuming.
        if (isFileUpload && isStopUpload) {
            isStopUpload = false;
            if (helper != null && !isShowDialog) {
                TraceLog.WW(TAG,"onResume : $$$$$$$$$$$$$$$$$$$$$ ");
                if (progressUpload.getProgress() == 100 && isComplate) {     // 이미 업로드가 완료 되었다면
                    setProgressStatusChange(UPLOADING_SUCCESS);
                    uploadCallback.onUploadSuccess();
                } else {
                    helper.uploadResume();
                }
            }
        }
        videoPlayStart();
    }

    private void uploadFile(MediaFile mediaFile) {
        // An unusable path falls back to the File stored by initVIew; without one, the file is
        // reported as failed and nothing is sent.
        File tempFile = new File(mediaFile.getPath());
        if (tempFile.isDirectory() || !tempFile.exists()) {
            try{
                if (mediaFile.getFile() != null) tempFile = mediaFile.getFile();
                else{
                    uploadCallback.onUploadError();
                    return;
                }
            }catch (Exception e){
                uploadCallback.onUploadError();
                TraceLog.WW(TAG,e.toString());
                return;
            }

        }
        final String key;
        // Key layout is origin/media or origin/image, then severString, TripTalk/, resultKey and
        // the upload name. For example, with severString "prd/en/", resultKey "K1" and name
        // "<time>_1.jpg", an image key is origin/image/prd/en/TripTalk/K1/<time>_1.jpg.
        if (3 == mediaFile.getMediaType()) {
            key = "origin/media/" + severString + "TripTalk/" + resultKey + "/" + mediaFile.getUploadFileNm();
            isOnlyImagYn = false;

        } else {
            key = "origin/image/" + severString + "TripTalk/" + resultKey + "/" + mediaFile.getUploadFileNm();
        }
        TraceLog.WW(TAG,"uploadFile : " + key);
        isComplate = false;
        try{
            helper.uploadWithTransferUtility(key, tempFile, new TransferListenerWrapper() {
                @Override
                protected void onProgressChanged(int id, int percentage) {
                    progressUpload.setProgress(percentage);
                }

                @Override
                public void onStateChanged(int id, TransferState state) {
                    // On COMPLETED the bar is forced to 100. The success state and the advance are
                    // skipped while paused, leaving them to onResume or the dialog's cancel
                    // button. Those check isComplate, which is set on the UI thread here.
                    if (TransferState.COMPLETED == state) {  // 완료시
                        TraceLog.WW(TAG,"onStateChanged isFileUpload : 333  COMPLETED");
                        progressUpload.setProgress(100);
                        if (!isStopUpload) setProgressStatusChange(UPLOADING_SUCCESS);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isComplate = true;
                                String[] fileNameArray = mediaFile.getName().split("\\.");
                                String strVideoUrl="";
                                String strThumFileUrl="";
                                String preUrl = "https://cdn.example/";
                                String strCdnServerUrl = preUrl + key;
                                TraceLog.WW(TAG,"SetEvtTripTalkBbReg isFileUpload : " + isFileUpload);
                                TraceLog.WW(TAG,"SetEvtTripTalkBbReg isStopUpload : " + isStopUpload);

                                if(1 == mediaFile.getMediaType()){
                                    strVideoUrl = strCdnServerUrl;

                                }else{
                                    strVideoUrl = String.format("https://cdn.example/assets/1/%s/HLS/%s.m3u8"
                                            ,fileNameArray[0],fileNameArray[0]);

                                    strThumFileUrl = String.format("https://cdn.example/assets/1234/asdf/%s/HLS/Thumbnails/%s_360-thum-00001.png"
                                            ,String.valueOf(2),fileNameArray[0]);
                                }
                                if (!isStopUpload) uploadCallback.onUploadSuccess();
                            }
                        });
                    }
                }

                @Override
                public void onError(int id, Exception e) {
                    // A transfer error goes to the failure state, which offers retry of this same
                    // position.
                    uploadCallback.onUploadError();
                }
            });
        }catch (Exception e){
            TraceLog.WW(TAG,e.toString());
            uploadCallback.onUploadError();
        }

    }

    private void setProgressStatusChange(int status) {
        // UPLOADING hides the toolbar, resets the bar to 0, shows the progress panel and locks
        // caption editing.
        if (UPLOADING == status) {
            toolbar.setVisibility(View.GONE);
            imageRefresh.setVisibility(View.GONE);
            progressUpload.setProgress(0);
            textStatus.setText(getString(R.string.triptalk_uploading));
            imageClose.setVisibility(View.VISIBLE);

            llProgressView.setVisibility(View.VISIBLE);
            llAddContext.setEnabled(false);
        } else if (UPLOADING_FAIL == status) {
            isFileUpload = false;
            textStatus.setText(getString(R.string.triptalk_problem_please_try_again));
            imageRefresh.setVisibility(View.VISIBLE);
            imageClose.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            llProgressView.setVisibility(View.GONE);
            llAddContext.setEnabled(true);
        }
    }


    public void setDirEmpty(String relativePath) {
        // relativePath is appended directly to the external storage root, so it must begin with
        // "/".
        String dirPath = Environment.getExternalStorageDirectory().toString() + relativePath;
        File dir = new File(dirPath);
        File[] childFileList = dir.listFiles();

        // listFiles returns null for a missing path or a non-directory, which this check covers.
        // Subdirectories are emptied recursively, and dir.delete only succeeds once no children
        // remain.
        if (dir.exists() && childFileList != null) {
            for (File childFile : childFileList) {
                if (childFile.isDirectory()) {
                    setDirEmpty(relativePath + "/" + childFile.getName());     //하위 디렉토리
                } else {
                    childFile.delete();    //하위 파일
                }
                dir.delete();
            }
        }
    }

    private SetEvtTripTalkBbReg makeUploadParms() {
        // Builds the registration body and, as a side effect, assigns each file the upload name
        // that uploadFile later puts in its key.
        SetEvtTripTalkBbReg regParam = new SetEvtTripTalkBbReg();
        String strTempFileNm = "";
        String strSize = "";
        String strPath = "";
        String strMediaType = "";
        List<SetEvtTripTalkBbReg.EvtTripTalkAppxFileLis> evtTripTalkAppxFileLisArry = new ArrayList<>();
        // One timestamp with second precision is shared by all files, and the 1-based index keeps
        // names distinct; the second file of a batch gets "<time>_2" plus its extension.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date currentTime = new Date();

        String time = sdf.format(currentTime);
        int i = 1;
        for (MediaFile file : selectFiles) {

            // Media type 1 is sent as "1" under origin/image with .gif for a GIF extension in any
            // case and .jpg otherwise. Every other type is sent as "2" under origin/media with
            // .mp4.
            if (file.getMediaType() == 1) {
                String type = "";
                TraceLog.WW(TAG,"SetEvtTripTalkBbReg  getExtension(file.getPath()); : " +  getExtension(file.getPath()));
                if (getExtension(file.getPath()).toUpperCase().equals("GIF")) {
                    type = ".gif";
                } else {
                    type = ".jpg";
                }
                strTempFileNm = time + "_" + i + type;
                file.setUploadFileNm(strTempFileNm);
                // Size is sent as width "X" height, for example "1080X1920".
                strSize = file.getWidth()+ "X" + file.getHeight();
                strPath = "origin/image/"+severString+"TripTalk/";
                strMediaType = "1";

                TraceLog.WW(TAG,"SetEvtTripTalkBbReg strTempFileNm : " + strTempFileNm);
                evtTripTalkAppxFileLisArry.add(new SetEvtTripTalkBbReg.EvtTripTalkAppxFileLis(strPath, strTempFileNm, strMediaType, strSize));
                // selectFiles.get(i - 1) is the element the loop is on, so the name is stored on
                // the same object twice.
                selectFiles.get(i - 1).setUploadFileNm(strTempFileNm);
            } else {
                String type = ".mp4";
                strTempFileNm = time + "_" + i + type;
                file.setUploadFileNm(strTempFileNm);
                strSize = file.getWidth()+ "X" + file.getHeight();
                strPath = "origin/media/"+severString+"TripTalk/";
                strMediaType = "2";
                evtTripTalkAppxFileLisArry.add(new SetEvtTripTalkBbReg.EvtTripTalkAppxFileLis(strPath, strTempFileNm, strMediaType, strSize));
                selectFiles.get(i - 1).setUploadFileNm(strTempFileNm);
            }

            i++;
        }
        // strHashTag holds the tags from the last caption commit, not a fresh read of textContext.
        regParam.makeParam(mbrNo,textContext.getText().toString(), strHashTag, checkBoxShare.isChecked(), evtTripTalkAppxFileLisArry, countryCode, language_code, checkBoxSound.isChecked());

        return regParam;
    }

    private void requestSetEvtTripTalkBvReg() {
        SetEvtTripTalkBbReg regParam = new SetEvtTripTalkBbReg();

        // The body is rebuilt from the current caption, hashtags and checkboxes each time upload
        // is pressed.
        regParam = makeUploadParms();

        Gson gson = new Gson();
        String logUpload = gson.toJson(regParam).toString();

        TraceLog.WW(TAG,"requestSetEvtTripTalkBvReg : "+logUpload);
        DataFetcher fetcher = new DataFetcher<>(ldfService.setEvtTripTalkBbReg(regParam), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
            @Override
            public void onError(retrofit2.Call<CommonProcRslt> call, retrofit2.Response<CommonProcRslt> response, Throwable error) {
                TraceLog.WW(TAG,"requestSetEvtTripTalkBvReg onError response : " + response);
                String msg = ErrorMessages.describeFailure(response, error);
                errorNoticeDialog("R01", msg)
                    .setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                        @Override
                        public void onClickSendError(PopupWebViewDialog popupWebViewDialog) {
                            popupWebViewDialog.sendErrorMessage("게시물 등록", call, error);
                        }
                    });
            }

            @Override
            public void onResponse(@NonNull CommonProcRslt data) {
                TraceLog.WW(TAG,"requestSetEvtTripTalkBvReg response resultKey : " + (data.getProcRslt() != null ? data.getProcRslt().resultKey : null));
                TraceLog.WW(TAG,"requestSetEvtTripTalkBvReg response procRsltCd : " + (data.getProcRslt() != null ? data.getProcRslt().procRsltCd : null));
                // Code "0" is the only path that stores resultKey and starts the upload at
                // position 1; code "1" shows the server's failure cause and anything else shows a
                // generic failure.
                if (data.getProcRslt() != null && data.getProcRslt().procRsltCd != null && data.getProcRslt().procRsltCd.equals("0")) {
                    resultKey = data.getProcRslt().resultKey;
                    uploadPosition = 1;
                    setProgressStatusChange(UPLOADING);

                    // uploadCount is taken from the list size at this moment and bounds the
                    // callback's position check.
                    uploadCount = selectFiles.size();

                    TraceLog.D(TAG,"onResponse FileUploadCallback uploadPosition i :  "+ uploadPosition);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("" + uploadPosition);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append("/" + uploadCount);
                    textUploadCount.setText(builder);
                    uploadFile(selectFiles.get(uploadPosition - 1));
                } else if(data.getProcRslt() != null && data.getProcRslt().procRsltCd != null && data.getProcRslt().procRsltCd.equals("1")) {
                    showAlert(data.getProcRslt().failCausDesc);
                }
                else {
                    showAlert(getString(R.string.triptalk_upload_failed));
                }
            }
        });

        trackFetcher(fetcher);
        fetcher.request();
    }

    public void getHashTagCont(){

        listHashTag.clear();
        strHashTag = "";
        listHashTag = mTextHashTagHelper.getAllHashTags();
        for(String listTemp:listHashTag){
            strHashTag = strHashTag + "#" + listTemp;
        }
        TraceLog.WW(TAG,"hashTagColorChange listHashTag : "+ strHashTag);

    }

    /**
     * Draws the view into a new bitmap of its current size, so the view must already be laid out
     * with a nonzero width and height.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        // draw the view on the canvas
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    private void requestSetEvtTripTalkDel() {
        // Deletes the registered post by resultKey; it runs after a confirmed cancel or a failed
        // completion.
        SetEvtTripTalkDel delParam = new SetEvtTripTalkDel();

        delParam.makeParam(resultKey);
        Gson gson = new Gson();
        TraceLog.WW(TAG,"requestSetEvtTripTalkDel : "+gson.toJson(delParam).toString());
        DataFetcher fetcher = new DataFetcher<>(ldfService.setEvtTripTalkDel(delParam), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
            @Override
            public void onError(retrofit2.Call<CommonProcRslt> call, retrofit2.Response<CommonProcRslt> response, Throwable error) {
                TraceLog.WW(TAG,"requestSetEvtTripTalkDel onError response : " + response);
                String msg = ErrorMessages.describeFailure(response, error);
                errorNoticeDialog("R14", msg)
                    .setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                        @Override
                        public void onClickSendError(PopupWebViewDialog popupWebViewDialog) {
                            popupWebViewDialog.sendErrorMessage("게시물 전체 삭제(사용자 취소, 에러 시)", call, error);
                        }
                    });

            }
            @Override
            public void onResponse(@NonNull CommonProcRslt data) {
                // A successful delete needs no further action here; errors show code R14 with a
                // send-error option.
                if (data!= null && data.getProcRslt() != null && data.getProcRslt().procRsltCd != null && data.getProcRslt().procRsltCd.equals("0")){

                }
            }
        });

        trackFetcher(fetcher);
        fetcher.request();
    }

    private void showDialog(Context context) {
        TraceLog.WW(TAG,"#### showDialog : ");
        // Pauses before the dialog appears and marks isShowDialog so onResume does not resume
        // underneath it; the dialog is not cancelable, so one of its two buttons always decides.
        isStopUpload = true;
        isShowDialog = true;
        if(helper != null ) helper.uploadPuase();
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(getString(R.string.triptalk_upload_cancel))
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Keep uploading: if the current file finished while paused,
                                // advance now, otherwise resume the paused transfer.
                                isStopUpload = false;
                                isShowDialog = false;
                                if (progressUpload.getProgress() == 100 && isComplate) {     // 이미 업로드가 완료 되었다면
                                    setProgressStatusChange(UPLOADING_SUCCESS);
                                    uploadCallback.onUploadSuccess();
                                } else {
                                    helper.uploadResume();
                                }
                            }
                        })
                .setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm: cancels the transfer, restores the normal toolbar view and
                        // deletes the post on the server.
                        isShowDialog = false;
                        helper.uploadCancel();
                        progressUpload.setProgress(0);
                        isFileUpload = false;
                        isStopUpload = false;
                        llProgressView.setVisibility(View.GONE);
                        toolbar.setVisibility(View.VISIBLE);
                        requestSetEvtTripTalkDel();
                    }
                })
                .create().show();
    }


    private void videoPlayStart(){
        // Starts the player of the page at mPreviousPos, the page last selected.
        try {
            ExoPlayerView exoplayer1 = pagerAdapter.getExoplayer(mPreviousPos);

            ExoPlayerView exoplayer2 = pagerAdapter.getExoplayer(mPreviousPos);
            if (exoplayer2 != null) exoplayer2.videoPlayStart();
        } catch (Exception e) {
            TraceLog.WW(TAG,e.toString());
        }
    }

    private void videoPlayStop(){
        try {
            ExoPlayerView exoplayer1 = pagerAdapter.getExoplayer(mPreviousPos);
            if (exoplayer1 != null) exoplayer1.videoPlayStop();
        } catch (Exception e) {
            TraceLog.WW(TAG,e.toString());
        }
    }

    private void getServerMode(){
        // For example, if the prefix is "test." it becomes "test", then "tst", then "tst/en/" for
        // language "EN"; an empty prefix becomes "prd/en/".
        severString = DefineUrl.getServerPrefix(DefineUrl.serverMode);
        if (severString.length() >= 3) {
            severString = severString.replace(".","");
            if(severString.equals("test")) severString = "tst";
            severString = severString +"/"+ language_code.toLowerCase() + "/";
        }
        if (severString.equals("")) {
            severString = "prd" + "/" + language_code.toLowerCase() + "/";
        }
    }

    private void showBackDialog(Context context) {
        // Confirm finishes the screen and drops the caption and selection; cancel only closes the
        // dialog.
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(getString(R.string.triptalk_do_you_want_to_return_to_the_upload))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create().show();
    }

    private void showNotikDialog(Context context) {
        // Confirming also clears isShowDialog so a later onResume can resume a paused upload.
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(getString(R.string.triptalk_max_text))
                .setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowDialog = false;
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    public String getExtension(String path) {
        // Returns the text after the last dot, or null when the path ends with a dot; a path with
        // no dot returns the whole path.
        String extension = path.substring(path.lastIndexOf(".") + 1, path.length());
        return TextUtils.isEmpty(extension) ? null : extension;
    }

    private void requestSetEvtTripTalkBbComplete(SetEvtTripTalkBbComplete mBbComplete) {
        // Sent after the last file's upload succeeds, using the same resultKey as registration.
        SetEvtTripTalkBbComplete regParam = mBbComplete;

        Gson gson = new Gson();

        TraceLog.WW(TAG,"SetEvtTripTalkBbComplete : "+gson.toJson(regParam).toString());
        DataFetcher fetcher = new DataFetcher<>(ldfService.setEvtTripTalkBbComplete(regParam), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
            @Override
            public void onError(retrofit2.Call<CommonProcRslt> call, retrofit2.Response<CommonProcRslt> response, Throwable error) {
                TraceLog.WW(TAG,"SetEvtTripTalkBbComplete onError response : " + response);
                String msg = ErrorMessages.describeFailure(response, error);
                errorNoticeDialog("R02", msg)
                        .setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                            @Override
                            public void onClickSendError(PopupWebViewDialog popupWebViewDialog) {
                                popupWebViewDialog.sendErrorMessage("게시물 업로드 완료", call, error);
                            }
                        });
            }
            @Override
            public void onResponse(@NonNull CommonProcRslt data) {
                final Intent intent;
                TraceLog.WW(TAG,"SetEvtTripTalkBbComplete response procRsltCd : " + data.getProcRslt().procRsltCd);
                if (data.getProcRslt() != null && data.getProcRslt().procRsltCd != null && data.getProcRslt().procRsltCd.equals("0")){    // 성공시

                    // On success, TripTalkMainActivity is brought forward with CLEAR_TOP and
                    // SINGLE_TOP, so an existing instance is reused and screens above it are
                    // removed. The server's message arguments are attached only when no file had
                    // media type 3.
                    if(isOnlyImagYn){
                        List<String> arraysList = new ArrayList<>();
                        if (data.getProcRslt().messageArgs != null) arraysList = new ArrayList<String>(data.getProcRslt().messageArgs);

                        intent = new Intent(getApplicationContext(), TripTalkMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("isOnlyImagYn", isOnlyImagYn);
                        intent.putExtra("resultKey", resultKey);
                        intent.putExtra("mbrNo", mbrNo);
                        intent.putStringArrayListExtra("message_data", (ArrayList<String>) arraysList);
                        startActivity(intent);
                        finish();
                    }else{
                        intent = new Intent(getApplicationContext(), TripTalkMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("isOnlyImagYn", isOnlyImagYn);
                        intent.putExtra("resultKey", resultKey);
                        intent.putExtra("mbrNo", mbrNo);
                        startActivity(intent);
                        finish();
                    }
                    // After navigating away, the CameraSample folder under external storage is
                    // emptied.
                    setDirEmpty("/CameraSample");

                } else {  // 실패시
                    // On failure, the alert's button deletes the registered post, so a post whose
                    // files were stored but not completed is removed.
                    showAlertWithListener(getString(R.string.triptalk_upload_failed), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestSetEvtTripTalkDel();
                        }
                    });

                }
            }
        });
        trackFetcher(fetcher);
        fetcher.request();
    }

    /**
     * The two outcomes uploadFile reports for one file; initVIew supplies the only implementation,
     * which advances on success and shows retry on error.
     */
    interface FileUploadCallback {
        void onUploadSuccess();

        void onUploadError();
    }
}

/*
 * Shows a single trip-talk post and its tagged products in a RecyclerView, and handles
 * recommending, commenting, editing, deleting, reporting and sharing that post. The post comes
 * either as a serialized intent extra, which is drawn at once and then refreshed, or it is fetched
 * by id when no extra is given. Post rows post EventBus events for menu, recommend, comment, share
 * and report actions, and this activity subscribes to them. Each action calls the trip-talk API,
 * updates the one reused list item, and broadcasts an update or delete for the post id. Changes to
 * comment count, recommend state and deletion collect in fields, and finishWithResult packs them
 * into the activity result when the screen closes.
 */
package com.renlavel.lottedutyfree.triptalk.ui.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.ActionBarEventHandler;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.locale.LanguageManager;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.search.ui.event.SearchOpenEvent;
import com.renlavel.lottedutyfree.tablet.ui.dialog.CAlertDialog;
import com.renlavel.lottedutyfree.tablet.ui.dialog.OnDialogClickListener;
import com.renlavel.lottedutyfree.triptalk.ThrottledClickListener;
import com.renlavel.lottedutyfree.triptalk.TripTalkCandyPopupDialog;
import com.renlavel.lottedutyfree.triptalk.TripTalkEventCandyPopupDialog;
import com.renlavel.lottedutyfree.triptalk.TripTalkReportHelper;
import com.renlavel.lottedutyfree.triptalk.TripTalkReportPopupDialog;
import com.renlavel.lottedutyfree.triptalk.TripTalkReppleActivity;
import com.renlavel.lottedutyfree.triptalk.TripTalkActionBarScrollBehavior;
import com.renlavel.lottedutyfree.triptalk.TripTalkShareHelper;
import com.renlavel.lottedutyfree.triptalk.callback.Callback;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkInfoRsltResData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPrdList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkInfo;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbDel;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbcRecommDel;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbcRecommReg;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkChangeData;
import com.renlavel.lottedutyfree.triptalk.event.EditModeEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkMenuEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkRecommEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkReportEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkRippleEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkShareEvent;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkListViewHolder;
import com.renlavel.lottedutyfree.triptalk.aws.PercentTransferListener;
import com.renlavel.lottedutyfree.triptalk.aws.S3Helper;
import com.renlavel.lottedutyfree.triptalk.ui.edit.TripTalkDetailEditPageActivity;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.triptalk.ui.place.TriptalkPlaceActivity;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.common.util.Logger;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the post rows' EventBus events only after onCreate registers it, which happens only
 * when an intent is present. onDestroy unregisters it.
 */
public class TripTalkDetailActivity extends BaseActivity2 {

    private static final String logTag = TripTalkDetailActivity.class.getSimpleName();

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have run.
     */
    @BindView(R.id.action_bar)
    ActionBarLayout actionBar;
    @BindView(R.id.mRecyclerView)
    BetterRecyclerView mRecyclerView;
    /**
     * Full-screen overlay holding two menus: llMyMenuView (delete, edit) for the user's own post
     * and llReportView (report) for anyone else's. onListMenuSelect shows exactly one of them.
     */
    @BindView(R.id.llMenuLayout)
    LinearLayout llMenuLayout;
    @BindView(R.id.llMyMenuView)
    LinearLayout llMyMenuView;
    @BindView(R.id.textMenuDel)
    TextView textMenuDel;
    @BindView(R.id.textMenuEdit)
    TextView textMenuEdit;
    @BindView(R.id.llReportView)
    LinearLayout llReportView;
    @BindView(R.id.textMenuReport)
    TextView textMenuReport;
    @BindView(R.id.textBack)
    ImageView textBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textBackBtn)
    TextView textBackBtn;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.textNextBtn)
    TextView textNextBtn;

    /**
     * Null until setupRecyclerAdapter runs. requestDetailInfo builds the list only while this is
     * null, and refreshDetailInfo treats null as a failed load and closes the screen.
     */
    private TripTalkDetailAdapter adapter;
    private GlideRequests requestManager;
    /**
     * Post id read from extra "1000". It is sent in every detail request, in the
     * deleteItem/updateDetailData broadcasts and in the "bbcno" result extra.
     */
    private String bbcNo = "";
    /**
     * Stays empty when there is no login session. It is then never equal to a post's member
     * number, so the post is never detected as the user's own.
     */
    private String memberNo = "";
    private String langCode;
    private String countryCode;

    /**
     * Starts from the KEY_MY_CONTENT extra. requestDetailInfo can switch it to true when the
     * logged-in member wrote the post. It picks the title and which menu opens.
     */
    private boolean isMyPost = false;
    /**
     * Result flags returned in finishWithResult. isDeleteList is set when the post was deleted or
     * found deleted, and isRecommCntChnage is copied from isRecommRegChanged just before the
     * result is built.
     */
    private TripTalkChangeData changeData = new TripTalkChangeData();
    /**
     * Flipped on every successful recommend or cancel, so recommending and then cancelling returns
     * it to false. refreshDetailInfo also sets it to true when the server's recommend state
     * differs from the one held before.
     */
    private boolean isRecommRegChanged = false;
    /**
     * Last known recommend state, "Y" or "N". Empty means no change was recorded, and then
     * finishWithResult adds no state extra.
     */
    private String recommState = "";
    private String initialRecommYn = ""; // 최초에 list에서 전달받은 State...
    /**
     * Latest non-empty counts from the server or from local recommend updates. With no delete and
     * no recommend change, an empty commentCount makes the activity finish with RESULT_CANCELED.
     */
    private String commentCount = "";
    private String recommCount = "";

    /**
     * Set when the menu opens. showDeleteConfirm deletes the post carried by this event, so
     * deletion relies on the menu having been opened through onListMenuSelect.
     */
    private TripTalkMenuEvent selectedMenuEvent;
    /**
     * Held so that onDestroy can dismiss a candy popup that is still showing.
     */
    private TripTalkCandyPopupDialog candyPopup;
    /**
     * Kept so that a second report dialog is not opened while one is showing.
     */
    private TripTalkReportPopupDialog reportPopup;

    /**
     * Starts as an empty object. onCreate replaces it with the intent extra, which may be null,
     * and each successful detail response replaces it again. The menu handlers read getLocationYn,
     * getBbcNo and getDclrYn from it.
     */
    private EvtTripTalkBbList postInfo = new EvtTripTalkBbList();
    /**
     * True only when the recommend response's message args describe an event candy, as decided in
     * showCandyPopup.
     */
    private boolean hasEventCandy = false;
    /**
     * Both set by onShareSelect for each share event. The permission paths later read them, so
     * they must be set before a storage permission result or a pre-M share arrives.
     */
    private TripTalkShareHelper sharePopup;
    private TripTalkShareEvent shareEvent;
    /**
     * reportHelper is built with this activity while its fields are initialised. listDelegator is
     * created in setupActionBar, and its scroll and fling delegators are attached in
     * attachScrollListeners.
     */
    private TripTalkReportHelper reportHelper =
            new TripTalkReportHelper(this); private TripTalkActionBarScrollBehavior listDelegator;
    /**
     * Created at the end of onCreate. uploadShareFile uses it to download a shared video into
     * local storage.
     */
    private S3Helper uploader;
    /**
     * The downloaded video file from the last completed share download. Null means the next video
     * share has to download it again.
     */
    private File studioIconFile;
    /**
     * A Handler created while the activity is constructed, so it posts to the main thread's
     * looper. It is used only for the delayed scroll-listener attach.
     */
    private Handler handler = new Handler();
    /**
     * The single list item of type 1105 that holds the post. setupRecyclerAdapter,
     * refreshDetailInfo and both recommend handlers replace its data and pass the same item to
     * adapter.updateItems.
     */
    private TripTalkBaseItem listEvent = new TripTalkBaseItem(1105);

    /**
     * Wires the action bar: builds its scroll behavior and turns click ids into navigation. Long
     * clicks are ignored. initViews calls it after the list source has been chosen.
     */
    private void setupActionBar() {

        // The second constructor argument is passed as null. attachScrollListeners reads this
        // field one second later, so this assignment has to happen first, which initViews ensures.
        listDelegator = new TripTalkActionBarScrollBehavior(actionBar, null);

        ActionBarEventHandler actionListener = new ActionBarEventHandler() {
            @Override
            public void handleEvent(Activity activity, int actionId) {
                // The action bar sends 101 back, 102 search, 103 home, 104 cart and 105 my menu;
                // other ids are ignored.
                switch (actionId) {
                    case 101:
                        // This back path finishes without finishWithResult, so none of the result
                        // extras that the back key and textBack set are added.
                        TripTalkDetailActivity.this.finish();
                        break;
                    case 102:
                        goBrandSearch(activity);
                        break;
                    case 103:
                        LanguageManager.restartHome(TripTalkDetailActivity.this);
                        break;
                    case 104:
                        goCart(activity);
                        break;
                    case 105:
                        goMyLotte(activity);
                        break;
                    default:
                        break;
                }
            }
        };

        // Clicks from the action bar go through actionListener with this activity as the target.
        // Long clicks do nothing.
        actionBar.setCallback(new ActionBarLayoutBase.ActionBarEventCallback() {
            @Override
            public void onActionBarClick(int actionId) {
                actionListener.handleEvent(TripTalkDetailActivity.this, actionId);
            }

            @Override
            public void onActionBarLongClick(int actionId) {

            }
        });
    }

    /**
     * Creates a new adapter each time it is called and shows the given post through listEvent. The
     * parameter shadows the postInfo field. It runs once, from initViews when the post came as an
     * extra, or from the first successful requestDetailInfo response.
     */
    private void setupRecyclerAdapter(EvtTripTalkBbList postInfo) {

        adapter = new TripTalkDetailAdapter(this, requestManager, memberNo, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // With no item animator, the in-place replacements made by updateItems show immediately
        // without change animations.
        mRecyclerView.setItemAnimator(null);

        // One TripTalkBaseItem of type 1105 is reused for the post; each update replaces its data.
        // Products use a separate type 1106.
        listEvent.setData(postInfo);
        adapter.updateItems(listEvent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating this screen. None of the fields are
        // saved, so it finishes at once instead of rebuilding.
        if (savedInstanceState != null) {
            Logger.error(logTag, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }
        setContentView(R.layout.activity_triptalk_detail);
        // Has to run after setContentView and before initViews, because initViews uses the bound
        // views right away.
        ButterKnife.bind(this);
        LoginSession session = LotteApplication.getInstance().getLoginSession();
        if (getIntent() != null) {
            // Registered before initViews, so events posted by the list rows are received from the
            // first bind onward.
            EventBus.getDefault().register(this);
            // Extra "1000" carries the post id and "1001" the serialized post. When "1001" is
            // absent, postInfo becomes null and initViews fetches the post by id.
            bbcNo = getIntent().getStringExtra("1000");
            isMyPost = getIntent().getBooleanExtra(TripTalkConstants.KEY_MY_CONTENT, false);
            postInfo = (EvtTripTalkBbList) getIntent().getSerializableExtra("1001");
            // Upper-cased codes, for example "ko" becomes "KO", are what makeParam sends with
            // detail and recommend requests.
            langCode = getLanguageCode().toUpperCase();
            countryCode = getCountryCode().toUpperCase();
            if (session != null) {
                memberNo = session.getMbrNo();
            }
            // initViews has to run after bbcNo, postInfo, memberNo and the locale codes are set,
            // because it starts the first request with them.
            initViews();
        } else {
            finish();
        }
        actionBar.initialize();
        // The S3 helper is needed only once a video share starts, which happens after user
        // interaction and so after this line.
        uploader = new S3Helper(this);
    }

    /**
     * Returns the target file path for a share download inside the public Pictures/TripTalk
     * directory, creating the directory when needed. It returns null when external storage is not
     * mounted, when the directory cannot be created, or when fileType is not 1 or 3. Names are
     * fixed, so every share overwrites the previous one; for example, fileType 3 gives
     * Pictures/TripTalk/VID_SHARE.mp4. Only a File object is built here; nothing is written.
     */
    public static File createShareFile(int fileType) {

        if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return null;
        }

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TripTalk");
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.d("TripTalk", "failed to create directory");
                return null;
            }
        }

        File file = null;
        // 1: shared image, 3: shared video
        if (fileType == 1) {
            file = new File(dir.getPath() + File.separator + "IMG_SHARE.jpg");
        } else if (fileType == 3) {
            file = new File(dir.getPath() + File.separator + "VID_SHARE.mp4");
        } else {
            return null;
        }
        return file;
    }

    /**
     * Sets up the title, toolbar and list, then picks the load path: fetch by id, or draw the
     * extra and refresh. It also attaches the menu click handlers, which read postInfo when
     * clicked.
     */
    private void initViews() {
        requestManager = GlideApp.with(this);
        // The title is set from the intent flag here. requestDetailInfo may switch it to the
        // my-posts title once ownership is known.
        if (isMyPost == true) {
            textTitle.setText(getString(R.string.triptalk_my_posts));
        } else {
            textTitle.setText(getString(R.string.triptalk_post));
        }
        textBackBtn.setVisibility(View.GONE);
        textNextBtn.setVisibility(View.GONE);
        // pauseHeaderItem, resumeHeaderItem and refreshDetailInfo all call
        // getLayoutManager().findViewByPosition, so the layout manager has to be set here before
        // any of them run.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });

        // apiService is created here, and all four request methods use it. No request can be
        // issued before initViews.
        apiService = Http.getRetrofitTripTalk().create(ApiService.class);
        // The list stays hidden until a successful response makes it visible. onResume refreshes
        // only a visible list, so the first onResume after onCreate does not send a second
        // request.
        mRecyclerView.setVisibility(View.GONE);
        // With no extra, requestDetailInfo fetches the post and builds the adapter. With an extra,
        // the adapter is built at once so refreshDetailInfo, which needs a non-null adapter, can
        // update it.
        if (postInfo == null) {
            requestDetailInfo();
            Logger.error(logTag, "");
        } else {
            mRecyclerView.setVisibility(View.GONE);
            setupRecyclerAdapter(postInfo);
            // initialRecommYn takes only a non-empty state. Otherwise it stays empty, and
            // finishWithResult then reports any non-empty recommState as a change.
            if (postInfo.getRecommYn() != null) {
                String strRecommndyn = postInfo.getRecommYn();
                if (!strRecommndyn.equals("")) {
                    initialRecommYn = strRecommndyn;
                }
            }
            refreshDetailInfo();
        }

        setupActionBar();
        attachScrollListeners();
        // Delete first asks for confirmation. The menu overlay is hidden right after the confirm
        // dialog opens.
        textMenuDel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                Logger.error(logTag, "textMenuDel");
                showDeleteConfirm();
                llMenuLayout.setVisibility(View.GONE);
            }
        });

        textMenuEdit.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                Logger.error(logTag, "textMenuEdit");
                llMenuLayout.setVisibility(View.GONE);

                // EditModeEvent(true) is posted before the editor starts. A post with LocationYn
                // "Y" opens the detail edit page; any other value opens the place screen with
                // call_add set to false.
                EventBus.getDefault().post(new EditModeEvent(true));
                Intent intent = null;

                if ("Y".equals(postInfo.getLocationYn())) {
                    intent = new Intent(TripTalkDetailActivity.this, TripTalkDetailEditPageActivity.class);
                } else {
                    intent = new Intent(TripTalkDetailActivity.this, TriptalkPlaceActivity.class);
                    intent.putExtra("call_add", false);
                }

                // The editor gets the post id from postInfo, not from bbcNo.
                intent.putExtra("1000", postInfo.getBbcNo());

                startActivity(intent);
            }
        });

        textMenuReport.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                Logger.error(logTag, "textMenuReport");
                // With no report flag on the post, the handler returns early and leaves the menu
                // open.
                if (TextUtils.isEmpty(postInfo.getDclrYn())) {
                    return;
                }

                // "Y" marks a post this user already reported, so only an alert is shown.
                // Otherwise the report dialog opens unless one is already showing.
                if (postInfo.getDclrYn().equals("Y")) {
                    showAlert(getString(R.string.triptalk_reoprt_duplication));
                } else {
                    if (reportPopup == null) {
                        showReportDialog();
                    } else if (reportPopup != null && !reportPopup.isShowing()) {
                        showReportDialog();
                    }
                }
                llMenuLayout.setVisibility(View.GONE);
            }
        });
        // Touching anywhere on the overlay closes it and consumes the touch, so nothing underneath
        // reacts while a menu is open.
        llMenuLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                llMenuLayout.setVisibility(View.GONE);
                return true;
            }
        });
    }

    /**
     * A dialog that cannot be dismissed. Its confirm button marks the post as deleted and closes
     * the screen through finishWithResult, so the caller gets the delete result.
     */
    private void showDeleteResultDialog(String msg) {
        // Skips the dialog when the activity is already finishing, so no dialog is shown over a
        // closing window.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    changeData.isDeleteList = true;
                    finishWithResult();
                    finish();
                }
            });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * A dialog that cannot be dismissed. Its confirm button only calls finish, so no result extras
     * are set.
     */
    private void showFinishAlert(String msg) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Cancel just closes the dialog. Confirm deletes the post carried by selectedMenuEvent, not
     * the postInfo field.
     */
    private void showDeleteConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.triptalk_want_delete));
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EvtTripTalkBbList postInfo = (EvtTripTalkBbList) selectedMenuEvent.getData();
                requestDeletePost(postInfo);
            }
        });
        builder.create().show();
    }

    /**
     * Info dialog that only closes itself. It is not cancellable by back or by an outside touch,
     * and it is skipped while the activity is finishing.
     */
    public void showAlert(String msg) {

        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Only the listed storage request codes get the storage explanation text. Any other code shows
     * the settings dialog with an empty message.
     */
    private void showPermissionRationale(final int requestCode, boolean isForbidden) {
        Logger.error(logTag, "requestCode : " + requestCode);

        String message = "";
        if (requestCode == 11004 || requestCode == 11010 ||
                requestCode == 11011 || requestCode == 11007 ||
                requestCode == 11010 || requestCode == 11015 ||
                requestCode == 11016) {
            message = getResources().getString(R.string.permission_storage_msg_agree);
        }

        showSettingsDialog(requestCode, isForbidden, message);
    }

    /**
     * Confirm opens this app's settings screen through openAppDetailSettings. Cancel does nothing,
     * and the pending action is dropped.
     */
    private void showSettingsDialog(final int requestCode, final boolean isForbidden, String message) {
        CAlertDialog dialog = new CAlertDialog(this, message,
                getResources().getString(R.string.setting),
                getResources().getString(R.string.cancel), new OnDialogClickListener() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickConfirm() {
                openAppDetailSettings();
            }
        });
        dialog.show();
    }

    /**
     * Message args from a recommend: indexes 0 to 3 feed the regular candy popup, and indexes 4
     * and 5 feed the event popup. An event candy exists only when there are exactly six args and
     * args[4] is neither empty nor "0". For example, ["0",a,b,c,"5",d] skips the regular popup and
     * shows the event popup, while ["3",a,b,c] shows only the regular popup.
     */
    private void showCandyPopup(final List<String> args) {

        if (args.size() == 6 && !TextUtils.isEmpty(args.get(4)) && !args.get(4).equals("0")) {
            hasEventCandy = true;
        } else {
            hasEventCandy = false;
        }

        // An empty or "0" first arg means there is no regular candy, so the event popup, if any,
        // is shown directly.
        if (TextUtils.isEmpty(args.get(0)) || args.get(0).equals("0")) {
            if (hasEventCandy) {
                showEventCandyPopup(args);
            }
        } else {
            if (!isFinishing()) {
                // Exceptions while building or showing the popup, including index errors on a list
                // shorter than four, are caught and logged.
                try {
                    candyPopup = new TripTalkCandyPopupDialog(this, args.get(0), args.get(1), args.get(2), args.get(3));
                    // When both candies exist, the event popup opens only after OK on the regular
                    // popup, so they appear one after another.
                    candyPopup.setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (hasEventCandy) {
                                showEventCandyPopup(args);
                            }
                        }
                    });
                    candyPopup.show();
                } catch (Exception ex) {
                    Logger.error(logTag, ex.toString());
                }
            }
        }
    }

    /**
     * The view at position 0 carries its TripTalkListViewHolder as its tag. When the header is not
     * laid out, the call returns null and nothing is paused.
     */
    private void pauseHeaderItem() {
        View headerView = mRecyclerView.getLayoutManager().findViewByPosition(0);
        if (headerView != null) {
            ((TripTalkListViewHolder) headerView.getTag()).pauseCurrentVideo();
        }
    }

    /**
     * Does nothing until the first layout has created the header view, as on the first onResume.
     */
    private void resumeHeaderItem() {

        View headerView = mRecyclerView.getLayoutManager().findViewByPosition(0);
        if (headerView != null) {
            ((TripTalkListViewHolder) headerView.getTag()).resumeCurrentVideo();
        }
    }

    /**
     * With isForbidden false, requestPermission on API 23 and above always ends in a permission
     * request. The share then continues in onRequestPermissionsResult under code 11011.
     */
    private void requestStoragePermission(int reqCode) {
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", reqCode, false);
    }

    /** Drops the video downloaded for an earlier share, so the next share downloads it again. */
    private void clearCache() {
        if (studioIconFile != null && studioIconFile.exists()) {
            studioIconFile.delete();
        }
        studioIconFile = null;
    }

    /**
     * Downloads the shared video to VID_SHARE.mp4 and hands it to sharePopup when the transfer
     * completes, keeping it as studioIconFile for later shares. The loading indicator is hidden on
     * completion, on error, or when no target file can be made. Other transfer states are only
     * logged.
     */
    private void uploadShareFile(String url) {
        // The old cached file and the new target share one path, so clearing first removes any
        // stale copy before the download writes it.
        clearCache();
        final File file = createShareFile(3);
        if (file == null) {
            hideLoading();
            return;
        }
        uploader.download(url, file, new PercentTransferListener() {
            @Override
            protected void onPercentChanged(int percentDone, int percentComplete) {
            }

            @Override
            public void onStateChanged(int id, TransferState state) {
                Logger.error(logTag, "onStateChanged : " + state);
                if (TransferState.COMPLETED == state) {
                    hideLoading();
                    Logger.error(logTag, "onStateChanged  COMPLETED : ");
                    Logger.error(logTag, "onStateChanged  sharePopupDialog : " + sharePopup);
                    studioIconFile = file;
                    Logger.error(logTag, "futureStudioIconFile : " + file);
                    sharePopup.shareFile(file);
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                Logger.error(logTag, "onError : " + ex);
                hideLoading();
            }
        });
    }

    /**
     * First load when no post extra was given. It builds the adapter and product list on success,
     * broadcasts deleteItem when the post is gone, and shows a closing alert when the response
     * cannot be read.
     */
    private void requestDetailInfo() {
        GetEvtTripTalkInfo getEvtTripTalkInfo = new GetEvtTripTalkInfo();
        getEvtTripTalkInfo.makeParam(bbcNo, memberNo, countryCode, langCode);
        Gson converter = new Gson();
        Logger.error(logTag, "requestTripTalkDatail ##### : " + converter.toJson(getEvtTripTalkInfo).toString());

        ApiRequest<EvtTripTalkInfoRsltResData> request = new ApiRequest<>(apiService.getTripTalkInfo(getEvtTripTalkInfo),
                new DefaultCallback<EvtTripTalkInfoRsltResData>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(retrofit2.Call<EvtTripTalkInfoRsltResData> call, retrofit2.Response<EvtTripTalkInfoRsltResData> response, Throwable t) {
                        Logger.error(logTag, "requestTripTalkDatail onError response : " + response);
                        String description = ErrorMessages.describeFailure(response, t);
                        // Failures go to ErrorReporter with alert type R04. The other requests use
                        // R13 (delete), R09 (cancel recommend) and R05_1 (recommend).
                        ErrorReporter.report(TripTalkDetailActivity.this, ErrorReporter.AlertType.R04, description, call, t);
                    }

                    @Override
                    public void onResponse(EvtTripTalkInfoRsltResData evtTripTalkInfoRsltData) {
                        Logger.error(logTag, "requestTripTalkList response : " + evtTripTalkInfoRsltData);
                        // procRsltCd "0" is the success code. Any other non-empty code is handled
                        // in the next branch.
                        if (evtTripTalkInfoRsltData != null && evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getProcRslt() != null &&
                                evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd != null &&
                                evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd.equals("0")) {

                            // Success without post data is handled as a missing post: other
                            // screens get the deleteItem broadcast for bbcNo, and the screen
                            // closes after an alert.
                            if (evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo() == null) {
                                Intent intent = new Intent("com.renlavel.lottedutyfree.triptalk.deleteItem");
                                intent.putExtra("1000", bbcNo);
                                sendBroadcast(intent);

                                showFinishAlert(getString(R.string.triptalk_detail_list_load_fail));
                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // The list is built only when the adapter is still null. On a
                                // later success, only the visibility changes.
                                if (adapter == null) {
                                    // A logged-in member whose number matches the post's mbrNo is
                                    // its author, so the title and the menu switch to the own-post
                                    // versions.
                                    if (!TextUtils.isEmpty(memberNo) && evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo() != null) {
                                        String mbrNo = evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getMbrNo();
                                        if (!TextUtils.isEmpty(mbrNo) && memberNo.equals(mbrNo)) {
                                            isMyPost = true;
                                            textTitle.setText(getString(R.string.triptalk_my_posts));
                                        }
                                    }

                                    postInfo = evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo();
                                    setupRecyclerAdapter(postInfo);
                                    // Products are added when prdRegYn has any value and the
                                    // product list is not null. An empty list adds nothing,
                                    // because updateProductList checks the size.
                                    if (evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getPrdRegYn() != null &&
                                            evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getEvtTripTalkPrdList() != null) {
                                        List<EvtTripTalkPrdList> mEvtTripTalkProductList = evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getEvtTripTalkPrdList();
                                        updateProductList(mEvtTripTalkProductList);
                                    }

                                    if (evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo() != null &&
                                            evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getRecommYn() != null) {
                                        String strRecommndyn = evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getRecommYn();

                                        Intent intent = new Intent("com.renlavel.lottedutyfree.triptalk.updateDetailData");
                                        intent.putExtra("1000", bbcNo);
                                        sendBroadcast(intent);

                                        if (!strRecommndyn.equals("")) {
                                            initialRecommYn = strRecommndyn;
                                        }
                                    } else {
                                        // A post with no recommend state closes the screen without
                                        // any alert.
                                        finish();
                                    }
                                }
                            }
                        } else if (evtTripTalkInfoRsltData != null && evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getProcRslt() != null &&
                                !TextUtils.isEmpty(evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd)) {

                            // Code 4 is handled as a deleted post: it is broadcast as deleteItem
                            // and the delete result dialog is shown. Other non-zero codes are
                            // ignored.
                            if (Integer.valueOf(evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd) == 4) {
                                Intent intent = new Intent("com.renlavel.lottedutyfree.triptalk.deleteItem");
                                intent.putExtra("1000", bbcNo);
                                sendBroadcast(intent);

                                showDeleteResultDialog(getString(R.string.triptalk_detail_list_load_fail));
                            }
                        } else {
                            showFinishAlert(getString(R.string.triptalk_search_failed));
                        }
                    }
                }, this);
        addRequest(request);
        request.execute();
    }

    /**
     * Reloads the post once after drawing the extra, and again on each onResume while the list is
     * visible. It replaces the list item's data, recomputes the recommend-change flag, stores the
     * counts used in the result, and updates or removes the product row.
     */
    private void refreshDetailInfo() {
        GetEvtTripTalkInfo getEvtTripTalkInfo = new GetEvtTripTalkInfo();
        getEvtTripTalkInfo.makeParam(bbcNo, memberNo, countryCode, langCode);
        new Gson();

        ApiRequest<EvtTripTalkInfoRsltResData> request = new ApiRequest<>(apiService.getTripTalkInfo(getEvtTripTalkInfo),
                new DefaultCallback<EvtTripTalkInfoRsltResData>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(retrofit2.Call<EvtTripTalkInfoRsltResData> call, retrofit2.Response<EvtTripTalkInfoRsltResData> response, Throwable t) {
                        Logger.error(logTag, "requestTripTalkDatail onError response : " + response);
                        String description = ErrorMessages.describeFailure(response, t);
                        ErrorReporter.report(TripTalkDetailActivity.this, ErrorReporter.AlertType.R04, description, call, t);
                    }

                    @Override
                    public void onResponse(EvtTripTalkInfoRsltResData evtTripTalkInfoRsltData) {
                        if (evtTripTalkInfoRsltData != null && evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getProcRslt() != null &&
                                evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd != null &&
                                evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd.equals("0")) {
                            // Success with no adapter, or with no post data, is treated as a
                            // failed load, and the screen closes after an alert.
                            if (adapter == null || evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo() == null) {
                                showFinishAlert(getString(R.string.triptalk_detail_list_load_fail));
                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                listEvent.setData(evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo());
                                adapter.updateItems(listEvent);

                                // Each successful refresh tells other screens listening for
                                // updateDetailData that post bbcNo may have changed.
                                Intent intent = new Intent("com.renlavel.lottedutyfree.triptalk.updateDetailData");
                                intent.putExtra("1000", bbcNo);
                                sendBroadcast(intent);

                                // The previous recommend state is read before postInfo is
                                // replaced. For example, a previous "N" and a server "Y" set
                                // recommState to "Y" and mark a change. An empty previous state
                                // marks nothing.
                                String strRecommndyn = "";
                                if (postInfo != null) {
                                    strRecommndyn = postInfo.getRecommYn();
                                }

                                postInfo = evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo();

                                // The visible header holder is also given the new comment count
                                // and recommend state directly.
                                View headerView = mRecyclerView.getLayoutManager().findViewByPosition(0);
                                if (headerView != null) {
                                    TripTalkListViewHolder holder = (TripTalkListViewHolder) headerView.getTag();
                                    holder.setCommentCount(evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo());
                                    holder.setRecommendState(evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo());

                                    Logger.error(logTag, "requestTripTalkList strRecommYn : " + strRecommndyn);
                                    Logger.error(logTag, "requestTripTalkList mEvtTripTalkBbList.getRecommYn() : " + postInfo.getRecommYn());
                                }

                                if (!TextUtils.isEmpty(strRecommndyn) && !strRecommndyn.equals(postInfo.getRecommYn())) {
                                    recommState = postInfo.getRecommYn();
                                    isRecommRegChanged = true;
                                }

                                // Counts are kept only when non-empty, so an empty value from the
                                // server leaves the last known count in place.
                                if (evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo() != null &&
                                        !TextUtils.isEmpty(evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getCmntCnt())) {
                                    commentCount = evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getCmntCnt();
                                }

                                if (evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo() != null &&
                                        !TextUtils.isEmpty(evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getRecommCnt())) {
                                    recommCount = evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getRecommCnt();
                                }

                                if (evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getPrdRegYn() != null &&
                                        evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getEvtTripTalkPrdList() != null) {
                                    List<EvtTripTalkPrdList> mEvtTripTalkProductList = evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getEvtTripTalkPrdList();
                                    updateProductList(mEvtTripTalkProductList);
                                } else {
                                    // When the response has no product data, the product row added
                                    // earlier is removed from the adapter.
                                    adapter.removeExtraItem();
                                }
                            }
                        } else if (evtTripTalkInfoRsltData != null && evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getProcRslt() != null &&
                                !TextUtils.isEmpty(evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd)) {
                            if (Integer.valueOf(evtTripTalkInfoRsltData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd) == 4) {
                                // Code 4 marks the post as deleted before the dialog appears.
                                // Unlike the first load, no deleteItem broadcast is sent here.
                                changeData.isDeleteList = true;
                                showDeleteResultDialog(getString(R.string.triptalk_detail_list_load_fail));
                            }
                        } else {
                            showFinishAlert(getString(R.string.triptalk_search_failed));
                        }
                    }
                }, this);
        addRequest(request);
        request.execute();
    }

    /**
     * Deletes the given post, using its id and its author's member number. On code "0" it flags
     * the deletion, broadcasts deleteItem for bbcNo and returns RESULT_OK with the delete extras.
     * On any other code, an alert closes the screen without a result.
     */
    private void requestDeletePost(EvtTripTalkBbList mEvtTripTalkBbList) {
        SetEvtTripTalkBbDel setEvtTripTalkBbDel = new SetEvtTripTalkBbDel();
        setEvtTripTalkBbDel.makeParam(mEvtTripTalkBbList.getBbcNo(), mEvtTripTalkBbList.getMbrNo());

        ApiRequest<CommonProcRslt> request = new ApiRequest<>(apiService.deleteTripTalkBoard(setEvtTripTalkBbDel),
                new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(retrofit2.Call<CommonProcRslt> call, retrofit2.Response<CommonProcRslt> response, Throwable t) {
                        Logger.error(logTag, "requestgetSetEvtTripTalkBbDel onError response : " + response);
                        String description = ErrorMessages.describeFailure(response, t);
                        ErrorReporter.report(TripTalkDetailActivity.this, ErrorReporter.AlertType.R13, description, call, t);
                    }

                    @Override
                    public void onResponse(CommonProcRslt commonProcRslt) {
                        Logger.error(logTag, "requestgetSetEvtTripTalkBbDel response procRsltCd : " + commonProcRslt.getProcRslt().procRsltCd);
                        if (!TextUtils.isEmpty(commonProcRslt.getProcRslt().procRsltCd) && commonProcRslt.getProcRslt().procRsltCd.equals("0")) {
                            changeData.isDeleteList = true;
                            Intent intent = new Intent("com.renlavel.lottedutyfree.triptalk.deleteItem");
                            intent.putExtra("1000", bbcNo);
                            sendBroadcast(intent);

                            finishWithResult();
                        } else {
                            showFinishAlert(getString(R.string.triptalk_delete_failed));
                        }
                    }
                }, this);
        addRequest(request);
        request.execute();
    }

    /**
     * Removes this member's recommendation. On code "0" it broadcasts updateDetailData, sets the
     * state to "N" and lowers the count without going below zero: "3" becomes "2", and "0" or ""
     * becomes "0". It then redraws the item and flips the change flag. Other codes show a toast.
     */
    private void requestCancelRecommend(final EvtTripTalkBbList mEvtTripTalkBbList, final int position) {
        SetEvtTripTalkBbcRecommDel setEvtTripTalkBbcRecommDel = new SetEvtTripTalkBbcRecommDel();
        setEvtTripTalkBbcRecommDel.makeParam(mEvtTripTalkBbList.getBbcNo(), memberNo);

        ApiRequest<CommonProcRslt> request = new ApiRequest<>(apiService.deleteTripTalkRecommend(setEvtTripTalkBbcRecommDel),
                new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(retrofit2.Call<CommonProcRslt> call, retrofit2.Response<CommonProcRslt> response, Throwable t) {
                        Logger.error(logTag, "requestgetSetEvtTripTalkBbDel onError response : " + response);
                        String description = ErrorMessages.describeFailure(response, t);
                        ErrorReporter.report(TripTalkDetailActivity.this, ErrorReporter.AlertType.R09, description, call, t);
                    }

                    @Override
                    public void onResponse(CommonProcRslt commonProcRslt) {
                        Logger.error(logTag, "requestgetSetEvtTripTalkBbDel response procRsltCd : " + commonProcRslt.getProcRslt().procRsltCd);
                        if (!TextUtils.isEmpty(commonProcRslt.getProcRslt().procRsltCd) && commonProcRslt.getProcRslt().procRsltCd.equals("0")) {
                            int count = 0;
                            if (mEvtTripTalkBbList.getRecommCnt() != null && !mEvtTripTalkBbList.getRecommCnt().equals("")) {
                                count = Integer.valueOf(mEvtTripTalkBbList.getRecommCnt());
                            }

                            Intent intent = new Intent("com.renlavel.lottedutyfree.triptalk.updateDetailData");
                            intent.putExtra("1000", bbcNo);
                            sendBroadcast(intent);

                            mEvtTripTalkBbList.setRecommYn("N");
                            if (count == 0) {
                                mEvtTripTalkBbList.setRecommCnt("0");

                            } else {
                                count = count - 1;
                                mEvtTripTalkBbList.setRecommCnt(count + "");
                            }

                            // The list item is replaced with the edited post object, so the
                            // redrawn row shows the new state and count without a refetch.
                            listEvent.setData(mEvtTripTalkBbList);
                            adapter.updateItems(listEvent);

                            recommCount = mEvtTripTalkBbList.getRecommCnt();
                            recommState = "N";
                            isRecommRegChanged = !isRecommRegChanged;
                        } else {
                            showToast(getString(R.string.triptalk_recomment_setting_failed));
                        }
                    }
                }, this);
        addRequest(request);
        request.execute();
    }

    /**
     * Registers this member's recommendation with the country and language codes. On code "0" with
     * a known state, it sets "Y", adds one to the count ("" becomes "1", "4" becomes "5"),
     * redraws, flips the change flag, broadcasts, and shows candy popups from the message args.
     * Code 4 is handled as a deleted post, and other codes show a toast.
     */
    private void requestRecommend(final EvtTripTalkBbList mEvtTripTalkBbList, final int position) {
        SetEvtTripTalkBbcRecommReg setEvtTripTalkBbcRecommReg = new SetEvtTripTalkBbcRecommReg();
        setEvtTripTalkBbcRecommReg.makeParam(mEvtTripTalkBbList.getBbcNo(), memberNo, countryCode, langCode);
        Gson converter = new Gson();
        Logger.error(logTag, "requestgetSetEvtTripTalkBbcRecommReg ##### : " + converter.toJson(setEvtTripTalkBbcRecommReg).toString());

        ApiRequest<CommonProcRslt> request = new ApiRequest<>(apiService.registTripTalkRecommend(setEvtTripTalkBbcRecommReg),
                new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(retrofit2.Call<CommonProcRslt> call, retrofit2.Response<CommonProcRslt> response, Throwable t) {
                        Logger.error(logTag, "requestgetSetEvtTripTalkBbcRecommReg onError response : " + response);
                        String description = ErrorMessages.describeFailure(response, t);
                        ErrorReporter.report(TripTalkDetailActivity.this, ErrorReporter.AlertType.R05_1, description, call, t);
                    }

                    @Override
                    public void onResponse(final CommonProcRslt commonProcRslt) {
                        Logger.error(logTag, "requestgetSetEvtTripTalkBbcRecommReg response procRsltCd : " + commonProcRslt.getProcRslt().procRsltCd);
                        if (!TextUtils.isEmpty(commonProcRslt.getProcRslt().procRsltCd) && commonProcRslt.getProcRslt().procRsltCd.equals("0")) {
                            // Success for a post with no recommend state changes nothing on this
                            // screen.
                            if (mEvtTripTalkBbList.getRecommYn() != null && !TextUtils.isEmpty(mEvtTripTalkBbList.getRecommYn())) {
                                Logger.error(logTag, "requestgetSetEvtTripTalkBbcRecommReg response procRsltCd : " + commonProcRslt.getProcRslt().procRsltCd);
                                int count = 0;
                                if (mEvtTripTalkBbList.getRecommCnt() != null && !mEvtTripTalkBbList.getRecommCnt().equals("")) {
                                    count = Integer.valueOf(mEvtTripTalkBbList.getRecommCnt());
                                }

                                mEvtTripTalkBbList.setRecommYn("Y");
                                count = count + 1;
                                mEvtTripTalkBbList.setRecommCnt(count + "");

                                listEvent.setData(mEvtTripTalkBbList);
                                adapter.updateItems(listEvent);

                                recommCount = mEvtTripTalkBbList.getRecommCnt();
                                recommState = "Y";
                                isRecommRegChanged = !isRecommRegChanged;
                                Intent intent = new Intent("com.renlavel.lottedutyfree.triptalk.updateDetailData");
                                intent.putExtra("1000", bbcNo);
                                sendBroadcast(intent);

                                if (commonProcRslt.getProcRslt().messageArgs != null) {
                                    List<String> args = commonProcRslt.getProcRslt().messageArgs;
                                    // Reset here, although showCandyPopup sets the flag again from
                                    // the args.
                                    hasEventCandy = false;
                                    if (args != null && args.size() > 0) {
                                        Logger.debug(logTag, "requestgetEvtAwsTranscoderCmpltList startCandyPopup: ");
                                        showCandyPopup(args);
                                    }
                                }
                            }
                        } else {
                            // Code 4 follows the deleted-post path and returns before the failure
                            // toast.
                            if (commonProcRslt != null && !TextUtils.isEmpty(commonProcRslt.getProcRslt().procRsltCd)
                                    && Integer.valueOf(commonProcRslt.getProcRslt().procRsltCd) == 4) {
                                Intent intent = new Intent("com.renlavel.lottedutyfree.triptalk.deleteItem");
                                intent.putExtra("1000", bbcNo);
                                sendBroadcast(intent);

                                showDeleteResultDialog(getString(R.string.triptalk_detail_list_load_fail));
                                return;
                            }
                            showToast(getString(R.string.triptalk_recomment_setting_failed));
                        }
                    }
                }, this);
        addRequest(request);
        request.execute();
    }

    /**
     * The comment screen's result (request 10011) is only logged. The new comment count arrives
     * through refreshDetailInfo, which onResume runs when this visible screen comes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.error(logTag, "requestCode : " + requestCode + " , resultCode : " + resultCode);
        if (data != null) {
            data.getBooleanExtra("resultData", false);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. finishWithResult sets the result and calls finish before
        // super handles the key.
        if (keyCode == 4) {
            finishWithResult();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Builds the activity result from the tracked changes, then finishes. A deletion gives
     * RESULT_OK with the delete extras. A net recommend change gives RESULT_OK with the counts,
     * and with the state extra when it differs from the initial state. Otherwise RESULT_OK is used
     * only when a comment count is known, else RESULT_CANCELED. For example, recommending once
     * from "N" with comment count "2" returns reppleCount "2", state "Y", the recommend count and
     * bbcno.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        // The flag is copied into changeData before branching, so the recommend branch reflects
        // the final toggle state.
        changeData.isRecommCntChnage = isRecommRegChanged;
        Logger.error(logTag, "mResultData.isRecommCntChnage : " + changeData.isRecommCntChnage + " , isRecommRegChange : " + isRecommRegChanged);
        Logger.error(logTag, "mResultData.totalCmntCount : " + commentCount);
        Logger.error(logTag, "mResultData.isDeleteList : " + changeData.isDeleteList);
        if (changeData.isDeleteList) {
            intent.putExtra("resultData", true);
            intent.putExtra("resultDelContext", true);
            intent.putExtra("bbcno", bbcNo);
            intent.putExtra("bbcno", bbcNo);
            setResult(Activity.RESULT_OK, intent);
        } else if (changeData.isRecommCntChnage) {
            if (!commentCount.equals("")) {
                intent.putExtra("resultData", true);
                intent.putExtra("reppleCount", commentCount);
            }
            if (!recommState.equals("")) {
                if (!initialRecommYn.equals(recommState)) {
                    intent.putExtra("resultData", true);
                    intent.putExtra(" resultRecommcnt", recommState);
                }
            }
            intent.putExtra("resultRecommcntCount", recommCount);
            intent.putExtra("bbcno", bbcNo);
            setResult(Activity.RESULT_OK, intent);
        } else {
            if (!commentCount.equals("")) {
                intent.putExtra("resultData", true);
                intent.putExtra("reppleCount", commentCount);
                intent.putExtra("resultRecommcntCount", recommCount);
                intent.putExtra("bbcno", bbcNo);
                setResult(Activity.RESULT_OK, intent);
            } else {
                setResult(Activity.RESULT_CANCELED, intent);
            }
        }
        finish();
    }

    /**
     * Same result handling as the textBack listener in initViews: it closes with the packed
     * result.
     */
    @OnClick({R.id.textBack})
    public void onBackClick(View view) {
        finishWithResult();
    }

    /**
     * Feeds the list's scroll and fling to listDelegator one second after setup, through the
     * main-thread handler.
     */
    private void attachScrollListeners() {
        handler.postDelayed(new Runnable() {
            public void run() {
                mRecyclerView.addOnScrollListener(listDelegator.getScrollDelegator());
                mRecyclerView.setOnFlingListener(listDelegator.getFlingDelegator());
            }
        }, 1000);
    }

    /**
     * Converts each tagged product into a SearchProduct, using the master image path and name and
     * an empty displayText. It shows them through a separate list item of type 1106. An empty list
     * changes nothing, so an earlier product row stays.
     */
    private void updateProductList(List<EvtTripTalkPrdList> productInfo) {
        if (productInfo.size() > 0) {
            List<SearchProduct> products = new ArrayList<>();
            for (EvtTripTalkPrdList obj : productInfo) {
                SearchProduct product = new SearchProduct();
                product.brndNm = obj.getBrndNm();
                product.brndNmGlbl = obj.getBrndNmGlbl();
                product.prdImgFilePathNm = obj.getPrdMastImg().getPrdImgFilePathNm();
                product.prdImgNm = obj.getPrdMastImg().getPrdImgNm();
                product.prdNm = obj.getPrdNm();
                product.brndNo = obj.getBrndNo();
                product.prdNo = obj.getPrdNo();
                product.displayText = "";
                product.adltPrdYn = obj.getAdltPrdYn();
                products.add(product);
            }
            TripTalkBaseItem mEvent = new TripTalkBaseItem(1106);
            mEvent.setData(products);
            adapter.updateItems(mEvent);
        }
    }

    /**
     * Opens the post menu only when the overlay is hidden, so repeated taps while it is open are
     * ignored. The menu is placed at the event's Y plus the toolbar height; for example, Y 420
     * with a 144-pixel toolbar puts it at 564.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListMenuSelect(TripTalkMenuEvent event) {
        if (llMenuLayout.getVisibility() == View.GONE) {
            llMenuLayout.setVisibility(View.VISIBLE);
            llMyMenuView.setVisibility(View.GONE);
            llReportView.setVisibility(View.GONE);
            if (isMyPost) {
                llMyMenuView.setVisibility(View.VISIBLE);
            } else {
                llReportView.setVisibility(View.VISIBLE);
            }
            // Kept for showDeleteConfirm, which takes the post to delete from this event.
            selectedMenuEvent = event;

            float menuPos = event.getY() + toolbar.getHeight();
            if (isMyPost) {
                llMyMenuView.setY(menuPos);
                llMyMenuView.requestLayout();
            } else {
                llReportView.setY(menuPos);
                llReportView.requestLayout();
            }
        }
    }

    /**
     * Makes a new share helper for each share event from the video URL, image URL and text, and
     * starts the share for the chosen target. The event is kept for the permission flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSelect(TripTalkShareEvent event) {
        shareEvent = event;
        sharePopup = new TripTalkShareHelper(this, shareEvent.getVideoUrl(), shareEvent.getImageUrl(), shareEvent.getText());
        sharePopup.share(shareEvent.getTarget());
    }

    /**
     * A SearchOpenEvent triggers the storage permission request with code 11011. Once granted, the
     * share continues in onRequestPermissionsResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstagramPermission(SearchOpenEvent event) {
        requestStoragePermission(11011);
    }

    /**
     * Handles the report event that showReportDialog posts. It reports post bbcNo by this member,
     * with an empty second argument, the chosen reason code and type "B". On result, postInfo is
     * marked as reported, so the next report tap shows the duplicate alert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSelect(TripTalkReportEvent event) {
        if (event != null) {
            reportHelper.requestReport(bbcNo, "", memberNo, event.getReasonCode(), "B",
                    new Callback() {
                        @Override
                        public void onResult(Object data) {
                            postInfo.setDclrYn("Y");
                        }
                    });
        }
    }

    /**
     * Sends a recommend or a cancel for the post carried by the event, depending on isRecommend.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListRecommSelect(TripTalkRecommEvent event) {
        if (event.isRecommend()) {
            EvtTripTalkBbList selectedPost = (EvtTripTalkBbList) event.getData();
            requestRecommend((EvtTripTalkBbList) event.getData(), event.getPosition());
        } else {
            EvtTripTalkBbList selectedPost = (EvtTripTalkBbList) event.getData();
            requestCancelRecommend((EvtTripTalkBbList) event.getData(), event.getPosition());
        }
    }

    /**
     * Opens the comment screen with the selected post as extra "Data", under request code 10011.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReppleSelect(TripTalkRippleEvent event) {
        Intent intent = new Intent(getApplicationContext(), TripTalkReppleActivity.class);
        EvtTripTalkBbList selectedPost = (EvtTripTalkBbList) event.getData();
        intent.putExtra("Data", selectedPost);
        startActivityForResult(intent, 10011);
    }

    /**
     * Only code 11011 is handled. When storage permission is granted, a video is downloaded, or
     * the cached file is reused, and an image URL is shared directly. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11011) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // shareEvent and sharePopup come from onShareSelect, so a TripTalkShareEvent must arrive
                // before this permission result. A video already downloaded once is shared from
                // the cached file.
                if (shareEvent.isVideo()) {
                    if (studioIconFile == null) {
                        uploadShareFile(shareEvent.getVideoUrl());
                    } else {
                        sharePopup.shareFile(studioIconFile);
                    }
                } else {
                    sharePopup.shareUrl(shareEvent.getImageUrl());
                }
            }
        }
    }

    /**
     * On API 23 and above, decides between a permission request and the settings dialog. A denied
     * permission with a rationale goes to the settings dialog only when isForbidden is true. A
     * denied permission without a rationale is requested on first run, or when isForbidden is
     * false. A granted permission is still requested, so the system reports the grant to
     * onRequestPermissionsResult and the share continues there.
     */
    public void requestPermission(String permission, int reqCode, boolean isForbidden) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                Logger.error(logTag, "checkedPermission : 권한 없다.");

                if (shouldShowRequestPermissionRationale(permission)) {
                    Logger.error(logTag, "checkedPermission : 거절만.");

                    if (isForbidden == true) {
                        showPermissionRationale(reqCode, false);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{permission}, reqCode);
                    }
                } else {
                    if (LotteApplication.firstRun) {
                        Logger.error(logTag, "checkedPermission : 최초 접속");

                        ActivityCompat.requestPermissions(this, new String[]{permission}, reqCode);
                    } else {
                        Logger.error(logTag, "checkedPermission : 다시 보지 않기 체크");
                        if (isForbidden == false) {
                            ActivityCompat.requestPermissions(this, new String[]{permission}, reqCode);
                        }
                    }
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, reqCode);
            }
        } else if (shareEvent.isVideo()) {
            uploadShareFile(shareEvent.getVideoUrl());
        } else {
            if (!isFinishing()) {
                sharePopup.shareUrl(shareEvent.getImageUrl());
            }
        }
    }

    /**
     * The chosen index becomes a two-digit reason code, for example 3 becomes "03" and 12 becomes
     * "12". It is posted with postInfo as a TripTalkReportEvent, which this activity's own
     * subscriber sends to the server. The dialog cannot be cancelled by back.
     */
    public void showReportDialog() {
        reportPopup = new TripTalkReportPopupDialog(this, new TripTalkReportPopupDialog.ReportListener() {
            @Override
            public void onConfirm(int index) {
                String reportCode = String.format("%02d", index);
                EventBus.getDefault().post(new TripTalkReportEvent(postInfo, reportCode, index));
            }

            @Override
            public void onCancel() {

            }
        });

        reportPopup.setCancelable(false);
        reportPopup.show();
    }

    /**
     * Shows the event candy from args 4 and 5. Exceptions, such as a list too short for those
     * indexes, are caught and logged.
     */
    public void showEventCandyPopup(List<String> args) {
        if (!isFinishing()) {
            try {
                TripTalkEventCandyPopupDialog eventPopup = new TripTalkEventCandyPopupDialog(this, args.get(4), args.get(5));
                eventPopup.show();
            } catch (Exception ex) {
                Logger.error(logTag, ex.toString());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the main trip-talk screen exists, it is pointed at this activity as its current
        // context.
        Context context = TripTalkMainActivity.mainContext;
        if (context != null) {
            ((TripTalkMainActivity) context).currentContext = TripTalkDetailActivity.this;
        }

        // Only a list that has loaded at least once is reloaded. The first onResume after onCreate
        // sees it hidden and skips the refresh that initViews already started.
        if (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE) {
            refreshDetailInfo();
        }
        resumeHeaderItem();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(logTag, "onPause : ");
        // Pauses the header video when the screen leaves the foreground. onStop pauses it again.
        pauseHeaderItem();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug(logTag, "onStop : ");
        pauseHeaderItem();
    }

    @Override
    protected void onDestroy() {
        // Closes a candy popup that is still showing before the activity is destroyed.
        if (candyPopup != null && candyPopup.isShowing()) {
            candyPopup.dismiss();
        }
        // The isRegistered check matters because onCreate registers only when an intent is
        // present.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}

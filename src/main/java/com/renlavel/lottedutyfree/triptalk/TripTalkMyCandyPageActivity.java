/*
 * Shows the signed-in member's TripTalk list from one network request. onCreate binds the views
 * and creates the TripTalk Retrofit service. It then wires the back button, the bottom action bar
 * and its scroll behaviour, and reads the member number from the login session. It builds the
 * request parameters from the upper-cased language and country codes, sets up the list, attaches
 * scroll delegates after a delay and fires the request. A result code of "0" fills the adapter;
 * any other outcome shows a dialog whose confirm button closes the screen. EventBus registration
 * is made in onCreate and dropped in onStop and onDestroy.
 */
package com.renlavel.lottedutyfree.triptalk;

import com.renlavel.lottedutyfree.common.controller.VeldeDexController;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.ActionBarEventHandler;
import com.renlavel.lottedutyfree.home.locale.LanguageManager;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.listener.BasketCallback;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkMyCandyAdapter;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkMyLbeanInfoData;
import com.renlavel.lottedutyfree.triptalk.view.TripTalkTopButton;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.common.util.Logger;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements OnRefreshBasketCount so that basket count changes reach the bottom action bar through
 * onRefreshBasketCount.
 */
public class TripTalkMyCandyPageActivity extends BaseActivity2 implements VeldeDexController.OnRefreshBasketCount {
    private final String logTag = TripTalkMyCandyPageActivity.class.getSimpleName();

    @BindView(R.id.text_back)
    ImageView textBack;
    @BindView(R.id.text_back_btn)
    TextView textBackBtn;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_next_btn)
    TextView textNextBtn;
    @BindView(R.id.image_alarm)
    ImageView imageAlarm;
    @BindView(R.id.image_new_alarm)
    ImageView imageNewAlarm;
    @BindView(R.id.image_top_shadow)
    ImageView imageTopShadow;
    @BindView(R.id.image_candy)
    ImageView imageCandy;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_nav)
    ActionBarLayout actionBar;
    @BindView(R.id.fab_top)
    ImageView fabTop;

    @BindView(R.id.img_add_btn)
    ImageView imgAddBtn;

    @BindView(R.id.fab_top_container)
    ViewGroup top;
    /**
     * Stays an empty string when there is no login session. It is handed both to the adapter and
     * to the request parameters.
     */
    private String memberNo = "";

    /**
     * Set from the successful response and handed to the adapter as its category.
     */
    private String resultKey;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity. Here it is
     * used only for the delayed attachment of the scroll delegates.
     */
    private Handler handler = new Handler();
    private TripTalkMyCandyAdapter myCandyAdapter;

    private LinearLayoutManager layoutManager;
    /**
     * Built in initActionBar and read later by the delayed runnable in enableScrollDelegates, so
     * initActionBar must run before that runnable fires.
     */
    private TripTalkActionBarScrollBehavior delegator;
    private TripTalkTopButton offsetListener;

    /**
     * Despite their names, startDate and endDate hold the upper-cased language and country codes
     * set in onCreate. They are passed to makeParam.
     */
    private String startDate;
    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When a saved state exists, the activity finishes at once and returns before any layout
        // is set. No view is bound and no request is made.
        if (savedInstanceState != null) {
            Logger.e(logTag, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }

        setContentView(R.layout.activity_triptalk_mycandy);

        ButterKnife.bind(this);
        // apiService must be set here, before requestMyLbeanInfoList runs at the end of onCreate.
        apiService = Http.getRetrofitTripTalk().create(ApiService.class);

        textTitle.setText(getString(R.string.triptalk_mycandy_title));
        textNextBtn.setVisibility(View.GONE);
        textBackBtn.setVisibility(View.GONE);

        // Must be created before initOffsetListener and initActionBar, which both hand it on;
        // created later, they would pass null.
        offsetListener = new TripTalkTopButton(top);

        textBack.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        initOffsetListener();
        initActionBar();

        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        EventBus.getDefault().register(this);

        if (loginSession != null) {
            memberNo = loginSession.getMbrNo();
        }

        Logger.debug(logTag, "세션 MbrNo Home " + memberNo);
        // For example, a language code "ko" becomes "KO".
        startDate = getLanguageCode().toUpperCase();
        endDate = getCountryCode().toUpperCase();

        actionBar.initialize();

        // Runs after memberNo is read, because the adapter receives memberNo only at construction.
        initRecyclerView();
        enableScrollDelegates();
        // Runs last, because its callback writes into myCandyAdapter, which must already exist.
        requestMyLbeanInfoList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registration ends as soon as the screen stops, and nothing in this class registers again
        // on restart.
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        // The Glide request manager is tied to this activity's lifecycle.
        myCandyAdapter = new TripTalkMyCandyAdapter(GlideApp.with(this), memberNo);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myCandyAdapter);
    }

    private void requestMyLbeanInfoList() {
        EvtTripTalkMyLbeanInfoData evtTriptalkMyLbeanInfoData = new EvtTripTalkMyLbeanInfoData();
        // Parameters are the member number, the upper-cased language code and the upper-cased
        // country code, in that order.
        evtTriptalkMyLbeanInfoData.makeParam(memberNo, startDate, endDate);
        Gson gson = new Gson();
        // Logs the Gson-serialized request parameters at error level.
        Logger.e(logTag, "requestGetEvtTripTalkMyLbeanInfoList ##### : " + gson.toJson(evtTriptalkMyLbeanInfoData));
        ApiRequest<EvtTripTalkList> request = new ApiRequest<>(
                apiService.getTripTalkMyLbeanList(evtTriptalkMyLbeanInfoData),
                new DefaultCallback<EvtTripTalkList>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(Call<EvtTripTalkList> call,
                                          Response<EvtTripTalkList> response,
                                          Throwable t) {

                        Logger.e(logTag, "requestGetEvtTripTalkMyLbeanInfoList onError response : " + response);

                        // The message is built from the response and the throwable, then shown
                        // with the R26 alert type.
                        String message = ErrorMessages.describeFailure(response, t);
                        ErrorReporter.showError(
                                TripTalkMyCandyPageActivity.this,
                                ErrorReporter.AlertType.R26,
                                message,
                                call, t);
                    }

                    @Override
                    public void onResponse(EvtTripTalkList evtTriptalkList) {

                        Logger.e(logTag, "requestGetEvtTripTalkMyLbeanInfoList response : " + evtTriptalkList);

                        // Success needs every link in the chain to be non-null and procRsltCd to
                        // equal "0". A null link or any other code, such as "1", leads to the
                        // error dialog, which closes the screen on confirm.
                        if (evtTriptalkList != null
                                && evtTriptalkList.getEvtTripTalkDtoList() != null
                                && evtTriptalkList.getEvtTripTalkDtoList().getProcRslt() != null
                                && evtTriptalkList.getEvtTripTalkDtoList().getProcRslt().procRsltCd != null
                                && evtTriptalkList.getEvtTripTalkDtoList().getProcRslt().procRsltCd.equals("0")) {

                            // The result key is kept and passed to the adapter as its category,
                            // together with the returned list.
                            resultKey = evtTriptalkList.getEvtTripTalkDtoList().getProcRslt().resultKey;

                            myCandyAdapter.setCategory(resultKey);
                            myCandyAdapter.setItems(evtTriptalkList.getEvtTripTalkDtoList().getEvtTripTalkMyLbeanInfoList());
                        } else {
                            showErrorDialog(getString(R.string.triptalk_search_failed));
                        }

                    }
                }, this);

        executeRequest(request);
        request.execute();
    }

    // Attaches the scroll and fling delegates after a one-second delay.
    private void enableScrollDelegates() {
        // Runs on the handler's looper 1000 ms later, reading delegator and recyclerView at that
        // time rather than now.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.addOnScrollListener(delegator.getScrollDelegator());
                recyclerView.setOnFlingListener(delegator.getFlingDelegator());

            }
        }, 1000);

    }

    public void onOffsetChanged(float nextOffset) {

    }

    private void initActionBar() {
        // Combines the action bar, the top shadow image and the top-button offset listener so that
        // list scrolling can drive them.
        delegator = new TripTalkActionBarScrollBehavior(actionBar, imageTopShadow, offsetListener);

        // Action bar clicks are forwarded to this handler with this activity as the target; the
        // switch below maps the menu numbers.
        ActionBarEventHandler callback = new ActionBarEventHandler() {
            @Override
            public void handleEvent(Activity activity, int menuNo) {
                // 101 closes this screen, 102 opens search, 104 the cart, 105 my menu, and 103
                // restarts home. Any other number does nothing.
                switch (menuNo) {
                    case 101:
                        finish();
                        break;
                    case 102: {
                        goBrandSearch(activity);
                        break;
                    }
                    case 104: {
                        goCart(activity);
                        break;
                    }
                    case 105: {
                        goMyLotte(activity);
                        break;
                    }
                    case 103: {
                        LanguageManager.restartHome(TripTalkMyCandyPageActivity.this);
                        break;
                    }
                }
            }
        };
        actionBar.setCallback(new ActionBarLayoutBase.ActionBarEventCallback() {
            @Override
            public void onActionBarClick(int menuNo) {
                callback.handleEvent(TripTalkMyCandyPageActivity.this, menuNo);
            }

            @Override
            public void onActionBarLongClick(int menuNo) {
            }
        });
    }

    private void initOffsetListener() {
        // The action bar reports offset changes to the listener that wraps the fab_top_container
        // view.
        actionBar.setOffsetChangeListener(offsetListener);
    }

    private void showErrorDialog(String message) {
        // No dialog is built once the activity is already finishing.
        if (isFinishing() == false) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TripTalkMyCandyPageActivity.this.finish();
                }
            });
            AlertDialog alertDialog = builder.create();
            // Touches outside do not dismiss the dialog. The back key can still cancel it, because
            // cancelable is left at its default, and the screen then stays open without data.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    @Override
    public void onRefreshBasketCount(int count) {
        // The null check covers calls that arrive when the views were never bound, as after the
        // early finish in onCreate.
        if (actionBar != null) {
            actionBar.setBasketNumber(count);
        }
    }
}

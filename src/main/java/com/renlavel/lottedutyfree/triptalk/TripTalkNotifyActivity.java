/*
 * Shows two notification lists as pages of a ViewPager, each a TripNotifyFragment (index 0 under
 * the like tab header, index 1 under the other header), with a title bar, a bottom action bar and
 * a floating scroll-to-top button. onCreate binds views, creates the API service, wires the action
 * bar and the delayed list scroll listeners, picks the starting tab from an intent extra, and only
 * then builds the pager. The current tab lives in selectedTab (pager index) and initialTab (2 for
 * the first tab, anything else for the second). Header clicks, page changes and onCreate each
 * update both fields together with header selection and underline visibility. onResume registers
 * this screen with the main trip-talk screen and refreshes the basket count shown on the action
 * bar.
 */
package com.renlavel.lottedutyfree.triptalk;

import com.renlavel.lottedutyfree.triptalk.view.TripTalkTopButton;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.ActionBarEventHandler;
import com.renlavel.lottedutyfree.home.locale.LanguageManager;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.network.BaseCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkFragmentPagerAdapter;
import com.renlavel.lottedutyfree.triptalk.adapter.TriptalkNotifyAdapter;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.fragment.notify.TripNotifyFragment;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.util.ArrayList;

/**
 * TripTalkNotify 화면
 */
public class TripTalkNotifyActivity extends BaseActivity2 {

    @BindView(R.id.text_back)
    ImageView textBack;
    @BindView(R.id.text_back_btn)
    TextView textBackBtn;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_next_btn)
    TextView textNextBtn;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.text_like)
    TextView textLike;
    @BindView(R.id.ll_mylike_tab)
    LinearLayout llMylikeTab;
    @BindView(R.id.text_comment)
    TextView textComment;
    @BindView(R.id.ll_myripple_tab)
    LinearLayout llMyrippleTab;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.content_scroll)
    ConstraintLayout contentScroll;
    @BindView(R.id.noti_tab)
    LinearLayout notiTab;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.image_empty_icon)
    ImageView imageEmptyIcon;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.bottom_nav)
    ActionBarLayout actionBar;
    @BindView(R.id.fab_top_container)
    ViewGroup top;
    @BindView(R.id.fab_top)
    ImageView imageFabTop;
    @BindView(R.id.image_top_shadow)
    ImageView imageTopShadow;
    @BindView(R.id.bottom_line1)
    View bottomLine1;
    @BindView(R.id.bottom_line2)
    View bottomLine2;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Created in onCreate from the top button container; it must exist before bindOffsetListener
     * and setupActionBar run, because both read this field.
     */
    private TripTalkTopButton offsetListener;
    /**
     * Assigned in setupActionBar; the delayed runnable in attachScrollListeners reads it a second
     * later, after onCreate has finished.
     */
    private TripTalkActionBarScrollBehavior scrollFlingDelegator;
    private TripTalkFragmentPagerAdapter pagerAdapter;
    private ArrayList<String> tabKeys;
    /**
     * Both fragments are read back from the pager adapter in setupViewPager; tab clicks, page
     * changes and the top button dereference them without null checks.
     */
    private TripNotifyFragment likeFragment;
    private TripNotifyFragment rippleFragment;
    private String queryText;
    private boolean tabChanging;
    private TriptalkNotifyAdapter tabSelector;
    /**
     * Created while the activity is constructed, so postDelayed runnables run on the main thread.
     */
    private Handler handler = new Handler();

    private final String tag = TripTalkNotifyActivity.class.getSimpleName();

    /**
     * The key order matches the fragment order added in setupViewPager: position 0 is "like_noti"
     * and position 1 is "repple_noti".
     */
    private void initTabKeys() {
        tabKeys = new ArrayList<>();
        tabKeys.add("like_noti");
        tabKeys.add("repple_noti");
    }

    /**
     * selectedTab is the pager index (0 or 1). initialTab uses a different encoding: 2 means the
     * first tab and any other value the second, e.g. an intent extra of 1 gives selectedTab 1.
     */
    private int selectedTab = 0;
    private int initialTab = 2;


    private void setupViews() {
        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        if (loginSession != null) {
            String customerNumber = loginSession.getMbrNo();
        }

        // Only the back image stays usable in the title bar, and it closes the screen.
        textBackBtn.setVisibility(View.GONE);
        textNextBtn.setVisibility(View.GONE);
        textTitle.setText(getResources().getString(R.string.triptalk_noti_message));
        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // onCreate runs this method first and later sets a new click listener on the same button,
        // which replaces this empty one.
        imageFabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    //장바구니 갯수 조회
    private void loadBasketCount() {
        // apiService is assigned in onCreate, which runs before onResume calls this method.
        if (apiService != null) {
            String country = getCountryCode();
            String lang = getLanguageCode();
            Logger.info(tag, "countryCode:" + country +" / languageCode:" + lang);
            // Country and language codes are sent in upper case.
            final Call<Integer> call = apiService.getBasketCount(country.toUpperCase(), lang.toUpperCase());
            // Cancels the request if the activity is destroyed before a reply arrives. The success
            // and failure paths remove it again; after an unsuccessful HTTP status it stays
            // registered until destroy.
            LifecycleObserver lifecycleObserver = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestory() {
                    if (call != null) {
                        call.cancel();
                    }
                }
            };

            final ApiRequest<Integer> request = new ApiRequest<>(call, new BaseCallback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {
                    if (response.isSuccessful()) {
                        Integer cnt = response.body();
                        // A successful reply with an empty body is shown as a basket count of 0.
                        if (cnt == null) {
                            cnt = 0;
                        }
                        if (actionBar != null) {
                            actionBar.setBasketNumber(cnt);
                        }
                        getLifecycle().removeObserver(lifecycleObserver);
                    } else {
                        Logger.info(tag, "BasketCnt onResponse Error "+response.code()+" "+response.message());
                    }
                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                    Logger.info(tag, "BasketCnt onFailure"+t.getLocalizedMessage());
                    getLifecycle().removeObserver(lifecycleObserver);
                }
            }, this);

            // The request is registered with the base activity and started before the destroy
            // observer is added.
            this.addRequest(request);
            request.execute();
            getLifecycle().addObserver(lifecycleObserver);
        }
    }

    private void attachScrollListeners() {
        // Runs one second later, after onCreate has run setupViewPager and setupActionBar. At call
        // time likeFragment, rippleFragment and scrollFlingDelegator are still null, so an
        // immediate run would fail.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.error(tag, "endPosition : " + top.getY());
                // Both lists share the same scroll and fling delegators, so scrolling either list
                // drives the same action bar behaviour.
                likeFragment.getRecyclerView().addOnScrollListener(scrollFlingDelegator.getScrollDelegator());
                likeFragment.getRecyclerView().setOnFlingListener(scrollFlingDelegator.getFlingDelegator());
                rippleFragment.getRecyclerView().addOnScrollListener(scrollFlingDelegator.getScrollDelegator());
                rippleFragment.getRecyclerView().setOnFlingListener(scrollFlingDelegator.getFlingDelegator());
            }
        }, 1000);
    }

    /**
     * Keeps tab state in step when a page is selected by swipe or by setCurrentItem. If the target
     * fragment has no list or adapter yet, it returns early and the previous tab state stays.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int index) {


            // like Tab 화면 표시
            if(index == 0) {
                if (likeFragment.getRecyclerView() == null) return;
                if (likeFragment.getAdapter() == null) return;

                tabChanging = false;
                queryText = "";
                selectedTab = 0;
                initialTab = 2;
                llMyrippleTab.setSelected(false);
                llMylikeTab.setSelected(true);
                bottomLine1.setVisibility(View.VISIBLE);
                bottomLine2.setVisibility(View.INVISIBLE);

                // A positive vertical scroll offset means the list is away from its top, so the
                // top button is shown. An offset of 0 hides it.
                int endPosition = likeFragment.getRecyclerView().computeVerticalScrollOffset();
                if(endPosition>0) {
                    imageFabTop.setVisibility(View.VISIBLE);
                } else {
                    imageFabTop.setVisibility(View.GONE);
                }
                Logger.info("Scroll Position", ""+endPosition);

            }
            else {
                if (rippleFragment.getRecyclerView() == null) return;
                if (rippleFragment.getAdapter() == null) return;

                tabChanging = false;
                queryText = "";
                selectedTab = 1;
                // 1 here follows onCreate's encoding, where any value other than 2 selects the
                // second tab.
                initialTab = 1;
                llMyrippleTab.setSelected(true);
                llMylikeTab.setSelected(false);
                bottomLine1.setVisibility(View.INVISIBLE);
                bottomLine2.setVisibility(View.VISIBLE);

                int endPosition = rippleFragment.getRecyclerView().computeVerticalScrollOffset();
                if(endPosition>0) {
                    imageFabTop.setVisibility(View.VISIBLE);
                } else {
                    imageFabTop.setVisibility(View.GONE);
                }
                Logger.info("Scroll Position", ""+endPosition);

            }

        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Must run after initialTab handling in onCreate, because it moves the pager to the already
     * chosen selectedTab.
     */
    private void setupViewPager() {
        initTabKeys();

        pagerAdapter = new TripTalkFragmentPagerAdapter(getSupportFragmentManager(), tabKeys);

        new TripNotifyFragment();
        pagerAdapter.addFragment(TripNotifyFragment.newInstance(0));

        new TripNotifyFragment();
        pagerAdapter.addFragment(TripNotifyFragment.newInstance(1));

        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments and their lists alive, which the
        // delayed scroll listeners and the top button rely on.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(pageChangeListener);

        likeFragment = (TripNotifyFragment) pagerAdapter.getItem(0);
        rippleFragment = (TripNotifyFragment) pagerAdapter.getItem(1);

        viewPager.setCurrentItem(selectedTab);

        Logger.error(tag, "#####################  ## selectTapPos : selectTapPos :  " + selectedTab);
    }

    private void setupActionBar() {
        // Uses the offsetListener built earlier in onCreate, plus the action bar and top shadow
        // image.
        scrollFlingDelegator = new TripTalkActionBarScrollBehavior(actionBar, imageTopShadow, offsetListener);
        ActionBarEventHandler menuCallback = new ActionBarEventHandler() {
            @Override
            public void handleEvent(Activity activity, int menuId) {

                // Ids 101 to 105 each map to one navigation action: 101 closes this screen and 103
                // restarts home through LanguageManager. Other ids are ignored.
                switch (menuId) {
                    case 101:
                        TripTalkNotifyActivity.this.finish();
                        break;
                    case 102:
                        goBrandSearch(activity);
                        break;
                    case 103:
                        LanguageManager.restartHome(TripTalkNotifyActivity.this);
                        break;
                    case 104:
                        goCart(activity);
                        break;
                    case 105:
                        goMyLotte(activity);
                        break;
                }
            }
        };
        // Forwards action bar clicks to the menu handler; long clicks do nothing.
        actionBar.setCallback(new ActionBarLayoutBase.ActionBarEventCallback() {
            @Override
            public void onActionBarClick(int i) {
                menuCallback.handleEvent(TripTalkNotifyActivity.this, i);
            }

            @Override
            public void onActionBarLongClick(int i) {

            }
        });
    }

    /**
     * Lets the action bar report its offset changes to the top button controller.
     */
    private void bindOffsetListener() {
        actionBar.setOffsetChangeListener(this.offsetListener);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triptalk_noti_activity);
        ButterKnife.bind(this);

        // The service uses the trip-talk Retrofit instance; loadBasketCount depends on it.
        apiService = Http.getRetrofitTripTalk().create(ApiService.class);

        // Needs the container bound just above by ButterKnife.
        offsetListener = new TripTalkTopButton(top);
        setupViews();
        //offset listener 등록
        //offset에 따른 상단, 하단 바 제어를 위한 offset listener 및 하단 바의 up,down hdie 한 상태에서 scroll 처리하기 위한 이벤트 delegator
        attachScrollListeners();
        bindOffsetListener();

        setupActionBar();

        String countryCode = this.getCountryCode().toUpperCase();
        String langCode = this.getLanguageCode().toUpperCase();

        // A missing extra defaults to 2, which opens the first tab.
        if (getIntent() != null) {
            initialTab = getIntent().getIntExtra(TripTalkConstants.KEY_DEFAULT_NOTI_TAB, 2);
        }

        if (initialTab == 2) {
            selectedTab = 0 ;
            llMyrippleTab.setSelected(false);
            llMylikeTab.setSelected(true);

            if (tabSelector != null)
                tabSelector.selectTapPos(selectedTab);
            bottomLine1.setVisibility(View.VISIBLE);
            bottomLine2.setVisibility(View.INVISIBLE);
        } else {
            selectedTab = 1 ;
            llMyrippleTab.setSelected(true);
            llMylikeTab.setSelected(false);

            if (tabSelector != null)
                tabSelector.selectTapPos(selectedTab);

            bottomLine1.setVisibility(View.INVISIBLE);
            bottomLine2.setVisibility(View.VISIBLE);

        }

        // The action bar is initialized before the pager is built.
        actionBar.initialize();
        setupViewPager();

        Logger.error(tag, "#####################  ###$%^^&**((((())))  selectTapPos : selectTapPos :  " + selectedTab);



        // Hidden at start; the page change listener shows it once the current list is scrolled
        // down.
        imageFabTop.setVisibility(View.GONE);

        // Replaces the listener from setupViewPager. It reveals the action bar and scrolls
        // whichever list selectedTab names back to its top.
        imageFabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBar.show();
                if(selectedTab == 0) {
                    likeFragment.scrollToTop();
                } else {
                    rippleFragment.scrollToTop();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen as currentContext on the main trip-talk screen, only while that
        // instance exists.
        if(TripTalkMainActivity.mainContext != null) {
            ((TripTalkMainActivity)TripTalkMainActivity.mainContext).currentContext = this;
        }
        //장바구니 갯수 조회
        loadBasketCount();
    }

    /**
     * Handles taps on the two tab headers. It sets the tab state, animates the pager to the page,
     * reloads that tab's list with loadList(false) and shows the action bar, even when the tab is
     * already selected. The resulting page change callback writes the same values again.
     */
    @OnClick({R.id.ll_mylike_tab, R.id.ll_myripple_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mylike_tab:
                selectedTab = 0;
                if (viewPager != null)
                    viewPager.setCurrentItem(0, true);

                initialTab = 2;
                llMyrippleTab.setSelected(false);
                llMylikeTab.setSelected(true);
                bottomLine1.setVisibility(View.VISIBLE);
                bottomLine2.setVisibility(View.INVISIBLE);
                likeFragment.loadList(false);

                actionBar.show();
                break;
            case R.id.ll_myripple_tab:
                selectedTab = 1;
                initialTab = 1;
                if (viewPager != null)
                    viewPager.setCurrentItem(1, true);

                llMyrippleTab.setSelected(true);
                llMylikeTab.setSelected(false);
                bottomLine1.setVisibility(View.INVISIBLE);
                bottomLine2.setVisibility(View.VISIBLE);
                rippleFragment.loadList(false);

                actionBar.show();
                break;
        }
    }


}

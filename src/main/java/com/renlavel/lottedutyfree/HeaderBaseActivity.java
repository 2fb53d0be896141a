/*
 * Base for screens that share a header: a toolbar, an optional app bar, and a menu bar (gnbView)
 * with its drop-down popup (gnbPopupView). Subclasses call initViews to bind the views, wire the
 * menu pair and, unless skipAdvLoad is set, fetch the search advertisement. setupToolbar maps
 * toolbar event codes to the category, search, cart, sign-up, voice search and restart actions.
 * Opening, closing or selecting in the menu bar or its popup updates the other, and onPause closes
 * both.
 */
package com.renlavel.lottedutyfree;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.category.CategoryActivity;
import com.renlavel.lottedutyfree.home.HomeHeaderToolBar;
import com.renlavel.lottedutyfree.home.data.HomeSearchAdv;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbPopupView;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbView;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.search.SearchActivity;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.util.FileLogger;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public abstract class HeaderBaseActivity extends LoginAwareActivity {
    private static final String TAG3 = HeaderBaseActivity.class.getSimpleName();
    /**
     * Bound by ButterKnife in initViews, so these fields are null until it runs; appbar may be
     * absent from the layout.
     */
    @BindView(R.id.toolbar)
    protected HomeHeaderToolBar toolbar;
    @BindView(R.id.appbar)
    protected AppBarLayout appbar;
    @BindView(R.id.layout_gnb)
    protected GnbView gnbView;
    @BindView(R.id.layout_gnb_popup)
    protected GnbPopupView gnbPopupView;

    /**
     * Set by loadSearchAdv; while it is null, the search-ad toolbar event opens the plain search
     * screen.
     */
    protected HomeSearchAdv searchAdv = null;
    /**
     * When true, initViews skips the ad fetch, the ad event opens plain search, and openSearch
     * forwards the toolbar's current ad text.
     */
    protected boolean skipAdvLoad = false;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileLogger.logDebug(TAG3, "onCreate " + getIntent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // gnb 팝업 visible 처리
        hideGnbPopup();
    }

    /**
     * gnb 팝업 area 숨기기
     */
    private void hideGnbPopup() {
        // The null check covers a pause that happens before initViews has bound the views.
        if (gnbPopupView != null && gnbPopupView.isShown()) {
            gnbPopupView.setVisibility(View.GONE);
            gnbView.closeToggle();
        }
    }

    private void openSearch() {
        Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
        // The toolbar text is forwarded as search_word only when skipAdvLoad is set.
        if(skipAdvLoad) {
            intent.putExtra("search_word", toolbar.getAdvText());
        }
        startActivity(intent);
        overridePendingTransition(R.anim.search_fade_in, R.anim.search_fade_out);
    }

    protected void refreshGnb() {
        // Menu data is refreshed only for a logged-in session whose grade code is 05; other
        // sessions keep their current menu data.
        if(isLoggedIn() && "05".equalsIgnoreCase(LotteApplication.getInstance().getLoginSession().getGrdCd())) {
            if(gnbView != null) {
                gnbView.setGnbData(HomeInfoManager.getInstance().getHomeInfo());
            }

            if(gnbPopupView != null) {
                gnbPopupView.setGnbData(HomeInfoManager.getInstance().getHomeInfo());
            }
        }
    }

    protected void initViews() {
        // ButterKnife 생성
        ButterKnife.bind(this);

        // ButterKnife.bind must run first, because setupGnb uses the bound views without null
        // checks.
        setupGnb(false);

        if(!skipAdvLoad) {
            loadSearchAdv();
        }
    }

    protected void loadSearchAdv() {
        final DataFetcher<HomeSearchAdv> searchAdvFetcher = new DataFetcher<HomeSearchAdv>(Http.getRetrofit().create(LDFService.class).getSearchAdvInfo(),
                new LoadingCallback<HomeSearchAdv>() {
                    @Override
                    public void onSuccess(final HomeSearchAdv result) {
                        searchAdv = result;
                        // The toolbar text is replaced only for a non-empty search word; an error
                        // leaves both the field and the toolbar unchanged.
                        if(toolbar != null) {
                            if (!TextUtils.isEmpty(result.getSrchw())) {
                                toolbar.setAdvText(result.getSrchw());
                            }
                        } // End if toolbar is not null
                    } // End onSuccess

                    @Override
                    public void onError(final Call<HomeSearchAdv> call,
                                        final Response<HomeSearchAdv> response, final Throwable t) {
                        // do nothing
                    } // End onError
                }, this);
        // Passed to the inherited addRequest before it is executed.
        addRequest(searchAdvFetcher);
        searchAdvFetcher.execute();
    } // End loadSearchAdv()

    protected void setupGnb(boolean advAnimate) {
        toolbar.snapToCollapsed();

        // gnb 리스너 등록
        gnbView.setGnbSelectColorEvent(true);
        gnbView.setFullyExpanded();
        gnbView.setGnbEventListener(new GnbView.GnbEventListener() {
            @Override
            public void onGnbEvent(int eventCode, int index) {
                // Codes below 1 return early, and codes other than 1 to 3 fall through the switch
                // with no effect.
                if (eventCode < 1) {
                    return;
                }

                switch (eventCode) {
                    case 1: // gnb open
                        gnbPopupView.setVisibility(View.VISIBLE);
                        // With advAnimate, the popup is placed just under the menu bar, at the
                        // bar's Y plus its height. initViews passes false, so this placement is
                        // skipped there.
                        if(advAnimate) {
                            gnbPopupView.setY(gnbView.getY() + gnbView.getHeight());
                        }
                        break;

                    case 2: // gnb close
                        gnbPopupView.setVisibility(View.GONE);
                        break;

                    case 3: // gnb menuclick
                        gnbPopupView.setGnbSelected(index);
                        break;
                }
            }
        });

        // gnb popup 리스너 등록
        gnbPopupView.setGnbSelectColorEvent(true);
        gnbPopupView.setPopupCloseListener(new GnbPopupView.PopupCloseListener() {
            @Override
            public void onMenuSelected(int idx) {
                // gnb popup close
                gnbPopupView.setVisibility(View.GONE);
                gnbView.closeToggle();

                // selected menu highlight
                if (idx > -1) {
                    gnbView.setGnbSelected(idx);
                }
            }
        });
    }

    public void setupToolbar() {
        toolbar.setEventListrener(new HomeHeaderToolBar.HeaderEventListener() {
            @Override
            public void onAction(final int eventCode) {
                // Codes 1, 2 and 4 to 9 each map to one action; code 3 and any other code are
                // ignored.
                if (eventCode == 1) {
                    trackAnalyticsEvent("MO_공통_헤더", "카테고리", "카테고리");
                    // 메뉴(통합 카테고리) 화면 호출
                    final Intent intent = new Intent(getApplicationContext(), CategoryActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.hold_fade_out);

                } else if (eventCode == 4) {
                    // Falls back to the plain search screen when there is no ad, ad loading is
                    // skipped, or the ad has no link.
                    if (searchAdv == null || skipAdvLoad
                            || TextUtils.isEmpty(searchAdv.getCnctUrl())) {
                        // 검색 화면 호출
                        openSearch();
                    } else {
                        // 검색 AD 배너 화면 호출
                        if(searchAdv.getCnctUrl().contains("/product/productDetail?prdNo=")) {
                            Uri data = Uri.parse(searchAdv.getCnctUrl());
                            String prdNo = data.getQueryParameter("prdNo");
                            String prdOptNo = data.getQueryParameter("prdOptNo");
                            if(!TextUtils.isEmpty(prdNo)) {
                                if(TextUtils.isEmpty(prdOptNo)) {
                                    prdOptNo = "";
                                }
                                EventBus.getDefault().post(new ProductDetail2(prdNo, prdOptNo, false));
                            }
                        } else {
                            EventBus.getDefault().post(new QueryParam(searchAdv.getCnctUrl()));
                        }
                    }

                } else if (eventCode == 5) {
                    trackAnalyticsEvent("MO_공통_헤더", "검색", "검색");
                    // 검색 화면 호출
                    openSearch();

                } else if (eventCode == 2) {
                    // Codes 2 and 9 both open the cart and differ only in the analytics category.
                    trackAnalyticsEvent("MO_공통_헤더", "장바구니", "장바구니");
                    // 장바구니 화면 호출
                    String url = ServerUrls.buildCartUrl(getApplicationContext());
                    onLinkEvent(new QueryParam(url));

                } else if (eventCode == 9) {
                    trackAnalyticsEvent("MO_검색", "장바구니", "장바구니");
                    // 장바구니 화면 호출
                    String url = ServerUrls.buildCartUrl(getApplicationContext());
                    onLinkEvent(new QueryParam(url));

                } else if (eventCode == 6) {
                    trackAnalyticsEvent("MO_공통_헤더", "회원가입", "회원가입");
                    String memberErrorUrl =
                            ServerUrls.buildBaseUrl(getApplicationContext(), false, true)
                                    + "/member/submain";
                    onLinkEvent(new QueryParam(memberErrorUrl));

                } else if (eventCode == 8) {
                    trackAnalyticsEvent("MO_검색", "음성검색", "음성검색");
                    if (!LotteApplication.firstRun) {
                        LotteApplication.firstRun = true;
                    }

                    // The Chinese locale requests READ_PHONE_STATE with code 11000; every other
                    // locale requests RECORD_AUDIO with code 11009.
                    if (LotteApplication.language.equalsIgnoreCase("zh")) {
                        requestPermissionCompat(11000, Manifest.permission.READ_PHONE_STATE);
                    } else {
                        requestPermissionCompat(11009, Manifest.permission.RECORD_AUDIO);
                    }

                } else if (eventCode == 7) {
                    trackAnalyticsEvent("MO_공통_헤더", "로고", "로고");
                    // Restarts the app and suppresses the transition animation.
                    LocaleManager.restartApp(getApplicationContext());
                    overridePendingTransition(0, 0);

                }
            }
        });

        // findViewById returns null if the layout has no big_banner_cover view.
        toolbar.setContentCoverView(findViewById(R.id.big_banner_cover));
    }
}

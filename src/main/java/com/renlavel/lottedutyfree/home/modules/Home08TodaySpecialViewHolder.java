/*
 * Shows the today's-special module on the home screen: a full bind reads the login state, finds
 * this module's display corner in HomeInfo, binds its corner info and then fetches the day's sale
 * data asynchronously through a Retrofit service. The first content entry of the response fills an
 * infinite view pager, with a page indicator when there is more than one product. Failed requests
 * are retried, and the module hides itself when the retries run out or the data is absent.
 * isLoaded and lastLoginCode decide whether a later full bind rebuilds, and onRefreshNeeded clears
 * isLoaded to force one.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.listener.RefreshListener;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContPrdInfoItem;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.renlavel.lottedutyfree.home.data.TodaySpecial;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.util.CrashlyticsLogger;
import com.renlavel.lottedutyfree.common.util.Logger;

import com.viewpagerindicator.DefaultBlackPagerIndicator;
import com.viewpagerindicator.PagerIndicator;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home module for today's special. The product pager comes from a LDFService call on each full bind.
 * It is rebuilt only when the login state changes or after onRefreshNeeded clears bound.
 */
public class Home08TodaySpecialViewHolder extends ModuleViewHolder implements RefreshListener {
    private static final String TAG = "Home08TodaySpecialViewHolder";
    /**
     * Category passed to the analytics event sent by the "more" button.
     */
    public static final String EVENT_CATEGORY = "MO_메인_오늘의특가";
    public static final String ACTION_NAME = "오늘의특가_";

    @BindView(R.id.viewpager)
    InfiniteViewPager viewPager;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tvDesc)
    TextView desc;

    /**
     * Login codes are 200 for logged in and 100 for logged out, so the initial 0 matches neither.
     */
    private int currentLoginCode = 0;
    private int lastLoginCode = 0;
    /**
     * Incremented on each failed request; once it reaches 3, the next failure hides the module
     * instead of retrying.
     */
    private int retryCount = 0;
    /**
     * Read once at construction and used as the key for this module's corner in HomeInfo.
     */
    protected final String cornerNo;
    protected final String moreUrlPath;
    /**
     * Only assigned by bindView(HomeInfo); the pager and title image use whatever value it holds
     * when a response arrives.
     */
    private String dispImgBaseUrl;
    private TodaySpecialAdapter todaySpecialAdapter;
    private InfinitePagerAdapter infinitePagerAdapter;
    private LDFService todayApiService;
    private Context context;

    private boolean isLogin() {
        return LotteApplication.getInstance().isLogin();
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.home_module_08_today_special, parent, false);
        return new Home08TodaySpecialViewHolder(view);
    }

    public Home08TodaySpecialViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        desc.setVisibility(View.VISIBLE);
        cornerNo = LotteApplication.getInstance().getCornerInfo().getTodaySpecialCornerNo();

        // On the production server, a corner number that differs from the string resource is
        // reported as a non-fatal AssertionError, and construction continues.
        if (LotteApplication.isProductServer()) {
            if (!cornerNo.equals(context.getString(R.string.today_special_corner_no))) {
                CrashlyticsLogger.logException(new AssertionError());
            }
        }

        moreUrlPath = "display/hotSale";

        Logger.d(TAG, "Corner No:" + cornerNo);
    }

    @Override
    public void bindView(HomeInfo homeInfo, Object restTag) {
        requestTodaySpecial();
    }

    @Override
    public void bindView(HomeInfo homeInfo) {
        // For example, a logged-in user gives 200; if the previous bind also stored 200 and
        // isLoaded is set, the method returns without work.
        this.currentLoginCode = isLogin() ? 200 : 100;

        // Skip rebinding unless the login state changed since the last bind
        if (isLoaded && this.currentLoginCode == this.lastLoginCode) {
            return;
        }
        isLoaded = true;
        this.lastLoginCode = isLogin() ? 200 : 100;

        dispImgBaseUrl = homeInfo.getDispImgBaseUrl();
        DispConrInfoRsltListItem displayContentHelper = homeInfo.getDispConrInfoRsltListItem(cornerNo);

        // A missing corner or a null content list hides the module, and no request is sent.
        if (displayContentHelper == null || displayContentHelper.dispConrInfo.dispConrContInfoLst == null) {
            hideMe("08 오늘의 특가");
            return;
        }
        // Corner info is bound first; the pager is filled later, when the asynchronous response
        // arrives.
        bindDispConrInfo(dispImgBaseUrl, displayContentHelper);
        requestTodaySpecial();
    }

    /**
     * The LDFService proxy is created once and reused. The result arrives asynchronously.
     */
    private void requestTodaySpecial() {
        // The service proxy is created on first use and reused by later requests and retries.
        if (todayApiService == null) {
            todayApiService = Http.getRetrofit().create(LDFService.class);
        }
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // touched directly.
        todayApiService.getTodayInfo().enqueue(new Callback<TodaySpecial>() {
            @Override
            public void onFailure(Call<TodaySpecial> call, Throwable t) {
                Logger.d(TAG, "todayRequest onFailure : " + t.getMessage());
                // Example: the first failure raises retryCount from 0 to 1 and retries; after
                // three retries, a fourth failure hides the module.
                if (retryCount < 3) {
                    retryCount++;
                    requestTodaySpecial();
                } else {
                    hideMe("08 오늘의 특가");
                }
            }

            @Override
            public void onResponse(Call<TodaySpecial> call, Response<TodaySpecial> response) {
                TodaySpecial todaySpecial = response.body();
                // The body, its sale corner info and a non-empty content list must all be present;
                // otherwise the module is hidden.
                if (todaySpecial != null && todaySpecial.getOneDaySaleConrInfo() != null && todaySpecial.getOneDaySaleConrInfo().getDispConrContInfoLst() != null
                        && !todaySpecial.getOneDaySaleConrInfo().getDispConrContInfoLst().isEmpty()) {
                    // The title image is optional and is bound only when present.
                    if (todaySpecial.getOneDaySaleConrInfo().getTitImgInfo() != null) {
                        bindOneDaySaleInfo(dispImgBaseUrl, todaySpecial.getOneDaySaleConrInfo());
                    }

                    // Only the first content entry is used; any further entries are ignored.
                    TodaySpecial.DispConrContInfoLst dispConrContInfo = todaySpecial.getOneDaySaleConrInfo().getDispConrContInfoLst().get(0);
                    List<DispConrContPrdInfoItem> prodList = dispConrContInfo.dispConrContPrdInfoList;
                    if (prodList != null) {
                        Logger.d(TAG, "Home08TodaySpecialViewHolder getTodaySpecialData onResponse");
                        // Both branches rebuild the pager, so each successful response replaces
                        // the adapters.
                        if (todaySpecialAdapter == null || infinitePagerAdapter == null) {
                            setupViewPager(prodList);
                        } else {
                            setupViewPager(prodList);
                        }
                    } else {
                        hideMe("08 오늘의 특가");
                    }
                } else {
                    hideMe("08 오늘의 특가");
                }
            }
        });
    }

    private void setupViewPager(List<DispConrContPrdInfoItem> todayspecial) {
        Logger.d(TAG, "Home08TodaySpecialViewHolder initTodaySpecial");
        // Adapters are recreated on every call and use the image loader held by the superclass.
        todaySpecialAdapter = new TodaySpecialAdapter(context, todayspecial, dispImgBaseUrl, this.glideRequestManager);
        infinitePagerAdapter = new InfinitePagerAdapter(todaySpecialAdapter);
        viewPager.setAdapter(infinitePagerAdapter);
        // getRealCount is the product count without the infinite wrapping; a single product gets
        // no indicator.
        if (infinitePagerAdapter.getRealCount() > 1) {
            PagerIndicator indicatorPager = new DefaultBlackPagerIndicator(context, viewPager, indicator, R.drawable.viewpager_indicator_default_black);
            indicatorPager.setInitPage(infinitePagerAdapter.getRealCount());
            indicatorPager.show();
        }
    }

    @Override
    public void onRefreshNeeded() {
        // Clearing isLoaded makes the next bindView rebuild even when the login state is unchanged.
        isLoaded = false;
    }

    @Override
    protected void onButtonClick(View view) {

        // The target is the site base URL with a trailing slash plus the fixed path set in the
        // constructor.
        String url = DefineUrl.getBaseUrlWithSlash(context) + moreUrlPath;
        // The page to open is posted on the default EventBus for whichever subscriber handles
        // QueryParam.
        EventBus.getDefault().post(new QueryParam(url));

        LotteApplication.getInstance().sendGAEvent(EVENT_CATEGORY, "더보기", "더보기");
    }
}

/*
 * Builds the home screen's scrolling list, where each row is one module chosen by an integer type
 * code. setData fills homeModuleList with a fixed order of type codes: the order depends on
 * LotteApplication.LANGUAGE_CODE, and a null HomeInfo gives just a placeholder row and the footer.
 * RecyclerView then reads each code back as the view type to create and bind the matching holder.
 * Created holders get the shared Glide manager, are collected as refresh listeners when they
 * implement RefreshListener, and time-sale holders share one Handler whose countdown is started
 * and stopped as their rows attach and detach. The position lookups find a module's row by its
 * code.
 */
package com.renlavel.lottedutyfree.home;

import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.listener.RefreshListener;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.renlavel.lottedutyfree.home.modules.Home01SampleViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home02BenefitsBannerViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home03ShortcutViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home04StoreBannerViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home05BradaRoViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home06MainEventBanner1ViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home07PersonalRecommPrdViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home08TodaySpecialViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home09ExculsivePromotionViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home10_11BrandPromotionViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home12MainEventBanner2ViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home13BestViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home13ChinaBestViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home14BrandNewStoreViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home15_16AffiliationEventViewHolder;
import com.renlavel.lottedutyfree.home.modules.HomeEmptyViewHolder;
import com.renlavel.lottedutyfree.home.modules.HomeFooterViewHolder;
import com.renlavel.lottedutyfree.home.modules.HomeNullInfoViewHolder;
import com.renlavel.lottedutyfree.home.modules.HomeReloadContentViewHolderBase;
import com.renlavel.lottedutyfree.home.modules.HomeTripTalkBannerViewHolder;
import com.renlavel.lottedutyfree.home.modules.HomeViewHolderBase;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The type codes are also the RecyclerView view type ids. Their values do not follow the module
 * numbers in the names: HOME_12 is 11, HOME_13 is 12, HOME_14 is 13, HOME_15_16 is 14,
 * HOME_CN_BEST is 21 and the footer is 100.
 */
public class HomeModuleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = HomeModuleListAdapter.class.getSimpleName();
    public static final int HOME_05_TIME_SALE = 5;
    public static final int HOME_07_PERSONAL_RECOMM_PRD = 7;
    private final GlideRequests glideRequestManager;
    private final int HOME_NULL = 0;
    private final int HOME_01_SAMPLE = 1;
    private final int HOME_02_BENEFITS = 2;
    private final int HOME_03_SHORTCUT = 3;
    private final int HOME_04_STORE_BANNER = 4;
    private final int HOME_06_MAIN_EVENT_BANNER_1 = 6;
    private final int HOME_08_TODAY_SPECIAL = 8;
    private final int HOME_09_EXCULSIVE_PROMOTIN = 9;
    private final int HOME_10_11_BRAND_PROMOTION = 10;
    private final int HOME_12_MAIN_EVENT_BANNER_2 = 11;
    private final int HOME_13_BEST = 12;
    private final int HOME_14_BRAND_NEW_STORE = 13;
    private final int HOME_15_16_AFFILIATION_EVENT = 14;
    private final int HOME_TRIPTALK_BANNER = 15;
    private final int HOME_CN_BEST = 21;


    private final int HOME_FOOTER = 100;
    private HomeInfo homeInfo;
    private List<Integer> homeModuleList = new ArrayList<>();
    /**
     * One Handler is shared by every time-sale holder, so clearTimerCallbacks can cancel all their
     * pending countdown callbacks at once.
     */
    private Handler handler = new Handler();


    /**
     * Every created holder that implements RefreshListener is appended here, and
     * resetRefreshListeners calls onRefreshNeeded on each one in that order.
     */
    private ArrayList<RefreshListener> refreshListeners = new ArrayList<>();

    /**
     * Set by the home screen once its login refresh has run; from then on onResume also refreshes
     * the recent-product rows.
     */
    public static boolean debugLogging = false;

    public HomeModuleListAdapter(final GlideRequests glideRequestManager) {
        this.glideRequestManager = glideRequestManager;
    }

    @Override
    public int getItemViewType(int position) {
        // The stored code is returned unchanged, so each row's view type is its module code and
        // holders of the same module are recycled together.
        int type = homeModuleList.get(position);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each known code maps to its holder factory, and only the time-sale holder receives the
        // shared handler. A code with no case, for example 16, falls to the default and gets an
        // empty holder inflated from R.layout.home_module.
        switch (viewType) {
            case HOME_NULL:
                holder = HomeNullInfoViewHolder.newInstance(parent);
                break;
            case HOME_01_SAMPLE:
                holder = Home01SampleViewHolder.create(parent);
                break;
            case HOME_02_BENEFITS:
                holder = Home02BenefitsBannerViewHolder.createViewHolder(parent);
                break;
            case HOME_03_SHORTCUT:
                holder = Home03ShortcutViewHolder.createViewHolder(parent);
                break;
            case HOME_04_STORE_BANNER:
                holder = Home04StoreBannerViewHolder.createViewHolder(parent);
                break;
            case HOME_05_TIME_SALE:
                holder = Home05BradaRoViewHolder.createBradaRoViewHolder(parent, this.handler);
                break;
            case HOME_06_MAIN_EVENT_BANNER_1:
                holder = Home06MainEventBanner1ViewHolder.createBannerViewHolder(parent);
                break;
            case HOME_07_PERSONAL_RECOMM_PRD:
                holder = Home07PersonalRecommPrdViewHolder.newInstance(parent);
                break;
            case HOME_08_TODAY_SPECIAL:
                holder = Home08TodaySpecialViewHolder.newInstance(parent);
                break;
            case HOME_09_EXCULSIVE_PROMOTIN:
                holder = Home09ExculsivePromotionViewHolder.createViewHolder(parent);
                break;
            case HOME_10_11_BRAND_PROMOTION:
                holder = Home10_11BrandPromotionViewHolder.createViewHolder(parent);
                break;
            case HOME_12_MAIN_EVENT_BANNER_2:
                holder = Home12MainEventBanner2ViewHolder.createViewHolder(parent);
                break;
            case HOME_13_BEST:
                holder = Home13BestViewHolder.createViewHolder(parent);
                break;
            case HOME_14_BRAND_NEW_STORE:
                holder = Home14BrandNewStoreViewHolder.createViewHolder(parent);
                break;
            case HOME_15_16_AFFILIATION_EVENT:
                holder = Home15_16AffiliationEventViewHolder.createViewHolder(parent);
                break;
            case HOME_TRIPTALK_BANNER:
                holder = HomeTripTalkBannerViewHolder.create(parent);
                break;
            case HOME_CN_BEST:
                holder = Home13ChinaBestViewHolder.createViewHolder(parent);
                break;
            case HOME_FOOTER:
                holder = HomeFooterViewHolder.newInstance(parent);
                break;
            default: // if viewType is wrong
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module, parent, false);
                holder = new HomeEmptyViewHolder(view);
                break;
        }

        // The Glide manager is given when the holder is created, not when it is bound, so each
        // recycled holder keeps the same manager.
        if (holder instanceof HomeViewHolderBase) {
            ((HomeViewHolderBase) holder).setGlideRequestManager(glideRequestManager);
        }

        // Holders register when they are created, so a holder that RecyclerView reuses stays
        // registered once and keeps getting refresh calls.
        if (holder instanceof RefreshListener) {
            refreshListeners.add((RefreshListener) holder);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer test runs before the HomeViewHolderBase test. Both branches pass the same
        // homeInfo, which is null while the placeholder list from initNullModule is shown.
        if (holder instanceof HomeFooterViewHolder) {
            TraceLog.D(TAG, "HomeFooterViewHolder" + position);
            ((HomeFooterViewHolder) holder).bindView(homeInfo);
        } else if (holder instanceof HomeViewHolderBase) {
            ((HomeViewHolderBase) holder).bindView(homeInfo);
        }
    }

    @Override
    public int getItemCount() {
        return homeModuleList.size();
    }

    /**
     * The whole list is rebuilt and notifyDataSetChanged rebinds every row. The order list must be
     * replaced before that call, because RecyclerView reads getItemCount and getItemViewType again
     * during the refresh.
     */
    public void setData(HomeInfo homeInfo) {
        this.homeInfo = homeInfo;
        if (homeInfo != null) {
            initModules();
        } else {
            initNullModule();
        }
        notifyDataSetChanged();
    }


    /**
     * With no data there are two rows: the placeholder (code 0) and the footer (code 100).
     */
    private void initNullModule() {
        homeModuleList.clear();
        homeModuleList.add(HOME_NULL);
        homeModuleList.add(HOME_FOOTER);
    }

    /**
     * Home Screen 모듈 위치
     */
    private void initModules() {
        // The first seven modules are the same for every language. For "en" the full list is
        // 2,3,4,15,5,6,7,8,13,12,9,10,11,100, which puts the footer at index 13.
        homeModuleList.clear();
        homeModuleList.add(HOME_02_BENEFITS);
        homeModuleList.add(HOME_03_SHORTCUT);
        homeModuleList.add(HOME_04_STORE_BANNER);
        homeModuleList.add(HOME_TRIPTALK_BANNER);
        homeModuleList.add(HOME_05_TIME_SALE);
        homeModuleList.add(HOME_06_MAIN_EVENT_BANNER_1);
        homeModuleList.add(HOME_07_PERSONAL_RECOMM_PRD);

        if ("ko".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            homeModuleList.add(HOME_08_TODAY_SPECIAL);
            homeModuleList.add(HOME_09_EXCULSIVE_PROMOTIN);
            homeModuleList.add(HOME_10_11_BRAND_PROMOTION);
            homeModuleList.add(HOME_12_MAIN_EVENT_BANNER_2);
            homeModuleList.add(HOME_13_BEST);
            homeModuleList.add(HOME_14_BRAND_NEW_STORE);
        } else if ("en".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            homeModuleList.add(HOME_08_TODAY_SPECIAL);
            homeModuleList.add(HOME_14_BRAND_NEW_STORE);
            homeModuleList.add(HOME_13_BEST);
            homeModuleList.add(HOME_09_EXCULSIVE_PROMOTIN);
            homeModuleList.add(HOME_10_11_BRAND_PROMOTION);
            homeModuleList.add(HOME_12_MAIN_EVENT_BANNER_2);
        } else if ("ja".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            homeModuleList.add(HOME_13_BEST);
            homeModuleList.add(HOME_09_EXCULSIVE_PROMOTIN);
            homeModuleList.add(HOME_10_11_BRAND_PROMOTION);
            homeModuleList.add(HOME_12_MAIN_EVENT_BANNER_2);
            homeModuleList.add(HOME_08_TODAY_SPECIAL);
            homeModuleList.add(HOME_14_BRAND_NEW_STORE);
        } else if ("zh".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE) || "tw".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            homeModuleList.add(HOME_CN_BEST);
            homeModuleList.add(HOME_09_EXCULSIVE_PROMOTIN);
            homeModuleList.add(HOME_10_11_BRAND_PROMOTION);
            homeModuleList.add(HOME_12_MAIN_EVENT_BANNER_2);
            homeModuleList.add(HOME_08_TODAY_SPECIAL);
            homeModuleList.add(HOME_14_BRAND_NEW_STORE);
        }

        // Only Korean gets the affiliation event row, so the "ko" list has 15 rows in all.
        if ("ko".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            homeModuleList.add(HOME_15_16_AFFILIATION_EVENT);
        }

        homeModuleList.add(HOME_FOOTER);
    }

    public int getHome02Position() {
        return getPosition(HOME_02_BENEFITS);
    }

    public int getHome04Position() {
        return getPosition(HOME_04_STORE_BANNER);
    }

    public int getHome07Position() {
        // The literal 7 equals HOME_07_PERSONAL_RECOMM_PRD, and the literal 8 in getHome08Position
        // equals HOME_08_TODAY_SPECIAL.
        return getPosition(7);
    }

    public int getHome08Position() {
        return getPosition(8);
    }

    public int getFooterPosition() {
        return getPosition(HOME_FOOTER);
    }

    /**
     * Rebinds the personalised recommendation row (its products follow the member's recent cart
     * and favourite brands).
     */
    public void refreshRecentProduct() {
        int position = getHome07Position();
        // The check skips the update when the row is absent, for example in the two-row list shown
        // for null data, where getPosition returns -1.
        if (position > -1) {
            notifyItemChanged(position);
        }
    }

    public void refreshPersonalRecomm() {
        refreshRecentProduct();
    }

    /**
     * The language test here matches the one in initModules, so it looks up the same best-module
     * code that was put in the list.
     */
    public int getHomeBestPosition() {
        if ("tw".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE) || "zh".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            return getPosition(HOME_CN_BEST);
        }
        return getPosition(HOME_13_BEST);
    }

    /**
     * The search is linear and returns the first match. Each list built here holds any code at
     * most once, and the result is -1 when the code is absent.
     */
    public int getPosition(int type) {
        int count = getItemCount();
        for (int position = 0; position < count; position++) {
            if (type == homeModuleList.get(position)) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation forwards to the two-argument onBindViewHolder, so a full
        // bindView always runs first. When the call carries payloads, reload-content holders are
        // then bound a second time through bindView(homeInfo, null).
        super.onBindViewHolder(holder, position, payloads);

        if (payloads.size() > 0) {
            TraceLog.E(TAG, payloads + "");
            if (holder instanceof HomeReloadContentViewHolderBase) {
                ((HomeReloadContentViewHolderBase) holder).bindView(homeInfo, null);
            }
        } else {
            TraceLog.E(TAG, "no payload");
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The countdown runs only while the time-sale row is attached to the window, and detaching
        // it stops the countdown again.
        if (holder instanceof Home05BradaRoViewHolder) {
            ((Home05BradaRoViewHolder) holder).startCountdown();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof Home05BradaRoViewHolder) {
            ((Home05BradaRoViewHolder) holder).stopCountdown();
        }
    }

    public void clearTimerCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The type must be in the list, because a -1 from getPosition would be passed to remove. The
     * adapter is not notified here, so the caller gets the removed index back to report the change
     * to the RecyclerView.
     */
    public int removeItemByType(int type) {
        int position = getPosition(type);
        homeModuleList.remove(position);
        return position;
    }

    public void resetRefreshListeners() {
        for (RefreshListener l : refreshListeners) {
            l.onRefreshNeeded();
        }
    }
}

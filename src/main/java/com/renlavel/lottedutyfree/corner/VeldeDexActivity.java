/*
 * Hosts a set of product corner screens, each a CornerFragment, and keeps them on a stack so that
 * back navigation returns through earlier corners before the activity closes. A corner path
 * arrives through intent extras or a GNB selection. createFragment builds the fragment,
 * createEntry or reopenEntry stacks it, createLoader fetches its data, and showEntry or
 * showRestoredEntry adds the fragment and hands it the data once its view exists. The GNB bar is
 * moved by animation and by the sticky header offset, and each covered entry saves the bar
 * position it left so switchBack can restore it. EventBus subscribers route filter, cart, purchase
 * and login events to the top entry or to the ProductActionPresenter, whose base URL follows the
 * entry that resumed last.
 */
package com.renlavel.lottedutyfree.corner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.HeaderBaseActivity;
import com.renlavel.lottedutyfree.LoginAwareActivity;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.TopFabLayout;
import com.renlavel.lottedutyfree.common.data.customerbenefit.CustomerBenefit;
import com.renlavel.lottedutyfree.common.data.sub_data.BeforeShop;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.common.data.sub_data.BrandFilterList;
import com.renlavel.lottedutyfree.common.data.sub_data.GoodsBenefit;
import com.renlavel.lottedutyfree.common.data.sub_data.HotSale;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.corner.beforeshop.BeforeShopFilterKeyController;
import com.renlavel.lottedutyfree.corner.beforeshop.BeforeShopFragment;
import com.renlavel.lottedutyfree.corner.beforeshop.event.OnSelectDepartSiteEvent;
import com.renlavel.lottedutyfree.corner.best.BestFragment;
import com.renlavel.lottedutyfree.corner.customerbenefit.CustomerBenefitFragment;
import com.renlavel.lottedutyfree.corner.filter.FilterKeyViewController;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.corner.common.event.ReloadBrandFilterEvent;
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent;
import com.renlavel.lottedutyfree.corner.common.event.DeleteFilterEvent;
import com.renlavel.lottedutyfree.corner.product.model.HeaderItem;
import com.renlavel.lottedutyfree.corner.product.detail.ProductOptionItem;
import com.renlavel.lottedutyfree.corner.common.event.RestockClickEvent;
import com.renlavel.lottedutyfree.corner.common.event.ShowFilterEvent;
import com.renlavel.lottedutyfree.corner.goodsbenefit.GoodsFilterKeyViewController;
import com.renlavel.lottedutyfree.corner.goodsbenefit.GoodsBenefitFragment;
import com.renlavel.lottedutyfree.corner.hotsale.HotSaleFragment;
import com.renlavel.lottedutyfree.corner.hotsale.HotSaleFilterKeyViewController;
import com.renlavel.lottedutyfree.glide.ImageLoader;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.HomeCoordinatorLayout;
import com.renlavel.lottedutyfree.home.HomeHeaderToolBar;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.home.HomeNavigator;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.reorganization.common.view.ActionTopSearchView;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.util.PopupUtil;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.event.BridgeResult;
import com.renlavel.lottedutyfree.common.event.HiddenWebViewReady;
import com.renlavel.lottedutyfree.web.event.TextHolder;
import com.renlavel.lottedutyfree.web.headerbase.BaseCartPresenter;
import com.renlavel.lottedutyfree.web.headerbase.ProductActionPresenter;
import com.renlavel.lottedutyfree.event.QueryParam;

import retrofit2.Response;

import java.util.ArrayDeque;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VeldeDexActivity extends HeaderBaseActivity implements BaseCartPresenter.CartCountListener {

    @BindView(R.id.bottom_nav)
    ActionBarLayout actionBar;
    @BindView(R.id.home_container)
    ConstraintLayout homeContainer;
    @BindView(R.id.home_coordinator)
    HomeCoordinatorLayout homeCoordinator;
    /**
     * Created in onCreate from the top container, after the first corner is opened but before
     * setupListeners and setupActionBar, which both pass it on; it is null until then.
     */
    CornerOffsetListener offsetListener;
    /**
     * Assigned in setupActionBar; the one-shot lifecycle callbacks in showEntry and
     * showRestoredEntry read its scroll and fling delegators, so it must be set before any corner
     * data is delivered.
     */
    CornerScrollListener scrollListener;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.drawer_right_container)
    FrameLayout drawerRightContainer;
    @BindView(R.id.fab_top_container)
    ViewGroup top;
    // activity_display_corner has no sticky header, and VeldeDexActivity_ViewBinding does not
    // bind it, so it stays an unbound field.
    FrameLayout stickyHeaderContainer;

    /**
     * Filter drawer views shared by every corner; each entry that becomes current rebinds its own
     * filter controller to them through bindFilterViews.
     */
    @BindView(R.id.filter_key_view)
    View filterKeyView;

    @BindView(R.id.filter_value_view)
    View filterValueView;

    @BindView(R.id.fab_layout)
    TopFabLayout topFabLayout;

    @BindView(R.id.actionTopSearchView)
    ActionTopSearchView actionTopSearchView;
    public static final String TAG = VeldeDexActivity.class.getSimpleName();
    /**
     * Key that createLoader removes from CornerManager before and after a best-corner load; it is
     * public, static and not final, so other code can read or replace it.
     */
    public static String bestApiKey = "BEST API";
    /**
     * Resting Y of the GNB bar in pixels, set once in onCreate from 55 dp; it is the target of
     * resetGnbPosition, the base of the sticky header offset and the unit that scales animation
     * durations.
     */
    private float headerHeight = 0;

    /**
     * Handles cart, purchase and restock actions; created in onCreate with the best corner's URL
     * and retargeted by CornerEntry.resume to the URL of whichever entry resumed last.
     */
    private ProductActionPresenter presenter;

    /**
     * Reloads the login session behind a loading dialog and, only when it reports a logged-in
     * user, rebuilds the top corner, refreshes the GNB and reselects the menu; a null or
     * logged-out session changes nothing.
     */
    private void refreshAfterLogin() {
        loadLoginSession(LoadingDialog.create(this), new LoginAwareActivity.SessionCallback() {
            @Override
            public void onSessionLoaded(LoginSession session) {
                if (session != null && session.isLogin()) {
                    reloadStack();
                    refreshGnb();
                    // Read after reloadStack has pushed a fresh entry for the same path, so the
                    // menu selection still matches the visible corner.
                    CornerEntry current = cornerStack.peek();
                    if (current != null) {
                        gnbView.selectMenuItemIfSelectable(current.path);
                    }
                }
            }
        });
    }


    private void setupActionBar() {
        actionBar.initialize();
        // Needs offsetListener, so this method must run after onCreate has created it.
        scrollListener = new CornerScrollListener(actionBar, offsetListener);

        // Maps action bar ids to actions: 101 acts like the back key and so may pop a corner or
        // finish, 102 opens search, 103 calls LocaleManager.restartApp, 104 opens the member page
        // and 105 the link page; any other id is ignored.
        final HomeNavigator homeNavigator = new HomeNavigator() {
            @Override
            public void onNavigate(Activity activity, int id) {
                switch (id) {
                    case 102:
                        openSearch(activity);
                        break;
                    case 103:
                        LocaleManager.restartApp(VeldeDexActivity.this);
                        break;
                    case 104:
                        openMemberPage(activity);
                        break;
                    case 105:
                        openLinkPage(activity);
                        break;
                    case 101:
                        onBackPressed();
                        break;
                    default:
                        break;
                }
            }
        };
        actionBar.setCallback(new ActionBarLayoutBase.ActionBarEventCallback() {
            @Override
            public void onActionBarClick(int id) {
                homeNavigator.onNavigate(VeldeDexActivity.this, id);

            }

            // Long clicks have no effect on any action bar button.
            @Override
            public void onActionBarLongClick(int id) {

            }
        });

    }

    /**
     * Locks the right drawer closed so the user cannot swipe it open; openDrawer can still open it
     * from code when a ShowFilterEvent arrives.
     */
    private void lockDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    }

    /**
     * Wires the top container so that a tap scrolls the current corner to its first item and
     * refreshes it, then passes offsetListener to the action bar.
     */
    private void setupListeners() {

        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps count only while the container is visible; an open GNB popup is hidden and
                // its toggle closed before the jump.
                if (top.getVisibility() == View.VISIBLE) {
                    if (gnbPopupView.isShown()) {
                        gnbPopupView.setVisibility(View.GONE);
                        gnbView.closeToggle();
                    }
                    if (currentEntry() != null) {
                        currentEntry().fragment.scrollToPosition(0);
                        currentEntry().refresh();
                    }

                }
            }
        });
        actionBar.setOffsetChangeListener(offsetListener);
    }

    /**
     * Canonical corner paths; matching against them decides whether a URL or a GNB selection stays
     * in this activity. Their order matters because buildIntent picks the customer benefit corner
     * by index.
     */
    private static final String[] CORNER_PATHS = {"/display/best", "/display/hotSale", "/display/event/goodsBenefit", "/display/event/customerBenefit", "/display/beforeShop/beforeShopMain"};

    /**
     * Shows an error popup for a failed corner load only while the network is connected. The code
     * shown is the HTTP status when a response exists, so a 404 reply shows "404"; otherwise it is
     * the name ErrorMessages.simpleExceptionName takes from the throwable.
     */
    private void showApiError(PopupUtil.PageCode veldeDex, retrofit2.Call<?> call, Response<?> response, Throwable t) {
        if (!AppUtils.isNetworkConnected(this)) return;
        String statusCode = response != null ? String.valueOf(response.code()) :
                ErrorMessages.simpleExceptionName(t);
        PopupUtil.showErrorPopup(this, veldeDex, statusCode, t);
    }

    /**
     * Starts this activity for a link. putUrlExtras copies the corner path and known query values
     * into extras, and a link that matches no corner opens the best corner because getCornerName
     * falls back to it.
     */
    public static void start(Activity activity, String link) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), VeldeDexActivity.class);
        putUrlExtras(link, intent);
        activity.startActivity(intent);
    }

    /**
     * 화면 공통 모델
     */
    class CornerEntry {
        /**
         * Each entry pairs one corner fragment with its path, full URL, saved GNB position and
         * reload mark. Every filter call is forwarded only when the fragment has a filter key
         * controller, so on a fragment without one those calls do nothing.
         */
        @NonNull
        public final String path;
        // 경로별고유 URL
        @NonNull
        public final String fullUrl;
        @NonNull
        public final CornerFragment fragment;

        public void onFilterValuesChanged(ArrayList<Filter> items) {
            if (fragment.filterKeyViewController != null) {
                fragment.onFilterValuesChanged(items);
            }
        }

        public void bindFilterViews(Context context, View keyView, View valueView) {
            if (fragment.filterKeyViewController != null) {
                fragment.filterKeyViewController.bind(context, keyView, valueView);
            }
        }

        public void onVisible() {
            fragment.onFragmentVisible();
        }

        public void onHidden() {
            fragment.onFragmentHidden();
        }

        public void clearFilters() {
            if (fragment.filterKeyViewController != null) {
                fragment.filterKeyViewController.clearAllSelections();
            }
        }

        public void resetFilters() {
            if (fragment.filterKeyViewController != null) {
                fragment.filterKeyViewController.reset();
            }
        }

        public void pause() {
            fragment.onPauseCorner();
        }

        public void refresh() {
            fragment.onRefresh();
        }

        public void onFilterKeyChanged(FilterOption filterOption) {
            fragment.onFilterKeyChanged(filterOption);
        }

        public void toggleValue(FilterOption filterOption) {
            if (fragment.filterKeyViewController != null) {
                fragment.filterKeyViewController.toggleValue(filterOption);
            }
        }

        // 화면 전환 시 저장해 둔 GNB 위치
        public float scrollY = 0f;

        /**
         * fullUrl is fixed at construction from the base URL of that moment; an entry picks up a
         * different base URL only when reopenEntry builds a new one.
         */
        public CornerEntry(String path, CornerFragment fragment) {
            this.path = path;
            this.fragment = fragment;
            fullUrl = buildFullUrl(path);
        }

        /**
         * Resuming makes this entry's URL the presenter's base URL, so cart and purchase actions
         * started afterwards are tied to this corner.
         */
        public void resume() {
            fragment.onResumeCorner();
            if (presenter != null) {
                presenter.setBaseUrl(fullUrl);
            }
        }

        /**
         * Seeds the filter selection from the event only when nothing is selected yet, so
         * reopening the drawer keeps choices already made.
         */
        public void setSelection(Object data) {
            if (fragment.filterKeyViewController != null) {
                if (!fragment.filterKeyViewController.hasSelection()) {
                    fragment.filterKeyViewController.setSelection(data);
                }
            }
        }

        public void setCallback(FilterKeyViewController.Callback callback) {
            if (fragment.filterKeyViewController != null) {
                fragment.filterKeyViewController.setCallback(callback);
            }
        }

        public void setScrollY(float y) {
            scrollY = y;
        }

        /**
         * Set on every stacked entry by reloadStack; popCorner rebuilds an entry carrying it
         * instead of just showing its old fragment again.
         */
        public boolean needsReload = false;

        public void setNeedsReload(boolean needsReload) {
            this.needsReload = needsReload;
        }

        public void showKeysOnly() {
            if (fragment.filterKeyViewController != null) {
                fragment.filterKeyViewController.showKeyListOnly();
            }
        }

        public void setBrandFilterList(BrandFilterList brandFilterList) {
            if (fragment.filterKeyViewController != null) {
                fragment.filterKeyViewController.setBrandFilterList(brandFilterList);
            }
        }
    }


    /**
     * Returns an intent for a corner given by its exact path, ignoring case, or for any string
     * containing the customer benefit path, whose tabComCd query value is carried along. Any other
     * string, including null or empty, yields null, which callers must check.
     */
    public static Intent buildIntent(Activity activity, String corner) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), VeldeDexActivity.class);
        for (String pathName : CORNER_PATHS) {
            // A match stores the canonical spelling, so "/DISPLAY/BEST" becomes "/display/best"
            // and later matches the case-sensitive switches in createFragment and createLoader.
            if (pathName.equalsIgnoreCase(corner)) {
                intent.putExtra("cornerName", pathName);
                return intent;
            }
        }

        // Reached when the string carries extra text:
        // "/display/event/customerBenefit?tabComCd=..." fails the exact match above, so this
        // branch parses the query instead.
        if (!TextUtils.isEmpty(corner) && corner.contains("event/customerBenefit")) {
            Uri uri = Uri.parse(corner);
            String tabComCd = uri.getQueryParameter("tabComCd");
            intent.putExtra("cornerName", CORNER_PATHS[3]); // 3번 째 가 고객 혜택
            intent.putExtra("tabComCd", tabComCd);
            return intent;
        }

        return null;
    }

    /**
     * Falls back to the best corner when there is no intent or no cornerName extra, so the result
     * is never null or empty.
     */
    private String getCornerName(Intent intent) {
        if (intent == null) {
            return "/display/best";
        }
        String name = intent.getStringExtra("cornerName");

        if (TextUtils.isEmpty(name)) {
            return "/display/best";
        }
        return name;
    }

    // 전체 base URL
    private String buildFullUrl(String path) {
        // Base URL plus path with from=display_corner appended; this is the URL each entry hands
        // to the presenter when it resumes.
        return UrlUtils.withQueryParam(ServerUrls.getBaseUrl(this, false) + path, "from", "display_corner");
    }

    /**
     * The head is the visible corner: push, pop and peek all work on the head, and the deque grows
     * past its initial capacity as needed.
     */
    @NonNull
    private ArrayDeque<CornerEntry> cornerStack = new ArrayDeque<>(1000);


    /**
     * Opens the first corner: the entry is stacked and bound at once, but its fragment is added
     * only after the load succeeds. entry.resume is left to onResume, which runs after onCreate;
     * the error callback adds nothing to the popup createLoader shows.
     */
    private void openInitialCorner(String pathName) {
        CornerFragment fragment = createFragment(pathName);
        final CornerEntry entry = createEntry(fragment, pathName);
        entry.bindFilterViews(this, filterKeyView, filterValueView);
        DataFetcher<?> loadTask = createLoader(pathName, new CornerLoadCallback() {
            @Override
            public void onSuccess(HomeInfo data) {
                showEntry(null, entry, data);
            }

            @Override
            public void onError(String code, Response<?> response, Throwable throwable) {

            }
        });
        if (loadTask != null) {
            addRequest(loadTask);
            loadTask.execute();
        }

    }

    /**
     * True when the URL contains any corner path as a substring, so the host and query string do
     * not affect the result.
     */
    public static boolean isCornerUrl(String url) {
        Uri uri = Uri.parse(url);
        for (String pathName : CORNER_PATHS) {
            if (url.contains(pathName)) {
                return true;
            }
        }
        return false;
    }

    private boolean isSameCorner(CornerEntry prev, CornerEntry entry) {
        return prev.path.equalsIgnoreCase(entry.path);
    }

    /**
     * Pushes a new corner above the current one. The previous entry is paused and scrolled by the
     * GNB offset right away, while the fragment swap waits for the load to succeed.
     */
    private void pushCorner(String pathName) {
        CornerFragment fragment = createFragment(pathName);
        final CornerEntry prev = cornerStack.peek();
        final CornerEntry entry = createEntry(fragment, pathName);
        if (prev != null) {
            prev.pause();
            // Scrolls the previous list by how far the GNB sits from its resting Y, before
            // showEntry records that position and resets the bar.
            applyGnbOffset(prev);
        }
        entry.resume();
        entry.bindFilterViews(this, filterKeyView, filterValueView);
        DataFetcher<?> loadTask = createLoader(pathName, new CornerLoadCallback() {
            @Override
            public void onSuccess(HomeInfo data) {
                showEntry(prev, entry, data);
            }

            @Override
            public void onError(String code, Response<?> response, Throwable throwable) {

            }
        });
        if (loadTask != null) {
            addRequest(loadTask);
            loadTask.execute();
        }

    }


    /**
     * Pushes the entry, but when the top already has the same path, ignoring case, it replaces the
     * top instead. With [best] stacked, pushing hotSale gives two entries, and pushing hotSale
     * again still gives two.
     */
    @NonNull
    private CornerEntry createEntry(CornerFragment fragment, String pathName) {
        // 화면 생성
        final CornerEntry entry = new CornerEntry(pathName, fragment);
        if (cornerStack.isEmpty()) {
            cornerStack.push(entry);
        } else {
            if (isSameCorner(cornerStack.peek(), entry)) {
                cornerStack.pop();
                cornerStack.push(entry);
            } else {
                cornerStack.push(entry);
            }
        }
        return entry;
    }

    private void finishActivity() {
        finish();
    }

    /**
     * The switch is case-sensitive, and the best path as well as any unmatched path gets a
     * BestFragment with no filter controller assigned. Hot sale, goods benefit and before shop get
     * their own filter key controllers, and both benefit corners copy tabComCd from the activity
     * intent into their arguments.
     */
    private CornerFragment<?> createFragment(String pathName) {
        CornerFragment fragment = null;
        Bundle bundle;
        switch (pathName) {
            case "/display/best":
            default:
                fragment = new BestFragment();
                break;
            case "/display/hotSale":
                fragment = new HotSaleFragment();
                fragment.filterKeyViewController = new HotSaleFilterKeyViewController(this);
                break;
            case "/display/event/goodsBenefit":
                fragment = new GoodsBenefitFragment();
                bundle = new Bundle();
                bundle.putString("tabComCd", getIntent().getStringExtra("tabComCd"));
                fragment.setArguments(bundle);
                fragment.filterKeyViewController = new GoodsFilterKeyViewController(this);
                break;
            case "/display/event/customerBenefit":
                fragment = new CustomerBenefitFragment();
                bundle = new Bundle();
                bundle.putString("tabComCd", getIntent().getStringExtra("tabComCd"));
                fragment.setArguments(bundle);
                break;
            case "/display/beforeShop/beforeShopMain":
                fragment = new BeforeShopFragment();
                bundle = new Bundle();
                bundle.putString("departCode", getIntent().getStringExtra("departCode"));
                bundle.putString("departDate", getIntent().getStringExtra("departDate"));
                // The departure extras are removed once read, so only the first before shop
                // fragment built after putUrlExtras or onSelectDepartSite receives them; later
                // rebuilds get null values.
                getIntent().removeExtra("departCode");
                getIntent().removeExtra("departDate");
                fragment.setArguments(bundle);
                fragment.filterKeyViewController = new BeforeShopFilterKeyController(this);
                break;
        }
        return fragment;
    }

    /**
     * Returns the top entry, or null when the stack is empty.
     */
    public CornerEntry currentEntry() {
        return cornerStack.peek();
    }

    /**
     * An OK result only raises the loading flag; the next onResume sees it and reloads the web
     * view for the current language instead of resuming the corner.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setLoading(true);
        }
    }

    /**
     * An open filter drawer is closed first; otherwise the corner stack is popped. super is never
     * called, so the activity finishes only when popCorner removes the last entry.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            closeDrawer();
        } else {
            popCorner();

        }
    }


    /**
     * With headerHeight at 165 px and the GNB at Y 100, the fragment is scrolled by -65; a null
     * entry is skipped.
     */
    private void applyGnbOffset(CornerEntry entry) {
        // 현재 GNB 이동량만큼 이전 화면을 스크롤
        if (entry != null) {
            final float y = gnbView.getY();
            entry.fragment.smoothScrollBy(y - headerHeight);
        }
    }

    /**
     * 스택 POP 후 이전 화면 표시
     *
     */
    private void switchBack(CornerEntry prev, CornerEntry entry) {
        // Restores a stacked entry after a pop. The GNB returns to the Y that showEntry saved,
        // except on hot sale, where it always resets to the header height; the popped fragment is
        // removed and the restored one shown, resumed and refreshed.
        final androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if ("/display/hotSale".equalsIgnoreCase(entry.path)) {
            resetGnbPosition();
        } else {
            animateGnbTo(entry.scrollY);
        }

        // prev is paused before its fragment is removed in the same transaction.
        if (prev != null) {
            prev.pause();
            prev.onVisible();
        }
        entry.resume();
        entry.refresh();

        entry.bindFilterViews(this, filterKeyView, filterValueView);
        if (prev != null) {
            ft.remove(prev.fragment);
        }
        ft.show(entry.fragment);
        ft.commit();

    }

    /**
     * 프래그먼트 전용 extras
     */
    private static void putUrlExtras(String path, Intent intent) {
        // 현재 URL에서 경로를 찾아서
        for (String pathName : CORNER_PATHS) {
            // Each corner path found in the link is stored. No path contains another, so at most
            // one matches unless the link holds several, and then the last in CORNER_PATHS wins;
            // with no match, no cornerName extra is set.
            if (path.contains(pathName)) {
                intent.putExtra("cornerName", pathName);
            }
        }
        // 기타 쿼리 추출
        Uri uri = Uri.parse(path);
        // Query values are copied only when present; _paramDPartCd and _paramDpartDt become the
        // departCode and departDate extras that createFragment hands to the before shop corner.
        String tabComCd = uri.getQueryParameter("tabComCd");
        if (tabComCd != null) {
            intent.putExtra("tabComCd", tabComCd);
        }

        String comCd = uri.getQueryParameter("_paramDPartCd");
        if (comCd != null) {
            intent.putExtra("departCode", comCd);
        }

        String dt = uri.getQueryParameter("_paramDpartDt");
        if (dt != null) {
            intent.putExtra("departDate", dt);
        }

    }

    /**
     * 스택 POP
     *
     */
    private void popCorner() {
        // Pops the top entry. An emptied stack pauses the popped entry and finishes the activity;
        // otherwise the new top is shown again, rebuilt through reopenEntry if reloadStack marked
        // it, or simply unhidden by switchBack.
        CornerEntry prev = null;
        if (!cornerStack.isEmpty()) {
            prev = cornerStack.pop();
        }
        if (cornerStack.isEmpty()) {
            if (prev != null) {
                prev.pause();
            }
            finishActivity();
        } else {
            final CornerEntry entry = cornerStack.peek();
            gnbView.selectMenuByName(entry.path);

            if (entry.needsReload) {
                if (prev != null) {
                    prev.pause();
                    getSupportFragmentManager().beginTransaction().remove(prev.fragment).commit();
                }
                // The marked entry is popped as well, and reopenEntry pushes a fresh entry for the
                // same path whose fragment replaces the old one once its data loads.
                reopenEntry(cornerStack.pop());
            } else {
                switchBack(prev, entry);
            }
        }

    }

    /**
     * Builds, without starting, the fetch for a corner. Every branch, the default included,
     * creates a fetcher with its own loading dialog, and every failure reports a fixed code to the
     * callback and then shows the error popup. Callers register the fetcher with addRequest and
     * execute it.
     */
    private DataFetcher<?> createLoader(String pathName, final CornerLoadCallback callback) {
        DataFetcher<?> loadTask = null;
        switch (pathName) {
            case "/display/best":
                // The best key is removed before this fetch and again after it succeeds.
                CornerManager.getInstance().removeKey(bestApiKey);
                loadTask = new DataFetcher<>(ldfService.best(), new LoadingCallback<Best>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(retrofit2.Call<Best> call, Response<Best> response, Throwable t) {
                        callback.onError("D01", response, t);
                        showApiError(PopupUtil.PageCode.D01, call, response, t);
                    }


                    @Override
                    public void onSuccess(Best result) {
                        CornerManager.getInstance().removeKey(bestApiKey);
                        callback.onSuccess(result);
                    }

                }, this);
                break;
            case "/display/hotSale":
                // Hot sale and before shop loads store their code under nativeStatus before
                // fetching.
                AppUtils.saveString(getApplicationContext(), "nativeStatus", "D09");
                loadTask = new DataFetcher<>(ldfService.hotSale(), new LoadingCallback<HotSale>(LoadingDialog.create(this)) {

                    @Override
                    public void onError(retrofit2.Call<HotSale> call, Response<HotSale> response, Throwable t) {
                        callback.onError("D09", response, t);
                        showApiError(PopupUtil.PageCode.D09, call, response, t);
                    }


                    @Override
                    public void onSuccess(HotSale result) {
                        callback.onSuccess(result);
                    }

                }, this);
                break;
            case "/display/event/goodsBenefit":
                loadTask = new DataFetcher<>(ldfService.goodsBenefit(""), new LoadingCallback<GoodsBenefit>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(retrofit2.Call<GoodsBenefit> call, Response<GoodsBenefit> response, Throwable t) {
                        callback.onError("D16", response, t);
                        showApiError(PopupUtil.PageCode.D16, call, response, t);
                    }


                    @Override
                    public void onSuccess(GoodsBenefit result) {
                        callback.onSuccess(result);
                    }

                }, this);
                break;
            case "/display/event/customerBenefit":
                // tabComCd comes from the activity intent as set by buildIntent or putUrlExtras,
                // and is null when neither supplied it.
                String tabComCd = getIntent().getStringExtra("tabComCd");
                loadTask = new DataFetcher<>(ldfService.customerBenefit(tabComCd), new LoadingCallback<CustomerBenefit>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(retrofit2.Call<CustomerBenefit> call, Response<CustomerBenefit> response, Throwable t) {
                        callback.onError("D13", response, t);
                        showApiError(PopupUtil.PageCode.D13, call, response, t);
                    }


                    @Override
                    public void onSuccess(CustomerBenefit result) {
                        callback.onSuccess(result);
                    }

                }, this);
                break;
            case "/display/beforeShop/beforeShopMain":
                AppUtils.saveString(getApplicationContext(), "nativeStatus", "D04");
                loadTask = new DataFetcher<>(ldfService.beforeShopMain(), new LoadingCallback<BeforeShop>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(retrofit2.Call<BeforeShop> call, Response<BeforeShop> response, Throwable t) {
                        callback.onError("D04", response, t);
                        showApiError(PopupUtil.PageCode.D04, call, response, t);
                    }


                    @Override
                    public void onSuccess(BeforeShop result) {
                        callback.onSuccess(result);
                    }

                }, this);
                break;
            // Unmatched paths load best data as the best case does, but without touching the
            // CornerManager key.
            default:
                loadTask = new DataFetcher<>(ldfService.best(), new LoadingCallback<Best>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(retrofit2.Call<Best> call, Response<Best> response, Throwable t) {
                        callback.onError("D01", response, t);
                        showApiError(PopupUtil.PageCode.D01, call, response, t);
                    }


                    @Override
                    public void onSuccess(Best result) {
                        callback.onSuccess(result);
                    }

                }, this);
                break;


        }

        return loadTask;

    }

    /**
     * Presenter callback; updates the basket number on the bottom action bar and on the toolbar,
     * each only when it exists.
     */
    @Override
    public void onCartCountChanged(int count) {
        if (actionBar != null) {
            actionBar.setBasketNumber(count);
        }
        if (toolbar != null) {
            toolbar.setBasketNumber(count);
        }
    }

    /**
     * Closes the right drawer when a finger lifts outside it. An ACTION_UP is checked against the
     * drawer container's on-screen bounds; outside them, consumeTouch is set, the drawer closes
     * and the check at the end swallows the event. While the flag is set, moves still pass
     * through, other actions are swallowed, and the next ACTION_DOWN clears it and passes through.
     * With the drawer closed, every ACTION_UP goes straight to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (drawer != null && drawer.isDrawerOpen(drawerRightContainer)) {
                int[] loc = new int[2];
                drawerRightContainer.getLocationOnScreen(loc);
                Rect rect = new Rect(loc[0], loc[1], loc[0] + drawerRightContainer.getWidth(), loc[1] + drawerRightContainer.getHeight());
                if (!rect.contains((int) ev.getX(), (int) ev.getY())) {
                    // 드로어 바깥 터치는 소비하고 드로어를 닫는다
                    consumeTouch = true;
                    closeDrawer();
                } else {
                    consumeTouch = false;
                }

            } else {
                return super.dispatchTouchEvent(ev);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN && consumeTouch) {
            consumeTouch = false;
            // 새 터치가 시작되면 원래대로 전달한다
            return super.dispatchTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && consumeTouch) {
            return super.dispatchTouchEvent(ev);
        }
        if (consumeTouch) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Set when a touch ends outside the open drawer; read and cleared only by dispatchTouchEvent.
     */
    boolean consumeTouch = false;

    /**
     * Closes without animation and does nothing when the drawer is already closed.
     */
    public void closeDrawer() {
        if (drawer.isDrawerOpen(Gravity.RIGHT)) { // if drawer open ,close it
            drawer.closeDrawer(Gravity.RIGHT, false);
        }

    }

    /**
     * Carries a corner load result from createLoader to its callers; each implementation here
     * leaves errors to the popup that createLoader already shows.
     */
    interface CornerLoadCallback {
        void onSuccess(HomeInfo result);

        void onError(String errorCode, Response<?> response, Throwable throwable);
    }

    /**
     * Adds the product through the presenter with a page label chosen from the top corner's path:
     * the before shop and hot sale corners each pass a fixed label, and every other corner passes
     * an empty one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartClickEvent(CartClickEvent event) {
        if (presenter != null) {
            ArrayDeque<CornerEntry> stack = this.cornerStack;
            String pageName;
            if (stack != null) {
                if ("/display/beforeShop/beforeShopMain".equalsIgnoreCase(stack.getFirst().path)) {
                    pageName = "3\uc2dc\uac04\uc804";
                } else if ("/display/hotSale".equalsIgnoreCase(this.cornerStack.getFirst().path)) {
                    pageName = "\ud56b\uc138\uc77c";
                } else {
                    pageName = "";
                }
            } else {
                pageName = "";
            }
            presenter.addToCart(event.product, false, pageName, "");
        }
    }

    /**
     * Setup order matters: CornerManager is cleared before super.onCreate, views are bound before
     * the presenter and the first corner are created, and offsetListener must exist before
     * setupListeners and setupActionBar use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 항상 이벤트 초기화
        CornerManager.getInstance().clear();
        CornerManager.getInstance().reset();
        super.onCreate(savedInstanceState);
        // A recreated activity is not restored from saved state; it finishes instead.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        this.headerHeight = DisplayUtil.dpToPx(this, 55.0F);
        this.glideRequests = ImageLoader.with(this);

        setContentView(R.layout.activity_display_corner);
        initViews();
        setupToolbar();
        lockDrawer();
        this.presenter = new ProductActionPresenter(this, ldfService, buildFullUrl("/display/best"));
        this.presenter.setCountListener(this);
        final String pathName = getCornerName(getIntent());
        openInitialCorner(pathName);
        this.offsetListener = new CornerOffsetListener(top);
        setupListeners();
        setupActionBar();

        // 스티키 콜백
        StickyHeaderHelper.getInstance().setOffsetListener(new StickyHeaderHelper.OffsetListener() {
            // The sticky header offset is added to headerHeight, so an offset of -40 with a 165 px
            // header puts the GNB at Y 125.
            @Override
            public void onOffset(float offset) {
                // 헤더 높이만큼 위치이동
                gnbView.setY(headerHeight + offset);
            }
        });


    }

    /**
     * Resets the top corner's filter controller, whereas a HeaderItem event only clears its
     * selections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFilter(DeleteFilterEvent emptyItem) {
        currentEntry().resetFilters();
    }

    /**
     * Releases the StickyHeaderHelper singleton, whose listener from onCreate is an inner class
     * holding this activity.
     */
    @Override
    protected void onDestroy() {
        StickyHeaderHelper.getInstance().destroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterClear(HeaderItem event) {
        currentEntry().clearFilters();
    }

    /**
     * Toggles the removed item's filter option in the top corner's controller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterRemoved(com.renlavel.lottedutyfree.corner.product.detail.FilterItem item) {
        currentEntry().toggleValue(item.filter);
    }

    /**
     * A corner path from the GNB rebuilds the top corner, fragment and data, when it is already
     * showing, and pushes it otherwise. Any other path is made absolute with the base URL and
     * handed to onLinkEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGnbSelected(TextHolder textHolder) {
        if (gnbView == null || gnbPopupView == null) {
            return;
        }
        String path = textHolder.getText();
        for (String cornerName : CORNER_PATHS) {
            if (cornerName.equalsIgnoreCase(path)) {
                final CornerEntry entry = currentEntry();
                if (entry != null) {
                    if (entry.path.equalsIgnoreCase(cornerName)) {
                        reopenEntry(cornerStack.pop());
                    } else {
                        pushCorner(cornerName);
                    }
                } else {
                    pushCorner(cornerName);
                }
                return;
            }
        }

        String url = ServerUrls.getBaseUrl(this, false) + path;
        onLinkEvent(new QueryParam(url));
    }

    /**
     * The hidden web view becoming ready triggers a session check, which reloads the stack only
     * for a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHiddenWebViewReady(HiddenWebViewReady empty) {
        refreshAfterLogin();
    }

    /**
     * A logged-in session marks every entry for reload and rebuilds the top one; a logged-out or
     * null session is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSesion(LoginSession loginSession) {
        if (loginSession != null && loginSession.isLogin()) {
            reloadStack();
        }
    }

    /**
     * Only logs; the new intent is not passed to setIntent, so getIntent keeps returning the
     * intent that started the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");
    }

    /**
     * Pauses only the top entry; entries below it were paused by pushCorner when they were
     * covered.
     */
    @Override
    protected void onPause() {
        super.onPause();
        final CornerEntry current = cornerStack.peek();
        if (current != null) {
            current.pause();
        }
    }

    /**
     * Hands a newly loaded brand filter list to the top corner's controller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadBrandFilter(ReloadBrandFilterEvent holder) {
        currentEntry().setBrandFilterList(holder.filterList);
    }

    /**
     * Forwards the chosen product option, its label and its value to the presenter's buy handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReserveClick(ProductOptionItem reserveItem) {
        if (presenter != null) {
            presenter.handleBuy(reserveItem.product, reserveItem.selected, reserveItem.label, reserveItem.value);
        }

    }

    /**
     * Passes the product to the presenter's checkRwhsgNotice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestockNotiClick(RestockClickEvent item) {
        if (presenter != null) {
            presenter.checkRwhsgNotice(item.product);
        }
    }

    /**
     * The three branches are exclusive: a pending loading flag reloads the web view, a login
     * change refreshes the GNB and rebuilds the top corner, and otherwise the top entry resumes.
     * The menu is then reselected for the path captured before any rebuild, which stays valid
     * because a rebuilt entry keeps its path.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 장바구니 개수 가져옴
        if (LotteApplication.getInstance().isWebViewActive()) {
            presenter.requestCartCount();
        }
        final CornerEntry current = cornerStack.peek();

        if (isLoading()) {
            LotteApplication.getInstance().reloadWebViewWithLang(false);
        } else if (isLoginChanged()) {
            refreshGnb();
            reloadStack();
        } else if (current != null) {
            current.resume();
        }
        if (current != null) {
            gnbView.selectMenuItemIfSelectable(current.path);
        }
    }

    /**
     * Stores the chosen departure code and date on the activity intent only when both are
     * non-null, then rebuilds the top corner so that createFragment passes them to the new
     * fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDepartSite(OnSelectDepartSiteEvent pair) {
        final Intent intent = getIntent();
        final String departCode = pair.paramDepartCode;
        if (departCode != null && pair.paramDepartDate != null) {
            intent.putExtra("departCode", departCode);
            intent.putExtra("departDate", pair.paramDepartDate);
        }
        CornerEntry current = cornerStack.pop();
        if (current != null) {
            reopenEntry(current);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowErrorNotice(BridgeResult event) {
        PopupUtil.showPopup(this, event.errorInfo, event.title, event.message, event.url);
    }

    /**
     * Opens the filter drawer for the top corner, seeds its selection from the event, routes the
     * controller's callbacks back to that same entry, and shows only the key list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFilterView(ShowFilterEvent<?> valueHolder) {
        Log.d(TAG, "onShowFilterView:" + valueHolder.getClass().getSimpleName());
        openDrawer();
        final CornerEntry entry = currentEntry();
        entry.setSelection(valueHolder.filter);
        entry.setCallback(new FilterKeyViewController.Callback() {
            @Override
            public void onClose() {
                closeDrawer();
            }

            @Override
            public void onFilterSelected(FilterOption filterOption) {
                entry.onFilterKeyChanged(filterOption);
            }

            @Override
            public void onFilterChanged(ArrayList<Filter> filters) {
                entry.onFilterValuesChanged(filters);
            }

            @Override
            public void onClearFilter() {
                entry.onHidden();
            }
        });
        entry.showKeysOnly();
    }


    /**
     * Opens the right drawer without animation despite the lock set in lockDrawer.
     */
    public void openDrawer() {
        drawer.openDrawer(Gravity.RIGHT, false);
    }

    /**
     * 코너 화면을 재설정하기 위한 처리
     */
    private void reloadStack() {
        // Marks every stacked entry stale and rebuilds only the top one; lower entries are rebuilt
        // when popCorner reaches them. Clearing the login flag first stops onResume from
        // rebuilding again. On an empty stack pop throws, and any exception here finishes the
        // activity.
        setLoginChanged(false);

        // 캐시 만료 처리
        for (CornerEntry entry : cornerStack) {
            entry.setNeedsReload(true);
        }
        // 최상단 화면부터 다시 연다
        try {
            CornerEntry entry = cornerStack.pop();
            if (entry != null) {
                reopenEntry(entry);
            }
        } catch (Exception exception) {
            finishActivity();
        }
    }

    /**
     * Rebuilds a corner for the same path. Every caller pops the old entry first, and the new
     * entry is pushed directly rather than through createEntry. The old entry is paused now, but
     * its fragment is removed only when the new data arrives, in showRestoredEntry.
     */
    private void reopenEntry(final CornerEntry entry) {
        final String pathName = entry.path;
        final CornerEntry newEntry = new CornerEntry(pathName, createFragment(pathName));
        cornerStack.push(newEntry);
        entry.pause();
        entry.onVisible();
        newEntry.resume();
        newEntry.bindFilterViews(this, filterKeyView, filterValueView);
        CornerLoadCallback loadCallback = new CornerLoadCallback() {
            @Override
            public void onSuccess(HomeInfo data) {
                showRestoredEntry(entry, newEntry, data);
            }

            @Override
            public void onError(String code, Response<?> response, Throwable throwable) {

            }
        };
        DataFetcher<?> loadTask = createLoader(newEntry.path, loadCallback);
        addRequest(loadTask);
        loadTask.execute();

    }

    /**
     * Swaps the old fragment for the new one in a single transaction and resets the GNB; the data
     * reaches the new fragment when its view is created.
     */
    private void showRestoredEntry(CornerEntry prev, CornerEntry newEntry, final HomeInfo info) {
        final androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        resetGnbPosition();

        ft.remove(prev.fragment);
        ft.add(R.id.fragment_container, newEntry.fragment, newEntry.path);
        ft.commit();

        // 교체 후 복구를 위해 로딩완료 리스너
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            // Handles the first fragment view created in this manager after registration, which is
            // expected to be the corner fragment just added, then unregisters itself so later
            // views are left alone.
            @Override
            public void onFragmentViewCreated(@NonNull androidx.fragment.app.FragmentManager f, @NonNull Fragment fragment, @NonNull View v, @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(f, fragment, v, savedInstanceState);
                CornerFragment cornerFragment = (CornerFragment) fragment;
                cornerFragment.setHomeInfo(info);
                cornerFragment.setRecyclerListeners(scrollListener.getScrollDelegator(), scrollListener.getFlingDelegator());
                getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);

            }
        }, false);

    }

    /**
     * Hides the previous fragment instead of removing it, so that switchBack can show it again
     * after a pop. The GNB Y at this moment is saved on prev before the bar is reset to the header
     * height.
     */
    private void showEntry(CornerEntry prev, CornerEntry entry, final HomeInfo info) {
        final androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (prev != null) {
            prev.setScrollY(gnbView.getY());
            ft.hide(prev.fragment);
            prev.fragment.onFragmentVisible();
        }
        resetGnbPosition();

        ft.add(R.id.fragment_container, entry.fragment, entry.path);
        ft.commit();


        // 교체 후 복구를 위해 로딩완료 리스너
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            // One-shot listener, as in showRestoredEntry: it passes the loaded data and the shared
            // scroll and fling delegators to the newly added fragment.
            @Override
            public void onFragmentViewCreated(@NonNull androidx.fragment.app.FragmentManager f, @NonNull Fragment fragment, @NonNull View v, @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(f, fragment, v, savedInstanceState);
                CornerFragment cornerFragment = (CornerFragment) fragment;
                if (cornerFragment != null) {
                    cornerFragment.setHomeInfo(info);
                    cornerFragment.setRecyclerListeners(scrollListener.getScrollDelegator(), scrollListener.getFlingDelegator());
                }
                getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);

            }
        }, false);
    }

    /**
     * GNB 위치를 헤더 높이로 애니메이션 복귀
     */
    public void resetGnbPosition() {
        // 현재 위치에서 부드럽게 애니메이션
        animateGnbTo(headerHeight);

    }

    /**
     * GNB를 지정 위치로 애니메이션 이동
     */
    public void animateGnbTo(float offset) {
        // Duration scales with distance at 300 ms per header height: with headerHeight at 165 px,
        // moving from Y 0 to 165 takes 300 ms and from 82.5 to 165 takes 150 ms; with no movement
        // the duration is 0.
        long duration = Math.round(300 * Math.abs(offset - gnbView.getY()) / headerHeight);
        gnbView.animate().y(offset).setDuration(duration).start();
    }

    @Override
    protected void initViews() {
        // Binding fills the @BindView fields that the rest of onCreate and the corner methods use.
        ButterKnife.bind(this);
        setupGnb(true);
        loadSearchAdv();
        gnbView.setGnbData(HomeInfoManager.getInstance().getHomeInfo());
        gnbPopupView.setGnbData(HomeInfoManager.getInstance().getHomeInfo());
        // The menu is selected from the cornerName extra, which is absent when a link matched no
        // corner; getCornerName then opens the best corner regardless.
        gnbView.selectMenuByName(getIntent().getStringExtra("cornerName"));
        gnbView.scrollToSelected();
    }
}

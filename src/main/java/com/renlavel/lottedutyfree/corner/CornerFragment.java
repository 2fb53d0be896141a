/*
 * The fragment creates its network services, image request managers and inflater in onAttach,
 * inflates fragment_corner, and binds recyclerView with ButterKnife in onViewCreated. Content
 * arrives through setHomeInfo, which stores it as T and goes through bindData to onContentReady.
 * In onDestroy the view bindings, pending handler work and all tracked fetches are released
 * together. EventBus registration follows onResumeCorner and onPauseCorner rather than the
 * fragment lifecycle. The remaining public hooks are empty defaults for subclasses.
 */
package com.renlavel.lottedutyfree.corner;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.corner.filter.FilterKeyViewController;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.ImageLoader;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.FetcherRegistry;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.web.ServerUrls;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base class for a corner page. Subclasses render their own HomeInfo subtype in onContentReady, and
 * every fetch registered through addRequest is cancelled in onDestroy.
 */
public abstract class CornerFragment<T extends HomeInfo> extends Fragment {
    /**
     * Created in onAttach, so it and ldfService are null until the fragment attaches.
     */
    protected MainApi dataProvider;
    /** The display API of the corner pages (best, before-shop, hot-sale lists and their filters). */
    protected LDFService ldfService;
    /** Glide requests bound to this fragment's lifecycle, handed to the list adapters. */
    protected GlideRequests glideRequestManager;
    /**
     * One registry lives for the fragment's whole life; cancelRequests cancels everything
     * registered through addRequest.
     */
    protected final FetcherRegistry requestTracker = new FetcherRegistry();
    @BindView(R.id.corner_recycler_view)
    protected BetterRecyclerView recyclerView;
    /**
     * All its pending callbacks are removed in onDestroy.
     */
    protected Handler handler = new Handler();
    protected ImageRequestManager requestManager;
    protected Unbinder unbinder;
    protected LayoutInflater layoutInflater;
    /**
     * Refreshed from the application-wide session in onResume and on every isLoggedIn call.
     */
    protected LoginSession loginSession;
    /**
     * The cast in setHomeInfo is unchecked under erasure, so a wrong subtype surfaces only where a
     * subclass uses the value as its concrete type.
     */
    protected T homeInfo;
    protected FilterKeyViewController filterKeyViewController;

    protected void cancelRequests() {
        requestTracker.cancel();
    }

    protected void addRequest(DataFetcher<?> request) {
        requestTracker.register(request);
    }

    protected String getCountryCode() {
        // Reads the country cookie for the current domain suffix; a missing cookie gives "kr".
        String countryCode = CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "cntry_mc");
        if (countryCode == null) {
            countryCode = "kr";
        }
        return countryCode;
    }

    protected String getLanguageCode() {
        // A missing language cookie gives "en".
        String languageCode = CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "lang_mc");
        if (languageCode == null) {
            languageCode = "en";
        }
        return languageCode;
    }

    public boolean isLoggedIn() {
        // Re-reads the session on each call so the field tracks login changes; a null session
        // counts as logged out.
        loginSession = LotteApplication.getInstance().getLoginSession();
        if (loginSession == null) {
            return false;
        }
        return loginSession.isLogin();
    }

    public void onPauseCorner() {
        FileLogger.logDebug("CornerFragment", getClass().getSimpleName() + ":onPauseCorner:" + hashCode());
        // Both methods check registration first, so repeated pause or resume calls neither
        // unregister twice nor hit EventBus's error for registering an object twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onResumeCorner() {
        FileLogger.logDebug("CornerFragment", getClass().getSimpleName() + ":onResumeCorner:" + hashCode());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setHomeInfo(HomeInfo homeInfo) {
        // A null homeInfo throws at the dispShopInfo check below, before bindData runs.
        this.homeInfo = (T) homeInfo;

        String dispShopNo;
        if (homeInfo.dispShopInfo != null) {
            dispShopNo = homeInfo.dispShopInfo.dispShopNo;
        }
        bindData(this.homeInfo);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FileLogger.logDebug("CornerFragment", "onActivityCreated");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FileLogger.logDebug("CornerFragment", "onAttach");
        // Both services come from the same cached Retrofit client. The Glide requests are tied to
        // this fragment, so their loads follow its lifecycle.
        dataProvider = ApiClientFactory.getCachedRetrofit().create(MainApi.class);
        ldfService = ApiClientFactory.getCachedRetrofit().create(LDFService.class);
        requestManager = ImageLoader.with(this);
        glideRequestManager = GlideApp.with(this);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileLogger.logDebug("CornerFragment", "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FileLogger.logDebug("CornerFragment", "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_corner, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileLogger.logDebug("CornerFragment", "onDestroy");

        // Unbinding happens in onDestroy rather than onDestroyView, so the bound views stay
        // referenced until the fragment itself is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Drops queued handler work so none of it runs after destruction, then cancels the fetches
        // registered through addRequest.
        handler.removeCallbacksAndMessages(null);

        cancelRequests();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FileLogger.logDebug("CornerFragment", "onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        FileLogger.logDebug("CornerFragment", getClass().getSimpleName() + ":onPause:" + hashCode());

    }

    @Override
    public void onResume() {
        super.onResume();
        FileLogger.logDebug("CornerFragment", getClass().getSimpleName() + ":onResume:" + hashCode());
        // When a web view is active, the application refreshes it each time a corner fragment
        // resumes.
        if(LotteApplication.getInstance().isWebViewActive()){
            LotteApplication.getInstance().refreshWebView();
        }
        loginSession = LotteApplication.getInstance().getLoginSession();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FileLogger.logDebug("CornerFragment", "onViewCreated");
        // Binds recyclerView and any subclass @BindView fields to the inflated layout; the
        // Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
    }

    public void setRecyclerListeners(RecyclerView.OnScrollListener onScrollListener, RecyclerView.OnFlingListener onFlingListener) {
        // Before onViewCreated the listeners are silently dropped. Scroll listeners accumulate on
        // each call, while setOnFlingListener replaces the previous fling listener.
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(onScrollListener);
            recyclerView.setOnFlingListener(onFlingListener);
        }
    }

    public void showMessage(String message) {
        showAlertDialog(message, null);
    }

    public void showAlertDialog(String message, DialogInterface.OnClickListener listener) {
        // Needs getContext(), so it must be called while attached. The single confirm button runs
        // listener, and a null listener just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.alert_confirm, listener);
        builder.create()
                .show();
    }

    /**
     * Called from setHomeInfo with the already cast value; the corner pages render it in
     * onContentReady.
     */
    protected void bindData(T homeInfo) {
        onContentReady(homeInfo);
    }

    /** Renders the corner's content. */
    abstract protected void onContentReady(@NonNull T content);

    /** Hooks the corner pages override: the fake GNB, login changes and the filter panel. */
    public void prepareFakeGnb() {
    }

    public void clearFakeGnb() {
    }

    public void onLoginStateChanged(LoginSession session) {
    }

    public void clearFilter() {
    }

    public void reloadFilter(Filter filter) {
    }

    public void onFilterValuesChanged(ArrayList<Filter> filterArrayList) {
    }

    public void onFragmentVisible() {
    }

    public void onFragmentHidden() {
    }

    public void onRefresh() {

    }

    public void onFilterKeyChanged(FilterOption selectedKeyOption) {

    }

    /**
     * Runs on the main thread and only while registered through onResumeCorner; subclasses
     * override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CornerEvent event) {
    }

    public void smoothScrollBy(float distance) {
        if (recyclerView != null) {
            // The distance is rounded to whole pixels, e.g. 12.5 becomes 13 and -12.5 becomes -12.
            recyclerView.smoothScrollBy(0, Math.round(distance));
        }
    }

    public void scrollToPosition(int value) {
        if (this.recyclerView != null) {
            // Jumps without animation; it does nothing before the view is bound.
            this.recyclerView.scrollToPosition(value);
        }
    }
}

/*
 * Builds the white header bar for a product detail screen and turns taps on its back, home, search
 * and cart areas into numbered events for one listener. Most taps are also reported through the
 * application's trackEvent, under a fixed category and an action name chosen by setEventListrener.
 * A cart tap by a user who is not logged in either goes to the listener (online product) or posts
 * a login URL event on the EventBus. The bar also keeps two flags other code reads: whether a
 * transition attached through getTransitionListenerDelegator is running, and an open or closed
 * state set through setToolbarState. Inflation must come before initialize, which wires the click
 * targets.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import app.link.UrlEvent;
import app.bundle.ViewExtensionsKt;
import res.R;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.CartUtils;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import org.greenrobot.eventbus.EventBus;

public class ProductHeaderToolBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Codes passed to OnProductHeaderEvent.onHomeHeaderEvent, one per header area; the listener
     * decides what each one does.
     */
    public static final int PRDDTL_HEADER_EVENT_BACK = 1;
    public static final int PRDDTL_HEADER_EVENT_HOME = 2;
    public static final int PRDDTL_HEADER_EVENT_SEARCH = 3;
    public static final int PRDDTL_HEADER_EVENT_CART = 4;

    /**
     * Header names compared in setEventListrener; only an exact match with PRD_ONLINE selects the
     * online action name.
     */
    public static final String PRD_ONLINE = "온라인 상품상세";
    public static final String PRD_OFFLINE = "오프라인 상품상세";

    private static final String TAG = "ProductHeaderToolBar";
    private static final String EVENT_CATEGORY = "MO_상품상세";
    private static final String ACTION_NAME_ONLINE = "상품상세 전용 헤더";
    private static final String ACTION_NAME_OFFLINE = "옴니상품_상품상세 전용 헤더";
    private static final String BACK_EVENT_LABEL = "뒤로가기";
    private static final String HOME_EVENT_LABEL = "홈";
    private static final String SEARCH_EVENT_LABEL = "검색";
    private static final String CART_EVENT_LABEL = "장바구니";
    /**
     * Read only for a cart tap by a user who is not logged in; it is public and never set here, so
     * the owning screen must assign it before taps arrive.
     */
    public boolean isOnlineProduct;
    /**
     * Starts with the same text as ACTION_NAME_ONLINE, so tracking uses the online action name
     * until setEventListrener picks one.
     */
    private String actionName = "상품상세 전용 헤더";
    public TextView mProductDetailTitleTextView;
    private RelativeLayout mBackLayout;
    private RelativeLayout mSearchLayout;
    private RelativeLayout mHomeLayout;
    private RelativeLayout mCartLayout;
    private RelativeLayout mCartCountLayout;
    private TextView mCartCountTextView;
    private ProductHeaderToolBar.OnProductHeaderEvent eventListener;

    /**
     * Stores the single listener, so a second call replaces the first, and fixes the tracking
     * action name: any headerName other than PRD_ONLINE, null included, selects the offline name.
     */
    public void setEventListrener(String headerName, ProductHeaderToolBar.OnProductHeaderEvent listener) {
        eventListener = listener;
        if (PRD_ONLINE.equals(headerName)) {
            actionName = ACTION_NAME_ONLINE;
        } else {
            actionName = ACTION_NAME_OFFLINE;
        }
    }

    public ProductHeaderToolBar(Context context) {
        super(context);
        inflateLayout(context, null);
    }

    public ProductHeaderToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    public ProductHeaderToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context, attrs);
    }

    /**
     * Attaches the inflated layout to this view so the findViewById calls in initialize can find
     * the children; calling initialize before inflation would leave the fields null and the
     * setOnClickListener calls would throw.
     */
    protected void inflateLayout(Context context, AttributeSet attr) {
        LayoutInflater.from(context).inflate(R.layout.home_header_toolbar, this, true);
        setBackgroundColor(Color.WHITE);
        initialize();
    }

    public void initialize() {
        mBackLayout = findViewById(R.id.header_back_layout);
        mHomeLayout = findViewById(R.id.header_home_layout);
        mProductDetailTitleTextView = findViewById(R.id.header_productdetail_title);
        mSearchLayout = findViewById(R.id.header_search_layout);
        mCartLayout = findViewById(R.id.header_cart_layout);
        mCartCountLayout = findViewById(R.id.header_cart_count_layout);
        mCartCountTextView = findViewById(R.id.header_cart_count);

        // All four areas share this view as their click handler, and onClick tells them apart by
        // reference.
        mBackLayout.setOnClickListener(this);
        mHomeLayout.setOnClickListener(this);
        mSearchLayout.setOnClickListener(this);
        mCartLayout.setOnClickListener(this);

        ViewExtensionsKt.applyHoverEffect(mBackLayout, null, null);
        ViewExtensionsKt.applyHoverEffect(mHomeLayout, null, null);
        ViewExtensionsKt.applyHoverEffect(mSearchLayout, null, null);
        ViewExtensionsKt.applyHoverEffect(mCartLayout, null, null);
    }

    @Override
    public void onClick(View view) {
        // When the helper returns true for the tapped view (the cart layout is the one view passed
        // to it), the tap stops here with no event and no tracking.
        if (StringUtils.showNoNetworkDialogFor(view, new View[]{mCartLayout})) return;
        // Without a listener every tap is ignored, including the login redirect below.
        if(eventListener != null) {
            if(view == mBackLayout) {
                eventListener.onHomeHeaderEvent(PRDDTL_HEADER_EVENT_BACK);
                LotteApplication.getInstance().trackEvent(EVENT_CATEGORY, actionName, BACK_EVENT_LABEL);
            } else if (view == mHomeLayout) {
                eventListener.onHomeHeaderEvent(PRDDTL_HEADER_EVENT_HOME);
                LotteApplication.getInstance().trackEvent(EVENT_CATEGORY, actionName, HOME_EVENT_LABEL);
            } else if (view == mSearchLayout) {
                eventListener.onHomeHeaderEvent(PRDDTL_HEADER_EVENT_SEARCH);
                LotteApplication.getInstance().trackEvent(EVENT_CATEGORY, actionName, SEARCH_EVENT_LABEL);
            } else if (view == mCartLayout) {
                // Only a logged-in cart tap is tracked; cart taps by users who are not logged in
                // send no tracking event.
                if(LotteApplication.getInstance().isLoggedInFlag()) {
                    eventListener.onHomeHeaderEvent(PRDDTL_HEADER_EVENT_CART);
                    LotteApplication.getInstance().trackEvent(EVENT_CATEGORY, actionName, CART_EVENT_LABEL);
                } else {
                    // For a user who is not logged in, an online product still lets the listener
                    // handle the cart.
                    if (isOnlineProduct) {
                        eventListener.onHomeHeaderEvent(PRDDTL_HEADER_EVENT_CART);
                    } else {
                        // Offline product: go to login first, then return to the cart page
                        String mUrlCartWebPage = DefineUrl.getLoginUrl(view.getContext());
                        String mUrlWebPage = DefineUrl.getCartPageUrl(view.getContext());
                        // The cart page URL is added to the login URL as the returnurl query
                        // parameter, and the event goes out on the default EventBus rather than to
                        // the listener, with request code 1003 set on it.
                        final UrlEvent urlEvent = new UrlEvent(UrlUtils.withQueryParam(mUrlCartWebPage, "returnurl", mUrlWebPage));
                        urlEvent.setRequestCode(1003);
                        EventBus.getDefault().post(urlEvent);
                    }
                }
            }
        }
    }

    public void setCartCount(int cartCount){
        // Badge drawing is left to CartUtils with the count layout and its text view; how zero or
        // large counts look is decided there.
        CartUtils.updateCartCountBadge(cartCount, mCartCountLayout, mCartCountTextView);
    }

    public interface OnProductHeaderEvent {
        void onHomeHeaderEvent(int result);
    }

    /**
     * Changes the flags here only once a caller adds it to a Transition through
     * getTransitionListenerDelegator.
     */
    private TransitionListenerAdapter transitionListenerAdapter = new TransitionListenerAdapter() {
        @Override
        public void onTransitionEnd(@NonNull Transition transition) {
            isAnimate = false;
            // The stored runnable is not cleared, so it is posted again after every later
            // transition end until postOnAnimationEnd replaces it or is given null.
            if (null != endRunnable) {
                post(endRunnable);
            }
        }

        @Override
        public void onTransitionStart(@NonNull Transition transition) {
            isAnimate = true;
        }
    };

    public TransitionListenerAdapter getTransitionListenerDelegator() {
        return transitionListenerAdapter;
    }

    private Runnable endRunnable;

    /**
     * Only stores the runnable; it does not run now even if no transition is active, and a later
     * call replaces an earlier one.
     */
    public void postOnAnimationEnd(Runnable runnable) {
        this.endRunnable = runnable;
    }

    public static final int HEADER_EXPAND = 100;
    public static final int HEADER_CLOSED = 200;

    /**
     * Starts closed; setToolbarState accepts any int, and a value other than HEADER_EXPAND or
     * HEADER_CLOSED makes both isClosed and isOpened return false.
     */
    private int headerState = HEADER_CLOSED;

    public void setToolbarState(int state) {
        headerState = state;
    }


    public boolean isClosed() {
        return headerState == HEADER_CLOSED;
    }

    public boolean isOpened() {
        return headerState == HEADER_EXPAND;
    }

    /**
     * True between onTransitionStart and onTransitionEnd of the attached listener.
     */
    private boolean isAnimate = false;

    public boolean isAnimate() {
        return isAnimate;
    }
}

/*
 * The product detail header. It inflates its layout into itself and sends clicks on five buttons
 * through one handler. Each click becomes a HeaderEventListener code, and most also log an
 * analytics event labelled with the current page title. A cart click while logged out instead
 * opens the login page with the cart as return URL, unless pendingCartAdd is set. setPageTitle
 * both picks the label and installs the listener, so clicks do nothing until it is called. The
 * class also shows a basket count badge and tracks transition state through a listener it hands
 * out.
 */
package com.renlavel.lottedutyfree.productdetail.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.ViewIds;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import kf.ViewExtensionsKt;

import app.link.UrlEvent;

import org.greenrobot.eventbus.EventBus;

public class ProductHeaderToolBar extends ConstraintLayout implements View.OnClickListener {

    private RelativeLayout backButton;
    private RelativeLayout homeButton;
    private RelativeLayout searchButton;
    private RelativeLayout cartButton;
    /**
     * Badge over the cart button, driven only by setBasketNumber.
     */
    private TextView basketCountView;
    private RelativeLayout closeButton;
    public TextView titleView;

    /**
     * Set only through setPageTitle; while it is null, onClick ignores every button.
     */
    private HeaderEventListener headerListener;

    /**
     * Analytics label sent with each logged click. The default equals the label setPageTitle picks
     * for the online title.
     */
    private String pageTitle = "상품상세 전용 헤더";

    /**
     * Read only when a logged-out user taps the cart; it then skips the login redirect.
     */
    public boolean pendingCartAdd;
    /**
     * When set, it is posted to this view's message queue after each transition ends, so it runs
     * later on the UI thread rather than inside the transition callback.
     */
    private Runnable endRunnable;
    /**
     * Keeps the transitioning flag true from a transition's start to its end.
     */
    private TransitionListenerAdapter transitionListener = new TransitionListenerAdapter() {
        @Override
        public void onTransitionEnd(Transition transition) {
            transitioning = false;

            if (endRunnable != null) {
                post(endRunnable);
            }
        }

        @Override
        public void onTransitionStart(Transition transition) {
            transitioning = true;
        }
    };

    private int toolbarState = 200;

    public ProductHeaderToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context,attrs);
    }

    private boolean transitioning = false;

    protected void inflateLayout(Context context, AttributeSet attrs) {
        // Attaching to this view puts the inflated children directly under it, so the findViewById
        // calls in initialize can find them.
        LayoutInflater.from(context).inflate(LayoutIds.productHeaderToolBar, this, true);
        setBackgroundColor(Color.WHITE);
        // This must follow the inflate; before it, the lookups return null and setting the click
        // listeners would throw.
        initialize();
    }

    public void setPageTitle(String title, HeaderEventListener listener){
        this.headerListener = listener;
        // Only an exact match selects the online label. Any other title, including null, selects
        // the omni label.
        if ("온라인 상품상세".equals(title)) {
            pageTitle = "상품상세 전용 헤더";
        } else {
            pageTitle = "옴니상품_상품상세 전용 헤더";
        }
    }

    public void setCloseButtonVisible(boolean visible) {
        // The null check lets this run even if initialize did not find a close button.
        if(closeButton != null) {
            closeButton.setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }

    public void initialize() {
        backButton = findViewById(ViewIds.backButton);
        homeButton = findViewById(ViewIds.homeButton);
        searchButton = findViewById(ViewIds.searchButton);
        cartButton = findViewById(ViewIds.cartButton);
        basketCountView = findViewById(ViewIds.basketCount);
        closeButton = findViewById(ViewIds.closeButton);
        titleView = findViewById(ViewIds.titleText);

        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        cartButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        ViewExtensionsKt.applyClickEffect(backButton,null, null);
        ViewExtensionsKt.applyClickEffect(homeButton,null, null);
        ViewExtensionsKt.applyClickEffect(searchButton,null, null);
        ViewExtensionsKt.applyClickEffect(cartButton,null, null);
        ViewExtensionsKt.applyClickEffect(closeButton,null, null);

    }

    @Override
    public void onClick(View v) {
        // The cart button is passed to StringUtils.isDuplicateClick along with the clicked view;
        // when the check reports a duplicate, the click is dropped.
        if (StringUtils.isDuplicateClick(v, new View[]{cartButton}))
            return;

        // The whole dispatch, including the login redirect, needs a listener to be set.
        if (headerListener != null) {
            if (v == backButton){
                headerListener.onHomeHeaderEvent(HeaderEventListener.BACK_BUTTON_CLICK_EVENT);
                LotteApplication.getInstance().sendLoginEvent("MO_상품상세",pageTitle,"뒤로가기");
            } else if (v == homeButton){
                headerListener.onHomeHeaderEvent(HeaderEventListener.HOME_BUTTON_CLICK_EVENT);
                LotteApplication.getInstance().sendLoginEvent("MO_상품상세",pageTitle,"홈");
            } else if (v == searchButton) {
                headerListener.onHomeHeaderEvent(HeaderEventListener.SEARCH_BUTTON_CLICK_EVENT);
                LotteApplication.getInstance().sendLoginEvent("MO_상품상세",pageTitle,"검색");
            } else if (v == cartButton) {
                if (LotteApplication.getInstance().isLoggedIn()){
                    headerListener.onHomeHeaderEvent(HeaderEventListener.CART_BUTTON_CLICK_EVENT);
                    LotteApplication.getInstance().sendLoginEvent("MO_상품상세",pageTitle,"장바구니");
                } else {
                    // With a cart add pending, the cart event goes to the listener without an
                    // analytics event and without a login redirect.
                    if (pendingCartAdd) {
                        headerListener.onHomeHeaderEvent(HeaderEventListener.CART_BUTTON_CLICK_EVENT);
                        return;
                    }
                    // Not logged in: open the login page with the cart page as return URL.
                    String storeCode = AppContextHolder.getLoginUrl(v.getContext());
                    String returnurl = AppContextHolder.getCartUrl(v.getContext());
                    // The cart URL is added to the login URL as the returnurl query parameter.
                    UrlEvent categoryLink = new UrlEvent(UrlUtils.withQueryParam(storeCode, "returnurl",returnurl));
                    // Request code 1003 is set on the event before it is posted to the default
                    // EventBus.
                    categoryLink.setRequestCode(1003);
                    EventBus.getDefault().post(categoryLink);
                }
            } else if(v == closeButton) {
                // The close button is the only button that logs no analytics event.
                headerListener.onHomeHeaderEvent(HeaderEventListener.CLOSE_BUTTON_CLICK_EVENT);
            }
        }
    }

    /**
     * For example, 7 shows "7" and 99 shows "99", while 100 or 250 shows "99+". Zero or a negative
     * number hides the badge and clears its text.
     */
    public void setBasketNumber(int number) {

        if (number > 0) {
            basketCountView.setVisibility(View.VISIBLE);
            if (number >=100) {
                basketCountView.setText("99+");
            } else {
                basketCountView.setText("" + number);
            }
        } else {
            basketCountView.setVisibility(View.GONE);
            basketCountView.setText("");
        }
    }
    /**
     * Returns the same instance on every call; attaching it to a Transition keeps the
     * transitioning flag and the end action in step with that transition.
     */
    public TransitionListenerAdapter getTransitionListenerDelegator() {
        return transitionListener;
    }

    public void setToolbarState(int state) {
        this.toolbarState = state;
    }

    /**
     * Event codes 1 to 5 identify which button was clicked; close has no analytics event.
     */
    public interface HeaderEventListener{
        int BACK_BUTTON_CLICK_EVENT = 1;
        int HOME_BUTTON_CLICK_EVENT = 2;
        int SEARCH_BUTTON_CLICK_EVENT = 3;
        int CART_BUTTON_CLICK_EVENT = 4;
        int CLOSE_BUTTON_CLICK_EVENT = 5;
        void onHomeHeaderEvent(int event);
    }
}

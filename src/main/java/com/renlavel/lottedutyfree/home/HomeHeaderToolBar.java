/*
 * Builds the home screen's top toolbar, swaps its button set as the app bar scrolls, and turns
 * taps into numeric actions for a listener. onOffsetChanged turns the AppBarLayout offset into a
 * scroll ratio and calls animateToCollapsed or animateToExpanded. Those set headerState, tell the
 * collapse listener, then play collapseAnimator forward or in reverse. Each frame of that animator
 * goes through applyAnimationProgress, which seeks three colour animators and cross-fades the
 * expanded-only buttons against the collapsed-only ones. Meanwhile animatorListener shows the
 * incoming group at the start and removes the outgoing one at the end. Cart, join and locale
 * buttons depend on login state, and a logged-out cart tap posts a login URL on EventBus instead
 * of calling the listener.
 */
package com.renlavel.lottedutyfree.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

public class HomeHeaderToolBar extends Toolbar implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    private ImageView drawerButton;
    private ImageView logoButton;

    /**
     * suggestionContainer appears only in the collapsed state, fading in as the header collapses.
     */
    private FrameLayout suggestionContainer;
    private ImageView searchLeftButton;
    private TextView advTextView;

    private ImageView barcodeButton;

    /**
     * searchButton, cartButton, joinButton and localeButton belong to the expanded state and fade
     * out on collapse; secondCartButton is the collapsed-state cart that fades in.
     */
    private ImageView searchButton;
    private ImageView cartButton;
    private ImageView joinButton;
    private ImageView localeButton;
    private ImageView secondCartButton;

    /**
     * Basket count badges; empty text means "no badge", and the fade and show code checks it
     * before touching them.
     */
    private TextView cartNumView;
    private TextView secondCartNumView;

    /**
     * The three colour animators are not started here; applyAnimationProgress seeks them to the
     * play time matching collapseAnimator's fraction, so they act as colour interpolators and
     * collapseAnimator alone drives the transition.
     */
    private ValueAnimator colorFadeAnimator;
    private ValueAnimator logoTintAnimator;
    private ValueAnimator iconTintAnimator;
    private ValueAnimator collapseAnimator;

    // 100: expanded, 200: collapsed
    private int headerState = 100;
    private HeaderEventListener eventListener;
    private CollapseChangeListener collapseListener;
    private AnimatorListenerAdapter animatorListener;

    /**
     * Optional view whose alpha follows collapse progress, 0 when expanded and 1 when collapsed.
     */
    private View contentCoverView;
    /**
     * Base height in pixels read from R.dimen.home_header_height; applyStatusBarOffset adds the
     * status bar offset to it.
     */
    private int headerHeight = 0;

    public HomeHeaderToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation, view lookup and animator setup all happen here, so every view field and
        // animator is set once the constructor returns.
        inflateHeader(context, attrs);
    }

    private void initAnimators() {
        colorFadeAnimator = new ValueAnimator();
        colorFadeAnimator.setDuration(300);
        // Background goes from fully transparent white to partly opaque white.
        colorFadeAnimator.setIntValues(Color.parseColor("#00ffffff"), Color.parseColor("#88ffffff"));
        colorFadeAnimator.setEvaluator(new ArgbEvaluator());
        colorFadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int color = (Integer) animator.getAnimatedValue();
                setBackgroundColor(color);
            }
        });

        logoTintAnimator = new ValueAnimator();
        logoTintAnimator.setDuration(300);
        logoTintAnimator.setIntValues(Color.parseColor("#ffffffff"), Color.parseColor("#FFEE2E24"));
        logoTintAnimator.setEvaluator(new ArgbEvaluator());
        logoTintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int color = (Integer) animator.getAnimatedValue();
                ImageViewCompat.setImageTintList(logoButton, ColorStateList.valueOf(color));
            }
        });

        iconTintAnimator = new ValueAnimator();
        iconTintAnimator.setDuration(300);
        // Only the drawer button receives this tint.
        iconTintAnimator.setIntValues(Color.parseColor("#ffffffff"), Color.parseColor("#ff333333"));
        iconTintAnimator.setEvaluator(new ArgbEvaluator());
        iconTintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int color = (Integer) animator.getAnimatedValue();
                ImageViewCompat.setImageTintList(drawerButton, ColorStateList.valueOf(color));
            }
        });

        // Its fraction, not its value, is read on each frame, so reverse() plays the same 0 to 1
        // range backwards.
        collapseAnimator = ValueAnimator.ofFloat(0f, 1f);
        collapseAnimator.setDuration(300);
        collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float progress = animator.getAnimatedFraction();
                applyAnimationProgress(progress);
            }
        });

        animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // headerState was changed before the animator started, so here it names the state
                // just reached; the group that has faded to zero alpha is taken out of layout.
                if (headerState == 200) {
                    cartButton.setVisibility(GONE);
                    cartNumView.setVisibility(GONE);
                    joinButton.setVisibility(GONE);
                    localeButton.setVisibility(GONE);
                    searchButton.setVisibility(GONE);
                } else {
                    suggestionContainer.setVisibility(GONE);
                    secondCartButton.setVisibility(GONE);
                    secondCartNumView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // Before O the two-argument callback is never invoked, so forward to it here
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // animateToExpanded sets headerState to 100 before calling reverse(), so state
                    // 100 here means a reverse run.
                    if (headerState == 100) {
                        onAnimationStart(animation, true);
                    } else {
                        onAnimationStart(animation, false);
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                super.onAnimationStart(animation);
                // isReverse true means expanding: the expanded buttons become visible before they
                // fade in, the badge only if it has text, and join or locale by login state.
                // Otherwise the collapsed group is shown before fading in.
                if (isReverse) {
                    cartButton.setVisibility(View.VISIBLE);
                    if (!cartNumView.getText().toString().isEmpty()) {
                        cartNumView.setVisibility(View.VISIBLE);
                    }
                    joinButton.setVisibility(isLoggedIn() ? GONE : View.VISIBLE);
                    localeButton.setVisibility(isLoggedIn() ? View.VISIBLE : GONE);
                    searchButton.setVisibility(View.VISIBLE);
                } else {
                    suggestionContainer.setVisibility(View.VISIBLE);
                    secondCartButton.setVisibility(View.VISIBLE);
                    if (!secondCartNumView.getText().toString().isEmpty()) {
                        secondCartNumView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        collapseAnimator.addListener(animatorListener);
    }

    private void animateToCollapsed() {
        // Returns early when already collapsed, so repeated scroll callbacks past the threshold do
        // not restart the animation.
        if (headerState == 200)
            return;

        // If collapseAnimator is null, the state is left unchanged and nothing is notified.
        if (collapseAnimator != null) {
            // headerState must change before start(), because animatorListener reads it in its
            // callbacks.
            headerState = 200;
            notifyCollapseChanged(headerState);
            collapseAnimator.start();
        }
    }

    private void animateToExpanded() {
        if (headerState == 100)
            return;

        if (collapseAnimator != null) {
            headerState = 100;
            notifyCollapseChanged(headerState);
            collapseAnimator.reverse();
        }
    }

    private void applyAnimationProgress(float progress) {
        // Maps the 0..1 fraction onto the 300 ms duration the colour animators share: progress 0.5
        // gives 150 ms, the midpoint colour of each.
        long currentPlayTime = Math.round(300 * progress);
        iconTintAnimator.setCurrentPlayTime(currentPlayTime);
        logoTintAnimator.setCurrentPlayTime(currentPlayTime);
        colorFadeAnimator.setCurrentPlayTime(currentPlayTime);

        // Expanded-only views fade as 1 - progress and collapsed-only views as progress, so at
        // 0.25 the first group sits at 0.75 alpha and the second at 0.25. Badges with empty text
        // keep their current alpha.
        joinButton.setAlpha(1 - progress);
        localeButton.setAlpha(1 - progress);
        cartButton.setAlpha(1 - progress);
        if (!cartNumView.getText().toString().isEmpty()) {
            cartNumView.setAlpha(1 - progress);
        }
        searchButton.setAlpha(1 - progress);

        secondCartButton.setAlpha(progress);
        if (!secondCartNumView.getText().toString().isEmpty()) {
            secondCartNumView.setAlpha(progress);
        }
        suggestionContainer.setAlpha(progress);

        if (contentCoverView != null) {
            contentCoverView.setAlpha(progress);
        }
    }

    public void applyStatusBarOffset(int offset) {
        // Needs layout params, so the toolbar must already be in a parent. With headerHeight 150
        // px and offset 60, it becomes 210 px tall with 60 px top padding, leaving 150 px for the
        // content.
        getLayoutParams().height = headerHeight + offset;
        setPadding(0, offset, 0, 0);
        requestLayout();
    }

    @SuppressLint("NewApi")
    public void snapToCollapsed() {
        headerState = 200;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            animatorListener.onAnimationStart(null);
        } else {
            animatorListener.onAnimationStart(null, false);
        }
        applyAnimationProgress(1f);
        animatorListener.onAnimationEnd(null);
    }

    /**
     * Limits value to the range min..max; for example clamp(1.3, 0, 1) returns 1.
     */
    public float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    protected void inflateHeader(Context context, AttributeSet attrs) {
        final View root = LayoutInflater.from(context)
                .inflate(R.layout.home_header_toolbar, this, false);
        headerHeight = getResources().getDimensionPixelSize(R.dimen.home_header_height);
        addView(root);
        // bindViews searches from this toolbar rather than from root, so addView must come first.
        bindViews(root);
    }

    public void bindViews(View root) {
        drawerButton = findViewById(R.id.btn_drawer);
        drawerButton.setOnClickListener(this);
        logoButton = findViewById(R.id.btn_logo);
        logoButton.setOnClickListener(this);
        suggestionContainer = findViewById(R.id.suggestion_container);
        searchLeftButton = findViewById(R.id.btn_search_left);
        searchLeftButton.setOnClickListener(this);
        advTextView = findViewById(R.id.suggestion);
        advTextView.setOnClickListener(this);
        barcodeButton = findViewById(R.id.btn_barcode);
        barcodeButton.setOnClickListener(this);

        searchButton = findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);
        cartButton = findViewById(R.id.btn_cart);
        cartButton.setOnClickListener(this);
        joinButton = findViewById(R.id.btn_join);
        joinButton.setOnClickListener(this);
        localeButton = findViewById(R.id.btn_locale);
        localeButton.setOnClickListener(this);
        secondCartButton = findViewById(R.id.btn_cart_2);
        secondCartButton.setOnClickListener(this);
        cartNumView = findViewById(R.id.cart_num);
        secondCartNumView = findViewById(R.id.cart_num2);

        // Animators are built only after every view is found, and updateLoginButtons then sets the
        // join and locale pair.
        initAnimators();
        updateLoginButtons();
    }

    public boolean isLoggedIn() {
        // The layout editor has no running application, so the preview shows the logged-in layout.
        if(isInEditMode()) {
            return true;
        }
        return LotteApplication.getInstance().isLoggedIn();
    }

    public String getAdvText() {
        return (!TextUtils.isEmpty(advTextView.getText().toString()) ? advTextView.getText().toString() : "");
    }

    public int getHeaderState() {
        return headerState;
    }

    public void requestLogin(View view) {
        // After login the page goes to the cart URL, which is passed as the returnurl query
        // parameter.
        String returnUrl = ServerUrls.buildCartUrl(view.getContext());
        String loginUrl = com.renlavel.lottedutyfree.common.define.DefineUrl.getLoginUrl(view.getContext());
        QueryParam params = new QueryParam(UrlUtils.withQueryParam(loginUrl, "returnurl", returnUrl));
        EventBus.getDefault().post(params);
    }

    /**
     * Passes 100 or 200 to the collapse listener, if one is set.
     */
    protected void notifyCollapseChanged(int headerState) {
        if (collapseListener != null) {
            collapseListener.onCollapse(headerState);
        }
    }

    public void animateHeaderHeight(int statusBarHeight) {
        // Animates the offset from 0 to statusBarHeight over 250 ms, rounding each frame to whole
        // pixels; each call builds a new animator.
        ValueAnimator headerAnimator = ValueAnimator.ofFloat(0, statusBarHeight);
        headerAnimator.setDuration(250);
        headerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int heightOffset = Math.round((Float) animator.getAnimatedValue());
                applyStatusBarOffset(heightOffset);
            }
        });
        headerAnimator.start();
    }

    public void updateLoginButtons() {
        // Exactly one of join and locale ends up visible: join when logged out, locale when logged
        // in.
        if (isLoggedIn()) {
            joinButton.setVisibility(View.GONE);
            localeButton.setVisibility(View.VISIBLE);
        } else {
            joinButton.setVisibility(View.VISIBLE);
            localeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setEventListrener has been called.
        if (eventListener != null) {
            // If AppUtils.checkNetworkForView returns true for the tapped view, with the cart,
            // join and second cart views passed along, the tap stops here.
            if (AppUtils.checkNetworkForView(v, new View[]{cartButton, joinButton, secondCartButton}))
                return;

            if (v == drawerButton) {
                eventListener.onAction(1);
            } else if (v == searchLeftButton) {
                // The left search button first sends an analytics event through the application,
                // using the current suggestion text as its label, then reports action 4; the
                // search icon and the suggestion text share action 5.
                LotteApplication.getInstance().sendGaEvent("MO_공통_헤더", "검색창광고", advTextView.getText().toString());
                eventListener.onAction(4);
            } else if (v == searchButton || v == advTextView) {
                eventListener.onAction(5);
            } else if (v == localeButton) {
                eventListener.onAction(3);
            } else if (v == cartButton) {
                // A logged-in user gets the cart action; otherwise the login page is requested
                // with the cart as return target, and the listener is not called.
                if (isLoggedIn()) {
                    eventListener.onAction(2);
                } else {
                    requestLogin(v);
                }
            } else if (v == joinButton) {
                eventListener.onAction(6);
            } else if (v == logoButton) {
                eventListener.onAction(7);
            } else if (v == barcodeButton) {
                eventListener.onAction(8);
            } else if (v == secondCartButton) {
                if (isLoggedIn()) {
                    eventListener.onAction(9);
                } else {
                    requestLogin(v);
                }
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and grows negative as the bar scrolls away, so
        // the absolute ratio runs from 0 to 1. With a 200 px range, -195 gives 0.975 and
        // collapses, while -180 gives 0.9 and expands.
        float totalRange = (float) appBarLayout.getTotalScrollRange();
        float offsetPct = (float) verticalOffset;
        float progress = Math.abs(offsetPct / totalRange);
        // the clamped value is not used; the raw scroll ratio drives the switch
        clamp((progress - 0.6f) / 0.4f, 0, 1);

        // Only the last 5 percent of the scroll range counts as collapsed. With a range of 0 and
        // an offset of 0 the ratio is NaN, the comparison is false and the header expands.
        if (progress > 0.95f) {
            animateToCollapsed();
        }else {
            animateToExpanded();
        }
    }

    public void setAdvText(String text) {
        // Null or empty text keeps the current suggestion.
        if (!TextUtils.isEmpty(text)) {
            advTextView.setText(text);
        }
    }

    public void setBasketNumber(int basketNumber) {
        // A badge is made visible only when its cart button is, so the group that is out of view
        // keeps its badge hidden until animatorListener shows it.
        if (basketNumber > 0) {
            if (cartButton.getVisibility() == View.VISIBLE) {
                cartNumView.setVisibility(View.VISIBLE);
            }
            if (secondCartButton.getVisibility() == View.VISIBLE) {
                secondCartNumView.setVisibility(View.VISIBLE);
            }
            // For 3 both badges read "3".
            cartNumView.setText("" + basketNumber);
            secondCartNumView.setText("" + basketNumber);
        } else {
            // Zero or negative clears both texts, which makes the fade and start code skip the
            // badges, and hides them while they keep their space.
            cartNumView.setText("");
            secondCartNumView.setText("");
            cartNumView.setVisibility(View.INVISIBLE);
            secondCartNumView.setVisibility(View.INVISIBLE);
        }
    }

    public void setCollapseChangeListener(CollapseChangeListener listener) {
        collapseListener = listener;
    }

    public void setContentCoverView(View view) {
        contentCoverView = view;
    }

    public void setEventListrener(HeaderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface HeaderEventListener {
        /**
         * Receives the codes 1 to 9 chosen in onClick.
         */
        void onAction(int action);
    }

    public interface CollapseChangeListener {
        /**
         * Receives 100 when expanding and 200 when collapsing, before the animation starts.
         */
        void onCollapse(int headerState);
    }
}

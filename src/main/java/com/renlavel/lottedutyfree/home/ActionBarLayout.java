/*
 * An action bar view with back, search, home, cart and my-menu buttons. getViewBinding inflates
 * the layout into this view and lets ButterKnife fill the fields; initialize then registers this
 * view as each button's click listener. Clicks and long clicks map each button to a code from 101
 * to 105. setBasketNumber shows the cart count.
 */
package com.renlavel.lottedutyfree.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class ActionBarLayout extends ActionBarLayoutBase {

    /**
     * ButterKnife.bind in getViewBinding fills these fields; they are null before that call and
     * again after unbind.
     */
    @BindView(R.id.actionbarBack)
    LinearLayout actionbarBack;
    @BindView(R.id.actionbarSearch)
    LinearLayout actionbarSearch;
    @BindView(R.id.actionbarHome)
    LinearLayout actionbarHome;
    @BindView(R.id.actionbarCart)
    ConstraintLayout actionbarCart;
    @BindView(R.id.actionbarMyMenu)
    LinearLayout actionbarMyMenu;
    @BindView(R.id.actionbarHomeImg)
    ImageView actionbarHomeImg;
    @BindView(R.id.actionbarHomeText)
    TextView actionbarHomeText;

    @BindView(R.id.shopping_Baseket_num)
    TextView shoppingBaseketNum;


    public ActionBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected int getLayoutResId() {
        return R.layout.action_bar;
    }

    /** Inflates the action bar layout into this view and binds the fields above to it. */
    @Override
    protected ViewBinding getViewBinding(Context context) {
        View root = LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        // Binding has to follow the inflate, because the views exist only once the layout is
        // attached. ButterKnife then looks up ActionBarLayout_ViewBinding, which sets these fields
        // and the long-click listeners.
        ButterKnife.bind(this);
        // With attachToRoot set to true, inflate returns the parent, so the binding's root is this
        // ActionBarLayout itself.
        return () -> root;
    }

    public void setDefaultHomeIcon() {
        // Guards against a call made before binding has set the image field.
        if (actionbarHomeImg != null) {
            actionbarHomeImg.setImageResource(R.drawable.actionbar_home);
            actionbarHomeText.setTextColor(Color.parseColor("#FF333333"));
        }
    }

    @Override
    public void initialize() {
        // This dereferences the bound fields, so it must run after getViewBinding. Only short
        // clicks are registered here; the binder installs the long-click listeners.
        actionbarBack.setOnClickListener(this);
        actionbarSearch.setOnClickListener(this);
        actionbarHome.setOnClickListener(this);
        actionbarCart.setOnClickListener(this);
        actionbarMyMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When AppUtils.checkNetworkForView returns true for this view and the cart and my-menu
        // views, the click is dropped before any event is sent.
        if (AppUtils.checkNetworkForView(v, new View[]{actionbarCart, actionbarMyMenu})) return;

        if (v == actionbarBack) {
            // The codes follow the buttons: back 101, search 102, home 103, cart 104, my menu 105.
            // Any other view sends nothing.
            onActionBarEvent(101);
        } else if (v == actionbarSearch) {
            onActionBarEvent(102);
        } else if (v == actionbarHome) {
            onActionBarEvent(103);
        } else if (v == actionbarCart) {
            onActionBarEvent(104);
        } else if (v == actionbarMyMenu) {
            onActionBarEvent(105);
        }
    }

    @OnLongClick({R.id.actionbarBack, R.id.actionbarSearch, R.id.actionbarHome, R.id.actionbarCart, R.id.actionbarMyMenu})
    public boolean onLongClick(View v) {
        // Uses the same codes as onClick but calls callback directly. It returns true even when
        // callback is null, so the long press is always consumed.
        if (callback != null) {
            if (v == actionbarBack) {
                callback.onActionBarLongClick(101);
            } else if (v == actionbarSearch) {
                callback.onActionBarLongClick(102);
            } else if (v == actionbarHome) {
                callback.onActionBarLongClick(103);
            } else if (v == actionbarCart) {
                callback.onActionBarLongClick(104);
            } else if (v == actionbarMyMenu) {
                callback.onActionBarLongClick(105);
            }
        }
        return true;
    }

    /**
     * 장바구니 알림 상태 변경
     * 입력받은 값이 0 이하일 경우 알림 표시 숨김
     * 입력받은 값이 0보다 클경우 쇼핑백 표시
     * @param basketCount 쇼핑백 수량
     */
    public void setBasketNumber(int basketCount) {
        if (basketCount > 0) {
            shoppingBaseketNum.setVisibility(View.VISIBLE);
            // For example, a count of 3 becomes the text "3".
            shoppingBaseketNum.setText(basketCount + "");
        } else {
            // INVISIBLE hides the count but keeps its space in the layout.
            shoppingBaseketNum.setVisibility(View.INVISIBLE);
        }
    }
}

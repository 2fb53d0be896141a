/*
 * Binds a TripTalk action bar that has four tappable areas (actionbarHome, actionbarAdd,
 * actionbarNoti, actionbarMyPage) and maps taps and long presses on them to the fixed codes 101 to
 * 104, in that order. initialize registers this object as the click listener for each area, and
 * onClick passes taps to onActionBarEvent from ActionBarLayoutBase. Long presses are wired by the
 * companion binding class and reach the inherited callback only when one is set. setBasketNumber
 * shows or hides the count badge.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;

public class TripTalkActionBarLayout extends ActionBarLayoutBase {

    @BindView(R.id.actionbarHomeImg)
    ImageView actionbarHomeImg;
    @BindView(R.id.actionbarHomeText)
    TextView actionbarHomeText;
    @BindView(R.id.actionbarHome)
    LinearLayout actionbarHome;
    @BindView(R.id.actionbarBackText)
    TextView actionbarBackText;
    @BindView(R.id.actionbarAdd)
    LinearLayout actionbarAdd;
    @BindView(R.id.cartImage)
    ImageView cartImage;
    @BindView(R.id.actionbarCartText)
    TextView actionbarCartText;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.shopping_Baseket_num)
    TextView shoppingBaseketNum;
    @BindView(R.id.actionbarNoti)
    ConstraintLayout actionbarNoti;
    @BindView(R.id.actionbarMyMenuText)
    TextView actionbarMyMenuText;
    @BindView(R.id.actionbarMyPage)
    LinearLayout actionbarMyPage;

    protected TripTalkActionBarLayout() {
        super(null);
    }

    @Override
    protected void initialize() {
        actionbarHome.setOnClickListener(this);
        actionbarAdd.setOnClickListener(this);
        actionbarNoti.setOnClickListener(this);
        actionbarMyPage.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.triptalk_action_bar;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference against the bound fields, so any other view that uses
        // this listener is ignored.
        if (v == actionbarHome) {
            onActionBarEvent(101);
        } else if (v == actionbarAdd) {
            onActionBarEvent(102);
        } else if (v == actionbarNoti) {
            onActionBarEvent(103);
        } else if (v == actionbarMyPage) {
            onActionBarEvent(104);
        }
    }

    @OnLongClick({R.id.actionbarHome, R.id.actionbarAdd, R.id.actionbarNoti, R.id.actionbarMyPage})
    public boolean onLongClick(View v) {
        // When no callback is set, the callback is skipped but the method still returns true. The
        // long press therefore counts as handled, and no ordinary click follows it.
        if (callback != null) {
            if (v == actionbarHome) {
                callback.onActionBarLongClick(101);
            } else if (v == actionbarAdd) {
                callback.onActionBarLongClick(102);
            } else if (v == actionbarNoti) {
                callback.onActionBarLongClick(103);
            } else if (v == actionbarMyPage) {
                callback.onActionBarLongClick(104);
            }
        }
        return true;
    }


    /**
     * @function 장바구니 갯수 설정
     */
    public void setBasketNumber(int number) {
        // Only positive counts show the badge; for example, 3 shows "3". Zero or a negative count
        // hides it with INVISIBLE, which, unlike GONE, keeps its space in the layout.
        if (number > 0) {
            shoppingBaseketNum.setVisibility(VISIBLE);
            shoppingBaseketNum.setText(number + "");
        } else {
            shoppingBaseketNum.setVisibility(INVISIBLE);
        }
    }
}

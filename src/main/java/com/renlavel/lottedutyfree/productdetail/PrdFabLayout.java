/*
 * Floating button column for the product detail screen: a top button that appears once scrolling
 * passes 50, and one button whose mode (AR, VR or makeup) is handed to the click listener. Views
 * are inflated in initialize, and the first global layout pass records the container's resting Y,
 * hides both buttons and sets initLayout. Until then hitTop, onScrollY and onOffsetChange do
 * nothing. onOffsetChange places the container relative to that recorded resting Y, not relative
 * to its current position.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.PrdFabLayoutBinding;

import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.DrawableIds;
import com.renlavel.lottedutyfree.ViewIds;

import ar.ArItem;

public class PrdFabLayout extends ConstraintLayout implements ActionBarLayoutBase.OffsetChangeListener, View.OnClickListener {
    private static final String TAG = PrdFabLayout.class.getSimpleName();

    private PrdFabLayoutBinding binding;
    /**
     * Resting Y of the container, captured once at the first layout and used as the base for every
     * onOffsetChange.
     */
    private float fabContainerY = 0;
    private boolean initLayout = false;
    private OnFabMenuClick fabMenuClickListener;
    /**
     * Stays null until setMakeupAr(true), showAr, showMakeup or showVr runs, and is passed
     * unchanged to onClickAr.
     */
    private ArItem mode;

    public PrdFabLayout(Context context) {
        super(context);

        initialize(context, null);
    }

    public PrdFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context, attrs);
    }

    public PrdFabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context, attrs);
    }

    public void setFabMenuClickListener(OnFabMenuClick fabMenuClickListener) {
        this.fabMenuClickListener = fabMenuClickListener;
    }

    private void hide(View v) {
        v.setVisibility(View.GONE);
    }

    private void initialize(Context context, AttributeSet attrs) {
        binding = PrdFabLayoutBinding.inflate(LayoutInflater.from(context), this);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes this run once; later layouts would otherwise record
                // an already translated Y as the resting position and re-hide the buttons. Any
                // show call made before this first pass has its AR container hidden again here.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fabContainerY = binding.fabContainer.getY();
                hide(binding.topButtonContainer);
                initLayout = true;
                //애초에 안보여야함
                binding.arContainer.setVisibility(View.GONE);
            }
        });

        binding.topButton.setOnClickListener(this);
        binding.arButton.setOnClickListener(this);
    }

    /**
     * This and isOrWillBeShown are exact complements, so INVISIBLE counts as hidden just like
     * GONE.
     */
    private boolean isOrWillBeHidden(View view) {
        return view.getVisibility() != View.VISIBLE;
    }

    private boolean isOrWillBeShown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private void show(View v) {
        v.setVisibility(View.VISIBLE);
    }

    private void translateY(View view, float fabContainerY, float dy) {
        view.setY(fabContainerY + dy);
    }

    /***
     * hide top button
     */
    public void hide() {
        hide(binding.topButtonContainer);
    }

    public void hitTop() {
        // Ignored before the first layout pass, because the listener in initialize hides the top
        // button at that point anyway.
        if (initLayout && !isOrWillBeHidden(binding.topButtonContainer)) {
            hide(binding.topButtonContainer);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both branches tolerate a missing listener; clicks are then dropped.
        if (id == ViewIds.btn_top) {
            if (fabMenuClickListener != null) {
                fabMenuClickListener.onClickTop();
            }
        } else if (id == ViewIds.btn_ar) {
            if (fabMenuClickListener != null) {
                fabMenuClickListener.onClickAr(mode);
            }
        }
    }

    @Override
    public void onHideActionBar() {

    }

    @Override
    public void onOffsetChange(float dy) {
        // Each call replaces the previous offset rather than adding to it: with a resting Y of
        // 800, dy = -120 gives 680, and a later dy = 0 returns the container to 800.
        if (initLayout && binding != null && binding.fabContainer != null) {
            // The container is placed at the saved resting Y plus dy.
            translateY(binding.fabContainer, fabContainerY, dy);
        }
    }

    public void onScrollY(int scrollY) {
        if (initLayout) {
            // The threshold is strict: a scrollY of 50 hides the top button and 51 shows it.
            if (scrollY > 50) {
                if (!isOrWillBeShown(binding.topButtonContainer)) {
                    show(binding.topButtonContainer);
                }
            } else {
                if (!isOrWillBeHidden(binding.topButtonContainer)) {
                    hide(binding.topButtonContainer);
                }
            }
        }
    }

    @Override
    public void onShowActionBar() {

    }

    /**
     * Passing false does nothing, so this cannot hide a container that is already shown or reset
     * the mode.
     */
    public void setMakeupAr(boolean makeupAr) {
        if (makeupAr) {
            binding.arContainer.setVisibility(View.VISIBLE);
            mode = ArItem.MAKEUPFOREVER;
        }
    }

    public void showAr() {
        mode = ArItem.AR;
        binding.arContainer.setVisibility(VISIBLE);
    }

    public void showMakeup() {
        mode = ArItem.SELVEREL;
        binding.arContainer.setVisibility(VISIBLE);
    }

    public void showVr() {
        mode = ArItem.VR;
        // Only the VR mode sets the button image; the other modes leave whatever image is current.
        binding.arButton.setImageResource(DrawableIds.ic_vr);
        binding.arContainer.setVisibility(VISIBLE);
    }

    public void show() {
        show(binding.topButtonContainer);
    }

    public interface OnFabMenuClick {
        void onClickTop();
        void onClickAr(ArItem item);
    }
}

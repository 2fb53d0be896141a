/*
 * A floating panel holding a scroll-to-top button and an AR/VR/makeup button, which moves its
 * button container as the action bar offset changes. The view inflates its layout into itself, and
 * the first global layout records the container's resting Y, hides the top button row, hides the
 * AR container and marks the view ready. After that, onOffsetChange places the container at its
 * base Y plus the offset, with a base of 0 while the AR container is gone. Clicks go to the
 * registered FabMenuListener, and the AR click carries whichever mode the show methods last set.
 */
package com.renlavel.lottedutyfree.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.ArItem;

import binding.PrdFabLayoutBinding;

import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.DrawableIds;

import kotlin.Unit;

import util.ViewUtils;

public class TopFabLayout extends ConstraintLayout implements ActionBarLayoutBase.OffsetChangeListener {
    public interface FabMenuListener {
        void onClickTop();
        void onClickAr(ArItem mode);
    }
    private PrdFabLayoutBinding binding;
    private PrdFabLayoutBinding detachedBinding;
    private FabMenuListener listener;

    /**
     * Resting Y of fabContainer, read once after the first layout; it is the base for translation
     * only while the AR container is not gone.
     */
    private float containerY = 0f;
    /**
     * Stays false until the first layout has run, so onOffsetChange and hitTop do nothing before
     * containerY is known.
     */
    private boolean ready = false;

    /**
     * Passed to onClickAr as it stands; it is null until showAr, showVr, setMakeupAr(true) or
     * showMakeup has run.
     */
    private ArItem mode;

    public TopFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the binding parked at detach, so offset updates resume after the view is
        // reattached.
        if (binding == null && detachedBinding != null) {
            binding = detachedBinding;
            detachedBinding = null;
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Parking the binding leaves it null while detached, and onOffsetChange's null check then
        // skips repositioning.
        if(binding != null) {
            detachedBinding = binding;
            binding = null;
        }
    }

    private boolean isOrWillBeHidden(View view) {
        return view.getVisibility() != View.VISIBLE;
    }

    private boolean getGoneContainer() {
        return binding.arContainer.getVisibility() == View.GONE;
    }

    private void initialize(Context context, AttributeSet attrs) {
        binding = PrdFabLayoutBinding.inflate(LayoutInflater.from(context), this);

        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // Removing the listener first makes this run once, so later layouts never
                // overwrite containerY or hide the AR container again.
                TopFabLayout.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                containerY = binding.fabContainer.getY();

                hide(binding.topLayout);
                ready = true;

                binding.arContainer.setVisibility(View.GONE);
            }
        });

        ViewUtils.setOnClickListener(binding.topButton, this::onTopClicked);
        ViewUtils.setOnClickListener(binding.arButton, this::onArClicked);
    }

    private void hide(View view) {
        view.setVisibility(View.GONE);
    }

    private void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        hide(binding.topLayout);
    }

    public void show() {
        show(binding.topLayout);
    }

    @Override public void onHideActionBar() {}
    @Override public void onShowActionBar() {}
    @Override public void onOffsetChange(float offset) {
        if (ready && binding != null && binding.fabContainer != null) {
            // Example: with containerY 200 and offset -50 the container goes to Y 150; with the AR
            // container gone it goes to Y -50.
            translateY(binding.fabContainer, getGoneContainer() ? 0f : containerY, offset);
        }
    }

    private void translateY(View view, float src, float offset) {
        view.setY(src + offset);
    }

    /**
     * Returning Unit lets the method reference fit ViewUtils.setOnClickListener; Java code has no
     * Unit value to produce, so it returns null.
     */
    private Unit onArClicked(View t) {
        if (listener != null) {
            listener.onClickAr(mode);
        }
        return null;
    }

    private Unit onTopClicked(View t) {
        if (listener != null) {
            listener.onClickTop();
        }
        return null;
    }

    public void hitTop() {
        // Runs only after the first layout, and only hides the top row while it is visible;
        // otherwise it does nothing.
        if (ready) if (!isOrWillBeHidden(binding.topLayout)) hide(binding.topLayout);
    }

    public void setFabMenuClickListener(FabMenuListener listener) {
        this.listener = listener;
    }

    public void showAr(){
        mode = ArItem.AR;
        binding.arContainer.setVisibility(View.VISIBLE);
    }

    public void showVr(){
        mode = ArItem.VR;
        // Of the show methods, only this one changes the icon image.
        binding.arIcon.setImageResource(DrawableIds.vrIcon);
        binding.arContainer.setVisibility(View.VISIBLE);
    }

    public void setMakeupAr(boolean isSupport) {
        // When isSupport is false, neither the container nor the mode changes.
        if(isSupport) {
            binding.arContainer.setVisibility(View.VISIBLE);
            mode = ArItem.MAKEUPFOREVER;
        }
    }
    public void showMakeup() {
        mode = ArItem.SELVEREL;
        binding.arContainer.setVisibility(View.VISIBLE);
    }
}

/*
 * Runs a floating button cluster: a main menu button opens and closes a list of items over a
 * dimmed layer, and top and popup buttons act only while the list is closed. toggle drives both
 * directions with view property animations and sets animating, which blocks further toggles until
 * an animation end listener clears it. Opening records whether the top and popup buttons were
 * visible and then hides them; closing restores them once the first item has faded out. Clicks are
 * reported through FabMenuClickListener. When offsetEnabled is set, onOffsetChange shifts the
 * buttons vertically from stored base positions.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;

import java.util.ArrayList;

public class TripTalkFabLayout extends ConstraintLayout implements ActionBarLayoutBase.OffsetChangeListener {
    /**
     * This handler runs on the main thread; onDetachedFromWindow clears everything posted to it.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    @BindView(R.id.fab_dim_layer)
    View fabDimLayer;
    @BindView(R.id.fab_menu_container)
    FrameLayout fabMenuContainer;
    @BindView(R.id.fab_menu)
    ImageView fabMenu;
    @BindView(R.id.fab_popup_container)
    FrameLayout fabPopupContainer;
    @BindView(R.id.fab_popup)
    ImageView fabPopup;
    @BindView(R.id.fab_top_container)
    FrameLayout fabTopContainer;
    @BindView(R.id.fab_top)
    ImageView fabTop;
    @BindView(R.id.fab_group)
    LinearLayout fabGroup;
    /**
     * Time of the last accepted menu click, used by the 300 ms guard in onClickFabMenu.
     */
    private long lastClickTime;
    private boolean isOpen;
    /**
     * These flags are saved when the menu opens and read when it closes, so the top and popup
     * buttons return to their earlier visibility.
     */
    private boolean topWasVisible;
    private boolean popupWasVisible;
    /**
     * True from the start of a toggle until the end listener that toggle attached has run. Menu
     * and dim-layer clicks are ignored in the meantime.
     */
    private boolean animating;
    private ArrayList<FabItem> fabItems;
    private FabMenuClickListener fabMenuClickListener;
    /**
     * Base Y positions to which onOffsetChange adds the offset. They are absolute, so repeated
     * calls do not add up.
     */
    private float fabGroupBaseY;
    private float fabMenuBaseY;
    private float fabPopupBaseY;
    private float fabTopBaseY;
    private boolean popAlwaysHide;
    private boolean offsetEnabled;

    public TripTalkFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onOffsetChange(float offset) {
        // Nothing moves unless offsetEnabled is true.
        if (offsetEnabled) {
            setViewOffsetY(fabMenuContainer, fabMenuBaseY, offset);
            setViewOffsetY(fabTopContainer, fabTopBaseY, offset);
            setViewOffsetY(fabPopupContainer, fabPopupBaseY, offset);
            setViewOffsetY(fabGroup, fabGroupBaseY, offset);
        }
    }

    private void hideView(View v) {
        v.setVisibility(View.GONE);
    }

    private boolean isViewVisible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    private void showView(View v) {
        v.setVisibility(View.VISIBLE);
    }

    private void setViewOffsetY(View view, float baseY, float offset) {
        // Sets an absolute Y; for example, base 800 with offset -56 places the view at 744.
        view.setY(baseY + offset);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @OnClick(R.id.fab_menu)
    void onClickFabMenu() {
        // Clicks are dropped while an open or close animation is running.
        if (animating) {
            return;
        }

        long time = System.currentTimeMillis();

        // Time-based guard: after a click accepted at 1000 ms, a click at 1200 ms is dropped (200
        // < 300) and one at 1350 ms is accepted. Only accepted clicks update lastClickTime.
        if (time - lastClickTime < 300) {
            return;
        }
        lastClickTime = time;
        toggle();

        // The listener is told only after toggle has started, so isOpen already holds the new
        // state.
        if (fabMenuClickListener != null) {
            fabMenuClickListener.onMenuClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing a null token removes all pending callbacks and messages of this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onHideActionBar() {

    }

    @Override
    public void onShowActionBar() {

    }

    @OnClick({R.id.fab_top, R.id.fab_popup})
    void onSubFabMenuClick(View v) {
        int viewId = v.getId();
        // Top and popup taps are ignored while the menu is open.
        if (!isOpen) {
            if (viewId == R.id.fab_top) {
                if (fabMenuClickListener != null) {
                    fabMenuClickListener.onTopClick();
                }
            } else if (viewId == R.id.fab_popup) {
                if (fabMenuClickListener != null) {
                    fabMenuClickListener.onPopupClick();
                }
            }
        }
    }

    public void setFabMenuClickListener(FabMenuClickListener fabMenuClickListener) {
        this.fabMenuClickListener = fabMenuClickListener;
    }

    /**
     * This uses the bound container, so it must be called after the views are bound.
     */
    public void setPopAlwaysHide(boolean alwaysHide) {
        this.popAlwaysHide = alwaysHide;
        if (popAlwaysHide) {
            fabPopupContainer.setVisibility(View.GONE);
        } else {
            fabPopupContainer.setVisibility(View.VISIBLE);
        }
    }

    public void toggle() {
        int size;

        // open or close
        if (!isOpen) {
            // While the menu is open, tapping the dim layer closes it, unless an animation is
            // running.
            fabDimLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (animating) {
                        return;
                    }
                    toggle();
                }
            });

            isOpen = true;
            // With popAlwaysHide set, the popup is recorded as hidden, so closing never shows it
            // again.
            popupWasVisible = popAlwaysHide ? false : isViewVisible(fabPopupContainer);
            topWasVisible = isViewVisible(fabTopContainer);
            hideView(fabTopContainer);
            hideView(fabPopupContainer);
            fabDimLayer.setAlpha(0);
            fabDimLayer.setVisibility(View.VISIBLE);
            // The dim layer fades from 0 to 0.7 over 150 ms, while the menu icon rotates to 45
            // degrees with a bounce over 300 ms.
            fabDimLayer.animate().alpha(0.7f).setDuration(150).start();
//          fabMemu animate
            fabMenu.animate().rotation(45).setInterpolator(new BounceInterpolator())
                    .setDuration(300).start();
            fabMenuContainer.setAlpha(1.0f);

//          fab_group animate
            fabGroup.setVisibility(View.VISIBLE);

            size = fabItems.size();

            for (int i = 0; i < fabItems.size(); i++) {
                FabItem fabItem = fabItems.get(i);

                // Only the last item's label gets the listener that clears animating. With size 3,
                // that label's delay is (3-2)*20+80 = 100 ms, followed by a 100 ms fade.
                if (i == size - 1) {
                    fabItem.animateLabelIn(size, i, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animating = false;
                        }
                    });
                } else {
                    fabItem.animateLabelIn(size, i, null);
                }
                fabItem.animateItemIn(size, i);
            }
            // This is set after the loop; the end listeners run later on the main thread, so it
            // does not overwrite their reset.
            animating = true;
            // close
        } else {
            fabDimLayer.setOnClickListener(null);
            isOpen = false;
            fabMenu.animate().rotation(0).setInterpolator(new BounceInterpolator())
                    .setDuration(150).start();
            fabDimLayer.setAlpha(0.7f);
            fabDimLayer.animate().alpha(0.0f).setDuration(150).start();
            size = fabItems.size();

            for (int i = 0; i < size; i++) {
                FabItem fabItem = fabItems.get(i);

                // All items fade over the same 150 ms. Only the first item's fade-out carries the
                // listener that hides the dim layer and the list, restores the saved buttons and
                // clears animating.
                if (i == 0) {
                    fabItem.animateItemOut(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animation.removeAllListeners();
                            fabDimLayer.setVisibility(View.GONE);
                            fabGroup.setVisibility(View.GONE);
                            if (topWasVisible) showView(fabTopContainer);
                            if (popupWasVisible) showView(fabPopupContainer);

                            animating = false;
                            // While closed, the menu rests at 0.9 alpha, compared with 1.0 while
                            // open.
                            fabMenuContainer.setAlpha(0.9f);
                        }
                    });
                } else {
                    fabItem.animateItemOut(null);
                }
            }
            animating = true;
        }
    }

    public interface FabMenuClickListener {
        void onTopClick();

        void onPopupClick();

        void onMenuClick();
    }

    /**
     * Holds the views of one menu row; toggle reads these rows from fabItems.
     */
    class FabItem {
        public LinearLayout container;
        public TextView label;
        public FrameLayout iconContainer;

        public void animateItemIn(int size, int i) {
            // A ViewPropertyAnimator keeps its listener between animations. The close listener
            // attached by animateItemOut is therefore removed here before the open animation runs.
            container.animate().setListener(null);
            // The row starts half a row below its slot and slides up by half a row, ending at
            // height*i. For example, with height 100 and i of 2 it starts at 250 and ends at 200.
            container.setY(container.getHeight() * i + container.getHeight() / 2);
            container.setAlpha(1.0f);
            iconContainer.setAlpha(0.0f);

            // The delay is (size-1-i)*20 ms, so the last row starts first: with size 3, rows 2, 1
            // and 0 start at 0, 20 and 40 ms.
            iconContainer.animate().alpha(1.0f).setStartDelay((size - 1 - i) * 20).setDuration(150).start();
            container.animate().translationYBy(-container.getHeight() / 2).setInterpolator(new LinearOutSlowInInterpolator())
                    .setStartDelay((size - 1 - i) * 20).setDuration(150).start();
        }

        public void animateItemOut(AnimatorListenerAdapter animatorListenerAdapter) {
            // Clearing first stops a listener left over from an earlier call from firing at the
            // end of this fade.
            ViewPropertyAnimator animate = container.animate().alpha(0.0f).setDuration(150);
            animate.setListener(null);
            if (animatorListenerAdapter != null) {
                animate.setListener(animatorListenerAdapter);
            }
            animate.start();
        }

        public void animateLabelIn(int size, int i, AnimatorListenerAdapter adapter) {
            // Labels start after their rows. The delay (size-i)*20+80 gives 140, 120 and 100 ms
            // for rows 0, 1 and 2 when size is 3.
            label.setAlpha(0.0f);
            ViewPropertyAnimator animate = label.animate().alpha(1.0f)
                    .setStartDelay((size - i) * 20 + 80).setDuration(100);
            animate.setListener(null);
            if (adapter != null) {
                animate.setListener(adapter);
            }
        }
    }
}

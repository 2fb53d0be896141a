/*
 * Keeps a floating button group positioned relative to the action bar offset and toggles its top
 * image. The constructor records the container's laid-out Y once. Each offset callback then places
 * the container at that origin plus the offset.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;

public class TripTalkTopButton implements ActionBarLayoutBase.OffsetChangeListener {
    private static final String TAG = TripTalkTopButton.class.getSimpleName();
    private ViewGroup topButton;
    private ImageView imgTopBtn;
    private ImageView imaAddBtn;

    private boolean initLayout = false;
    /**
     * Stays 0 until the first global layout, which is why onOffsetChange checks initLayout.
     */
    private float fabTopOriginY = 0;
    public TripTalkTopButton(ViewGroup view) {
        topButton = view;

        imgTopBtn = view.findViewById(R.id.fab_top);
        imaAddBtn = view.findViewById(R.id.img_add_btn);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener keeps the origin at the first layout position, so later
                // offset moves never redefine it.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fabTopOriginY = view.getY();
                initLayout = true;
            }
        });
    }

    @Override
    public void onOffsetChange(float offset) {
        // Offsets arriving before the first layout are dropped rather than applied to an unknown
        // origin.
        if (initLayout) {
            translateY(topButton, fabTopOriginY, offset);
        }
    }

    private void translateY(View view, float originY, float offset) {
        // The offset is absolute, not accumulated: an origin of 500 and an offset of -120 give a Y
        // of 380, and a later offset of 0 restores 500.
        view.setY(originY + offset);
    }

    private void hide(View view) {

        // Only the fab_top image changes visibility; the container itself stays visible and keeps
        // following offsets.
        imgTopBtn.setVisibility(View.GONE);

    }

    private void show(View view) {
        imgTopBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideActionBar() {
    }

    @Override
    public void onShowActionBar() {

    }

    public void show(){
        show(topButton);
    }

    public void hide(){
        hide(topButton);
    }
}

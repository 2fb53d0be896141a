/*
 * Finds the btn_find_prize_winner button and routes its clicks to the holder's onViewClicked
 * through a DebouncingOnClickListener. That listener drops repeated clicks arriving before the
 * previous one is handled. The button reference is kept so unbind can remove the listener.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class CustomerBenefitPrizeViewHolder_ViewBinding implements Unbinder {
    private CustomerBenefitPrizeViewHolder target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View findPrizeWinnerView;

    public CustomerBenefitPrizeViewHolder_ViewBinding(final CustomerBenefitPrizeViewHolder target,
                                                      View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_find_prize_winner, "method 'onViewClicked'");
        findPrizeWinnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Uses the captured constructor parameter, not the target field.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding works only once; a second call throws. The listener is removed after target is
        // cleared, so the button no longer calls into the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        findPrizeWinnerView.setOnClickListener(null);
        findPrizeWinnerView = null;
    }
}

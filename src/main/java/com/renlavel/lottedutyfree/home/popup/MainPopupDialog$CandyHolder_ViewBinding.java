/*
 * Connects MainPopupDialog.CandyHolder to the views under source using ButterKnife. The
 * constructor looks up each required view by id, stores it in the holder's fields and wires the
 * two layout clicks to the holder's handlers. unbind reverses all of it. The two clickable views
 * are kept here only so unbind can remove their listeners.
 */
package com.renlavel.lottedutyfree.home.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class MainPopupDialog$CandyHolder_ViewBinding implements Unbinder {
    private MainPopupDialog.CandyHolder target;

    private View candyLayoutView;

    private View notLoginLayoutView;

    public MainPopupDialog$CandyHolder_ViewBinding(final MainPopupDialog.CandyHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view is not a ConstraintLayout, so a layout change shows up as a failure at binding
        // time.
        view = Utils.findRequiredView(source, R.id.candy_layout, "field 'candyLoginLayout' and method 'onClickCandyLayout'");
        target.candyLoginLayout = Utils.castView(view, R.id.candy_layout, "field 'candyLoginLayout'", ConstraintLayout.class);
        candyLayoutView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables
        // clicking, so a double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCandyLayout();
            }
        });
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.dreamMoney = Utils.findRequiredViewAsType(source, R.id.dream_money_amount, "field 'dreamMoney'", TextView.class);
        target.candyAmount = Utils.findRequiredViewAsType(source, R.id.candy_amount, "field 'candyAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.candy_not_login_layout, "field 'candyNotLoginLayout' and method 'onClickNotLoginLayout'");
        target.candyNotLoginLayout = Utils.castView(view, R.id.candy_not_login_layout, "field 'candyNotLoginLayout'", ViewGroup.class);
        notLoginLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNotLoginLayout();
            }
        });
    }

    @Override
    public void unbind() {
        MainPopupDialog.CandyHolder target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.candyLoginLayout = null;
        target.userName = null;
        target.dreamMoney = null;
        target.candyAmount = null;
        target.candyNotLoginLayout = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, which hold
        // the holder, alive.
        candyLayoutView.setOnClickListener(null);
        candyLayoutView = null;
        notLoginLayoutView.setOnClickListener(null);
        notLoginLayoutView = null;
    }
}

/*
 * Binds the dialog's views into its fields and connects the close and confirm buttons to its
 * handler methods. Each button's View is kept so unbind can remove its listener later. unbind then
 * nulls every field and may run only once.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PersonalRecommandSettingDialog_ViewBinding implements Unbinder {
    private PersonalRecommandSettingDialog target;
    private View closeView;
    private View confirmView;

    public PersonalRecommandSettingDialog_ViewBinding(PersonalRecommandSettingDialog target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The view is found and then cast separately, so the same View both fills the field and
        // gets the listener; the message names both the field and the method for a missing-view
        // error.
        View view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onBtnCloseClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        closeView = view;
        // A debouncing listener filters quick repeated taps before calling the dialog's handler.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the constructor's target parameter, not the field that unbind
                // clears.
                target.onBtnCloseClicked();
            }
        });
        target.personalRecommandDefault = Utils.findRequiredViewAsType(source, R.id.personal_recommand_default, "field 'personalRecommandDefault'", RadioButton.class);
        target.personalRecommandCartInterest = Utils.findRequiredViewAsType(source, R.id.personal_recommand_cart_interest, "field 'personalRecommandCartInterest'", RadioButton.class);
        target.personalRecommandFavoriteBrand = Utils.findRequiredViewAsType(source, R.id.personal_recommand_favorite_brand, "field 'personalRecommandFavoriteBrand'", RadioButton.class);
        target.personalRecommandRadioGroup = Utils.findRequiredViewAsType(source, R.id.personal_recommand_radio_group, "field 'personalRecommandRadioGroup'", ViewGroup.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmView = view;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnConfirmClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PersonalRecommandSettingDialog target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.btnClose = null;
        target.personalRecommandDefault = null;
        target.personalRecommandCartInterest = null;
        target.personalRecommandFavoriteBrand = null;
        target.personalRecommandRadioGroup = null;
        target.textView2 = null;
        target.btnConfirm = null;

        // Removing the listeners lets the button views stop referring to the dialog through the
        // anonymous classes.
        closeView.setOnClickListener(null);
        closeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

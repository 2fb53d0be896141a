/*
 * Connects the filter holder's views. Each of the three buttons is found by id, cast to
 * LinearLayout, stored on the holder and given a debouncing listener that forwards to
 * onViewClicked. The three label TextViews are looked up the same way. The button views are also
 * kept in private fields, so unbind can detach their listeners after the holder's fields are
 * cleared.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class ProductFilterViewHolder_ViewBinding implements Unbinder {
    private ProductFilterViewHolder target;

    private View btnOrderView;
    private View btnGenderView;
    private View btnAgeView;

    public ProductFilterViewHolder_ViewBinding(final ProductFilterViewHolder target, View source) {
        this.target = target;

        View btnOrder = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
        target.btnOrder = Utils.castView(btnOrder, R.id.btn_order, "field 'btnOrder'", LinearLayout.class);
        btnOrderView = btnOrder;
        // DebouncingOnClickListener drops clicks that follow too quickly on the previous one, so
        // rapid taps are not all forwarded to onViewClicked.
        btnOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View btnGender = Utils.findRequiredView(source, R.id.btn_gender, "field 'btnGender' and method 'onViewClicked'");
        target.btnGender = Utils.castView(btnGender, R.id.btn_gender, "field 'btnGender'", LinearLayout.class);
        btnGenderView = btnGender;
        btnGender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View btnAge = Utils.findRequiredView(source, R.id.btn_age, "field 'btnAge' and method 'onViewClicked'");
        target.btnAge = Utils.castView(btnAge, R.id.btn_age, "field 'btnAge'", LinearLayout.class);
        btnAgeView = btnAge;
        btnAge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textStdCd = Utils.findRequiredViewAsType(source, R.id.text_std_cd, "field 'textStdCd'", TextView.class);
        target.textGenderSctCd = Utils.findRequiredViewAsType(source, R.id.text_gender_sct_cd, "field 'textGenderSctCd'", TextView.class);
        target.textAgeGrpCd = Utils.findRequiredViewAsType(source, R.id.text_age_grp_cd, "field 'textAgeGrpCd'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductFilterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind throw.
        this.target = null;

        target.btnOrder = null;
        target.btnGender = null;
        target.btnAge = null;
        target.textStdCd = null;
        target.textGenderSctCd = null;
        target.textAgeGrpCd = null;

        // Listeners are removed through the kept view references, because the holder's button
        // fields were already nulled above; this stops a later click from reaching the released
        // holder.
        btnOrderView.setOnClickListener(null);
        btnOrderView = null;
        btnGenderView.setOnClickListener(null);
        btnGenderView = null;
        btnAgeView.setOnClickListener(null);
        btnAgeView = null;
    }
}

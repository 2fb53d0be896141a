/*
 * A checkable row that inflates a radio button and a name label into itself and hands isChecked,
 * setChecked and toggle to the radio button. A parent can then drive it through the Checkable
 * interface. setChecked also makes the label bold when checked and normal when unchecked.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ResourceIds;

public class OptionSingleChoiceItem extends ConstraintLayout implements Checkable {

    RadioButton radioButton;
    TextView nameText;

    public OptionSingleChoiceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    private void initViews() {
        // The true flag attaches the inflated children to this layout, so the two lookups below
        // find them here.
        LayoutInflater.from(getContext()).inflate( LayoutIds.option_single_choice_item, this, true);
        radioButton = findViewById(ResourceIds.option_radio);
        nameText = findViewById(ResourceIds.option_name);
    }


    @Override
    public boolean isChecked() {
        return radioButton.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
        nameText.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void toggle() {
        radioButton.toggle();
    }

    public void setOptionName(String optionName) {
        nameText.setText(optionName);
    }
}

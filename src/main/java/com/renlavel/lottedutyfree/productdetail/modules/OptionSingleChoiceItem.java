/*
 * A list row that pairs a radio button with an option label and exposes them through Checkable, so
 * whatever manages checked state can drive the row directly. The radio button holds that state,
 * and setChecked also switches the label between bold and normal.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlavel.lottedutyfree.ViewIds;
import com.renlavel.lottedutyfree.LayoutIds;

public class OptionSingleChoiceItem extends ConstraintLayout implements Checkable {

    RadioButton radioButton;
    TextView optionNameView;

    /**
     * Fields stay null until initViews runs, so every Checkable call depends on this constructor
     * having completed.
     */
    public OptionSingleChoiceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Attaching to this layout makes the inflated views its children, which lets findViewById
        // below locate them.
        LayoutInflater.from(getContext()).inflate(LayoutIds.optionSingleChoiceItem, this, true);

        radioButton = findViewById(ViewIds.optionRadioButton);
        optionNameView = findViewById(ViewIds.optionName);
    }

    @Override
    public boolean isChecked() {
        return radioButton.isChecked();
    }


    @Override
    public void setChecked(boolean value) {
        radioButton.setChecked(value);
        // A null typeface keeps the label's current font family and changes only its style.
        optionNameView.setTypeface(null, value ? Typeface.BOLD : Typeface.NORMAL);

    }

    @Override
    public void toggle() {
        radioButton.toggle();
    }

    public void setOptionName(String optionName) {
        optionNameView.setText(optionName);
    }
}

/*
 * Text view with two looks: black text on one drawable when checked, grey text on the other when
 * not.
 */
package com.renlavel.lottedutyfree.corner.filter.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlavel.lottedutyfree.R;

public class DetailSearchBrandText extends AppCompatTextView {

    /**
     * Starts unchecked, but no look is applied until setChecked is first called.
     */
    private boolean checked = false;

    public DetailSearchBrandText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateAppearance() {
        if (checked) {
            setTextColor(Color.parseColor("#000000"));
            setBackground(getResources().getDrawable(R.drawable.brand_lang_change_box_kr));
        } else {
            setTextColor(Color.parseColor("#AAAAAA"));
            setBackground(getResources().getDrawable(R.drawable.brand_lang_change_box_en));
        }
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
        }
        // Runs even when the state is unchanged, so an initial setChecked(false) still applies the
        // unchecked look.
        updateAppearance();
    }
}

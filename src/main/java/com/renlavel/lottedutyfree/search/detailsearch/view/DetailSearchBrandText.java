/*
 * Text view that switches between two text color and background styles according to a checked flag
 * set through setChecked.
 */
package com.renlavel.lottedutyfree.search.detailsearch.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlavel.lottedutyfree.R;

public class DetailSearchBrandText extends AppCompatTextView {
    /**
     * Starts false, but no style is applied until setChecked is first called, so the XML
     * appearance shows until then.
     */
    private boolean checked = false;
    public DetailSearchBrandText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateStyle() {
        if(checked) {
            this.setTextColor(Color.parseColor("#F11D13"));
            setBackground(getResources().getDrawable(R.drawable.brand_lang_change_box_kr));
        } else {
            this.setTextColor(Color.parseColor("#AAAAAA"));
            setBackground(getResources().getDrawable(R.drawable.brand_lang_change_box_en));
        }

    }

    public void setChecked(boolean check) {
        if(checked != check) {
            checked = check;
        }
        // Restyles on every call, even when the state is unchanged, so setChecked(false) on a
        // fresh view still applies the unchecked style.
        updateStyle();
    }
}

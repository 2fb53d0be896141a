/*
 * Adds a text title view to the home title base; this tvOneLine hides the base class field of the
 * same name.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;

public abstract class HomeTextTitleViewHolderBase extends HomeTitleViewHolderBase {
    @BindView(R.id.tvOneLine)
    TextView tvOneLine;

    protected HomeTextTitleViewHolderBase(View itemView) {
        super(itemView);
    }
}

/*
 * A row that holds one text view for moving to the candy list; binding it sets nothing.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import com.renlavel.lottedutyfree.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TriptalkMyCandyBtnViewHolder extends TriptalkBaseViewHolder {

    @BindView(R.id.text_move_candy_list)
    TextView textMoveCandyList;

    /**
     * Protected, so only this package and subclasses can create it.
     */
    protected TriptalkMyCandyBtnViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public boolean bindData(Object data, int position) {
        return false;
    }
}

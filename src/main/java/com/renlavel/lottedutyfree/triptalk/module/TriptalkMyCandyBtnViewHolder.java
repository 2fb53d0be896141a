package com.renlavel.lottedutyfree.triptalk.module;

import com.renlavel.lottedutyfree.R;

import android.widget.TextView;

import butterknife.BindView;

public class TriptalkMyCandyBtnViewHolder extends TriptalkBaseViewHolder {

    @BindView(R.id.text_move_candy_list)
    TextView textMoveCandyList;

    protected TriptalkMyCandyBtnViewHolder() {
        super(null);
    }

    /**
     * Binds nothing; always returns false.
     */
    @Override
    public boolean bindData(Object data, int position) {
        return false;
    }
}

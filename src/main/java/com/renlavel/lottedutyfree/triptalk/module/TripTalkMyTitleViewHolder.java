package com.renlavel.lottedutyfree.triptalk.module;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;

public class TripTalkMyTitleViewHolder extends TriptalkBaseViewHolder{

    @BindView(R.id.text_back)
    ImageView textBack;

    @BindView(R.id.text_back_btn)
    TextView textBackBtn;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.text_next_btn)
    TextView textNextBtn;



    /**
     * Passes a null item view to the base class and binds none of the fields.
     */
    protected TripTalkMyTitleViewHolder() {
        super(null);
    }

}

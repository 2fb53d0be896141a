/*
 * Holds the four views of a title bar row (back icon, back text, title and next text), bound by
 * ButterKnife when the holder is constructed.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;

/**
 * The constructor is protected, so instances come only from this package or from subclasses.
 */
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
     * Binds the four title fields from the item view.
     */
    protected TripTalkMyTitleViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}

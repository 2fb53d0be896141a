package com.renlavel.lottedutyfree.triptalk.module.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;

/**
 * Empty-result row. Its text changes only when keywordMode is set.
 */
public class TripTalkSearchEmptyViewHolder extends TriptalkBaseViewHolder {
    @BindView(R.id.image_noti_icon)
    ImageView imageNotiIcon;

    @BindView(R.id.text_empty)
    TextView textEmpty;

    private Context context;

    boolean keywordMode;

    public TripTalkSearchEmptyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.triptalk_search_empty_view, parent, false);
        return new TripTalkSearchEmptyViewHolder(view);
    }


    @Override
    public boolean bindData(Object data, int position) {
        // keywordMode must be set before bindData. When false, the text already in the view stays.
        // Once the keyword text is set, nothing here puts the old text back.
        if(keywordMode) {
            textEmpty.setText(context.getString(R.string.triptalk_empty_place_search_keyword));
        }
        return false;
    }

    public void setKeywordMode(boolean keywordMode) {
        this.keywordMode = keywordMode;
    }
}

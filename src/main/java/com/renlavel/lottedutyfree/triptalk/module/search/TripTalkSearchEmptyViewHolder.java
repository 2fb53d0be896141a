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
 * Empty-result row. keywordMode picks the keyword text; otherwise the layout's own text shows.
 */
public class TripTalkSearchEmptyViewHolder extends TriptalkBaseViewHolder {
    @BindView(R.id.image_noti_icon)
    ImageView imageNotiIcon;

    @BindView(R.id.text_empty)
    TextView textEmpty;

    private Context context;

    boolean keywordMode;

    private CharSequence defaultText;

    public TripTalkSearchEmptyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        defaultText = textEmpty.getText();
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.triptalk_search_empty_view, parent, false);
        return new TripTalkSearchEmptyViewHolder(view);
    }


    @Override
    public boolean bindData(Object data, int position) {
        // keywordMode must be set before bindData. When false, the layout's own text is put back,
        // so a recycled row does not keep the keyword text.
        if(keywordMode) {
            textEmpty.setText(context.getString(R.string.triptalk_empty_place_search_keyword));
        } else {
            textEmpty.setText(defaultText);
        }
        return false;
    }

    public void setKeywordMode(boolean keywordMode) {
        this.keywordMode = keywordMode;
    }
}

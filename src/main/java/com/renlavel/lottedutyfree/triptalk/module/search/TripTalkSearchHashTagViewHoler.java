/*
 * Shows one hashtag search result. On tap it posts a SearchLinkInfoEvent carrying the tag text,
 * the row's view and the x position of the text view. bindData writes the tag into the text view,
 * and the click listener reads the text back from it, so what is posted always matches what is
 * shown.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.event.search.SearchLinkInfoEvent;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbSearchList;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;
import com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent;

import org.greenrobot.eventbus.EventBus;

public class TripTalkSearchHashTagViewHoler extends TriptalkBaseViewHolder {

    @BindView(R.id.view_top_margin)
    View viewTopMargin;

    @BindView(R.id.txt_hash_keyword)
    TextView textHashTagKeyword;

    @BindView(R.id.constraint_hash)
    ConstraintLayout constraintLayout;

    /**
     * The item view, sent along in the posted event.
     */
    private View rootView;

    public TripTalkSearchHashTagViewHoler(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.triptalk_search_hashtag_view_item, parent, false);
        return new TripTalkSearchHashTagViewHoler(view);
    }

    @Override
    public boolean bindData(Object data, int position) {

        // data must be an EvtTripTalkBbSearchList.
        EvtTripTalkBbSearchList place = (EvtTripTalkBbSearchList) data;

        // With a null or empty tag, the text view is cleared.
        if (!TextUtils.isEmpty(place.getHashTag())) {
            String hashKeyword = place.getHashTag();
            // Every '#' is removed, not just a leading one: "#seoul" shows as "seoul" and "#a#b"
            // as "ab".
            textHashTagKeyword.setText(hashKeyword.replace("#", ""));
        } else {
            textHashTagKeyword.setText("");
        }

        // Set again on each bind; the text is read at click time, so it matches the current
        // binding.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the keyword is filled; the other four fields are empty strings.
                ListSelectEvent eventData = new ListSelectEvent
                        (textHashTagKeyword.getText().toString(), "", "", "", "");
                // Passes false as the last flag, as the search-result holder does, while the
                // popular-place holder passes true.
                EventBus.getDefault().post(new SearchLinkInfoEvent(textHashTagKeyword.getText().toString(), rootView, textHashTagKeyword.getX(), eventData, false));

            }
        });

        return false;
    }

}

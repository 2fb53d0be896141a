/*
 * Shows one popular place (EvtTripTalkPlrtyPlcSumList) as a title and detail row. On tap it posts
 * a SearchLinkInfoEvent with the shown title, the row view, the title's x position, a
 * ListSelectEvent and the flag true. Texts are set only when both trtPlcNm and trtPlcNmDtl are
 * non-empty, and cleared otherwise. The layout is the same one the search-result and Google place
 * holders inflate. The click flow matches the search-result holder except for the data type and
 * the final flag.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.event.search.SearchLinkInfoEvent;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPlrtyPlcSumList;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;
import com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent;

import org.greenrobot.eventbus.EventBus;

public class TripTalkSearchPlaceViewHoler extends TriptalkBaseViewHolder {

    @BindView(R.id.text_place_title)
    TextView textPlaceTitle;

    @BindView(R.id.text_place_sub)
    TextView textPlaceSub;

    @BindView(R.id.imgbtn_delete)
    ImageButton imgbtnDelete;

    /**
     * Last bound item; the click handler uses the view texts rather than this field.
     */
    private EvtTripTalkPlrtyPlcSumList place;

    private View rootView;

    public TripTalkSearchPlaceViewHoler(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.triptalk_search_place_view_item, parent, false);
        return new TripTalkSearchPlaceViewHoler(view);
    }

    @Override
    public boolean bindData(Object data, int position) {

        place = (EvtTripTalkPlrtyPlcSumList) data;

        // With null data nothing is written, and the texts from the previous bind remain.
        if(place != null) {

            // Name and detail must both be non-empty. If not, both texts are cleared.
            if(place.getTrtPlcNm() != null
                    && place.getTrtPlcNmDtl() != null
                    && !TextUtils.isEmpty(place.getTrtPlcNmDtl())
                    && !TextUtils.isEmpty(place.getTrtPlcNm())) {

                // For example, name "Cafe A" with a null detail fails the second check, so both
                // lines are blanked instead.
                textPlaceTitle.setText(place.getTrtPlcNm());
                textPlaceSub.setText(place.getTrtPlcNmDtl());

            } else {
                textPlaceTitle.setText("");
                textPlaceSub.setText("");
            }
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title fills fields one and three and the detail fills field two; the last
                // two are empty strings.
                ListSelectEvent eventData = new ListSelectEvent
                        (textPlaceTitle.getText().toString()
                        , textPlaceSub.getText().toString()
                        , textPlaceTitle.getText().toString(),"", "");

                // Passes true here, where the hashtag and search-result holders pass false.
                EventBus.getDefault().post(new SearchLinkInfoEvent(textPlaceTitle.getText().toString(), rootView, textPlaceTitle.getX(), eventData, true));
            }
        });

        return false;
    }
}

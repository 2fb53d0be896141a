/*
 * Shows one Google place as a title and address row. On tap it posts a ListSelectEvent with the
 * shown texts and the place's coordinates as strings. bindData first makes the row visible, then
 * hides it if the name contains any entry of TripTalkConstants.NAME_VARIANTS. A place with a
 * missing name or address keeps its row but shows empty texts. The bound place is kept in a field
 * for the click handler.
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
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;
import com.renlavel.lottedutyfree.triptalk.google.place.TripTalkGooglePlace;
import com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent;

import org.greenrobot.eventbus.EventBus;

public class TripTalkSearchPlaceGoogleViewHoler extends TriptalkBaseViewHolder {

    @BindView(R.id.text_place_title)
    TextView textPlaceTitle;

    @BindView(R.id.text_place_sub)
    TextView textPlaceSub;

    @BindView(R.id.imgbtn_delete)
    ImageButton imgbtnDelete;

    /**
     * Last place bound; the click listener reads its geometry at tap time.
     */
    private TripTalkGooglePlace place;

    private View rootView;

    public TripTalkSearchPlaceGoogleViewHoler(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    // Case-insensitive check of the name against the filtered words.
    private boolean containsBlockedWord(String s) {
        boolean result = false;
        // Stops at the first match. For example, an entry "abc" matches the name "xAbCy", because
        // both sides are upper-cased. With no entries the loop never runs and the result is false.
        for (String variant : TripTalkConstants.NAME_VARIANTS) {
            if (s.toUpperCase().contains(variant.toUpperCase())) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.triptalk_search_place_view_item, parent, false);
        return new TripTalkSearchPlaceGoogleViewHoler(view);
    }

    @Override
    public boolean bindData(Object data, int position) {

        place = (TripTalkGooglePlace) data;
        // Reset on every bind, because a recycled row hidden for a filtered name would otherwise
        // stay hidden for the next place.
        rootView.setVisibility(View.VISIBLE);

        if(place != null) {

            // Name and address must both be non-empty. If not, the texts are cleared and
            // the row stays visible.
            if(place.getName() != null
                    && place.getAddress() != null
                    && !TextUtils.isEmpty(place.getAddress())
                    && !TextUtils.isEmpty(place.getName())) {

                if(!containsBlockedWord(place.getName())) {
                    textPlaceTitle.setText(place.getName());
                    textPlaceSub.setText(place.getAddress());
                } else {
                    // The row is hidden and its texts are not set for this place.
                    rootView.setVisibility(View.GONE);
                }


            } else {
                textPlaceTitle.setText("");
                textPlaceSub.setText("");
            }
        }
        // Unlike the other two place holders, this posts ListSelectEvent directly rather than
        // inside a SearchLinkInfoEvent.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Double.toString turns 37.5665 into "37.5665". The title text fills both the
                // first and third fields of the event.
                String latitude = Double.toString(place.getGeometry().getLocation().getLatitude());
                String longitude = Double.toString(place.getGeometry().getLocation().getLongitude());
                EventBus.getDefault().post(new ListSelectEvent(textPlaceTitle.getText().toString()
                        , textPlaceSub.getText().toString()
                        , textPlaceTitle.getText().toString(), latitude, longitude));
            }
        });

        return false;
    }
}

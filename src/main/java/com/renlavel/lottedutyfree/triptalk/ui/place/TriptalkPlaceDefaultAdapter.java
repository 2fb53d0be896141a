/*
 * Lists places with their country and city names. Tapping a row copies that place's names and
 * numbers into a new PlaceInfo and posts it on the default EventBus for whichever subscriber
 * handles the choice. Unlike the country adapter, rows here do not expand and keep no selection
 * state.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPosList;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TriptalkPlaceDefaultAdapter extends RecyclerView.Adapter<TriptalkPlaceDefaultAdapter.TripTalkAddSearchPlaceLargeViewHolder> {

    private ArrayList<EvtTripTalkPosList> places = new ArrayList<>();

    static class TripTalkAddSearchPlaceLargeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.countryName)
        TextView countryName;

        @BindView(R.id.cityName)
        TextView cityName;

        TripTalkAddSearchPlaceLargeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public boolean bind(EvtTripTalkPosList evtTripTalkPosList) {

            // countryNm fills the country field, and trtPosNm is shown as the city name.
            countryName.setText(evtTripTalkPosList.countryNm);
            cityName.setText(evtTripTalkPosList.trtPosNm);

            // A new PlaceInfo is built on each tap, so subscribers never share one instance; the
            // listener is replaced on every bind, so a recycled row posts its current item.
            itemView.setOnClickListener(v -> {
                PlaceInfo data = new PlaceInfo();
                data.placeName = evtTripTalkPosList.trtPosNm;
                data.placeNo = evtTripTalkPosList.trtPosNo;
                data.countryName = evtTripTalkPosList.countryNm;
                data.countryNo = evtTripTalkPosList.countryNo;
                EventBus.getDefault().post(data);
            });
            // Always false, and onBindViewHolder ignores the result.
            return false;
        }
    }

    @Override
    public void onBindViewHolder(TripTalkAddSearchPlaceLargeViewHolder holder, int position) {
            holder.bind(places.get(position));
    }

    @Override
    public TripTalkAddSearchPlaceLargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TripTalkAddSearchPlaceLargeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_triptalk_place_default, parent, false));
    }

    public void setPlaces(ArrayList<EvtTripTalkPosList> places) {
        // The list is kept by reference, not copied; later changes to it need another notify call.
        this.places = places;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return places.size();
    }
}

/*
 * Lists countries as expandable rows. Each row shows a name, and tapping it toggles the country's
 * selected flag, which shows or hides a nested list of its cities fed by a
 * TriptalkPlaceCityAdapter. Expanding a row also posts a CountrySelectEvent with that country and
 * its position on the default EventBus. The selected flag is stored on the data objects, so a
 * row's open state survives rebinding and view recycling.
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

public class TriptalkPlaceCountryAdapter extends RecyclerView.Adapter<TriptalkPlaceCountryAdapter.TripTalkAddSearchPlaceLargeViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setPlaces is called.
     */
    private ArrayList<EvtTripTalkPosList> places = new ArrayList<>();

    static class TripTalkAddSearchPlaceLargeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.countryName)
        TextView countryName;

        @BindView(R.id.city)
        RecyclerView city;

        /**
         * Each holder keeps one city adapter for its whole life; bind only swaps that adapter's
         * data.
         */
        TriptalkPlaceCityAdapter cityAdapter = new TriptalkPlaceCityAdapter();

        TripTalkAddSearchPlaceLargeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must come after ButterKnife.bind, because city is null until the binding fills it.
            city.setAdapter(cityAdapter);
        }

        public boolean bind(EvtTripTalkPosList evtTripTalkPosList, int position) {

            countryName.setText(evtTripTalkPosList.trtPosNm);
            countryName.setSelected(evtTripTalkPosList.isSelected);
            // City data is loaded even for a collapsed row, so expanding it needs no rebind.
            cityAdapter.setData(evtTripTalkPosList.evtTripTalkPosList, evtTripTalkPosList.trtPosNm, evtTripTalkPosList.trtPosNo);
            city.setVisibility(evtTripTalkPosList.isSelected ? View.VISIBLE : View.GONE);

            // The listener is replaced on every bind, so a recycled holder acts on the item it now
            // shows; the captured position is the one from bind time.
            itemView.setOnClickListener(v -> {
                evtTripTalkPosList.isSelected = !evtTripTalkPosList.isSelected;
                countryName.setSelected(evtTripTalkPosList.isSelected);
                city.setVisibility(evtTripTalkPosList.isSelected ? View.VISIBLE : View.GONE);

                // Collapsing a row posts nothing.
                if(evtTripTalkPosList.isSelected) {
                    EventBus.getDefault().post(new CountrySelectEvent(evtTripTalkPosList, position));
                }
            });
            // Always false, and onBindViewHolder ignores the result.
            return false;
        }
    }

    @Override
    public void onBindViewHolder(TripTalkAddSearchPlaceLargeViewHolder holder, int position) {
            holder.bind(places.get(position), position);
    }

    @Override
    public TripTalkAddSearchPlaceLargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TripTalkAddSearchPlaceLargeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_triptalk_place_country, parent, false));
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

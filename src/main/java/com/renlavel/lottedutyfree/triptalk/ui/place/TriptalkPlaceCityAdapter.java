/*
 * Lists the cities of one country, each row showing the city name and its selected state. Tapping
 * a row posts a PlaceInfo that joins that city with the country name and number given to setData,
 * and TriptalkPlaceActivity receives it in onCitySelect.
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

public class TriptalkPlaceCityAdapter extends RecyclerView.Adapter<TriptalkPlaceCityAdapter.TripTalkAddSearchPlaceLargeViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setData supplies a list.
     */
    private ArrayList<EvtTripTalkPosList> cities = new ArrayList<>();
    private String selectedCountryName = "";
    private String selectedCountryNo = "";

    /**
     * Keeps the passed list reference and redraws all rows; the country values apply to every row,
     * so the adapter serves one country at a time.
     */
    public void setData(ArrayList<EvtTripTalkPosList> list, String countryName, String countryNo) {
        cities = list;
        selectedCountryName = countryName;
        selectedCountryNo = countryNo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public TriptalkPlaceCityAdapter.TripTalkAddSearchPlaceLargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_triptalk_place_city, parent, false);
        return new TriptalkPlaceCityAdapter.TripTalkAddSearchPlaceLargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TriptalkPlaceCityAdapter.TripTalkAddSearchPlaceLargeViewHolder holder, int position) {
        // The country values are passed on each bind because the holder stores none of its own.
        holder.bind(cities.get(position), selectedCountryName, selectedCountryNo);
    }

    static class TripTalkAddSearchPlaceLargeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cityName)
        TextView cityName;

        TripTalkAddSearchPlaceLargeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public boolean bind(EvtTripTalkPosList place, String countryName, String countryNo) {
            final String city = place.trtPosNm;
            this.cityName.setText(city);
            // The selected state is set on the text view only, not on the whole row.
            this.cityName.setSelected(place.isSelected);
            // The listener is replaced on every bind, so a recycled row always posts the city it
            // currently shows.
            itemView.setOnClickListener(view -> {
                PlaceInfo info = new PlaceInfo();
                info.placeName = place.trtPosNm;
                info.placeNo = place.trtPosNo;
                info.countryName = countryName;
                info.countryNo = countryNo;
                EventBus.getDefault().post(info);
            });

            return false;
        }
    }
}

/*
 * Shows continents as a list of rows, each with a name and a selected state. A tap posts that
 * row's EvtTripTalkPosList itself on the EventBus, where
 * TriptalkPlaceAllFragment.onContinentSelect moves the selection and reloads the country list. The
 * adapter keeps no selection of its own and reads isSelected from each item.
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

public class TriptalkPlaceContinentAdapter extends RecyclerView.Adapter<TriptalkPlaceContinentAdapter.TripTalkAddSearchPlaceLargeViewHolder> {
    /**
     * Empty until setContinents is called, so no rows are drawn before then.
     */
    private ArrayList<EvtTripTalkPosList> continents = new ArrayList<>();

    @Override
    public int getItemCount() {
        return continents.size();
    }

    @Override
    public TriptalkPlaceContinentAdapter.TripTalkAddSearchPlaceLargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_triptalk_place_continenty, parent, false);
        return new TriptalkPlaceContinentAdapter.TripTalkAddSearchPlaceLargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TriptalkPlaceContinentAdapter.TripTalkAddSearchPlaceLargeViewHolder holder, int position) {
        holder.bind(continents.get(position));
    }

    /**
     * Stores the caller's list reference and redraws every row; applySelection calls
     * notifyDataSetChanged right after, which repeats the refresh.
     */
    public void setContinents(ArrayList<EvtTripTalkPosList> list) {
        continents = list;
        notifyDataSetChanged();
    }

    static class TripTalkAddSearchPlaceLargeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.continentName)
        TextView continentName;

        TripTalkAddSearchPlaceLargeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public boolean bind(EvtTripTalkPosList place) {
            final String countryName = place.trtPosNm;
            continentName.setText(countryName);
            // Unlike the city rows, the selected state is set on the whole row view.
            itemView.setSelected(place.isSelected);
            // Posts the same object the list holds, so flag changes the fragment makes on it show
            // up here on the next bind.
            itemView.setOnClickListener(view -> EventBus.getDefault().post(place));
            return false;
        }
    }
}

/*
 * Shows the user's hashtag events as a vertical nested list inside one row. setRequestManager must
 * run before bindData, because bindData builds a fresh adapter from the current requestManager and
 * the bound list, along with a fresh layout manager.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkCandyEventAdapter;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkMyLbeanInfoList;

import java.util.ArrayList;

public class TripTalkMyCandyHashEventViewHolder extends TriptalkBaseViewHolder {

    @BindView(R.id.rv_my_hash_evnet)
    RecyclerView rvMyHashEvnet;

    private LinearLayoutManager layoutManager;
    private TripTalkCandyEventAdapter adapter;
    private ArrayList<EvtTripTalkMyLbeanInfoList> hashEventList;
    private GlideRequests requestManager;

    public TripTalkMyCandyHashEventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.getContext();
    }

    private void setupRecyclerView() {
            // The adapter gets the list as bound; a null requestManager here means
            // setRequestManager was not called first.
            adapter = new TripTalkCandyEventAdapter(requestManager, hashEventList);
            // A new vertical, non-reversed layout manager is set on every bind.
            layoutManager = new LinearLayoutManager(rvMyHashEvnet.getContext(), LinearLayoutManager.VERTICAL, false);
            rvMyHashEvnet.setLayoutManager(layoutManager);
            rvMyHashEvnet.setAdapter(adapter);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mycandy_hashtag_event, parent, false);
        return new TripTalkMyCandyHashEventViewHolder(v);
    }

    @Override
    public boolean bindData(Object data, int position) {
            // Unchecked cast: data must be an ArrayList of EvtTripTalkMyLbeanInfoList or the cast
            // throws.
            this.hashEventList = (ArrayList<EvtTripTalkMyLbeanInfoList>) data;
            setupRecyclerView();
            return false;
    }

    /**
     * Used only on the next bind; an adapter that is already set keeps the previous manager.
     */
    public void setRequestManager(GlideRequests requestManager) {
            this.requestManager = requestManager;
    }
}

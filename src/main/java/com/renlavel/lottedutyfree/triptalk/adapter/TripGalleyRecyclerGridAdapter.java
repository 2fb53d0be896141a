/*
 * A grid adapter for RecyclerView whose item count is zero, so RecyclerView never calls
 * onCreateViewHolder or onBindViewHolder and the grid stays empty.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

public class TripGalleyRecyclerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}

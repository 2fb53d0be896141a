/*
 * A home-module view holder that inflates the home_module_empty layout. Its bind step ignores the
 * HomeInfo passed in and only sets the inherited isLoaded flag.
 */
package com.renlavel.lottedutyfree.home.modules;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.HomeInfo;

public class HomeEmptyViewHolder extends HomeViewHolderBase {

    private static final String TAG = HomeEmptyViewHolder.class.getSimpleName();

    TextView tvMessage;

    public HomeEmptyViewHolder(View v) {
        super(v);
        tvMessage = v.findViewById(R.id.tvMessage);
    }

    public void bindView(HomeInfo homeInfo) {
        // Only the first bind sets the flag; any later bind of the same holder returns at once.
        if (isLoaded) return;
        isLoaded = true;
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.home_module_empty, parent, false);
        return new HomeEmptyViewHolder(v);
    }
}

/*
 * Shows an empty placeholder module whose container is stretched to 90% of the screen height.
 * Binding does nothing except set the inherited isLoaded flag, and newInstance inflates the layout
 * and wraps it in this holder.
 */
package com.renlavel.lottedutyfree.home.modules;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.renlavel.lottedutyfree.util.Util;

public class HomeNullInfoViewHolder extends HomeViewHolderBase {
    private static final String TAG = HomeNullInfoViewHolder.class.getSimpleName();

    private final View llNullContainer;

    public HomeNullInfoViewHolder(View itemView) {
        super(itemView);
        llNullContainer = itemView.findViewById(R.id.llNullContainer);

        // The height is set once, at construction, not on each bind. For example, a 2000 px screen
        // height gives an 1800 px container, and the int cast drops any fraction.
        ViewGroup.LayoutParams lp = llNullContainer.getLayoutParams();
        final int height = Util.getScreenHeight(itemView.getContext(), true);
        final double ratio = 0.9;
        lp.height = (int) (height * ratio);

        llNullContainer.setLayoutParams(lp);
    }

    @Override
    public void bindView(HomeInfo homeInfo) {
        // Only the first call sets isLoaded. Every later bind on this holder returns at once.
        if (isLoaded) return;
        isLoaded = true;
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_module_null, parent, false);
        return new HomeNullInfoViewHolder(view);
    }
}

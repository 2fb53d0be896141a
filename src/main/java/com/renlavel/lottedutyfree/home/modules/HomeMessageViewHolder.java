package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

/**
 * View holder for the message layout; binding only marks it as loaded.
 */
public class HomeMessageViewHolder extends HomeModuleViewHolder {

    public HomeMessageViewHolder(View view) {
        super(view);

        TextView tvMessage = view.findViewById(R.id.tvMessage);
    }

    /**
     * Binding only sets isLoaded. No HomeInfo data is used.
     */
    @Override
    public void bind(HomeInfo info) {
        if (isLoaded) {
            return;
        }

        isLoaded = true;
    }

}

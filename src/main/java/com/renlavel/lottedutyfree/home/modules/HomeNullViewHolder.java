/*
 * Reserves a blank row whose container is sized once, in the constructor, to 90% of the screen
 * height reported by AppUtils. create inflates home_module_null without attaching it, and bind
 * only marks the holder as loaded.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.common.util.AppUtils;

/**
 * Placeholder view sized to 90% of the screen height.
 */
public class HomeNullViewHolder extends HomeModuleViewHolder {

    private final View nullContainer;

    public HomeNullViewHolder(View view) {
        super(view);

        nullContainer = view.findViewById(R.id.llNullContainer);

        ViewGroup.LayoutParams params = nullContainer.getLayoutParams();

        int screenHeight = AppUtils.getScreenHeight(view.getContext(), true);

        // The cast truncates: a 2000 px screen gives 1800, and 1999 px gives 1799.1, which becomes
        // 1799.
        params.height = (int) (screenHeight * 0.90);

        // Setting the params back is what asks the view to lay out again at the new height.
        nullContainer.setLayoutParams(params);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_module_null, parent, false);

        return new HomeNullViewHolder(view);
    }

    @Override
    public void bind(HomeInfo info) {
        if (isLoaded) {
            return;
        }

        isLoaded = true;
    }

}

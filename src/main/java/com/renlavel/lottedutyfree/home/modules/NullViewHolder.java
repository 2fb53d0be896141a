/*
 * Filler module row whose container height is set once in the constructor. bindView only marks the
 * holder bound.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.renlavel.lottedutyfree.common.util.AppUtils;

/**
 * View holder whose container is stretched to 90% of the screen height.
 */
public class NullViewHolder extends BaseModuleViewHolder {
    private final View nullContainer;

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_null, parent, false);
        return new NullViewHolder(view);
    }

    public NullViewHolder(View itemView) {
        super(itemView);

        nullContainer = itemView.findViewById(R.id.llNullContainer);
        ViewGroup.LayoutParams params = nullContainer.getLayoutParams();
        // The container height is set here in the constructor, so a recycled holder keeps its
        // creation-time height. The product is truncated to int, e.g. 2340 gives 2106.0 and then
        // 2106.
        double height = AppUtils.getScreenHeight(itemView.getContext(), true) * 0.9;
        params.height = (int) height;
        nullContainer.setLayoutParams(params);
    }

    @Override
    public void bindView(HomeInfo data) {
        // Repeat binds on a recycled holder return at once, since nothing in this row depends on
        // the data.
        if (bound) {
            return;
        }

        bound = true;
    }
}

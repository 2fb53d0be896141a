/*
 * Placeholder module row inflated from home_module_empty. Binding does nothing beyond setting the
 * bound flag on the first call.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.HomeInfo;

public class EmptyViewHolder extends BaseModuleViewHolder {

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    public EmptyViewHolder(View itemView) {
        super(itemView);
        TextView tvMessage = itemView.findViewById(R.id.tvMessage);
    }

    @Override
    public void bindView(HomeInfo data) {
        if (bound) {
            return;
        }

        bound = true;
    }
}

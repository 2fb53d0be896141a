/*
 * Base view holder for corner list rows. The constructor binds the annotated views of subclasses
 * to the item view, the adapter injects a Glide request manager right after creation, and
 * subclasses fill the row in bindView from the adapter-wide data object plus the row's own
 * CornerItem.
 */
package com.renlavel.lottedutyfree.corner;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

public abstract class CornerItemViewHolder<T> extends RecyclerView.ViewHolder {
    private final String TAG = CornerItemViewHolder.class.getSimpleName();
    /**
     * Null until setGlideRequestManager runs; CornerListAdapter.onCreateViewHolder sets it before
     * any bind.
     */
    protected GlideRequests glideManager = null;
    protected String baseUrl = null;

    public CornerItemViewHolder(View itemView) {
        super(itemView);
        // Binding in the base constructor sets subclass view fields before any subclass
        // constructor body runs.
        ButterKnife.bind(this, itemView);
    }

    public void setGlideRequestManager(GlideRequests glideRequestManager) {
        this.glideManager = glideRequestManager;
    }
    public abstract void bindView(T data, CornerItem item);
}

/*
 * Looks up the arrow, the load-more text and the optional count text for a
 * PrdBaseLoadMoreViewHolder and assigns them to its fields; unbind clears all three along with the
 * holder reference, and throws if it is called again.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

/**
 * Module Base 더보기 뷰 Binder
 */
public class PrdBaseLoadMoreViewHolder_ViewBinding implements Unbinder {
    private PrdBaseLoadMoreViewHolder holder;

    @UiThread
    public PrdBaseLoadMoreViewHolder_ViewBinding(PrdBaseLoadMoreViewHolder holder, View source) {
        this.holder = holder;
        holder.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        holder.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
        // tvCount can be null when the layout has no tvLoadMore_count view, unlike the two
        // required lookups above.
        holder.tvCount = Utils.findOptionalViewAsType(source, R.id.tvLoadMore_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrdBaseLoadMoreViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.arrow = null;
        holder.tvLoadMore = null;
        holder.tvCount = null;
    }
}

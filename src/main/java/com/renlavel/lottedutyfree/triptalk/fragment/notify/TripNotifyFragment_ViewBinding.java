/*
 * Connects the fragment's RecyclerView and RecyclerRefreshLayout fields to their views in the
 * layout when the fragment is bound. Calling unbind clears those fields again.
 */
package com.renlavel.lottedutyfree.triptalk.fragment.notify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.renlavel.lottedutyfree.R;

public class TripNotifyFragment_ViewBinding implements Unbinder {
    private TripNotifyFragment target;

    public TripNotifyFragment_ViewBinding(TripNotifyFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.recyclerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'recyclerRefreshLayout'", RecyclerRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TripNotifyFragment target = this.target;
        // Once target has been cleared, every later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.recyclerRefreshLayout = null;
    }
}

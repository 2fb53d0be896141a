/*
 * Binds and releases the fragment's RecyclerView field. The constructor finds the view
 * rv_triptalk_my in the inflated layout and assigns it, and unbind clears it. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.triptalk.fragment.notify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripMypageFragment_ViewBinding implements Unbinder {
    private TripMypageFragment target;

    public TripMypageFragment_ViewBinding(TripMypageFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_triptalk_my, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TripMypageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}

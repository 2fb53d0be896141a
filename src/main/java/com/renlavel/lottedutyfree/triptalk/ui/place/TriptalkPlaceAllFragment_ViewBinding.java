/*
 * Binds TriptalkPlaceAllFragment's continent and country RecyclerViews by id from the fragment's
 * root view and nulls them on unbind. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TriptalkPlaceAllFragment_ViewBinding implements Unbinder {
    private TriptalkPlaceAllFragment target;

    public TriptalkPlaceAllFragment_ViewBinding(TriptalkPlaceAllFragment target, View view) {
        this.target = target;

        // Both lookups throw if the layout lacks the id or holds another view type there.
        target.continent = Utils.findRequiredViewAsType(view, R.id.continent, "field 'continent'", RecyclerView.class);
        target.country = Utils.findRequiredViewAsType(view, R.id.country, "field 'country'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TriptalkPlaceAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.continent = null;
        target.country = null;
    }
}

/*
 * Generated view binding for Prd02NameImageViewHolder: the constructor looks up each annotated
 * view by id in the inflated row and assigns it to the matching field, and unbind clears those
 * fields again.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.R;

public class Prd02NameImageViewHolder_ViewBinding implements Unbinder {
    private Prd02NameImageViewHolder target;

    @UiThread
    public Prd02NameImageViewHolder_ViewBinding(Prd02NameImageViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change that drops one of these ids fails at construction.
        target.ospcPrdTagTextView = Utils.findRequiredViewAsType(source, R.id.ospcPrdTagText, "field 'ospcPrdTagTextView'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.prd_viewPager, "field 'viewPager'", InfiniteViewPager.class);
        target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", LinearLayout.class);
        // btn360 is declared as a plain View, so no type cast is needed.
        target.btn360 = Utils.findRequiredView(source, R.id.btn_360, "field 'btn360'");
        target.parlText = Utils.findRequiredViewAsType(source, R.id.parlText, "field 'parlText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Prd02NameImageViewHolder target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so any later unbind call
        // hits the check above.
        this.target = null;

        target.ospcPrdTagTextView = null;
        target.viewPager = null;
        target.viewPagerIndicator = null;
        target.btn360 = null;
        target.parlText = null;
    }
}

/*
 * Connects a TopFabLayout to its child views through ButterKnife. The constructor fills five view
 * fields on the target from the source tree. It also routes clicks on two hover views to the
 * target's onFabMenuClick, passing the clicked view so the handler can tell the two apart. unbind
 * clears the fields, detaches both listeners, and may run only once.
 */
package com.renlavel.lottedutyfree.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TopFabLayout_ViewBinding implements Unbinder {
    private TopFabLayout target;

    /**
     * The hover views are kept here rather than on the target, so that unbind can later remove the
     * listeners it set.
     */
    private View fabTopContainerHoverView;
    private View fabArContainerHoverView;

    @UiThread
    public TopFabLayout_ViewBinding(final TopFabLayout target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the field, if the id is
        // missing under source or the view is of another class.
        target.fabTopContainer = Utils.findRequiredViewAsType(source, R.id.fab_top_container, "field 'fabTopContainer'", ViewGroup.class);
        target.fabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fabTop'", ImageView.class);
        target.fabArContainer = Utils.findRequiredViewAsType(source, R.id.fab_ar_container, "field 'fabArContainer'", ViewGroup.class);
        target.fabAr = Utils.findRequiredViewAsType(source, R.id.fab_ar, "field 'fabAr'", ImageView.class);
        target.fabContainer = Utils.findRequiredViewAsType(source, R.id.fab_container, "field 'fabContainer'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.fab_top_container_hover, "method 'onFabMenuClick'");
        fabTopContainerHoverView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances. After a
        // click, it ignores further clicks on every debounced view until a posted runnable
        // re-enables them, so a double tap reaches onFabMenuClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabMenuClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fab_ar_container_hover, "method 'onFabMenuClick'");
        fabArContainerHoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabMenuClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TopFabLayout target = this.target;
        // target is nulled right after the check, so a second call throws here before touching any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fabTopContainer = null;
        target.fabTop = null;
        target.fabArContainer = null;
        target.fabAr = null;
        target.fabContainer = null;


        // Removing the listeners drops the anonymous objects that captured target.
        fabTopContainerHoverView.setOnClickListener(null);
        fabTopContainerHoverView = null;
        fabArContainerHoverView.setOnClickListener(null);
        fabArContainerHoverView = null;
    }
}

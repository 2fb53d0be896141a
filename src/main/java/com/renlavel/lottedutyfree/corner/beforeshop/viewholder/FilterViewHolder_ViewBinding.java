/*
 * Binds a FilterViewHolder's required FilterToolbar and its two optional divider lines from the
 * source view. unbind clears all three fields and throws on a second call.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.FilterToolbar;

public final class FilterViewHolder_ViewBinding implements Unbinder {
    private FilterViewHolder target;

    @UiThread
    public FilterViewHolder_ViewBinding(FilterViewHolder target, View source) {
        this.target = target;

        // A missing filter_toolbar id or a view that is not a FilterToolbar throws
        // IllegalStateException naming the field.
        target.filterToolbar = Utils.findRequiredViewAsType(source, R.id.filter_toolbar, "field 'filterToolbar'", FilterToolbar.class);
        // findViewById returns null when a divider id is absent. A layout may therefore carry the
        // normal line, the dotted line, both or neither without failing here.
        target.dividerNormalLine = source.findViewById(R.id.divider_normal_line);
        target.dividerDottedLine = source.findViewById(R.id.divider_dotted_line);
    }

    @Override
    public void unbind() {
        FilterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterToolbar = null;
        target.dividerNormalLine = null;
        target.dividerDottedLine = null;
    }
}

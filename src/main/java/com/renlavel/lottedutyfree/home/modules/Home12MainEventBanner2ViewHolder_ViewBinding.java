/*
 * Butter Knife binding for the event-banner holder. It has no superclass binding, so it looks up
 * only the banner image and its clickable container.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ForegroundLinearLayout;

public class Home12MainEventBanner2ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. A null value means unbind() has already run.
     */
    private Home12MainEventBanner2ViewHolder target;

    public Home12MainEventBanner2ViewHolder_ViewBinding(Home12MainEventBanner2ViewHolder target, View source) {
        this.target = target;
        // Both lookups run before the holder's constructor body. That constructor attaches a click
        // listener to llBannerContainer, so the view must exist in the layout, or this call
        // throws.
        target.ivBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
        target.llBannerContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llBannerContainer, "field 'llBannerContainer'", ForegroundLinearLayout.class);
    }

    @Override
    public void unbind() {
        Home12MainEventBanner2ViewHolder target = this.target;
        // A second unbind() throws instead of silently succeeding. There is no superclass binding
        // to release afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBanner = null;
        target.llBannerContainer = null;
    }
}

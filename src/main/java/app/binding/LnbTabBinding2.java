/*
 * Binds an item layout whose only required child is a fixed tab layout. inflate inflates without
 * attaching, adds the root to the parent when asked and calls bind. bind either returns a binding
 * holding the root and the tab layout, or throws naming the tab_layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.common.views.LnbFixedTabLayout;

public final class LnbTabBinding2 implements ViewBinding {
    public final LnbFixedTabLayout tabLayout;
    private final ConstraintLayout root;

    private LnbTabBinding2(ConstraintLayout root, LnbFixedTabLayout tabLayout) {
        this.root = root;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LnbTabBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here; adding to it is done by the explicit check
        // below.
        View root = inflater.inflate(ResourceIds2.item_lnb_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return LnbTabBinding2.bind(root);
    }

    @NonNull
    public static LnbTabBinding2 bind(@NonNull View rootView) {
        int id = ResourceIds.tab_layout;
        LnbFixedTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            // The root is cast to ConstraintLayout without a check; any other root type fails here
            // with ClassCastException.
            return new LnbTabBinding2((ConstraintLayout) rootView, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

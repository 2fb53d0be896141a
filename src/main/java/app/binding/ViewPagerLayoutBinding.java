/*
 * Binds a pager layout with a ConstraintLayout root: a header sub-layout wrapped in its own
 * binding, two guidelines, a RecyclerView and an InfiniteViewPager. bind finds the header view by
 * id, hands it to LinearCompatBinding.bind, and then carries on with the remaining lookups. It
 * returns the binding or throws with the name of the first missing id. inflate builds the tree and
 * calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.antonyt.infiniteviewpager.InfiniteViewPager;

public final class ViewPagerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding object rather than a view. The header's own views are reached
     * through it.
     */
    @NonNull
    public final LinearCompatBinding headerBinding;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final InfiniteViewPager pager;

    private ViewPagerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearCompatBinding headerBinding,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
            @NonNull RecyclerView recyclerView, @NonNull InfiniteViewPager pager) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.recyclerView = recyclerView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPagerLayoutBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.header;
        // This local holds the raw header view. It is wrapped in a binding just below.
        View headerBinding = ViewBindings.findChildViewById(rootView, id);
        if (headerBinding != null) {
            // The nested bind runs before startGuideline is looked up. Anything it throws
            // propagates out of this method unchanged, so a header missing its own children fails
            // here.
            LinearCompatBinding bindingHeaderBinding = LinearCompatBinding.bind(headerBinding);
            id = ResourceIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline != null) {
                id = ResourceIds.endGuideline;
                Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                if (endGuideline != null) {
                    // The list and pager come from ids named pagerRecyclerView and infinitePager.
                    id = ResourceIds.pagerRecyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = ResourceIds.infinitePager;
                        InfiniteViewPager pager = ViewBindings.findChildViewById(rootView, id);
                        if (pager != null) {
                            // The root cast throws ClassCastException if the root is not a
                            // ConstraintLayout, but only after every lookup has succeeded.
                            return new ViewPagerLayoutBinding((ConstraintLayout) rootView, bindingHeaderBinding,
                                    startGuideline, endGuideline, recyclerView, pager);
                        }
                    }
                }
            }
        }
        // id holds the failing lookup's id. A failure inside the nested header bind never reaches
        // this line because it throws first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so this returns the layout's own root, which bind requires. The
        // parent supplies LayoutParams.
        View root = inflater.inflate(ResourceIds2.viewPagerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a pager screen made of a header, two guidelines, a RecyclerView and an InfiniteViewPager
 * under a ConstraintLayout root. inflate loads ResourceIds2.pager and calls bind. bind finds each
 * child by id in a fixed order and breaks to a single throw at the first absence. The header is
 * not kept as a bare view. It is turned into a nested LinearCompatBinding, so callers reach its
 * own children through header.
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

import com.antonyt.infiniteviewpager.InfiniteViewPager;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class PagerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearCompatBinding header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final InfiniteViewPager pager;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    private PagerBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearCompatBinding header,
        @NonNull Guideline startGuide, @NonNull Guideline endGuide,
        @NonNull RecyclerView recyclerView, @NonNull InfiniteViewPager pager) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.pager = pager;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent gives layout params only. The root is attached below when attachToParent is
        // true, and a null parent then fails at addView.
        View root = inflater.inflate(ResourceIds2.pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.header;
            // The header is first found as a plain View because it is handed whole to another
            // binding's bind rather than used directly.
            View _header = ViewBindings.findChildViewById(rootView, id);
            if (_header == null) {
                break missingId;
            }
            // LinearCompatBinding.bind runs before the guidelines are looked up. Anything it
            // throws surfaces here, ahead of this method's own missing-view check for the later
            // ids.
            LinearCompatBinding header = LinearCompatBinding.bind(_header);

            id = ResourceIds.startGuide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }
            id = ResourceIds.endGuide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }
            // The RecyclerView uses ResourceIds.pagerRecyclerView, an id separate from
            // ResourceIds.recyclerView used elsewhere. Swapping the two would break the lookup.
            id = ResourceIds.pagerRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = ResourceIds.pager;
            InfiniteViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // startGuide and endGuide are both Guidelines, so their argument order must match the
            // constructor's even though the compiler cannot catch a swap.
            return new PagerBinding2((ConstraintLayout) rootView, header, startGuide, endGuide,
                recyclerView, pager);
        }
        // This throw is reached only by a break, with id naming the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

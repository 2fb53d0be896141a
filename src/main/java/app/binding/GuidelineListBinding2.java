/*
 * Binds an item layout holding a label, a recycler view and a pair of guidelines to typed fields.
 * inflate inflates without attaching, optionally adds the root to the parent and passes it to
 * bind. bind performs four lookups in order and either builds the binding or throws with the
 * resource name of the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class GuidelineListBinding2 implements ViewBinding {
    public final TextView labelText;
    public final Guideline endGuide;
    public final RecyclerView listView;
    public final Guideline startGuide;
    private final ConstraintLayout root;

    private GuidelineListBinding2(
        ConstraintLayout root,
        TextView labelText,
        Guideline endGuide,
        RecyclerView listView,
        Guideline startGuide) {
        this.root = root;
        this.labelText = labelText;
        this.endGuide = endGuide;
        this.listView = listView;
        this.startGuide = startGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuidelineListBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attachment is left to the check below, so the root,
        // not the parent, reaches bind.
        View root = inflater.inflate(ResourceIds2.c_item_category_filter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GuidelineListBinding2.bind(root);
    }

    @NonNull
    public static GuidelineListBinding2 bind(@NonNull View rootView) {
        // Each step reassigns id before searching, so after a null result id names exactly that
        // view; e.g. if the list is absent, the message carries the resource name of
        // rv_product_category_list.
        int id = ResourceIds.start_guideline;
        Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
        if (startGuide != null) {
            id = ResourceIds.end_guideline;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide != null) {
                id = ResourceIds.rv_product_category_list;
                RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
                if (listView != null) {
                    id = ResourceIds.tv_plus_like_list;
                    TextView labelText = ViewBindings.findChildViewById(rootView, id);
                    if (labelText != null) {
                        // Arguments follow constructor order; startGuide and endGuide are both
                        // Guidelines, so swapping them compiles but binds the wrong line.
                        return new GuidelineListBinding2((ConstraintLayout) rootView, labelText, endGuide, listView, startGuide);
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName turns the remaining id into a readable
        // name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

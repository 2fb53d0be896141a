/*
 * Binds a list-style item layout to typed fields: two recycler views, two guidelines, a title
 * pair, a bottom bar and an included sub-layout. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, then delegates to bind. bind walks eight required lookups in a
 * fixed order, stops at the first null and throws with that view's resource name. The included
 * sub-layout is wrapped in its own IncludedItemBinding, so its children are reached through
 * includedLayout rather than directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class GuidedListBinding implements ViewBinding {
    public final LinearLayout bottomBar;
    public final Guideline endGuide;
    /**
     * Nested binding over the included sub-layout; bind builds it from the view with id
     * include_info.
     */
    public final IncludedItemBinding includedLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Guideline startGuide;
    public final RecyclerView secondList;
    public final RecyclerView itemList;
    private final ConstraintLayout root;

    private GuidedListBinding(
        ConstraintLayout root,
        LinearLayout bottomBar,
        Guideline endGuide,
        IncludedItemBinding includedLayout,
        TextView subtitleText,
        TextView titleText,
        Guideline startGuide,
        RecyclerView secondList,
        RecyclerView itemList) {
        this.root = root;
        this.bottomBar = bottomBar;
        this.endGuide = endGuide;
        this.includedLayout = includedLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.startGuide = startGuide;
        this.secondList = secondList;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuidedListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.c_item_sub_cert_item_info_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GuidedListBinding.bind(root);
    }

    @NonNull
    public static GuidedListBinding bind(@NonNull View rootView) {
        // Lookup order decides which missing view is reported when several are absent: the first
        // null in this sequence ends the chain, and its id is the one named.
        int id = ResourceIds.rv_in_list_view;
        RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
        if (itemList != null) {
            id = ResourceIds.start_guideline;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide != null) {
                id = ResourceIds.end_guideline;
                Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
                if (endGuide != null) {
                    id = ResourceIds.ll_left;
                    LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
                    if (bottomBar != null) {
                        id = ResourceIds.include_info;
                        View includedLayout = ViewBindings.findChildViewById(rootView, id);
                        if (includedLayout != null) {
                            // The nested binding is created as soon as the include root is found,
                            // before the remaining lookups, so its bind runs even when a later
                            // required view is missing and this method then throws.
                            IncludedItemBinding binding = IncludedItemBinding.bind(includedLayout);
                            id = ResourceIds.rv_link_content;
                            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
                            if (secondList != null) {
                                id = ResourceIds.tv_title;
                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = ResourceIds.tv_plus_like_list;
                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        // Constructor arguments are positional and follow the
                                        // constructor's order, not the lookup order;
                                        // subtitleText/titleText, secondList/itemList and
                                        // startGuide/endGuide share types, so swapping them would
                                        // still compile.
                                        return new GuidedListBinding((ConstraintLayout) rootView, bottomBar, endGuide, binding,
                                                subtitleText, titleText, startGuide, secondList, itemList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id here is whichever lookup last returned null; e.g. ResourceIds.tv_title if the title
        // text was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Collects references to the list_panel layout's views: two guidelines, an image, a divider, left
 * and right ConstraintLayout panels, two RecyclerViews and two TextViews. Both creation paths meet
 * in bind, which searches the root's descendants for each id in turn. It builds the binding only
 * if all ten are found; otherwise it throws with the first missing id's name. The root is cast to
 * ConstraintLayout at the very end.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ListPanelBinding implements ViewBinding {

    /**
     * Root view returned by getRoot; it is the same view that was passed to bind.
     */
    private final ConstraintLayout rootLayout;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ImageView imageView;

    public final View divider;

    /**
     * The nested panels are found by id anywhere below the root, because findChildViewById
     * searches descendants, so they need not be direct children.
     */
    public final ConstraintLayout leftPanel;

    public final ConstraintLayout rightPanel;

    /**
     * Two separate RecyclerViews; each needs its own adapter, and this binding sets neither.
     */
    public final RecyclerView topList;

    public final RecyclerView bottomList;

    public final TextView titleText;

    public final TextView footerText;

    private ListPanelBinding(ConstraintLayout rootLayout,
            Guideline startGuideline,
            Guideline endGuideline,
            ImageView imageView,
            View divider,
            ConstraintLayout leftPanel,
            ConstraintLayout rightPanel,
            RecyclerView topList,
            RecyclerView bottomList,
            TextView titleText,
            TextView footerText) {
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.imageView = imageView;
        this.divider = divider;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topList = topList;
        this.bottomList = bottomList;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so that inflate returns the layout root for bind, while parent still
        // supplies layout params.
        View root = inflater.inflate(ResourceIds2.list_panel, parent, false);
        // With attachToParent true, parent must not be null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View view) {
        int id;

        // A missing child view leaves the block with its id still set for the error message
        missingId: {
        id = ResourceIds.start_guideline;
        Guideline startGuideline = ViewBindings.findChildViewById(view, id);
        if (startGuideline == null) {
            break missingId;
        }

        id = ResourceIds.end_guideline;
        Guideline endGuideline = ViewBindings.findChildViewById(view, id);
        if (endGuideline == null) {
            break missingId;
        }

        id = ResourceIds.panel_image;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            break missingId;
        }

        id = ResourceIds.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            break missingId;
        }

        // The panels are looked up after the divider and before the lists, so a layout missing
        // both a panel and a list reports the panel.
        id = ResourceIds.left_panel;
        ConstraintLayout leftPanel = ViewBindings.findChildViewById(view, id);
        if (leftPanel == null) {
            break missingId;
        }

        id = ResourceIds.right_panel;
        ConstraintLayout rightPanel = ViewBindings.findChildViewById(view, id);
        if (rightPanel == null) {
            break missingId;
        }

        id = ResourceIds.top_list;
        RecyclerView topList = ViewBindings.findChildViewById(view, id);
        if (topList == null) {
            break missingId;
        }

        id = ResourceIds.bottom_list;
        RecyclerView bottomList = ViewBindings.findChildViewById(view, id);
        if (bottomList == null) {
            break missingId;
        }

        id = ResourceIds.title_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            break missingId;
        }

        id = ResourceIds.footer_text;
        TextView footerText = ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            break missingId;
        }

        // All ten children are non-null at this point; the cast of view is the last step that can
        // fail.
        return new ListPanelBinding((ConstraintLayout) view,
                startGuideline,
                endGuideline,
                imageView,
                divider,
                leftPanel,
                rightPanel,
                topList,
                bottomList,
                titleText,
                footerText);
        }
        // Builds the message from the id left by the failed lookup; getResourceName throws its own
        // exception if that id is not in these resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds the views of the relative_recycler layout: a RecyclerView, a divider, left and right
 * RelativeLayout panes and a title. inflate builds the tree and passes it to bind. bind checks
 * five required ids and calls the private constructor, which also looks up
 * layoutTopViewCloseContainer with findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class RelativeRecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under ResourceIds.pane_list, and divider under pane_divider. Field names and
     * resource names differ for these views.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout leftPane;

    @NonNull
    public final RelativeLayout rightPane;

    @NonNull
    public final TextView titleText;
    public final ConstraintLayout layoutTopViewCloseContainer;

    private RelativeRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemList, @NonNull View divider, @NonNull RelativeLayout leftPane, @NonNull RelativeLayout rightPane, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.layoutTopViewCloseContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.layoutTopViewCloseContainer);
        this.itemList = itemList;
        this.divider = divider;
        this.leftPane = leftPane;
        this.rightPane = rightPane;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Attaching is done by addView rather than by the inflater. With attachToParent true, parent
     * must be non-null.
     */
    @NonNull
    public static RelativeRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.relative_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks pane_list, pane_divider, left_pane, right_pane and pane_title_text in order. The
     * first absent id leaves the block, and its resource name is reported.
     */
    @NonNull
    public static RelativeRecyclerBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.pane_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ResourceIds.pane_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.left_pane;
            RelativeLayout leftPane = ViewBindings.findChildViewById(rootView, id);
            if (leftPane == null) {
                break missingId;
            }

            id = ResourceIds.right_pane;
            RelativeLayout rightPane = ViewBindings.findChildViewById(rootView, id);
            if (rightPane == null) {
                break missingId;
            }

            id = ResourceIds.pane_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Every required view was found. The root is cast to ConstraintLayout here and throws
            // ClassCastException if it is another type.
            return new RelativeRecyclerBinding((ConstraintLayout) rootView, itemList, divider,
                    leftPane, rightPane, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

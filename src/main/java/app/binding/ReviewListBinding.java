/*
 * Binds a review list layout whose root is a ConstraintLayout. inflate creates the layout from
 * ResourceIds2.reviewListLayout and passes the root to bind, which looks up eight required
 * children in a fixed order. Four of them are included layouts wrapped in their own bindings, two
 * of which share the RecyclerLayoutBinding class. The first missing ID stops the lookups with a
 * NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ReviewListBinding implements ViewBinding {

    public final View footerView;

    public final ConstraintImageTextBinding headerItem;

    public final RecyclerView recyclerView;

    /**
     * Built from the view at ResourceIds.firstRowId; secondRow uses the same binding class over a
     * different view, so the two are separate objects.
     */
    public final RecyclerLayoutBinding firstRow;

    public final RecyclerLayoutBinding secondRow;

    public final EmptyStateBinding summaryItem;

    public final TextView titleText;

    /**
     * The view passed to bind, cast to ConstraintLayout and exposed through getRoot.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout topLayout;

    /**
     * Called only by bind after every lookup succeeded, so no argument is null.
     */
    private ReviewListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintImageTextBinding headerItem,
            @NonNull EmptyStateBinding summaryItem,
            @NonNull RecyclerLayoutBinding firstRow,
            @NonNull RecyclerLayoutBinding secondRow,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText,
            @NonNull View footerView
    ) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.headerItem = headerItem;
        this.summaryItem = summaryItem;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewListBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the ID that was not found.
        int id;
        // A failed lookup breaks to the error path after this block; the return inside is reached
        // only when all eight lookups succeed.
        missingId: {
            id = ResourceIds.reviewTopLayoutId;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = ResourceIds.reviewHeaderItemId;
            View headerItemView = ViewBindings.findChildViewById(rootView, id);
            if (headerItemView == null) {
                break missingId;
            }
            // The header view is found first and then bound by its own class; an exception from
            // that nested bind is not caught and reaches the caller ahead of later lookups.
            ConstraintImageTextBinding headerItem = ConstraintImageTextBinding.bind(headerItemView);
            id = ResourceIds.summaryItemId;
            View summaryItemView = ViewBindings.findChildViewById(rootView, id);
            if (summaryItemView == null) {
                break missingId;
            }
            EmptyStateBinding summaryItem = EmptyStateBinding.bind(summaryItemView);
            id = ResourceIds.firstRowId;
            View firstRowView = ViewBindings.findChildViewById(rootView, id);
            if (firstRowView == null) {
                break missingId;
            }
            // The same binding class is applied to both row views, each found under its own ID.
            RecyclerLayoutBinding firstRow = RecyclerLayoutBinding.bind(firstRowView);
            id = ResourceIds.secondRowId;
            View secondRowView = ViewBindings.findChildViewById(rootView, id);
            if (secondRowView == null) {
                break missingId;
            }
            RecyclerLayoutBinding secondRow = RecyclerLayoutBinding.bind(secondRowView);
            id = ResourceIds.reviewRecyclerViewId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = ResourceIds.reviewTitleTextId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIds.footerViewId;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The root is cast only now, so a root that is not a ConstraintLayout gives
            // ClassCastException after all children were found.
            return new ReviewListBinding((ConstraintLayout) rootView, topLayout, headerItem, summaryItem, firstRow, secondRow, recyclerView, titleText, footerView);
        }
        // Example: with all views present except the one at ResourceIds.footerViewId, id equals
        // that value and the message names its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReviewListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than parent while parent
        // still supplies its layout params.
        View root = inflater.inflate(ResourceIds2.reviewListLayout, parent, false);
        // A null parent is allowed only when attachToParent is false, since addView is called on
        // it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

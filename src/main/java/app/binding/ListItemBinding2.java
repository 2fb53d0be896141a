/*
 * Gives typed access to the list_item layout: two guidelines, a LinearLayout, a divider, a
 * RecyclerView and a title TextView under a ConstraintLayout root. inflate creates the hierarchy
 * and, if asked, adds it to the parent before handing it to bind; bind on its own can also wrap a
 * view inflated elsewhere. Lookups run in declaration order, and the first absent id stops binding
 * with a NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ListItemBinding2 implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final LinearLayout contentLayout;

    public final View divider;

    /**
     * RecyclerView for the rows; the binding only holds it and sets no adapter or layout manager
     * on it.
     */
    public final RecyclerView itemList;

    public final TextView titleText;

    private ListItemBinding2(ConstraintLayout rootLayout,
            Guideline startGuideline,
            Guideline endGuideline,
            LinearLayout contentLayout,
            View divider,
            RecyclerView itemList,
            TextView titleText) {
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false gives the root the parent's layout params while
        // returning the root itself for bind.
        View root = inflater.inflate(ResourceIds2.list_item, parent, false);
        // An attachToParent of true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding2 bind(@NonNull View view) {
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

        id = ResourceIds.list_content_layout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            break missingId;
        }

        // Found by the plain divider id, the same id ListPanelBinding uses for its divider.
        id = ResourceIds.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            break missingId;
        }

        id = ResourceIds.item_list;
        RecyclerView itemList = ViewBindings.findChildViewById(view, id);
        if (itemList == null) {
            break missingId;
        }

        id = ResourceIds.title_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            break missingId;
        }

        // Every field is non-null here, since each lookup above breaks out on null before this
        // return is reached.
        return new ListItemBinding2((ConstraintLayout) view,
                startGuideline,
                endGuideline,
                contentLayout,
                divider,
                itemList,
                titleText);
        }
        // Only reached by break, with id still holding the failed lookup; for example, if
        // item_list is absent the message carries that entry name and title_text is never
        // searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

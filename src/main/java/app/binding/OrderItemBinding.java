/*
 * Binds an order item row. bind checks nine child IDs in order, from the content layout through
 * the status text, and the constructor also looks up a permission button directly. inflate creates
 * the row without attaching it, adds it to the parent if asked, then calls bind. The lookup order
 * decides which ID appears in the error when several views are absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class OrderItemBinding implements ViewBinding {

    public final ConstraintLayout contentLayout;

    public final View topView;

    public final View bottomView;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final TextView nameText;

    public final TextView priceText;

    public final TextView dateText;

    public final TextView statusText;
    /**
     * Unlike the other fields, this view is not checked by bind, so no missing-view exception is
     * raised for it. findViewById returns null when no view has the ID, so this field may be null.
     */
    public final View permissionButton;

    private final ConstraintLayout root;

    private OrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull View topView, @NonNull View bottomView, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView dateText, @NonNull TextView statusText) {
        this.root = rootView;
        // This uses an ID from the app's R class, not ResourceIds. View.findViewById also matches
        // the root itself, whereas findChildViewById in bind searches only under the root.
        this.permissionButton = rootView.findViewById(com.renlavel.lottedutyfree.R.id.permissionButton);
        this.contentLayout = contentLayout;
        this.topView = topView;
        this.bottomView = bottomView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.nameText = nameText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static OrderItemBinding bind(@NonNull View view) {
        int id;
        // id is reassigned just before every lookup, so after a break it still equals the ID that
        // returned null. For example, if the content layout, the top and bottom views and both
        // guidelines are present but the name text is not, id ends as orderNameText and the
        // message reports that resource's name.
        missingId: {
            id = ResourceIds.orderContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = ResourceIds.orderTopView;
                View topView = ViewBindings.findChildViewById(view, id);
                if (topView != null) {
                    id = ResourceIds.orderBottomView;
                    View bottomView = ViewBindings.findChildViewById(view, id);
                    if (bottomView != null) {
                        id = ResourceIds.startGuideline;
                        Guideline startGuideline = ViewBindings.findChildViewById(view, id);
                        if (startGuideline != null) {
                            id = ResourceIds.endGuideline;
                            Guideline endGuideline = ViewBindings.findChildViewById(view, id);
                            if (endGuideline != null) {
                                id = ResourceIds.orderNameText;
                                TextView nameText = ViewBindings.findChildViewById(view, id);
                                if (nameText != null) {
                                    id = ResourceIds.orderPriceText;
                                    TextView priceText = ViewBindings.findChildViewById(view, id);
                                    if (priceText != null) {
                                        id = ResourceIds.orderDateText;
                                        TextView dateText = ViewBindings.findChildViewById(view, id);
                                        if (dateText != null) {
                                            id = ResourceIds.orderStatusText;
                                            TextView statusText = ViewBindings.findChildViewById(view, id);
                                            if (statusText != null) {
                                                // Reached only when all nine lookups succeed. The
                                                // root cast here throws ClassCastException if the
                                                // layout root is not a ConstraintLayout.
                                                return new OrderItemBinding((ConstraintLayout) view, contentLayout, topView, bottomView, startGuideline, endGuideline, nameText, priceText, dateText, statusText);
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // The message is the fixed prefix followed by the resource name of id. A missing date text
        // is therefore reported even if the status text is also absent, because the status text is
        // never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With the false flag the inflater returns the row's root rather than parent, and bind
        // needs that view because it casts it to ConstraintLayout.
        View root = inflater.inflate(LayoutIds.orderItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

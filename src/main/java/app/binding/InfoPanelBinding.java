/*
 * Wraps an already-inflated panel view, exposing its title and subtitle texts, two layout
 * sections, a divider view and two side texts as typed fields. It offers no inflate, so callers
 * must obtain the view themselves and pass it to bind. bind resolves seven required children in a
 * fixed order and either returns the binding or throws, naming the first id that could not be
 * found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class InfoPanelBinding implements ViewBinding {
    public final ConstraintLayout bottomLayout;
    /**
     * Typed as a plain View, so only its presence is required, not a specific widget class.
     */
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView leftText;
    public final TextView rightText;
    public final ConstraintLayout topLayout;
    private final ConstraintLayout root;

    private InfoPanelBinding(
        ConstraintLayout root,
        ConstraintLayout bottomLayout,
        View divider,
        TextView subtitleText,
        TextView titleText,
        TextView leftText,
        TextView rightText,
        ConstraintLayout topLayout) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InfoPanelBinding bind(@NonNull View rootView) {
        // Lookup order differs from both field and constructor order; it only decides which
        // missing view gets reported first.
        int id = ResourceIds.tv_result;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.cl_product_info;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout != null) {
                id = ResourceIds.cl_grade;
                ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
                if (topLayout != null) {
                    id = ResourceIds.tv_review;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ResourceIds.v_info;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = ResourceIds.tv_product_info_tracker_delivery_text;
                            TextView leftText = ViewBindings.findChildViewById(rootView, id);
                            if (leftText != null) {
                                id = ResourceIds.tv_product_info_tracker_delivery_text_sub;
                                TextView rightText = ViewBindings.findChildViewById(rootView, id);
                                if (rightText != null) {
                                    // Positional arguments: titleText, subtitleText, leftText and
                                    // rightText are all TextViews and the two layouts share a
                                    // type, so a reordering compiles yet points fields at the
                                    // wrong views.
                                    return new InfoPanelBinding((ConstraintLayout) rootView, bottomLayout, divider, subtitleText, titleText,
                                            leftText, rightText, topLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the last one assigned, i.e. the lookup that returned null; e.g. a missing divider
        // yields the resource name of v_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

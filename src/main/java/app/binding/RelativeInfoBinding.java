/*
 * Gives typed access to the text and layout views of the info layout. inflate builds the view tree
 * and passes it to bind. bind looks up each required child by ID in turn and returns a binding
 * only when every lookup succeeds; otherwise it throws with the name of the first absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Built only by bind through the private constructor, so each public field is non-null for the
 * life of the binding.
 */
public final class RelativeInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final TextView discountView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView secondLabel;

    private RelativeInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView badgeView,
                                @NonNull TextView discountView, @NonNull TextView firstLabel,
                                @NonNull RelativeLayout headerLayout, @NonNull TextView priceView,
                                @NonNull TextView secondLabel) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.discountView = discountView;
        this.firstLabel = firstLabel;
        this.headerLayout = headerLayout;
        this.priceView = priceView;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches on its own; when attachToParent is true the root is added to
     * parent afterwards, which requires parent to be non-null.
     */
    @NonNull
    public static RelativeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.relativeInfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order first label, second label, header, price, discount, badge, and id
     * is reassigned before each one, so the throw below reports the first missing view. With only
     * the badge absent, the message names ResourceIds.infoBadge.
     */
    @NonNull
    public static RelativeInfoBinding bind(@NonNull View rootView) {
        int id = ResourceIds.infoFirstLabel;
        TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
        if (firstLabel != null) {
            id = ResourceIds.infoSecondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel != null) {
                id = ResourceIds.infoHeaderLayout;
                RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                if (headerLayout != null) {
                    id = ResourceIds.infoPrice;
                    TextView priceView = ViewBindings.findChildViewById(rootView, id);
                    if (priceView != null) {
                        id = ResourceIds.infoDiscount;
                        TextView discountView = ViewBindings.findChildViewById(rootView, id);
                        if (discountView != null) {
                            id = ResourceIds.infoBadge;
                            TextView badgeView = ViewBindings.findChildViewById(rootView, id);
                            if (badgeView != null) {
                                // The root is cast to RelativeLayout, so binding a view of another
                                // type fails with ClassCastException even when all children are
                                // present.
                                return new RelativeInfoBinding((RelativeLayout) rootView, badgeView, discountView, firstLabel, headerLayout,
                                        priceView, secondLabel);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds one layout's views to typed fields. inflate builds the layout without attaching it, adds
 * it to the parent when asked, and hands the new root to bind. bind finds the container, the two
 * section views and the divider below the root, wraps each section view with
 * ProductInfoBinding2.bind, and passes everything to a private constructor. The first child that
 * is not found stops binding with an exception naming that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class DualPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final ProductInfoBinding2 firstSection;

    @NonNull
    public final ProductInfoBinding2 secondSection;

    @NonNull
    public final View divider;

    private DualPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat container, @NonNull ProductInfoBinding2 firstSection,
            @NonNull ProductInfoBinding2 secondSection, @NonNull View divider) {
        this.rootView = rootView;
        this.container = container;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DualPanelBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // A failed lookup breaks out of this block past the return, and id still holds the ID just
        // tried, so the error names that child. For example, with the container and both sections
        // present but no divider, id is ResourceIds.divider when the break fires.
        missingId: {
            id = ResourceIds.container;
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.firstSection;
            View firstSectionView = ViewBindings.findChildViewById(rootView, id);
            if (firstSectionView == null) {
                break missingId;
            }
            ProductInfoBinding2 firstSection = ProductInfoBinding2.bind(firstSectionView);

            id = ResourceIds.secondSection;
            View secondSectionView = ViewBindings.findChildViewById(rootView, id);
            if (secondSectionView == null) {
                break missingId;
            }
            ProductInfoBinding2 secondSection = ProductInfoBinding2.bind(secondSectionView);

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded, so a root that is not
            // a ConstraintLayout throws ClassCastException at this point.
            return new DualPanelBinding((ConstraintLayout) rootView, container, firstSection, secondSection,
                    divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DualPanelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, while
        // parent still supplies the layout parameters. The view is then added by hand when
        // attachToParent is true.
        View root = inflater.inflate(ResourceIds2.dualPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a view tree that pairs a nested LottieCardBinding with a LottieAnimationView and two plain
 * views, a placeholder and a footer. Only bind is offered, so the caller supplies an already
 * inflated root. bind finds the section first and wraps it in LottieCardBinding. It then looks up
 * the remaining three ids and throws a NullPointerException with the resource name of the first
 * absent one.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the binding built for the view found under lottie_section, not that view itself.
     */
    public final LottieCardBinding lottieSection;

    public final LottieAnimationView lottieView;

    /**
     * Plain View fields: bind only requires that some view with the id exists, whatever its class.
     */
    public final View placeholderView;

    public final View footerView;

    private LottieBinding(ConstraintLayout rootView, LottieCardBinding lottieSection,
            LottieAnimationView lottieView, View placeholderView, View footerView) {
        this.rootView = rootView;
        this.lottieSection = lottieSection;
        this.lottieView = lottieView;
        this.placeholderView = placeholderView;
        this.footerView = footerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LottieBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.lottie_section;
            View lottieSection = ViewBindings.findChildViewById(rootView, id);
            if (lottieSection == null) {
                break missingId;
            }
            // Built before the animation, placeholder and footer lookups, so an exception from
            // LottieCardBinding.bind is raised before any of those ids is checked.
            LottieCardBinding lottieSectionBinding = LottieCardBinding.bind(lottieSection);

            id = ResourceIds.lottie_animation;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = ResourceIds.lottie_placeholder;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = ResourceIds.lottie_footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The root is cast only here, after all four views are found, so a wrong root type
            // shows up as a ClassCastException only in that case.
            return new LottieBinding((ConstraintLayout) rootView, lottieSectionBinding, lottieView,
                    placeholderView, footerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

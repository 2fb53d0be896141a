/*
 * Binds an already inflated card layout, whose root is a ConstraintLayout, to eleven typed child
 * references, including a Lottie animation view. No inflate method is provided, so callers create
 * the view tree themselves and pass its root to bind. bind looks up each child by resource ID in a
 * fixed order and stops at the first one missing. It reports that ID by its resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.ResourceIds;

public final class LottieCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view bind searched, so every child field refers to a
     * view inside it.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout animationHost;

    public final LottieAnimationView celebrationAnimation;

    public final TextView primaryText;

    public final TextView supportingText;

    public final TextView metricText;

    public final TextView titleText;

    public final View accentBar;

    public final ImageView bannerImage;

    public final ConstraintLayout statusPill;

    public final TextView statusText;

    public final TextView progressText;

    private LottieCardBinding(ConstraintLayout rootView, ConstraintLayout animationHost,
            LottieAnimationView celebrationAnimation, TextView primaryText,
            TextView supportingText, TextView metricText, TextView titleText,
            View accentBar, ImageView bannerImage, ConstraintLayout statusPill,
            TextView statusText, TextView progressText) {
        this.rootView = rootView;
        this.animationHost = animationHost;
        this.celebrationAnimation = celebrationAnimation;
        this.primaryText = primaryText;
        this.supportingText = supportingText;
        this.metricText = metricText;
        this.titleText = titleText;
        this.accentBar = accentBar;
        this.bannerImage = bannerImage;
        this.statusPill = statusPill;
        this.statusText = statusText;
        this.progressText = progressText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must already contain every required child. A root of any type other
     * than ConstraintLayout passes the lookups but fails the cast at construction.
     */
    public static LottieCardBinding bind(View rootView) {
        int id;
        // The labeled block turns each failed lookup into a jump past the return. id is updated
        // before every lookup, so when control reaches the throw it still holds the ID that came
        // back null. Example: if primaryText and metricText are both absent, the break happens at
        // primaryText and only its name is reported.
        missingId: {
            id = ResourceIds.animationHost;
            ConstraintLayout animationHost = ViewBindings.findChildViewById(rootView, id);
            if (animationHost == null) {
                break missingId;
            }

            id = ResourceIds.celebrationAnimation;
            LottieAnimationView celebrationAnimation = ViewBindings.findChildViewById(rootView, id);
            if (celebrationAnimation == null) {
                break missingId;
            }

            id = ResourceIds.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ResourceIds.supportingText;
            TextView supportingText = ViewBindings.findChildViewById(rootView, id);
            if (supportingText == null) {
                break missingId;
            }

            id = ResourceIds.metricText;
            TextView metricText = ViewBindings.findChildViewById(rootView, id);
            if (metricText == null) {
                break missingId;
            }

            // The titleText field is filled from the cardTitle resource ID, so the field name and
            // the ID name differ here.
            id = ResourceIds.cardTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.accentBar;
            View accentBar = ViewBindings.findChildViewById(rootView, id);
            if (accentBar == null) {
                break missingId;
            }

            id = ResourceIds.bannerImage;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = ResourceIds.statusPill;
            ConstraintLayout statusPill = ViewBindings.findChildViewById(rootView, id);
            if (statusPill == null) {
                break missingId;
            }

            id = ResourceIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order, and all eleven are non-null
            // at this point.
            return new LottieCardBinding((ConstraintLayout) rootView, animationHost,
                    celebrationAnimation, primaryText, supportingText, metricText, titleText,
                    accentBar, bannerImage, statusPill, statusText, progressText);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message;
        // this runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

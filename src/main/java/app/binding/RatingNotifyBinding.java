/*
 * Binds an already-inflated view tree that holds an overlay, two guidelines, a
 * LayoutNotifyTextView, a FadingEdgeOnlyBottomScrollView, a caption and a BaseRatingBar. There is
 * no inflate method, so callers obtain the root themselves and pass it to bind. bind checks each
 * required child and builds the instance, which then keeps only final references.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.main.ranking.view.FadingEdgeOnlyBottomScrollView;
import com.renlavel.lottedutyfree.main.ranking.view.LayoutNotifyTextView;
import com.willy.ratingbar.BaseRatingBar;

import app.res.ResourceIds;

public final class RatingNotifyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View overlay;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final LayoutNotifyTextView notifyText;

    @NonNull
    public final FadingEdgeOnlyBottomScrollView scrollView;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final BaseRatingBar ratingBar;

    private RatingNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull View overlay, @NonNull Guideline startGuide,
                                @NonNull Guideline endGuide, @NonNull LayoutNotifyTextView notifyText,
                                @NonNull FadingEdgeOnlyBottomScrollView scrollView, @NonNull TextView captionText, @NonNull BaseRatingBar ratingBar) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.notifyText = notifyText;
        this.scrollView = scrollView;
        this.captionText = captionText;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks seven ids in order, from overlay to rating_bar, and throws for the first one that is
     * absent. The caption is looked up under rating_caption_text, so the field name differs from
     * the resource name.
     */
    @NonNull
    public static RatingNotifyBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = ResourceIds.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = ResourceIds.end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = ResourceIds.notify_text;
            LayoutNotifyTextView notifyText = ViewBindings.findChildViewById(rootView, id);
            if (notifyText == null) {
                break missingId;
            }

            id = ResourceIds.scroll_view;
            FadingEdgeOnlyBottomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResourceIds.rating_caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.rating_bar;
            BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            // All seven views were found. The root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new RatingNotifyBinding((ConstraintLayout) rootView, overlay, startGuide, endGuide,
                    notifyText, scrollView, captionText, ratingBar);
        }
        // The resource name for the failing id goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

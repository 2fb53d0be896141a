/*
 * Gives typed, final references to thirteen child views of a ConstraintLayout-rooted layout,
 * including two Guidelines and an image. inflate builds the tree from LayoutIds.guidedImage and
 * passes its root to bind. bind looks the children up in a fixed order. A missing view among the
 * first nine is reported through the labelled block below, while the last four throw at once from
 * inside it. Either way the caller gets a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class GuidedImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final Guideline firstGuideline;

    @NonNull
    public final Guideline secondGuideline;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final View view;

    /**
     * The full package name is spelled out, but this is the same TextView type as the imported
     * one. This field and the three below are filled from ids in the app's generated R class
     * rather than ResourceIds.
     */
    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ivFilterContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSortOptionContainer;

    /**
     * Private, and called only from bind after every lookup has passed its null check, so none of
     * the fourteen stored references can be null.
     */
    private GuidedImageBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout firstLayout,
        @NonNull ConstraintLayout secondLayout,
        @NonNull Guideline firstGuideline,
        @NonNull Guideline secondGuideline,
        @NonNull ImageView image,
        @NonNull ConstraintLayout thirdLayout,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull View view, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subtitle, @NonNull androidx.constraintlayout.widget.ConstraintLayout ivFilterContainer, @NonNull androidx.constraintlayout.widget.ConstraintLayout clSortOptionContainer) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.image = image;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.view = view;
        this.title = title;
        this.subtitle = subtitle;
        this.ivFilterContainer = ivFilterContainer;
        this.clSortOptionContainer = clSortOptionContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuidedImageBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup in the last four lookups, so each of their throw
    // statements can name it; the first nine use missingId instead.
    int id;
        // Each lookup records the id of the first missing view and leaves the block.
        int missingId;
        // The code after this block is reached only by a break, and every break sets missingId
        // first, so it counts as assigned there; the four lookups that throw directly never reach
        // that code.
        missing: {
        // Lookups stop at the first failure: if the first guideline and the title were both
        // absent, only the guideline's id would be reported, because it is checked earlier.
        ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, ResourceIds.guidedImageFirstLayout);
        if (firstLayout == null) {
            missingId = ResourceIds.guidedImageFirstLayout;
            break missing;
        }

        ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, ResourceIds.guidedImageSecondLayout);
        if (secondLayout == null) {
            missingId = ResourceIds.guidedImageSecondLayout;
            break missing;
        }

        Guideline firstGuideline = ViewBindings.findChildViewById(rootView, ResourceIds.guidedImageFirstGuideline);
        if (firstGuideline == null) {
            missingId = ResourceIds.guidedImageFirstGuideline;
            break missing;
        }

        Guideline secondGuideline = ViewBindings.findChildViewById(rootView, ResourceIds.guidedImageSecondGuideline);
        if (secondGuideline == null) {
            missingId = ResourceIds.guidedImageSecondGuideline;
            break missing;
        }

        ImageView image = ViewBindings.findChildViewById(rootView, ResourceIds.guidedImageImage);
        if (image == null) {
            missingId = ResourceIds.guidedImageImage;
            break missing;
        }

        ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, ResourceIds.guidedImageThirdLayout);
        if (thirdLayout == null) {
            missingId = ResourceIds.guidedImageThirdLayout;
            break missing;
        }

        TextView firstText = ViewBindings.findChildViewById(rootView, ResourceIds.guidedImageFirstText);
        if (firstText == null) {
            missingId = ResourceIds.guidedImageFirstText;
            break missing;
        }

        TextView secondText = ViewBindings.findChildViewById(rootView, ResourceIds.guidedImageSecondText);
        if (secondText == null) {
            missingId = ResourceIds.guidedImageSecondText;
            break missing;
        }

        View view = ViewBindings.findChildViewById(rootView, ResourceIds.guidedImageView);
        if (view == null) {
            missingId = ResourceIds.guidedImageView;
            break missing;
        }

        // From here on, a failed lookup throws in place with the same message instead of leaving
        // the block, so the caller sees the same exception type and text format.
        id = com.renlavel.lottedutyfree.R.id.title;
        android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = com.renlavel.lottedutyfree.R.id.subtitle;
        android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = com.renlavel.lottedutyfree.R.id.ivFilterContainer;
        androidx.constraintlayout.widget.ConstraintLayout ivFilterContainer = ViewBindings.findChildViewById(rootView, id);
        if (ivFilterContainer == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = com.renlavel.lottedutyfree.R.id.clSortOptionContainer;
        androidx.constraintlayout.widget.ConstraintLayout clSortOptionContainer = ViewBindings.findChildViewById(rootView, id);
        if (clSortOptionContainer == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root cast runs after all thirteen lookups succeed; a root that is not a
        // ConstraintLayout throws ClassCastException here rather than the missing-view message.
        return new GuidedImageBinding((ConstraintLayout) rootView, firstLayout, secondLayout, firstGuideline,
                secondGuideline, image, thirdLayout, firstText, secondText, view, title, subtitle, ivFilterContainer, clSortOptionContainer);
        }
        String missingResourceName;
        // getResourceName gives the id's package:type/name form for the message; an id unknown to
        // these resources throws Resources.NotFoundException instead.
        missingResourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @NonNull
    public static GuidedImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so only layout parameters come from parent; the view is added to
        // parent only when attachToParent is true, and bind runs in both cases.
        View root = inflater.inflate(LayoutIds.guidedImage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}

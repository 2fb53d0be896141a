/*
 * Gives typed access to the views of the guideline_list layout, among them a RecyclerView and four
 * Guidelines. inflate builds the view tree and forwards it to bind. bind finds each required child
 * by id and passes them all to the private constructor. The object keeps only final references,
 * and getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Every field is set from a view that bind has already checked. Unlike the bindings that look up
 * extra views in their constructor, this class has no optional lookups.
 */
public final class GuidelineListBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View separator;

    @NonNull
    public final Guideline topGuide;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final RecyclerView listView;

    private GuidelineListBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull ConstraintLayout panel,
                                  @NonNull Guideline startGuide, @NonNull Guideline endGuide, @NonNull ImageView icon, @NonNull View separator, @NonNull Guideline topGuide,
                                  @NonNull Guideline bottomGuide, @NonNull TextView captionText, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.panel = panel;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.icon = icon;
        this.separator = separator;
        this.topGuide = topGuide;
        this.bottomGuide = bottomGuide;
        this.captionText = captionText;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With attach set to false, a non-null parent only supplies layout params. The view is
     * attached through addView when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static GuidelineListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.guideline_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries eleven ids in order and stops at the first absent one. For example, with the first
     * three found and start_guide absent, id is ResourceIds.start_guide at the throw, and the
     * later seven ids are never looked up.
     */
    @NonNull
    public static GuidelineListBinding3 bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ResourceIds.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ResourceIds.panel;
            ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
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

            id = ResourceIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ResourceIds.top_guide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            id = ResourceIds.bottom_guide;
            Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = ResourceIds.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new GuidelineListBinding3((ConstraintLayout) rootView, firstLabel, secondLabel,
                    panel, startGuide, endGuide, icon, separator, topGuide, bottomGuide,
                    captionText, listView);
        }
        // Converts the last assigned id into its resource name so the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

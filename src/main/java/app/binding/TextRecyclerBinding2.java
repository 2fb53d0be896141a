/*
 * Binds the views of the text_recycler layout: an inner ConstraintLayout panel, two guidelines, a
 * title, a RecyclerView and a footer text. inflate builds the tree and passes it to bind. bind
 * finds all six required children and calls the private constructor. Every field is final and set
 * once, and getRoot returns the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Instances exist only after bind has found all six views. No field is looked up later, so none of
 * them can be null.
 */
public final class TextRecyclerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout innerPanel;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView footerText;

    private TextRecyclerBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout innerPanel, @NonNull Guideline startGuide,
                                 @NonNull Guideline endGuide, @NonNull TextView titleText, @NonNull RecyclerView itemList, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.innerPanel = innerPanel;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.titleText = titleText;
        this.itemList = itemList;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent, if given, only supplies layout params during inflation. When attachToParent is true
     * the root is added with addView, so parent must be non-null.
     */
    @NonNull
    public static TextRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.text_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries six ids in order. The title, list and footer use section_title_text, section_item_list
     * and section_footer_text, which do not match the field names. If inner_panel and the two
     * guidelines are found but section_title_text is not, id holds ResourceIds.section_title_text
     * at the throw.
     */
    @NonNull
    public static TextRecyclerBinding2 bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.inner_panel;
            ConstraintLayout innerPanel = ViewBindings.findChildViewById(rootView, id);
            if (innerPanel == null) {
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

            id = ResourceIds.section_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.section_item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ResourceIds.section_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed. A root that is not a
            // ConstraintLayout fails with ClassCastException.
            return new TextRecyclerBinding2((ConstraintLayout) rootView, innerPanel, startGuide, endGuide,
                    titleText, itemList, footerText);
        }
        // Reached only through a break. Reports only the first missing view, because later ids in
        // the order are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

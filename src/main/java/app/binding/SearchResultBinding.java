/*
 * Binds the search result layout's views to final, typed fields. inflate creates the tree and
 * calls bind. bind resolves each ID below the root, throws NullPointerException naming the first
 * one missing, and casts the root to ConstraintLayout when it constructs the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class SearchResultBinding implements ViewBinding {
    
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline4;
    
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline5;
    
    @NonNull
    public final LinearLayout linearLayout4;
    
    @NonNull
    public final TextView txtTitle;
    
    @NonNull
    public final TextView txtSubTitle;
    
    /**
     * The constructor is private and bind is its only caller. guideline4 and guideline5 share a
     * type, so swapping them would compile without error.
     */
    private SearchResultBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
        @NonNull androidx.constraintlayout.widget.Guideline guideline4,
        @NonNull androidx.constraintlayout.widget.Guideline guideline5,
        @NonNull LinearLayout linearLayout4,
        @NonNull TextView txtTitle,
        @NonNull TextView txtSubTitle
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.linearLayout4 = linearLayout4;
        this.txtTitle = txtTitle;
        this.txtSubTitle = txtSubTitle;
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the cast root passed in by bind, which is the view handed to bind or the one
        // created by inflate.
        return rootView;
    }
    
    /**
     * The parent is used only for layout parameters during inflation. When the flag is set, the
     * root is attached afterwards with addView, which needs a non-null parent.
     */
    @NonNull
    public static SearchResultBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.searchResult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static SearchResultBinding bind(@NonNull View rootView) {
        int id;
        
        id = ResourceIds.searchResultRecyclerView;
        androidx.recyclerview.widget.RecyclerView recyclerView = 
            (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // guideline4 takes the guidelineStart ID and guideline5 the guidelineEnd ID.
        // RecyclerBannerBinding uses the same constants for its own tree.
        id = ResourceIds.guidelineStart;
        androidx.constraintlayout.widget.Guideline guideline4 = 
            (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.guidelineEnd;
        androidx.constraintlayout.widget.Guideline guideline5 = 
            (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.searchResultLinearLayout;
        LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.searchResultTitle;
        // findChildViewById infers TextView from the variable, so a view of another class here
        // throws ClassCastException rather than reaching the null check.
        TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.searchResultSubTitle;
        TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // The root is cast last. A root that is not a ConstraintLayout fails with
        // ClassCastException after all children have been found.
        return new SearchResultBinding(
            (ConstraintLayout) rootView,
            recyclerView,
            guideline4,
            guideline5,
            linearLayout4,
            txtTitle,
            txtSubTitle
        );
    }
}

/*
 * Binds the banner layout's views to typed, final fields. inflate creates the tree and passes its
 * root to bind. bind resolves each child ID in turn and throws NullPointerException naming the
 * first one missing. Only then does it cast the root to ConstraintLayout for the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class RecyclerBannerBinding implements ViewBinding {
    
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * banner1 is found as a descendant by ID, so it is a separate view from the root that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout banner1;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    
    @NonNull
    public final ImageView imageView;
    
    /**
     * The guideline IDs are the same ResourceIds constants that SearchResultBinding uses. Lookups
     * are scoped to each binding's own root, so neither binding sees the other's views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline5;
    
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline7;
    
    @NonNull
    public final ImageView layerList;
    
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout filterAddContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlResetContainer;
    
    /**
     * The constructor is private and bind is its only caller. The last two parameters come after
     * relativeLayout, in the same order as the trailing arguments in bind.
     */
    private RecyclerBannerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout banner1,
        @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
        @NonNull ImageView imageView,
        @NonNull androidx.constraintlayout.widget.Guideline guideline5,
        @NonNull androidx.constraintlayout.widget.Guideline guideline7,
        @NonNull ImageView layerList,
        @NonNull RelativeLayout relativeLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout filterAddContainer, @NonNull androidx.constraintlayout.widget.ConstraintLayout rlResetContainer) {
        this.rootView = rootView;
        this.banner1 = banner1;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.guideline5 = guideline5;
        this.guideline7 = guideline7;
        this.layerList = layerList;
        this.relativeLayout = relativeLayout;
        this.filterAddContainer = filterAddContainer;
        this.rlResetContainer = rlResetContainer;
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates without attaching, so the root comes back instead of the parent, then adds it when
     * asked. A true flag needs a non-null parent.
     */
    @NonNull
    public static RecyclerBannerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.recyclerBanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static RecyclerBannerBinding bind(@NonNull View rootView) {
        // Each lookup is checked before the next, so a tree missing several views reports only the
        // first one in this order.
        int id;
        
        id = ResourceIds.bannerLayout;
        ConstraintLayout banner1 = ViewBindings.findChildViewById(rootView, id);
        if (banner1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.bannerRecyclerView;
        androidx.recyclerview.widget.RecyclerView recyclerView = 
            (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.bannerImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.guidelineStart;
        // Guideline is a View subclass, so it is found like any other child. The cast fails if
        // another class sits under this ID.
        androidx.constraintlayout.widget.Guideline guideline5 = 
            (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.guidelineEnd;
        androidx.constraintlayout.widget.Guideline guideline7 = 
            (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline7 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.bannerLayerImage;
        ImageView layerList = ViewBindings.findChildViewById(rootView, id);
        if (layerList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.bannerRelativeLayout;
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // These two IDs come from the app's R class rather than ResourceIds; resolution and
        // failure work the same way.
        id = com.renlavel.lottedutyfree.R.id.filterAddContainer;
        androidx.constraintlayout.widget.ConstraintLayout filterAddContainer = ViewBindings.findChildViewById(rootView, id);
        if (filterAddContainer == null) {
          // concat gives the same message as string concatenation here, because getResourceName
          // either returns a name or throws.
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = com.renlavel.lottedutyfree.R.id.rlResetContainer;
        androidx.constraintlayout.widget.ConstraintLayout rlResetContainer = ViewBindings.findChildViewById(rootView, id);
        if (rlResetContainer == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast only now, after every child has been found. A root of another class
        // fails here with ClassCastException.
        return new RecyclerBannerBinding(
            (ConstraintLayout) rootView,
            banner1,
            recyclerView,
            imageView,
            guideline5,
            guideline7,
            layerList,
            relativeLayout
        , filterAddContainer, rlResetContainer);
    }
}

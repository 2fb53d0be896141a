/*
 * Binds the product detail layout to typed fields. inflate creates the tree and passes its root to
 * bind. bind resolves each required descendant by ID, fails with NullPointerException at the first
 * one missing, and hands the results to the private constructor. One child is wrapped in a nested
 * IncludedBinding through that class's bind, so the nested lookup runs as part of this call. The
 * root is cast to ConstraintLayout and stored twice, as the getRoot value and as rootList.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.common.views.TopFabLayout;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionLayout;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.PrdOptionBoxLayout;
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.GestureDetectView;
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.PrdActionBarLayout;
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.ProductHeaderToolBar;

/**
 * An instance exists only after bind has found every view, so each public field is non-null. All
 * fields are final and reflect the tree as it was at bind time.
 */
public final class ProductDetailBinding6 implements ViewBinding {
    
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final PrdActionBarLayout actionBar;

    @NonNull
    public final TopFabLayout fabLayout;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final GestureDetectView gestureView;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final View view;

    @NonNull
    public final ConstraintLayout layoutFooterInfo;

    @NonNull
    public final View view2;

    @NonNull
    public final PrdOptionBoxLayout prdOptionBoxLayout;

    @NonNull
    public final View view3;

    @NonNull
    public final OptionLayout optionView;

    @NonNull
    public final RelativeLayout optionWrapper;

    @NonNull
    public final View view4;

    @NonNull
    public final ProductHeaderToolBar prdHeaderBar;

    /**
     * This field holds a nested binding rather than a view. It is built from the child found under
     * its ID, and how that binding resolves its own views is decided by IncludedBinding.bind.
     */
    @NonNull
    public final IncludedBinding includedExpand;

    /**
     * This is the same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout rootList;

    @NonNull
    public final BetterRecyclerView list;

    @NonNull
    public final FrameLayout optionContainer;
    
    /**
     * The constructor is private, so bind is the only path to an instance. It stores its arguments
     * as given, and because many parameters share the View or ConstraintLayout type, a reordered
     * call would still compile.
     */
    private ProductDetailBinding6(
        @NonNull ConstraintLayout rootView,
        @NonNull PrdActionBarLayout actionBar,
        @NonNull TopFabLayout fabLayout,
        @NonNull FrameLayout frameContent,
        @NonNull GestureDetectView gestureView,
        @NonNull TextView txtTitle,
        @NonNull TextView txtPrice,
        @NonNull View view,
        @NonNull ConstraintLayout layoutFooterInfo,
        @NonNull View view2,
        @NonNull PrdOptionBoxLayout prdOptionBoxLayout,
        @NonNull View view3,
        @NonNull OptionLayout optionView,
        @NonNull RelativeLayout optionWrapper,
        @NonNull View view4,
        @NonNull ProductHeaderToolBar prdHeaderBar,
        @NonNull IncludedBinding includedExpand,
        @NonNull ConstraintLayout rootList,
        @NonNull BetterRecyclerView list,
        @NonNull FrameLayout optionContainer
    ) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.fabLayout = fabLayout;
        this.frameContent = frameContent;
        this.gestureView = gestureView;
        this.txtTitle = txtTitle;
        this.txtPrice = txtPrice;
        this.view = view;
        this.layoutFooterInfo = layoutFooterInfo;
        this.view2 = view2;
        this.prdOptionBoxLayout = prdOptionBoxLayout;
        this.view3 = view3;
        this.optionView = optionView;
        this.optionWrapper = optionWrapper;
        this.view4 = view4;
        this.prdHeaderBar = prdHeaderBar;
        this.includedExpand = includedExpand;
        this.rootList = rootList;
        this.list = list;
        this.optionContainer = optionContainer;
    }
    
    /**
     * Returns the root cast in bind, which is the same view as rootList.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Convenience overload with no parent and no attachment. The returned root has no parent, and
     * its layout_ attributes are not turned into layout parameters, because inflate has no parent
     * to build them from.
     */
    @NonNull
    public static ProductDetailBinding6 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ProductDetailBinding6 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToRoot false, the call returns the inflated root rather than the parent. When
        // a parent is given, it is still used to build the root's layout parameters.
        View root = inflater.inflate(LayoutIds.productDetail, parent, false);
        // A true flag with a null parent reaches addView on null and throws NullPointerException.
        // The one-argument overload avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the inflated root, so its lookups are limited to that tree.
        return bind(root);
    }
    
    /**
     * Lookups run in field order and stop at the first missing ID, whose name the error reports
     * through getResourceName. Each result takes its type from the generic return, so a view of
     * the wrong class fails with ClassCastException instead.
     */
    @NonNull
    public static ProductDetailBinding6 bind(@NonNull View rootView) {
        int id;
        
        id = ResourceIds.productDetailActionBar;
        // The cast to the custom view class requires the layout to declare that class, or a
        // subclass of it, under this ID.
        PrdActionBarLayout actionBar = 
            (PrdActionBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailFabLayout;
        TopFabLayout fabLayout = 
            (TopFabLayout) ViewBindings.findChildViewById(rootView, id);
        if (fabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailFrameContent;
        FrameLayout frameContent = 
            (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailGestureView;
        GestureDetectView gestureView = 
            (GestureDetectView) ViewBindings.findChildViewById(rootView, id);
        if (gestureView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailTitle;
        TextView txtTitle = 
            (TextView) ViewBindings.findChildViewById(rootView, id);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailPrice;
        TextView txtPrice = 
            (TextView) ViewBindings.findChildViewById(rootView, id);
        if (txtPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // This view is typed as plain View, so only its presence is checked and any class is
        // accepted.
        id = ResourceIds.productDetailView;
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailFooterInfo;
        ConstraintLayout layoutFooterInfo = 
            (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutFooterInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailView2;
        View view2 = ViewBindings.findChildViewById(rootView, id);
        if (view2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailOptionBox;
        PrdOptionBoxLayout prdOptionBoxLayout = 
            (PrdOptionBoxLayout) ViewBindings.findChildViewById(rootView, id);
        if (prdOptionBoxLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailView3;
        View view3 = ViewBindings.findChildViewById(rootView, id);
        if (view3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailOptionView;
        OptionLayout optionView = 
            (OptionLayout) ViewBindings.findChildViewById(rootView, id);
        if (optionView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailOptionWrapper;
        RelativeLayout optionWrapper = 
            (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (optionWrapper == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailView4;
        View view4 = ViewBindings.findChildViewById(rootView, id);
        if (view4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailHeaderBar;
        ProductHeaderToolBar prdHeaderBar = 
            (ProductHeaderToolBar) ViewBindings.findChildViewById(rootView, id);
        if (prdHeaderBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailIncludedExpand;
        // The child is looked up as a plain View first, so a missing include is reported with the
        // usual NullPointerException before IncludedBinding.bind sees it.
        View includedExpandView = ViewBindings.findChildViewById(rootView, id);
        if (includedExpandView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Any exception thrown while binding the nested views propagates out of this bind, so the
        // outer binding is not created either.
        IncludedBinding includedExpand = IncludedBinding.bind(includedExpandView);
        
        // The cast runs here, after the lookups above, so a root that is not a ConstraintLayout is
        // reported only once every earlier view has been found.
        ConstraintLayout rootList = (ConstraintLayout) rootView; // Use rootView as rootList
        
        // A BetterRecyclerView is required; a view of another class under this ID fails the cast.
        id = ResourceIds.productDetailList;
        BetterRecyclerView list = 
            (BetterRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.productDetailOptionContainer;
        FrameLayout optionContainer = 
            (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (optionContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // rootList fills both the root parameter and the rootList parameter, which is why getRoot
        // and rootList return the same view.
        return new ProductDetailBinding6(
            rootList,
            actionBar,
            fabLayout,
            frameContent,
            gestureView,
            txtTitle,
            txtPrice,
            view,
            layoutFooterInfo,
            view2,
            prdOptionBoxLayout,
            view3,
            optionView,
            optionWrapper,
            view4,
            prdHeaderBar,
            includedExpand,
            rootList,
            list,
            optionContainer
        );
    }
}

/*
 * Gives typed, final references to the views of one inflated filter panel, so callers reach them
 * without repeated lookups. inflate creates the view tree and passes its root to bind. bind
 * resolves each required child by ID, throws NullPointerException at the first one that is absent,
 * and only then builds the instance through the private constructor. The root is cast to
 * ConstraintLayout and stored twice, as the value of getRoot and as constraintLayout4. A binding
 * describes only the tree it was bound to; binding another tree means calling bind again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;
import com.renlavel.lottedutyfree.R;

/**
 * Every public field is final and set only by bind, which has checked each one for null before
 * construction. None is looked up again afterwards, so views added to or replaced in the tree
 * later are not reflected here.
 */
public final class FilterPanelBinding implements ViewBinding {
    
    /**
     * bind passes the same object for this and for constraintLayout4, so getRoot and that field
     * refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final TextView txtTitle;
    
    @NonNull
    public final ConstraintLayout filter;
    
    /**
     * list and grid come from ResourceIds constants, while gridView and listView are looked up
     * separately under R.id constants. Each field is checked on its own.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView grid;
    
    /**
     * This field is not looked up by ID: bind casts the root itself into it, so it is the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayout4;
    
    @NonNull
    public final LinearLayout layoutFooterInfo;
    
    @NonNull
    public final TextView txtSubTitle;
    
    @NonNull
    public final ConstraintLayout layoutFilter;
    
    @NonNull
    public final ConstraintLayout layoutSort;
    
    @NonNull
    public final ConstraintLayout layoutPrice;
    
    @NonNull
    public final ConstraintLayout emptyLayout;
    
    @NonNull
    public final ImageView iv;
    
    @NonNull
    public final View view3;
    
    @NonNull
    public final RelativeLayout relativeLayout2;
    
    @NonNull
    public final View view2;
    
    @NonNull
    public final ImageButton imgBack;
    
    @NonNull
    public final ImageButton imgSearch;
    
    @NonNull
    public final EditText searchInput;
    
    @NonNull
    public final View dimmedLayer;

    /**
     * This field and those after it are resolved with R.id constants instead of ResourceIds. The
     * lookup and failure rules are the same.
     */
    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final ConstraintLayout brandSearchNoContainer;

    @NonNull
    public final ConstraintLayout clSearchClearBtnContainer;

    @NonNull
    public final ConstraintLayout filterContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View tabCenter;

    @NonNull
    public final View searchBtn;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout clBrandGlTabContainer;

    @NonNull
    public final ConstraintLayout clBrandTabContainer;
    
    /**
     * The constructor is private, so bind is the only way to get an instance. Many parameters
     * share a type, so a reordered call would still compile; arguments must follow this parameter
     * order exactly.
     */
    private FilterPanelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView txtTitle,
        @NonNull ConstraintLayout filter,
        @NonNull androidx.recyclerview.widget.RecyclerView list,
        @NonNull androidx.recyclerview.widget.RecyclerView grid,
        @NonNull ConstraintLayout constraintLayout4,
        @NonNull LinearLayout layoutFooterInfo,
        @NonNull TextView txtSubTitle,
        @NonNull ConstraintLayout layoutFilter,
        @NonNull ConstraintLayout layoutSort,
        @NonNull ConstraintLayout layoutPrice,
        @NonNull ConstraintLayout emptyLayout,
        @NonNull ImageView iv,
        @NonNull View view3,
        @NonNull RelativeLayout relativeLayout2,
        @NonNull View view2,
        @NonNull ImageButton imgBack,
        @NonNull ImageButton imgSearch,
        @NonNull EditText searchInput,
        @NonNull View dimmedLayer,
        @NonNull RecyclerView gridView,
        @NonNull RecyclerView listView,
        @NonNull EditText searchText,
        @NonNull ConstraintLayout brandSearchNoContainer,
        @NonNull ConstraintLayout clSearchClearBtnContainer,
        @NonNull ConstraintLayout filterContainer,
        @NonNull TextView titleView,
        @NonNull TextView subtitleView,
        @NonNull View tabCenter,
        @NonNull View searchBtn,
        @NonNull ConstraintLayout headerLayout,
        @NonNull ConstraintLayout clBrandGlTabContainer,
        @NonNull ConstraintLayout clBrandTabContainer
    ) {
        // These are plain assignments with no validation, because bind has already checked every
        // argument for null.
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.filter = filter;
        this.list = list;
        this.grid = grid;
        this.constraintLayout4 = constraintLayout4;
        this.layoutFooterInfo = layoutFooterInfo;
        this.txtSubTitle = txtSubTitle;
        this.layoutFilter = layoutFilter;
        this.layoutSort = layoutSort;
        this.layoutPrice = layoutPrice;
        this.emptyLayout = emptyLayout;
        this.iv = iv;
        this.view3 = view3;
        this.relativeLayout2 = relativeLayout2;
        this.view2 = view2;
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.searchInput = searchInput;
        this.dimmedLayer = dimmedLayer;
        this.gridView = gridView;
        this.listView = listView;
        this.searchText = searchText;
        this.brandSearchNoContainer = brandSearchNoContainer;
        this.clSearchClearBtnContainer = clSearchClearBtnContainer;
        this.filterContainer = filterContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tabCenter = tabCenter;
        this.searchBtn = searchBtn;
        this.headerLayout = headerLayout;
        this.clBrandGlTabContainer = clBrandGlTabContainer;
        this.clBrandTabContainer = clBrandTabContainer;
    }
    
    /**
     * Returns the cast root. That is the freshly inflated tree when the binding comes from
     * inflate, and the view passed in when it comes from bind.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates the filter panel layout and binds it. When attachToParent is true, parent must not
     * be null, because addView is called on it directly and would throw NullPointerException.
     */
    @NonNull
    public static FilterPanelBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToRoot false, the parent still supplies layout parameters for the root, but
        // the call returns the root rather than the parent, which is what bind needs. The root is
        // attached explicitly afterwards.
        View root = inflater.inflate(LayoutIds.filterPanel, parent, false);
        if (attachToParent) {
            // The root is added before binding, so if bind then throws, the inflated root stays
            // attached to the parent.
            parent.addView(root);
        }
        // bind receives the new root, not the parent, so lookups stay inside the new tree even
        // when the parent holds views with the same IDs.
        return bind(root);
    }
    
    @NonNull
    public static FilterPanelBinding bind(@NonNull View rootView) {
        // The single id variable is reused for each lookup, so the message built after a failed
        // lookup names the ID just tried.
        int id;
        
        id = ResourceIds.filterPanelTitle;
        // findChildViewById searches the descendants of rootView and returns a generic type
        // inferred from the target variable. A view of another class under this ID throws
        // ClassCastException at the assignment, before the null check below.
        TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtTitle == null) {
            // getResourceName turns the numeric ID into its full name, in the package:type/entry
            // form, so the message identifies the missing view. It throws
            // Resources.NotFoundException itself if the ID is not a resource.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelFilter;
        ConstraintLayout filter = ViewBindings.findChildViewById(rootView, id);
        if (filter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelList;
        androidx.recyclerview.widget.RecyclerView list = 
            (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelGrid;
        androidx.recyclerview.widget.RecyclerView grid = 
            (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (grid == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // The root view itself is this layout
        ConstraintLayout constraintLayout4 = (ConstraintLayout) rootView;
        
        // The cast of rootView just above runs before the remaining lookups. A root that is not a
        // ConstraintLayout therefore fails with ClassCastException before any later ID is checked.
        id = ResourceIds.filterPanelFooterInfo;
        LinearLayout layoutFooterInfo = ViewBindings.findChildViewById(rootView, id);
        if (layoutFooterInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelSubTitle;
        TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelLayoutFilter;
        ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
        if (layoutFilter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelLayoutSort;
        ConstraintLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
        if (layoutSort == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelLayoutPrice;
        ConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
        if (layoutPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelEmptyLayout;
        ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelImage;
        ImageView iv = ViewBindings.findChildViewById(rootView, id);
        if (iv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelView3;
        View view3 = ViewBindings.findChildViewById(rootView, id);
        if (view3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelRelativeLayout;
        RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelView2;
        View view2 = ViewBindings.findChildViewById(rootView, id);
        if (view2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelBackButton;
        ImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelSearchButton;
        ImageButton imgSearch = ViewBindings.findChildViewById(rootView, id);
        if (imgSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelSearchInput;
        EditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.filterPanelDimmedLayer;
        View dimmedLayer = ViewBindings.findChildViewById(rootView, id);
        if (dimmedLayer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // From here on the IDs come from R.id. Each must still exist in this inflated tree, not
        // merely be defined as a resource, or the same NullPointerException is raised.
        id = R.id.gridView;
        RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
        if (gridView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.listView;
        RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.searchText;
        EditText searchText = ViewBindings.findChildViewById(rootView, id);
        if (searchText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.brandSearchNoContainer;
        ConstraintLayout brandSearchNoContainer = ViewBindings.findChildViewById(rootView, id);
        if (brandSearchNoContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.clSearchClearBtnContainer;
        ConstraintLayout clSearchClearBtnContainer = ViewBindings.findChildViewById(rootView, id);
        if (clSearchClearBtnContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.filterContainer;
        ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
        if (filterContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.titleView;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.subtitleView;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tabCenter and searchBtn below are typed as plain View, so any view class under these IDs
        // is accepted; only absence fails.
        id = R.id.tabCenter;
        View tabCenter = ViewBindings.findChildViewById(rootView, id);
        if (tabCenter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.searchBtn;
        View searchBtn = ViewBindings.findChildViewById(rootView, id);
        if (searchBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.headerLayout;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.clBrandGlTabContainer;
        ConstraintLayout clBrandGlTabContainer = ViewBindings.findChildViewById(rootView, id);
        if (clBrandGlTabContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.clBrandTabContainer;
        ConstraintLayout clBrandTabContainer = ViewBindings.findChildViewById(rootView, id);
        if (clBrandTabContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // constraintLayout4 is passed twice, once as the root and once as its own field. The other
        // arguments follow the constructor's parameter order one for one.
        return new FilterPanelBinding(
            constraintLayout4,
            txtTitle,
            filter,
            list,
            grid,
            constraintLayout4,
            layoutFooterInfo,
            txtSubTitle,
            layoutFilter,
            layoutSort,
            layoutPrice,
            emptyLayout,
            iv,
            view3,
            relativeLayout2,
            view2,
            imgBack,
            imgSearch,
            searchInput,
            dimmedLayer,
            gridView,
            listView,
            searchText,
            brandSearchNoContainer,
            clSearchClearBtnContainer,
            filterContainer,
            titleView,
            subtitleView,
            tabCenter,
            searchBtn,
            headerLayout,
            clBrandGlTabContainer,
            clBrandTabContainer
        );
    }
}

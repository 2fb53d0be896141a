/*
 * Binds a page layout rooted in a ConstraintLayout that holds a tab strip, two lists, three
 * panels, two guidelines, an empty-state container and several texts. inflate creates the layout,
 * may add it to a parent, and always passes the layout's own root to bind. bind checks fifteen
 * required children in a fixed order through nested conditions. Only when all are found does it
 * cast the root and build the instance; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/** ViewBinding for a tabbed list page. */
public final class ListTabsBinding implements ViewBinding {

    /**
     * Holds the view given to bind, cast to ConstraintLayout; a root of any other type fails that
     * cast only after all lookups have succeeded.
     */
    private final ConstraintLayout root;

    /**
     * All fifteen view fields are set once from lookups that bind has already checked, so none of
     * them is null on a built instance.
     */
    public final View dividerView;
    public final ConstraintLayout topPanel;
    public final ConstraintLayout middlePanel;
    public final ConstraintLayout bottomPanel;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final RelativeLayout emptyState;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final TabLayout tabs;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final View overlay;
    public final View footer;

    /**
     * Stores the arguments by position; several share a type, so reordering them still compiles
     * but swaps which view each field holds.
     */
    private ListTabsBinding(
            ConstraintLayout root,
            View dividerView,
            ConstraintLayout topPanel,
            ConstraintLayout middlePanel,
            ConstraintLayout bottomPanel,
            Guideline startGuide,
            Guideline endGuide,
            RelativeLayout emptyState,
            RecyclerView primaryList,
            RecyclerView secondaryList,
            TabLayout tabs,
            TextView titleText,
            TextView subtitleText,
            TextView countText,
            View overlay,
            View footer) {
        this.root = root;
        this.dividerView = dividerView;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.emptyState = emptyState;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.tabs = tabs;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.overlay = overlay;
        this.footer = footer;
    }

    /**
     * Returns the layout's own root, never the parent passed to inflate.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent false so that the parent only supplies layout params and the
     * returned view is the layout root, not the parent. Adding it afterwards means bind() always
     * gets that root. parent may be null when not attaching.
     */
    @NonNull
    public static ListTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.listTabs, parent, false);
        if (attachToParent) {
            // addView appends the page as the parent's last child, using the layout params built
            // from the parent during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if every earlier one succeeded, so the nesting depth records the check
     * order. The throw after each if block names the id looked up at that depth; for example, if
     * the tabsLayout lookup returns null, control leaves that if, skips the remaining lookups and
     * reaches the throw for tabsLayout.
     */
    @NonNull
    public static ListTabsBinding bind(@NonNull View root) {
        // findChildViewById searches the root's children and their descendants, not the root
        // itself, which is why the root is cast rather than looked up.
        View dividerView = ViewBindings.findChildViewById(root, ResourceIds.tabsDivider);
        if (dividerView != null) {
            ConstraintLayout topPanel = ViewBindings.findChildViewById(root, ResourceIds.tabsTopPanel);
            if (topPanel != null) {
                ConstraintLayout middlePanel = ViewBindings.findChildViewById(root, ResourceIds.tabsMiddlePanel);
                if (middlePanel != null) {
                    ConstraintLayout bottomPanel = ViewBindings.findChildViewById(root, ResourceIds.tabsBottomPanel);
                    if (bottomPanel != null) {
                        Guideline startGuide = ViewBindings.findChildViewById(root, ResourceIds.tabsStartGuide);
                        if (startGuide != null) {
                            Guideline endGuide = ViewBindings.findChildViewById(root, ResourceIds.tabsEndGuide);
                            if (endGuide != null) {
                                RelativeLayout emptyState = ViewBindings.findChildViewById(root, ResourceIds.tabsEmptyState);
                                if (emptyState != null) {
                                    RecyclerView primaryList = ViewBindings.findChildViewById(root, ResourceIds.tabsPrimaryList);
                                    if (primaryList != null) {
                                        RecyclerView secondaryList = ViewBindings.findChildViewById(root, ResourceIds.tabsSecondaryList);
                                        if (secondaryList != null) {
                                            TabLayout tabs = ViewBindings.findChildViewById(root, ResourceIds.tabsLayout);
                                            if (tabs != null) {
                                                TextView titleText = ViewBindings.findChildViewById(root, ResourceIds.tabsTitleText);
                                                if (titleText != null) {
                                                    TextView subtitleText = ViewBindings.findChildViewById(root, ResourceIds.tabsSubtitleText);
                                                    if (subtitleText != null) {
                                                        TextView countText = ViewBindings.findChildViewById(root, ResourceIds.tabsCountText);
                                                        if (countText != null) {
                                                            View overlay = ViewBindings.findChildViewById(root, ResourceIds.tabsOverlay);
                                                            if (overlay != null) {
                                                                View footer = ViewBindings.findChildViewById(root, ResourceIds.tabsFooter);
                                                                if (footer != null) {
                                                                    // The only return in bind, reached only when all
                                                                    // fifteen lookups are non-null; the root cast here
                                                                    // is the last step that can fail.
                                                                    return new ListTabsBinding((ConstraintLayout) root, dividerView, topPanel, middlePanel, bottomPanel, startGuide, endGuide, emptyState, primaryList, secondaryList, tabs, titleText, subtitleText, countText, overlay, footer);
                                                                }
                                                                // This and each throw below run only when the lookup
                                                                // at the same depth returned null, and they unwind
                                                                // in the reverse of the lookup order.
                                                                throw missingId(root, ResourceIds.tabsFooter);
                                                            }
                                                            throw missingId(root, ResourceIds.tabsOverlay);
                                                        }
                                                        throw missingId(root, ResourceIds.tabsCountText);
                                                    }
                                                    throw missingId(root, ResourceIds.tabsSubtitleText);
                                                }
                                                throw missingId(root, ResourceIds.tabsTitleText);
                                            }
                                            throw missingId(root, ResourceIds.tabsLayout);
                                        }
                                        throw missingId(root, ResourceIds.tabsSecondaryList);
                                    }
                                    throw missingId(root, ResourceIds.tabsPrimaryList);
                                }
                                throw missingId(root, ResourceIds.tabsEmptyState);
                            }
                            throw missingId(root, ResourceIds.tabsEndGuide);
                        }
                        throw missingId(root, ResourceIds.tabsStartGuide);
                    }
                    throw missingId(root, ResourceIds.tabsBottomPanel);
                }
                throw missingId(root, ResourceIds.tabsMiddlePanel);
            }
            throw missingId(root, ResourceIds.tabsTopPanel);
        }
        throw missingId(root, ResourceIds.tabsDivider);
    }

    /**
     * Builds the exception for the callers to throw; getResourceName throws
     * Resources.NotFoundException instead if the id is unknown to the view's resources.
     */
    private static NullPointerException missingId(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

/*
 * Binds a list screen that has a top panel, a bottom panel, a divider view and a RecyclerView
 * under a ConstraintLayout root. inflate loads ResourceIds2.three_panel_list and passes the root
 * to bind. bind finds bottomPanel, topPanel, listRecyclerView and panelDivider in that order. It
 * stops at the first absent one and throws with its resource name, and otherwise builds the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ThreePanelListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout bottomPanel;

    @NonNull
    public final View panelDivider;

    @NonNull
    public final RecyclerView listRecyclerView;

    @NonNull
    public final RelativeLayout topPanel;

    /**
     * bottomPanel and topPanel are both RelativeLayouts. They must be passed in this order,
     * because swapping them compiles but exposes each panel under the other's name.
     */
    private ThreePanelListBinding(@NonNull ConstraintLayout rootView,
        @NonNull RelativeLayout bottomPanel, @NonNull RelativeLayout topPanel,
        @NonNull RecyclerView listRecyclerView, @NonNull View panelDivider) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.panelDivider = panelDivider;
        this.listRecyclerView = listRecyclerView;
        this.topPanel = topPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreePanelListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params. The root is added afterwards only when
        // attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.three_panel_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreePanelListBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment precedes its lookup, so a break leaves id naming the view that was
        // not found. If both panels exist but the list is missing, listRecyclerView's id is
        // reported.
        missingId: {
            id = ResourceIds.bottomPanel;
            RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }
            id = ResourceIds.topPanel;
            RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }
            id = ResourceIds.listRecyclerView;
            RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (listRecyclerView == null) {
                break missingId;
            }
            id = ResourceIds.panelDivider;
            // panelDivider is typed as View, so any view class with this id passes the check.
            View panelDivider = ViewBindings.findChildViewById(rootView, id);
            if (panelDivider == null) {
                break missingId;
            }
            // The root cast runs only after all four lookups succeed, so missing views are
            // reported before a wrong root class is.
            return new ThreePanelListBinding((ConstraintLayout) rootView, bottomPanel, topPanel,
                listRecyclerView, panelDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds a container layout whose ConstraintLayout root holds a body ConstraintLayout and a panel
 * view. The panel is wrapped in a nested ProductDetailBinding8. inflate loads
 * ResourceIds2.panel_container and hands the root to bind. bind finds body and then the panel,
 * breaks to one throw at the first missing view, and binds the panel's own children through
 * ProductDetailBinding8.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class PanelContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final ProductDetailBinding8 panel;

    private PanelContainerBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout body, @NonNull ProductDetailBinding8 panel) {
        this.rootView = rootView;
        this.body = body;
        this.panel = panel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PanelContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.panel_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanelContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.body;
            ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            id = ResourceIds.panel;
            // The panel is fetched as a plain View because its fields are exposed through the
            // nested binding rather than through a typed view here.
            View _panel = ViewBindings.findChildViewById(rootView, id);
            if (_panel == null) {
                break missingId;
            }
            // This runs only after both ids are found. Any failure inside
            // ProductDetailBinding8.bind comes from that call, not from the throw at the end of
            // this method.
            ProductDetailBinding8 panel = ProductDetailBinding8.bind(_panel);

            // The root cast comes last, so missing views are reported before a wrong root class
            // is.
            return new PanelContainerBinding((ConstraintLayout) rootView, body, panel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

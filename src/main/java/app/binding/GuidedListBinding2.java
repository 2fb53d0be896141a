/*
 * Binds a list layout's views to typed fields so callers reach them without repeated lookups: two
 * panels, two labels, two guidelines, a RecyclerView and a footer text. inflate creates the layout
 * and hands its root to bind. bind looks up each required child in a fixed order. It either builds
 * the binding or throws a NullPointerException that names the first ID it could not find. The root
 * is exposed both through getRoot and as container, and all fields are set once in the private
 * constructor, which only bind calls.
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

import app.res.ResourceIds;
import app.res.ResourceIds2;

/** {@link ViewBinding} for the {@code guidedList} layout. */
public final class GuidedListBinding2 implements ViewBinding {
    /**
     * Root of the bound layout, returned by getRoot; bind passes this same object again as
     * container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final ConstraintLayout middlePanel;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView footerText;
    /**
     * Not annotated and not checked: the constructor fills it with findViewById on the root, so it
     * holds null when the layout has no view with that ID, and callers must test it before use.
     */
    public final ConstraintLayout clSaleMoreBtnContainer;

    private GuidedListBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomPanel, @NonNull ConstraintLayout middlePanel,
            @NonNull ConstraintLayout container, @NonNull TextView label1,
            @NonNull TextView label2, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline, @NonNull RecyclerView listView,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        // View.findViewById also matches the root itself, unlike the ViewBindings lookups in bind,
        // which search only beneath the root.
        this.clSaleMoreBtnContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clSaleMoreBtnContainer);
        this.bottomPanel = bottomPanel;
        this.middlePanel = middlePanel;
        this.container = container;
        this.label1 = label1;
        this.label2 = label2;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.listView = listView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidedListBinding2 bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with id still holding
        // the ID that failed; reaching the return means all eight lookups succeeded.
        missingId: {
            id = ResourceIds.listBottomPanel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = ResourceIds.listMiddlePanel;
            ConstraintLayout middlePanel = ViewBindings.findChildViewById(rootView, id);
            if (middlePanel == null) {
                break missingId;
            }

            // The root doubles as container. This cast throws ClassCastException if the root is
            // not a ConstraintLayout, and it runs only after both panel lookups succeed.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ResourceIds.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = ResourceIds.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = ResourceIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ResourceIds.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = ResourceIds.itemListView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = ResourceIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new GuidedListBinding2(container, bottomPanel, middlePanel, container,
                    label1, label2, startGuideline, endGuideline, listView, footerText);
        }
        // Resolves the ID kept from the failing step into its full resource name, which becomes
        // part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GuidedListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params and the
        // returned view is the layout root that bind needs; attaching is done below, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(ResourceIds2.guidedList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds one inflated layout rooted in a ConstraintLayout to typed fields for a RecyclerView, two
 * Guidelines, a View and a TextView. inflate creates the view tree and passes it to bind, which
 * checks each child in order and throws naming the first missing ID.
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

public final class RecyclerLayoutBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final View view;

    @NonNull
    public final TextView textView;

    private RecyclerLayoutBinding3(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull View view,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.view = view;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so root only supplies layout parameters, then adds the view
     * itself when attachToRoot is true; root must therefore be non-null whenever attachToRoot is
     * true.
     */
    @NonNull
    public static RecyclerLayoutBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View root2 = inflater.inflate(ResourceIds2.recyclerLayout, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        // Binding runs after any attach, so a missing child throws after the view has already been
        // added to root.
        return bind(root2);
    }

    /**
     * Same labeled-block check as ProfileBinding: id tracks the lookup in progress, and a break
     * skips the return to report it.
     */
    @NonNull
    public static RecyclerLayoutBinding3 bind(@NonNull View rootView) {
        // Any required view that is missing breaks out to report its ID.
        int id;
        missingId: {
            id = ResourceIds.recyclerLayoutRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Guidelines are invisible layout anchors but still need IDs here, since bind requires
            // both.
            id = ResourceIds.recyclerLayoutGuideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = ResourceIds.recyclerLayoutGuideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = ResourceIds.recyclerLayoutView;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = ResourceIds.recyclerLayoutTextView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; all five children were found before it.
            return new RecyclerLayoutBinding3((ConstraintLayout) rootView, recyclerView, guideline1, guideline2,
                    view, textView);
        }
        // Turns the failing id into its package:type/entry name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

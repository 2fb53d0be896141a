/*
 * Wraps the frame_text layout, whose ConstraintLayout root must contain a FrameLayout and an
 * AppCompatTextView. inflate produces the root and passes it to bind, which looks up both children
 * and throws with the resource name of the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class FrameTextBinding2 implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final FrameLayout frameLayout;

    public final AppCompatTextView textView;

    private FrameTextBinding2(ConstraintLayout rootLayout,
            FrameLayout frameLayout,
            AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FrameTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout root itself; the flag
        // is applied afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.frame_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextBinding2 bind(@NonNull View view) {
        int id;

        // A missing child view leaves the block with its id still set for the error message
        missingId: {
        id = ResourceIds.frame_container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout == null) {
            break missingId;
        }

        // Looked up only after frame_container was found, so if both views are missing, the error
        // names frame_container.
        id = ResourceIds.frame_text;
        AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            break missingId;
        }

        // The cast comes last, so a wrong root type with both children present ends in a
        // ClassCastException rather than the missing-view message.
        return new FrameTextBinding2((ConstraintLayout) view,
                frameLayout,
                textView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

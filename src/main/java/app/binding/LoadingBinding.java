/*
 * Gives typed access to a RelativeLayout-rooted loading layout with a label, two images, a spinner
 * view and a gradient text view. bind checks the five children in order and throws an error naming
 * the first one it cannot find. inflate creates the tree from ResourceIds2.y0 and binds its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.common.ui.view.AnimatedGradientTextView;
import com.renlavel.lottedutyfree.common.ui.view.ArcSpinnerProgressView;

public final class LoadingBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout. bind casts the root only after all five lookups succeed.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final AnimatedGradientTextView gradientText;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final TextView label;

    @NonNull
    public final ArcSpinnerProgressView spinner;

    private LoadingBinding(@NonNull RelativeLayout rootView, @NonNull AnimatedGradientTextView gradientText,
            @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull TextView label,
            @NonNull ArcSpinnerProgressView spinner) {
        this.rootView = rootView;
        this.gradientText = gradientText;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.label = label;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        int id = ResourceIds.Xj;
        // Here each result is cast explicitly, unlike the inferred assignments in the other
        // bindings. The effect is the same: a child of the wrong class throws ClassCastException
        // at this line.
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = ResourceIds.lm;
            ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFirst != null) {
                id = ResourceIds.mm;
                ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageSecond != null) {
                    id = ResourceIds.ln;
                    // The spinner and the gradient text use custom view classes, so the layout
                    // must declare those classes or their subclasses for the casts to succeed.
                    ArcSpinnerProgressView spinner = (ArcSpinnerProgressView) ViewBindings.findChildViewById(rootView, id);
                    if (spinner != null) {
                        id = ResourceIds.Ws;
                        AnimatedGradientTextView gradientText = (AnimatedGradientTextView) ViewBindings.findChildViewById(
                                rootView, id);
                        if (gradientText != null) {
                            return new LoadingBinding((RelativeLayout) rootView, gradientText, imageFirst, imageSecond, label,
                                    spinner);
                        }
                    }
                }
            }
        }
        // id holds the id of the lookup that returned null. For example, it is ResourceIds.ln when
        // only the spinner is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that parent can supply layout parameters. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.y0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the HTML frame layout. inflate creates the view tree without attaching it, adds it to the
 * parent if asked, and hands the root to bind. bind looks up the HTML text view and the frame
 * layout among the root's children and fails with the first missing ID. The root must be a
 * ConstraintLayout, or the cast in bind throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.renlavel.lottedutyfree.common.views.TextViewFromHtml;

public final class HtmlFrameBinding implements ViewBinding {

    public final TextViewFromHtml htmlText;

    public final FrameLayout frameLayout;

    private final ConstraintLayout root;

    private HtmlFrameBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewFromHtml htmlText, @NonNull FrameLayout frameLayout) {
        this.root = rootView;
        this.htmlText = htmlText;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HtmlFrameBinding bind(@NonNull View view) {
        int id;
        // id always holds the ID being looked up, so when the block ends without returning, the
        // exception names the view that was not found. For example, if htmlText is found but the
        // frame is not, id is htmlFrame.
        missingId: {
            id = ResourceIds.htmlText;
            TextViewFromHtml htmlText = ViewBindings.findChildViewById(view, id);
            if (htmlText != null) {
                id = ResourceIds.htmlFrame;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    return new HtmlFrameBinding((ConstraintLayout) view, htmlText, frameLayout);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HtmlFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.htmlFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

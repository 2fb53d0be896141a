/*
 * Binds a preview card layout rooted in a ConstraintLayout to eight typed children, among them two
 * ShapeableImageViews and a WebView. inflate builds the tree and passes its root to bind, which
 * looks up every child by resource ID in a fixed order. Binding is all or nothing: the first
 * missing ID ends it with a NullPointerException naming that resource, and no partial binding is
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class WebPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconImage;

    public final ConstraintLayout cardContainer;

    public final ConstraintLayout bottomRow;

    public final ShapeableImageView previewImage;

    /**
     * logoPanel is typed as plain View, so only View methods are available on it without a cast.
     */
    public final View logoPanel;

    public final ShapeableImageView previewMaskImage;

    public final ImageView popularityImage;

    public final WebView webView;

    private WebPreviewBinding(ConstraintLayout rootView, ImageView iconImage,
            ConstraintLayout cardContainer, ConstraintLayout bottomRow,
            ShapeableImageView previewImage, View logoPanel,
            ShapeableImageView previewMaskImage, ImageView popularityImage, WebView webView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.cardContainer = cardContainer;
        this.bottomRow = bottomRow;
        this.previewImage = previewImage;
        this.logoPanel = logoPanel;
        this.previewMaskImage = previewMaskImage;
        this.popularityImage = popularityImage;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WebPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout parameters. With
        // attachToParent true, the later addView requires a non-null parent.
        View root = inflater.inflate(ResourceIds2.webPreview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebPreviewBinding bind(View rootView) {
        // id is assigned before each lookup and read only after a break, so it always names the
        // child whose lookup returned null.
        int id;
        missingId: {
            id = ResourceIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.cardContainer;
            ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = ResourceIds.bottomRow;
            ConstraintLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }

            id = ResourceIds.previewImage;
            ShapeableImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = ResourceIds.logoPanel;
            View logoPanel = ViewBindings.findChildViewById(rootView, id);
            if (logoPanel == null) {
                break missingId;
            }

            id = ResourceIds.previewMaskImage;
            ShapeableImageView previewMaskImage = ViewBindings.findChildViewById(rootView, id);
            if (previewMaskImage == null) {
                break missingId;
            }

            id = ResourceIds.popularityImage;
            ImageView popularityImage = ViewBindings.findChildViewById(rootView, id);
            if (popularityImage == null) {
                break missingId;
            }

            // The WebView is the last child checked, so a missing WebView is reported only when
            // the seven earlier views were all found.
            id = ResourceIds.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // All eight references are non-null here. The ConstraintLayout cast of the root is the
            // final check and throws ClassCastException for any other root type.
            return new WebPreviewBinding((ConstraintLayout) rootView, iconImage, cardContainer,
                    bottomRow, previewImage, logoPanel, previewMaskImage, popularityImage, webView);
        }
        // getResourceName converts the failing numeric ID into its readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

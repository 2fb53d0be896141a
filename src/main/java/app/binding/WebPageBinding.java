/*
 * Binds a layout with a title text, a WebView, a loading container and a toolbar row inside a
 * ConstraintLayout root. inflate and inflateAttached create the tree from the page layout, and
 * bind checks the four required children in order and throws a NullPointerException naming the
 * first missing id. The root view also serves as contentPanel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/** ViewBinding for a layout with a WebView. */
public final class WebPageBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView titleText;
    public final WebView webView;
    public final RelativeLayout loadingPanel;
    public final LinearLayout toolbarRow;
    /**
     * Set to the same object as the root by bind, not found by its own lookup.
     */
    public final ConstraintLayout contentPanel;

    private WebPageBinding(
            ConstraintLayout root,
            TextView titleText,
            WebView webView,
            RelativeLayout loadingPanel,
            LinearLayout toolbarRow,
            ConstraintLayout contentPanel) {
        this.root = root;
        this.titleText = titleText;
        this.webView = webView;
        this.loadingPanel = loadingPanel;
        this.toolbarRow = toolbarRow;
        this.contentPanel = contentPanel;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }

    /**
     * With no parent, no layout params are built from the root's layout attributes, so the caller
     * must supply params when adding the view.
     */
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the page root; attaching happens
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(ResourceIds2.webPage, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View root) {
        // Resolves the leadingView constant, which DetailCardBinding also resolves; here the view
        // found must be a TextView or the assignment throws ClassCastException.
        TextView titleText = ViewBindings.findChildViewById(root, ResourceIds.leadingView); if (titleText == null) throw missingId(root, ResourceIds.leadingView);
        WebView webView = ViewBindings.findChildViewById(root, ResourceIds.webView); if (webView == null) throw missingId(root, ResourceIds.webView);
        RelativeLayout loadingPanel = ViewBindings.findChildViewById(root, ResourceIds.webLoadingPanel); if (loadingPanel == null) throw missingId(root, ResourceIds.webLoadingPanel);
        LinearLayout toolbarRow = ViewBindings.findChildViewById(root, ResourceIds.webToolbarRow); if (toolbarRow == null) throw missingId(root, ResourceIds.webToolbarRow);
        // The root is cast once for each of two arguments, so getRoot and contentPanel return the
        // same object.
        return new WebPageBinding((ConstraintLayout) root, titleText, webView, loadingPanel, toolbarRow, (ConstraintLayout) root);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

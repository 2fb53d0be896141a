/*
 * Binds a ConstraintLayout that hosts a WebView, exposing the root both through getRoot and as
 * container. bind looks up only the WebView and throws a NullPointerException naming its ID if it
 * is absent. The two inflate overloads create the webViewContainer layout and pass its root to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/** {@link ViewBinding} for the {@code webViewContainer} layout. */
public final class WebViewBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final WebView webView;

    private WebViewBinding3(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull WebView webView) {
        this.rootView = rootView;
        this.container = container;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast runs after the WebView is found, so a missing WebView is reported before a
            // wrong root type.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The same cast root fills both rootView and container.
            return new WebViewBinding3(container, container, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    @NonNull
    public static WebViewBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root that bind needs; attaching, if
        // requested, happens next and needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.webViewContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a layout containing a frame, a container, a WebView and a message text under a
 * ConstraintLayout root, which is also exposed as content. Two inflate overloads build the layout
 * from a LayoutIds constant rather than the ResourceIds2 constants used by the other bindings,
 * then call bind. bind finds the four children in order and throws NullPointerException naming the
 * first missing ID. It then passes the cast root twice to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView messageText;

  /**
   * Always the same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout content;

  private WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout container, @NonNull WebView webView, @NonNull TextView messageText,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.frame = frame;
    this.container = container;
    this.webView = webView;
    this.messageText = messageText;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.webView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, and this one reference fills both the
      // root and content.
      ConstraintLayout content = (ConstraintLayout) rootView;

      return new WebViewBinding(content, frame, container, webView, messageText, content);
    }
    // Reached only after a break; id holds the child that was not found, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is itself a WebView, so no child lookup happens. bind checks the root
 * for null, casts it to WebView, and stores that one object in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * Holds the views of R.layout.vr_web_view. vrWebView is the root itself, not a child.
 */
public final class VrWebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * Holds the same object as rootView, so changes made through either field affect the same
   * WebView.
   */
  @NonNull
  public final WebView vrWebView;

  private VrWebViewBinding(@NonNull WebView rootView, @NonNull WebView vrWebView) {
    this.rootView = rootView;
    this.vrWebView = vrWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static VrWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VrWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attachment to parent happens only in the branch below.
    View root = inflater.inflate(R.layout.vr_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VrWebViewBinding bind(@NonNull View rootView) {
    // Explicit null check, since there is no child lookup here that could report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is not a WebView.
    WebView vrWebView = (WebView) rootView;
    // The same reference is passed twice, once as the root and once as the named view.
    return new VrWebViewBinding(vrWebView, vrWebView);
  }
}

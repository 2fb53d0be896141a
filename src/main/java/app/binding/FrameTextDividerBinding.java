/*
 * Wraps a ConstraintLayout-rooted layout that has four required children: a frame, a text view and
 * two plain views. inflate creates the view tree and hands it to bind, which looks the children up
 * in a fixed order and either builds the binding or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class FrameTextDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mediaImage;

  @NonNull
  public final TextView mediaText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View viewStrip;

  private FrameTextDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mediaImage, @NonNull TextView mediaText, @NonNull View topDivider,
      @NonNull View viewStrip) {
    this.rootView = rootView;
    this.mediaImage = mediaImage;
    this.mediaText = mediaText;
    this.topDivider = topDivider;
    this.viewStrip = viewStrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from that
    // parent, and makes it return the layout root rather than the parent; attaching is then done
    // explicitly below.
    View root = inflater.inflate(ResourceIds2.frame_text_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextDividerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run frame, text, top divider, then strip; if both the text and the strip are
    // missing, the exception names only the media_text id.
    missingId: {
      id = ResourceIds.media_frame;
      FrameLayout mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = ResourceIds.media_text;
      TextView mediaText = ViewBindings.findChildViewById(rootView, id);
      if (mediaText == null) {
        break missingId;
      }

      id = ResourceIds.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.view_strip;
      View viewStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewStrip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all four children were already found.
      return new FrameTextDividerBinding((ConstraintLayout) rootView, mediaImage, mediaText,
          topDivider, viewStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

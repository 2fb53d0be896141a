/*
 * Wraps the divider layout: a ConstraintLayout root holding a separator, a message, an icon and
 * two guidelines. inflate creates the tree and passes it to bind. bind resolves the five children
 * by id in order and throws on the first one absent, so a constructed instance never holds a null
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class DividerBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Typed only as View, so any view class carrying the separator id satisfies the lookup.
   */
  public final View separator;

  public final TextView messageText;

  /**
   * Read from first_guideline; bottomGuideline is read from second_guideline.
   */
  public final Guideline topGuideline;

  public final Guideline bottomGuideline;

  public final ImageView iconImage;

  private DividerBinding2(@NonNull ConstraintLayout root, @NonNull View separator,
      @NonNull TextView messageText, @NonNull Guideline topGuideline,
      @NonNull Guideline bottomGuideline, @NonNull ImageView iconImage) {
    this.root = root;
    this.separator = separator;
    this.messageText = messageText;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DividerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The explicit addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds2.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding2 bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the block report exactly which of the
      // five ids was missing.
      id = ResourceIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.first_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ResourceIds.second_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ResourceIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups pass.
      return new DividerBinding2((ConstraintLayout) rootView, separator, messageText,
          topGuideline, bottomGuideline, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the head of a chosen-product row: a FrameLayout, a content LinearLayout and a count text
 * view. inflate creates the layout and calls bind, which finds the three views in order and wraps
 * them, or throws naming the first absent id. OptionBoxCartRowBinding calls this bind on its
 * included copy, so its summary field is an instance of this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Head of a chosen-product row of the option box: thumbnail, and the name area (contentLayout) with the quantity (countText).
 */
public final class OptionBoxSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a FrameLayout container; none of its children is exposed by this binding.
   */
  @NonNull
  public final FrameLayout thumbnail;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Looked up separately from contentLayout, so it is found wherever it sits under the root,
   * inside contentLayout or not.
   */
  @NonNull
  public final TextView countText;

  private OptionBoxSummaryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout thumbnail, @NonNull LinearLayout contentLayout, @NonNull TextView countText) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.contentLayout = contentLayout;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBoxSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBoxSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned root as the summary; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.option_box_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBoxSummaryBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If thumbnail and countText are both absent, the message names thumbnail, since lookups
      // stop at the first miss.
      id = R.id.thumbnail;
      FrameLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs after all three lookups succeed.
      return new OptionBoxSummaryBinding((LinearLayout) rootView, thumbnail, contentLayout, countText);
    }
    // Only reached through a break; id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a ConstraintLayout root and three required children: two nested
 * ConstraintLayouts and a TextView. Both inflate overloads build the tree from the layout and then
 * call bind. bind looks up closeButton, pulseView and voiceText in turn, and throws a
 * NullPointerException naming the first one it cannot find. A successful bind stores the root and
 * the three children once, in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.voice_search.
 */
public final class VoiceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout rather than a button class, so click handling goes through the View
   * API.
   */
  @NonNull
  public final ConstraintLayout closeButton;

  /**
   * Also a ConstraintLayout; a view under this id with any other class fails the cast in bind.
   */
  @NonNull
  public final ConstraintLayout pulseView;

  @NonNull
  public final TextView voiceText;

  /**
   * Private, so every instance comes from bind with non-null children.
   */
  private VoiceSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout closeButton, @NonNull ConstraintLayout pulseView, @NonNull TextView voiceText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pulseView = pulseView;
    this.voiceText = voiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params; attachment happens only in the branch
    // below.
    View root = inflater.inflate(R.layout.voice_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSearchBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      // closeButton is checked first, so its absence is what gets reported if several children are
      // missing.
      ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pulseView;
      ConstraintLayout pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = R.id.voiceText;
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new VoiceSearchBinding((ConstraintLayout) rootView, closeButton, pulseView, voiceText);
    }
    // Example: with closeButton and pulseView present but voiceText absent, id holds
    // R.id.voiceText here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

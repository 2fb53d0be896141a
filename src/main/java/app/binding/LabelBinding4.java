/*
 * Binds an existing view tree whose ConstraintLayout root contains a FrameLayout and an
 * AppCompatTextView. There is no inflate method, so callers inflate the layout themselves and pass
 * its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class LabelBinding4 implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final FrameLayout frameLayout;

  public final AppCompatTextView labelText;

  private LabelBinding4(ConstraintLayout rootLayout, FrameLayout frameLayout,
      AppCompatTextView labelText) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.labelText = labelText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static LabelBinding4 bind(View rootView) {
    int id;
    // Looks up the frame, then the text. The first null lookup breaks out with id still set to
    // that view, and the code after the block turns it into a NullPointerException carrying the
    // resource name.
    missingId: {
      id = ResourceIds.label_frame;
      var frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.label_text;
      var labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new LabelBinding4((ConstraintLayout) rootView, frameLayout, labelText);
    }
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a row layout whose root is a LinearLayout holding a header LinearLayout and a message
 * TextView. inflate builds the root from LayoutIds.headerRow and passes it to bind. bind resolves
 * the header first and then the message text, throwing a NullPointerException that names the first
 * id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class HeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout header;

  private HeaderRowBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attachment happens below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.headerRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRowBinding bind(@NonNull View rootView) {
    // On a missing required view the block is left with id set to that view's id.
    int id;
    missingId: {
      // The field named header is resolved through ResourceIds.rowHeader, so renaming either the
      // id or the field means updating this line too.
      id = ResourceIds.rowHeader;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // lookups.
      return new HeaderRowBinding((LinearLayout) rootView, messageText, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

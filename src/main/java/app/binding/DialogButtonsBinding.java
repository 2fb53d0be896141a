/*
 * Gives typed access to the views of the dialog_buttons layout. inflate builds the view tree from
 * ResourceIds2.dialog_buttons, optionally adds it to a parent, and hands the root to bind. bind
 * looks up seven descendant views by id and packs them, with the root, into an object whose fields
 * cannot change afterwards. A lookup that finds nothing aborts construction with a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootLayout;

  private DialogButtonsBinding(@NonNull LinearLayout rootLayout, @NonNull View divider,
      @NonNull RelativeLayout contentLayout, @NonNull Button positiveButton,
      @NonNull Button negativeButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView footerText) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is not attached, and with no parent the
    // inflater has no container from which to derive the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to the parent without adding it. Attaching is done separately below so that bind always
    // receives the layout root and not the parent.
    View root = inflater.inflate(ResourceIds2.dialog_buttons, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it may be null only when attachToParent is false;
      // null with true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before searching, so a break leaves id holding the lookup that failed;
    // the block's only normal exit is the return at its end.
    missingId: {
      id = ResourceIds.dialog_divider;
      // findChildViewById searches only below rootView, and the generic result is cast to the
      // declared type on assignment, so a view of the wrong class throws ClassCastException here
      // instead of taking the missing-view path.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.dialog_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.dialog_positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ResourceIds.dialog_negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ResourceIds.dialog_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.dialog_message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.dialog_footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogButtonsBinding((LinearLayout) rootView, divider, contentLayout,
          positiveButton, negativeButton, titleText, messageText, footerText);
    }
    // Example: if the positive button is absent, the first two lookups succeed, id is left at
    // dialog_positive_button, and its full resource name goes into the message; the views already
    // found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

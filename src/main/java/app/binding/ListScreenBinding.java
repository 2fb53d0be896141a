/*
 * Wraps one inflated list screen layout and holds direct references to twenty-one of its child
 * views plus its ConstraintLayout root. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which
 * resolves every child by resource ID before the private constructor runs. Once built, the object
 * only hands out the stored final references and never looks them up again, so it stays tied to
 * the view tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * The constructor is private, so an instance exists only after bind has found every child view.
 */
public final class ListScreenBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerPrimary;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final RecyclerView recyclerTertiary;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * This view is looked up by ID under the root, unlike rootView, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout centerPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView statusText;

  /**
   * Stores the views in the same order bind resolved them; it does no checks of its own, so the
   * non-null guarantee on every field rests on bind.
   */
  private ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerPrimary, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerSecondary, @NonNull RecyclerView recyclerTertiary,
      @NonNull LinearLayout containerLayout, @NonNull TextView subtitleText,
      @NonNull View dividerView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull View separatorView,
      @NonNull LinearLayoutCompat toolbarLayout, @NonNull ImageView avatarImage,
      @NonNull View overlayView, @NonNull RelativeLayout leftPanel,
      @NonNull RelativeLayout centerPanel, @NonNull RelativeLayout rightPanel,
      @NonNull ImageButton sendButton, @NonNull ImageView attachmentImage,
      @NonNull EditText inputField, @NonNull ConstraintLayout bottomBar,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.recyclerPrimary = recyclerPrimary;
    this.titleText = titleText;
    this.recyclerSecondary = recyclerSecondary;
    this.recyclerTertiary = recyclerTertiary;
    this.containerLayout = containerLayout;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.separatorView = separatorView;
    this.toolbarLayout = toolbarLayout;
    this.avatarImage = avatarImage;
    this.overlayView = overlayView;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.sendButton = sendButton;
    this.attachmentImage = attachmentImage;
    this.inputField = inputField;
    this.bottomBar = bottomBar;
    this.statusText = statusText;
  }

  /**
   * The method returns the narrowed ConstraintLayout type through a covariant override of the
   * ViewBinding method, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached
   * for the caller to place.
   */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the inflater use parent only to build layout params and
    // return the layout's own root instead of the parent, which is the view bind expects.
    View root = inflater.inflate(LayoutIds.list_screen, parent, false);
    // A true flag needs a non-null parent here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the constructor call and lands on the throw below,
    // with id still holding the ID whose lookup failed.
    missingId: {
      id = ResourceIds.recycler_primary;
      // The view type comes from the assignment target, so a view found under this ID but of
      // another class fails with ClassCastException instead of reaching the null check.
      RecyclerView recyclerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrimary == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.recycler_secondary;
      RecyclerView recyclerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = ResourceIds.recycler_tertiary;
      RecyclerView recyclerTertiary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTertiary == null) {
        break missingId;
      }

      id = ResourceIds.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_layout;
      LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ResourceIds.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ResourceIds.left_panel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ResourceIds.center_panel;
      RelativeLayout centerPanel = ViewBindings.findChildViewById(rootView, id);
      if (centerPanel == null) {
        break missingId;
      }

      id = ResourceIds.right_panel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ResourceIds.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ResourceIds.attachment_image;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = ResourceIds.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ResourceIds.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not with a missing-ID error.
      return new ListScreenBinding((ConstraintLayout) rootView, recyclerPrimary, titleText,
          recyclerSecondary, recyclerTertiary, containerLayout, subtitleText, dividerView,
          contentLayout, footerLayout, separatorView, toolbarLayout, avatarImage, overlayView,
          leftPanel, centerPanel, rightPanel, sendButton, attachmentImage, inputField, bottomBar,
          statusText);
    }
    // For example, if avatar_image is absent, the eleven earlier checks have passed, id equals
    // ResourceIds.avatar_image, and the message names that resource in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at binding time, before any caller can read a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
